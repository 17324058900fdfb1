/*
 * Opens TianTiMainView's saved-accounts dialog, which is refilled from the saved name list each
 * time it opens.
 */
package com.games.dota.view;

import android.view.View;

class HistoryClickListener implements android.view.View.OnClickListener {
    final TianTiMainView mainView;

    HistoryClickListener(TianTiMainView tiantimainview) {
        this.mainView = tiantimainview;
    }

    @Override
    public void onClick(View view) {
        mainView.showHistoryDialog();
    }
}
