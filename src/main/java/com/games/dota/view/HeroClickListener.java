/*
 * Click handler for one grid card: it shows a short toast with the hero's Chinese name, then opens
 * HeroDetailActivity with the hero's id under the "hero_id" extra.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.games.dota.activity.HeroDetailActivity;

class HeroClickListener implements View.OnClickListener {
private final int index;
final HeroGridAdapter owner;
	HeroClickListener(HeroGridAdapter owner, int index) {
	this.index = index;
	this.owner = owner;
}
	@Override
	public void onClick(View view) {
		// The index is resolved against owner.heroes at click time, so replacing that list changes
		// which hero a click opens.
		Toast.makeText(owner.context, owner.heroes.get(index).getChinese_name(), Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(owner.context, HeroDetailActivity.class);
		intent.putExtra("hero_id", owner.heroes.get(index).getId());
		owner.context.startActivity(intent);

	}

}
