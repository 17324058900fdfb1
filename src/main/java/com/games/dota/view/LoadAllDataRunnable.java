package com.games.dota.view;

/**
 * Runnable that downloads all data through the owning SettingView's downloadManager when run.
 */
class LoadAllDataRunnable implements Runnable {
    final SettingView settingView;

    LoadAllDataRunnable(SettingView settingview) {
        this.settingView = settingview;
    }

    @Override
    public void run() {
        settingView.downloadManager.loadAllData();
    }
}
