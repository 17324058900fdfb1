/*
 * Forwards a tap on a ListDialog row to the dialog's callback with the row view and position, and
 * drops the tap when no callback is set.
 */
package com.games.dota.view;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ListDialog listDialog;

    ListItemClickListener(ListDialog listdialog) {
        this.listDialog = listdialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if(listDialog.listener != null)
            listDialog.listener.onItemClick(view, i);
    }
}
