/*
 * Starts an account lookup for the text in TianTiMainView's search field, hiding the soft keyboard
 * first.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class SearchClickListener implements android.view.View.OnClickListener {
    final TianTiMainView mainView;

    SearchClickListener(TianTiMainView tiantimainview) {
        this.mainView = tiantimainview;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputmethodmanager = (InputMethodManager)mainView.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmethodmanager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
        // The input is trimmed, so text made only of spaces counts as empty and starts no lookup.
        if(mainView.searchEdit.getText().toString().trim().equals(""))
        {
            Toast.makeText(mainView.context, "\u8BF7\u8F93\u5165\u8D26\u53F7\u540D", Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            // Both buttons stay disabled during the lookup. UpdateTianTiViewTask re-enables search
            // in every case and bind only on success, and cancelling the loading dialog re-enables
            // search.
            mainView.searchButton.setEnabled(false);
            mainView.bindButton.setEnabled(false);
            TianTiMainView.startLoading(mainView, mainView.searchEdit.getText().toString().trim());
            return;
        }
    }
}
