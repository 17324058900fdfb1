package com.games.dota.view;

import com.games.dota.R;

/**
 * Runs on the UI thread. voteType is the fetched vote: 1 tints pink, 2 tints blue, and anything
 * else, including 0, restores the gradient.
 */
class HeroBackgroundUpdater implements Runnable {
    final HeroInfoView owner;
    private final int voteType;

    HeroBackgroundUpdater(HeroInfoView owner, int voteType) {
        this.owner = owner;
        this.voteType = voteType;
    }

    @Override
    public void run() {
                if(voteType == 1){
                	owner.backgroundLayout.setBackgroundColor(0xfffe9a9a);
                }
                else if(voteType == 2){
                	owner.backgroundLayout.setBackgroundColor(0xff8fb3fc);
                }
                else {
                	owner.backgroundLayout.setBackgroundResource(R.drawable.gradient_bg);
                }
    }
}
