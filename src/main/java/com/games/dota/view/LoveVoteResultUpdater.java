/*
 * Takes the love vote's result code to the UI thread and applies it to the hero view as vote type
 * 1.
 */
package com.games.dota.view;

class LoveVoteResultUpdater implements Runnable {
    final LoveVoteTask parent;
    private final int resultCode;

    LoveVoteResultUpdater(LoveVoteTask parent, int resultCode) {
        this.parent = parent;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
                parent.parent.owner.applyVoteResult(resultCode, 1);
    }
}
