/*
 * Sends a hate vote (type 2) for the shown hero with the user's stored credentials from a worker
 * thread, then posts the returned code to the view's handler.
 */
package com.games.dota.view;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.User;

class HateVoteTask implements Runnable {
    final HateClickListener parent;
    private final User user;

    HateVoteTask(HateClickListener parent, User user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void run() {
            int result = TastyPieApi.getInstance().updateLoveHero(user.getUsername(), user.getPassword(),
                    parent.owner.hero.getId(), 2);
            parent.owner.handler.post(new HateVoteResultUpdater(this, result));
    }
}
