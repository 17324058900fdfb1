/*
 * Re-enables TianTiMainView's search button when the loading dialog is cancelled, since
 * SearchClickListener disabled it when the lookup started.
 */
package com.games.dota.view;

import android.content.DialogInterface;

class SearchCancelListener implements android.content.DialogInterface.OnCancelListener {
    final TianTiMainView mainView;

    SearchCancelListener(TianTiMainView tiantimainview) {
        this.mainView = tiantimainview;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        mainView.searchButton.setEnabled(true);
    }
}
