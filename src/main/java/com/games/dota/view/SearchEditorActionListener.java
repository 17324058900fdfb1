/*
 * On an editor action in the search field, the clear button is enabled only when the field has
 * text.
 */
package com.games.dota.view;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final SearchListView searchListView;

    SearchEditorActionListener(SearchListView searchlistview) {
        this.searchListView = searchlistview;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        if(textview.getText().length() > 0)
            searchListView.clearButton.setEnabled(true);
        else
            searchListView.clearButton.setEnabled(false);
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false;
    }
}
