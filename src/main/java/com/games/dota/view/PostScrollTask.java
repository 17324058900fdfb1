package com.games.dota.view;

/**
 * Moves the banner on to the next post and posts itself again, until it is removed from the
 * handler.
 */
class PostScrollTask implements Runnable {
	static final int DELAY = 4000;
	final VideoMainView owner;

	PostScrollTask(VideoMainView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showNextPost();
		owner.handler.postDelayed(this, DELAY);
	}
}
