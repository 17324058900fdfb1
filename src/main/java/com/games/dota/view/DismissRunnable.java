package com.games.dota.view;

/**
 * Runnable that downloads all data through the owning SettingView's downloadManager when run.
 */
class DismissRunnable implements Runnable {
    final SettingView settingView;

    DismissRunnable(SettingView settingview) {
        this.settingView = settingview;
    }

    @Override
    public void run() {
        settingView.downloadManager.loadAllData();
    }
}
