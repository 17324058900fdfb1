/*
 * Side-menu list that inflates bottom_view and binds a CategoryAdapter. Row taps go through
 * CategoryItemClickListener, which records pageIndex, highlights the row and calls
 * bottomClickListener.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.games.dota.R;

public class CategoryListView extends RelativeLayout {
	ListView listView;
	/**
	 * Set through setOnBottomItemClickListener and null until then.
	 */
	protected BottomItemClickCallback bottomClickListener;
	
	CategoryAdapter adapter;
	/**
	 * Position of the last tapped row; it stays 0 until the first tap.
	 */
	int pageIndex;

	public CategoryListView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// Passing this as root attaches the layout, so findViewById finds list_view among this
		// view's children.
		View.inflate(context, R.layout.bottom_view, this);
		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(new CategoryItemClickListener(this));
	}

	/**
	 * After binding, this schedules SelectFirstItemTask to run on this view's queue 2000 ms later.
	 */
	public void setAdapter(CategoryAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Posting on this view runs the task on the UI thread.
		postDelayed(new SelectFirstItemTask(this), 2000);
	}

	public void setOnBottomItemClickListener(BottomItemClickCallback listener) {
		this.bottomClickListener = listener;
	}
}
