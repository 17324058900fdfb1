package com.games.dota.view;

import com.games.dota.R;

/**
 * Runs on the UI thread. index is the fetched vote type: 1 tints pink, 2 tints blue, and anything
 * else, including 0, restores the gradient.
 */
class HeroBackgroundUpdater implements Runnable {
    final HeroInfoView owner;
    private final int index;

    HeroBackgroundUpdater(HeroInfoView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
                if(index == 1){
                	owner.backgroundLayout.setBackgroundColor(0xfffe9a9a);
                }
                else if(index == 2){
                	owner.backgroundLayout.setBackgroundColor(0xff8fb3fc);
                }
                else {
                	owner.backgroundLayout.setBackgroundResource(R.drawable.gradient_bg);
                }
    }
}
