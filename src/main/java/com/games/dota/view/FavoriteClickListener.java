/*
 * Adds the account shown in TianTiMainView to the saved name list, or removes it if it is already
 * there. The navigation bar's favorite icon is kept in step: favor_online when the name is saved,
 * favor_icon when it is not.
 */
package com.games.dota.view;

import android.view.View;
import android.widget.Toast;

import com.games.dota.R;

class FavoriteClickListener implements android.view.View.OnClickListener {
    final TianTiMainView mainView;

    FavoriteClickListener(TianTiMainView tiantimainview) {
        this.mainView = tiantimainview;
    }

    @Override
    public void onClick(View view) {
        // No lookup has succeeded yet, so there is no name to save or remove.
        if(mainView.currentName == null)
        {
            Toast.makeText(mainView.context, "\u8BF7\u5148\u8FDB\u884C\u67E5\u8BE2", Toast.LENGTH_SHORT).show();
            return;
        }
        // Membership in the list picks the branch, so a second tap undoes the first.
        if(AppDataCache.getInstance().containsName(mainView.currentName))
        {
            AppDataCache.getInstance().removeName(mainView.context, mainView.currentName);
            Toast.makeText(mainView.context, "\u53D6\u6D88\u6536\u85CF", Toast.LENGTH_SHORT).show();
            mainView.navigationBar.setRight2BtnImage(R.drawable.favor_icon);
            return;
        } else
        {
            AppDataCache.getInstance().addName(mainView.context, mainView.currentName);
            mainView.navigationBar.setRight2BtnImage(R.drawable.favor_online);
            Toast.makeText(mainView.context, "\u6536\u85CF\u6210\u529F", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
