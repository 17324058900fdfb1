/*
 * Opens HeroDetailActivity for the hero fixed at construction. It passes only the hero's id, under
 * the extra key hero_id, and starts the activity from the TianTiDetailView's context.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;

import com.games.dota.activity.HeroDetailActivity;
import com.games.dota.entity.Hero;

class HeroDetailClickListener implements android.view.View.OnClickListener {
    final TianTiDetailView detailView;
    private final Hero hero;

    HeroDetailClickListener(TianTiDetailView tiantidetailview, Hero hero1) {
        this.detailView = tiantidetailview;
        hero = hero1;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(detailView.context, HeroDetailActivity.class);
        intent.putExtra("hero_id", hero.getId());
        detailView.context.startActivity(intent);
    }
}
