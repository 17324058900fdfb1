/*
 * Text watcher that repeats the item search in the shared cache after each edit and passes any
 * result to the main activity.
 */
package com.games.dota.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.games.dota.entity.Item;
import com.games.dota.view.AppDataCache;

import java.util.List;

class ItemSearchWatcher implements TextWatcher {

	final MainActivity activity;

	ItemSearchWatcher(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s == null) {
			return;
		}
		// The trimmed text of the search view, not s, is the query; a null result leaves the
		// current item list as it is.
		List<Item> items = AppDataCache.getInstance().searchItems(
				this.activity.searchView.getEditText().getText().toString()
						.trim());
		if (items != null) {
			this.activity.onItemsLoaded(items);
		}
	}

}
