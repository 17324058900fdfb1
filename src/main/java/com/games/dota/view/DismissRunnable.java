package com.games.dota.view;

/**
 * Runnable that calls cancel on the owning SettingView's loader when run.
 */
class DismissRunnable implements Runnable {
    final SettingView settingView;

    DismissRunnable(SettingView settingview) {
        this.settingView = settingview;
    }

    @Override
    public void run() {
        settingView.loader.cancel();
    }
}
