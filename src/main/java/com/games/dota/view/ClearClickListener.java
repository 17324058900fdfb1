/*
 * Empties the SearchListView search field and disables its clear button.
 * SearchEditorActionListener enables the button again once the field has text.
 */
package com.games.dota.view;

import android.view.View;

class ClearClickListener implements android.view.View.OnClickListener {
    final SearchListView searchListView;

    ClearClickListener(SearchListView searchlistview)
    {
        this.searchListView = searchlistview;
    }

    @Override
    public void onClick(View view)
    {
        searchListView.searchEdit.setText("");
        searchListView.clearButton.setEnabled(false);
    }
}
