package com.games.dota.view;

import com.games.dota.api.TastyPieApi;

/**
 * Runs on its own thread because it calls the network API. index is the hero id.
 */
class HeroRatingFetcher implements Runnable {
    final HeroInfoView owner;
    private final int index;

    HeroRatingFetcher(HeroInfoView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {

                // With no logged-in user, the rating stays 0 and the default background is
                // restored.
                int rating = 0;
                if(AppDataCache.getInstance().getUser(owner.context) != null){
                	rating = TastyPieApi.getInstance().getLoveType(AppDataCache.getInstance().getUser(owner.context).getUsername(), index);
                }
                owner.postBackgroundUpdate(rating);
    }
}
