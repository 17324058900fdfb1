package com.games.dota.view;

import android.content.Intent;
import android.view.View;

import com.games.dota.activity.ItemDetailActivity;

/**
 * Opens the item in ItemDetailActivity; from an ItemDetailActivity (singleTop) it arrives
 * through onNewIntent.
 */
class ItemIconClickListener implements View.OnClickListener {
	final ItemDetailView owner;
	private final int itemId;

	ItemIconClickListener(ItemDetailView owner, int itemId) {
		this.owner = owner;
		this.itemId = itemId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, ItemDetailActivity.class);
		intent.putExtra("item_id", itemId);
		owner.context.startActivity(intent);
	}
}
