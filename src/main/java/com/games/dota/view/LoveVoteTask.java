/*
 * Sends a love vote (type 1) for the shown hero with the stored credentials from a worker thread,
 * then posts the result code to the view's handler.
 */
package com.games.dota.view;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.User;

class LoveVoteTask implements Runnable {
    final LoveClickListener parent;
    private final User user;

    LoveVoteTask(LoveClickListener parent, User user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void run() {

    	int result = TastyPieApi.getInstance().updateLoveHero(user.getUsername(), user.getPassword(),
                    parent.owner.hero.getId(), 1);
            parent.owner.handler.post(new LoveVoteResultUpdater(this, result));
    }
}
