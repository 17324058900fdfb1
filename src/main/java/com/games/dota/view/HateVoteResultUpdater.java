/*
 * Takes the server's result code to the UI thread and applies it to the owning HeroInfoView as
 * vote type 2.
 */
package com.games.dota.view;

class HateVoteResultUpdater implements Runnable {
    final HateVoteTask parent;
    private final int resultCode;

    HateVoteResultUpdater(HateVoteTask parent, int resultCode) {
        this.parent = parent;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
                parent.parent.owner.applyVoteResult(resultCode, 2);
    }
}
