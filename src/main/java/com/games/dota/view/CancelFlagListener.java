package com.games.dota.view;

import android.content.DialogInterface;

/**
 * Records a dialog cancel by setting the view's ignoreUpdateResult flag and does nothing else.
 */
class CancelFlagListener implements android.content.DialogInterface.OnCancelListener {
    final SettingView settingView;

    CancelFlagListener(SettingView settingview) {
        this.settingView = settingview;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        settingView.ignoreUpdateResult = true;
    }
}
