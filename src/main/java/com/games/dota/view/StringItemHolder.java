/*
 * Holds the text view of one StringListAdapter row, tied to its adapter.
 */
package com.games.dota.view;

import android.widget.TextView;

class StringItemHolder {
    final StringListAdapter adapter;
    TextView text;

    StringItemHolder(StringListAdapter stringlistadapter) {
        adapter = stringlistadapter;
    }
}
