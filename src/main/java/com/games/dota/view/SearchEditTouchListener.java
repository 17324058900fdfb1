/*
 * Makes the whole SearchListView request focus on any touch of its search field. Returning false
 * lets the field still handle the touch.
 */
package com.games.dota.view;

import android.view.MotionEvent;
import android.view.View;

class SearchEditTouchListener implements android.view.View.OnTouchListener {
    final SearchListView searchListView;

    SearchEditTouchListener(SearchListView searchlistview) {
        this.searchListView = searchlistview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        searchListView.requestFocusFromTouch();
        return false;
    }
}
