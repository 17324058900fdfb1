/*
 * Makes the whole TianTiMainView request focus when its search field is touched. Returning false
 * leaves the touch unconsumed, so the field still handles it as usual.
 */
package com.games.dota.view;

import android.view.MotionEvent;
import android.view.View;

class DetailEditTouchListener implements android.view.View.OnTouchListener {
    final TianTiMainView mainView;

    DetailEditTouchListener(TianTiMainView tiantimainview) {
        this.mainView = tiantimainview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        mainView.requestFocusFromTouch();
        return false;
    }
}
