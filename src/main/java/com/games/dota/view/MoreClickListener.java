/*
 * Starts loading the next page. The show-more button is disabled and shows a loading label until
 * IntroNotifyUpdater restores it.
 */
package com.games.dota.view;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final HeroIntroAdapter owner;

    MoreClickListener(HeroIntroAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
                owner.moreButton.setEnabled(false);
                owner.moreButton.setText("加载中。。。");
                new Thread(new LoadMoreTask(this)).start();
    }
}
