/*
 * Click handler for item slot 5 of one recommendation row. It opens ItemDetailActivity with that
 * row's item 5 id under "item_id", looked up in owner.recommendations at click time.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;

import com.games.dota.activity.ItemDetailActivity;

class Item5ClickListener implements View.OnClickListener {
	final ItemRecommendView owner;
	private final int index;
	Item5ClickListener(ItemRecommendView owner, int index) {
		this.owner = owner;
		this.index = index;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(owner.context, ItemDetailActivity.class);
		intent.putExtra("item_id",
				owner.recommendations.get(index).getItem5().getId());
		owner.context.startActivity(intent);
	}

}
