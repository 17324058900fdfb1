/*
 * Opens HeroDetailActivity for a tapped row of TianTiView's hero list.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.games.dota.activity.HeroDetailActivity;
import com.games.dota.entity.Hero;

class HeroItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TianTiView tianTiView;

    HeroItemClickListener(TianTiView tiantiview) {
        this.tianTiView = tiantiview;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The row index is used directly on hero_tt_list, so rows must match that list one to one.
        // The entry's hero name is then resolved through the shared cache to get the Hero's id.
        Hero hero = AppDataCache.getInstance().getHeroByName(tianTiView.data.getHero_tt_list().get(i).getHeroname());
        Intent intent = new Intent(tianTiView.context, HeroDetailActivity.class);
        intent.putExtra("hero_id", hero.getId());
        tianTiView.context.startActivity(intent);
    }
}
