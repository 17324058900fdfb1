/*
 * Binds the account shown in a TianTiMainView when the bind button is clicked. The shown data and
 * the name go into the shared AppDataCache, and the name joins the saved list if it is absent. The
 * cached hero list is then re-sorted with HeroScoreComparator.
 */
package com.games.dota.view;

import android.view.View;
import android.widget.Toast;

import com.games.dota.R;
import com.games.dota.entity.HeroScoreComparator;

import java.util.Collections;

class BindClickListener implements android.view.View.OnClickListener {
    final TianTiMainView mainView;

    BindClickListener(TianTiMainView tiantimainview) {
        this.mainView = tiantimainview;
    }

    @Override
    public void onClick(View view) {
        // currentName is set only once a lookup succeeds or refreshState restores a bound account,
        // so null means there is nothing to bind.
        if(mainView.currentName == null)
        {
            Toast.makeText(mainView.context, "\u8BF7\u5148\u8FDB\u884C\u67E5\u8BE2!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppDataCache.getInstance().setTianTiData(mainView.data);
        AppDataCache.getInstance().saveSelectedName(mainView.context, mainView.currentName);
        // The bind button stays disabled until UpdateTianTiViewTask re-enables it after the next
        // successful lookup.
        mainView.bindButton.setEnabled(false);
        if(!AppDataCache.getInstance().containsName(mainView.currentName))
        {
            AppDataCache.getInstance().addName(mainView.context, mainView.currentName);
            mainView.navigationBar.setRight2BtnImage(R.drawable.favor_online);
        }
        HeroScoreComparator comparator = new HeroScoreComparator();
        Collections.sort(AppDataCache.getInstance().getHeroes(), comparator);
        Toast.makeText(mainView.context, (new StringBuilder("\u7ED1\u5B9A ")).append(mainView.currentName).append(" \u6210\u529F\uFF01").toString(), Toast.LENGTH_SHORT).show();
    }
}
