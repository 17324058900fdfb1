package com.games.dota.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Highlights the tapped category row, then forwards the tap to the bottom click listener.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryListView owner;

	CategoryItemClickListener(CategoryListView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.pageIndex = position;
		owner.adapter.setSelectedPosition(position);
		owner.adapter.notifyDataSetChanged();
		if (owner.bottomClickListener != null) {
			owner.bottomClickListener.onItemClick(view, position);
		}
	}
}
