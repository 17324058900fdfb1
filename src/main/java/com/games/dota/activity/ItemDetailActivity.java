/*
 * Item detail screen that needs both the global item list and the selected item's recipe list
 * before it can draw. onCreate starts ItemListLoader behind the loading dialog when no items are
 * cached, otherwise calls showItem. showItem loads recipes on a worker thread when they are
 * missing, and showItemView dismisses the dialog and adds a fresh ItemDetailView over the content.
 * onNewIntent repeats the check for an id delivered to the running activity.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.games.dota.R;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.ItemDetailView;
import com.games.dota.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class ItemDetailActivity extends Activity {
	private ItemDetailView recipeView;

	Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	/**
	 * Item id taken from the launch intent; onNewIntent works with its own local id and leaves
	 * this field unchanged.
	 */
	private int itemId;

	private void startLoading() {
		loadingDialog.show();
		new Thread(new ItemListLoader(this)).start();
	}

	private void loadRecipes(int pItemId) {
		new Thread(new ItemRecipeLoader(this, pItemId)).start();
	}

	final void showItem() {
		// Assumes the item list is loaded, which onCreate checks before calling this.
		if (AppDataCache.getInstance().getItemById(this.itemId).getRecipeList() == null) {
			loadRecipes(this.itemId);
		} else {
			showItemView(this.itemId);
		}
	}

	final void showItemView(int pItemId) {
		loadingDialog.dismiss();
		recipeView = new ItemDetailView(this);
		recipeView.showItem(pItemId);
		// The detail view is added on top of the item_detail layout, filling the window.
		addContentView(recipeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}

	final void showLoadError() {
		loadingDialog.dismiss();
		Toast.makeText(this, "加载数据失败，请检查网络或下载离线包",
				Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.item_detail);
		super.onCreate(savedInstanceState);
		// Created before any branch below, because startLoading shows it straight away.
		loadingDialog = new LoadingDialog(this);
		Intent intent = getIntent();
		// A missing extra gives item id 0.
		this.itemId = intent.getIntExtra("item_id", 0);
		Logger.logDebug("ItemDetailActivity", "item_id=" + this.itemId);
		if (AppDataCache.getInstance().getItems() == null)
			startLoading();
		else {
			showItem();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Logger.logDebug("ItemDetailActivity", "onNewIntent");
		super.onNewIntent(intent);
		int itemId = intent.getIntExtra("item_id", 0);
		Logger.logDebug("ItemDetailActivity", "item_id=" + itemId);

		// The null check on the item list comes first so getItemById is only reached when items
		// exist; either failing test sends the id to loadRecipes.
		if ((AppDataCache.getInstance().getItems() != null)
				&& (AppDataCache.getInstance().getItemById(itemId)
						.getRecipeList() != null))
			showItemView(itemId);
		else
			loadRecipes(itemId);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
