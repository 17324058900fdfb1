package com.games.dota.view;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1: waits until the scroll position stops changing, then reports bottom (onExpand),
 * top (onCollapse) or anywhere else (onRelease).
 */
class ScrollStateHandler extends Handler {
	final ElasticScrollView owner;
	private int lastY = -1;

	ScrollStateHandler(ElasticScrollView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 1)
			return;
		int y = owner.getScrollY();
		if (y != lastY) {
			lastY = y;
			sendMessageDelayed(obtainMessage(1), 200);
		} else if (y + owner.getHeight() >= owner.scrollTarget.getMeasuredHeight()) {
			owner.scrollListener.onExpand();
		} else if (y == 0) {
			owner.scrollListener.onCollapse();
		} else {
			owner.scrollListener.onRelease();
		}
	}
}
