/*
 * Runs on the UI thread two seconds after loadHero. It hides the loading bar and shows the hero's
 * ladder score from the cache.
 */
package com.games.dota.view;

import android.view.View;

import com.games.dota.entity.TianTiHeroData;

class HeroScoreUpdater implements Runnable {
    final HeroInfoView owner;

    HeroScoreUpdater(HeroInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

                owner.loadingBar.setVisibility(View.GONE);
                owner.scoreView.setVisibility(View.VISIBLE);
                TianTiHeroData heroData = AppDataCache.getInstance().getTianTiHeroData(owner.hero);
                // There are three outcomes: a cached entry shows its score, ladder data without
                // this hero shows 0, and no ladder data at all shows the unbound label in a faded
                // colour.
                if(heroData != null){
                	owner.scoreView.setText(heroData.getScore());
                }
                else if(heroData == null && AppDataCache.getInstance().getTianTiData() != null){
                	owner.scoreView.setText("0");
                }
                else {
                	owner.scoreView.setText("未绑定");
                	owner.scoreView.setTextColor(0x66e0ffff);
                }
    }
}
