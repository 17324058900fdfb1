/*
 * Runs on the main view's Handler with one lookup result. In every case it closes the loading
 * dialog and re-enables search.
 */
package com.games.dota.view;

import android.widget.Toast;

import com.games.dota.R;
import com.games.dota.entity.TianTiUserData;

class UpdateTianTiViewTask implements Runnable {
    final TianTiMainView mainView;
    private final TianTiUserData data;

    UpdateTianTiViewTask(TianTiMainView tiantimainview, TianTiUserData data) {
        this.mainView = tiantimainview;
        this.data = data;
    }

    @Override
    public void run() {
        mainView.loadingDialog.dismiss();
        mainView.searchButton.setEnabled(true);
        // A null result means the lookup failed; the shown account, the bind button and the
        // favorite icon stay as they were.
        if(data == null)
        {
            Toast.makeText(mainView.context, "\u67E5\u8BE2\u5931\u8D25\uFF01", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only at this point does the looked-up name become current, which lets the bind and
        // favorite listeners act on it.
        mainView.currentName = mainView.pendingName;
        mainView.detailView.setData(data);
        mainView.bindButton.setEnabled(true);
        mainView.searchEdit.setText("");
        if(AppDataCache.getInstance().containsName(mainView.currentName))
            mainView.navigationBar.setRight2BtnImage(R.drawable.favor_online);
        else
            mainView.navigationBar.setRight2BtnImage(R.drawable.favor_icon);
    }
}
