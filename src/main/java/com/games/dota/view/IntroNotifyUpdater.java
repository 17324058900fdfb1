package com.games.dota.view;

/**
 * Runs on the UI thread after a page load. It refreshes the rows and restores the show-more
 * button.
 */
class IntroNotifyUpdater implements Runnable {
    final HeroIntroAdapter owner;

    IntroNotifyUpdater(HeroIntroAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
                owner.notifyDataSetChanged();
                owner.moreButton.setEnabled(true);
                owner.moreButton.setText("显示更多");
    }
}
