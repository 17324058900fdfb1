/*
 * Runs one account lookup on a background thread and stores the result in the view's data. It then
 * hands the result, which may be null, to TianTiMainView, which posts it to its Handler.
 */
package com.games.dota.view;

import com.games.dota.api.TastyPieApi;

class FetchTianTiDataTask implements Runnable {
    final TianTiMainView mainView;
    private final String name;

    FetchTianTiDataTask(TianTiMainView tiantimainview, String s) {
        this.mainView = tiantimainview;
        name = s;
    }

    @Override
    public void run() {
        mainView.data = TastyPieApi.getInstance().getTianTiData(name);
        TianTiMainView.postData(mainView, mainView.data);
    }
}
