/*
 * Asks the server which vote this user gave the hero and passes it to the view, which tints the
 * background on the UI thread. With no logged-in user it passes 0, which restores the default
 * gradient.
 */
package com.games.dota.view;

import com.games.dota.api.TastyPieApi;

/**
 * Runs on its own thread because it calls the network API.
 */
class HeroRatingFetcher implements Runnable {
    final HeroInfoView owner;
    private final int heroId;

    HeroRatingFetcher(HeroInfoView owner, int heroId) {
        this.owner = owner;
        this.heroId = heroId;
    }

    @Override
    public void run() {

                int rating = 0;
                if(AppDataCache.getInstance().getUser(owner.context) != null){
                	rating = TastyPieApi.getInstance().getLoveType(AppDataCache.getInstance().getUser(owner.context).getUsername(), heroId);
                }
                owner.postBackgroundUpdate(rating);
    }
}
