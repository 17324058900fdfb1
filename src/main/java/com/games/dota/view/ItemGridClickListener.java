/*
 * Handles a click on one grid cell: shows the item's name in a short toast, then starts
 * ItemDetailActivity with the item's id under the "item_id" extra. The stored position is an index
 * into the adapter's item list, not a row number.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.games.dota.activity.ItemDetailActivity;

class ItemGridClickListener implements View.OnClickListener {
	private final ItemGridAdapter itemGridAdapter;
	private final int position;

	ItemGridClickListener(ItemGridAdapter itemGridAdapter,int position) {
		this.itemGridAdapter = itemGridAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(this.itemGridAdapter.context, this.itemGridAdapter.items.get(position).getChinese_name(),
				Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(this.itemGridAdapter.context, ItemDetailActivity.class);
		intent.putExtra("item_id", this.itemGridAdapter.items.get(position).getId());
		this.itemGridAdapter.context.startActivity(intent);
	}
}
