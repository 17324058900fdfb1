package com.games.dota.view;

import com.games.dota.entity.HeroIntroduction;

import java.util.List;

/**
 * Runs on the UI thread after a page load. It adds the page to the rows, refreshes them and
 * restores the show-more button.
 */
class IntroNotifyUpdater implements Runnable {
    final HeroIntroAdapter owner;
    private final List<HeroIntroduction> introductions;

    IntroNotifyUpdater(HeroIntroAdapter owner, List<HeroIntroduction> introductions) {
        this.owner = owner;
        this.introductions = introductions;
    }

    @Override
    public void run() {
                if (introductions != null) {
                    owner.introList.addAll(introductions);
                }
                owner.notifyDataSetChanged();
                owner.moreButton.setEnabled(true);
                owner.moreButton.setText("显示更多");
    }
}
