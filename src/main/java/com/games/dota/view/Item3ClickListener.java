/*
 * Click handler for item slot 3 of one recommendation row. It opens ItemDetailActivity with that
 * row's item 3 id under the "item_id" extra, looked up in owner.recommendations on each click.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;

import com.games.dota.activity.ItemDetailActivity;

class Item3ClickListener implements View.OnClickListener {
	private final int index;
final ItemRecommendView owner;
	Item3ClickListener(ItemRecommendView owner, int index) {
		this.owner = owner;
		this.index = index;
	}
	@Override
	public void onClick(View view) {
		
		Intent intent = new Intent(owner.context, ItemDetailActivity.class);
		intent.putExtra("item_id",
				owner.recommendations.get(index).getItem3().getId());
		owner.context.startActivity(intent);
	}

}
