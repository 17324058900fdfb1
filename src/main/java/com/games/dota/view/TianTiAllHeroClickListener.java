/*
 * Opens TianTiAllHeroActivity from the TianTiDetailView's context, passing the TianTiUserData
 * given at construction under the extra key tianti_data.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;

import com.games.dota.activity.TianTiAllHeroActivity;
import com.games.dota.entity.TianTiUserData;

class TianTiAllHeroClickListener implements android.view.View.OnClickListener {
    final TianTiDetailView detailView;
    private final TianTiUserData data;

    TianTiAllHeroClickListener(TianTiDetailView tiantidetailview, TianTiUserData tiandata) {
        this.detailView = tiantidetailview;
        data = tiandata;
    }

    @Override
    public void onClick(View view) {
        // The data is fixed at construction, so each listener opens the record it was built with.
        Intent intent = new Intent(detailView.context, TianTiAllHeroActivity.class);
        // Sent as an intent extra, so TianTiUserData must be Serializable or Parcelable.
        intent.putExtra("tianti_data", data);
        detailView.context.startActivity(intent);
    }
}
