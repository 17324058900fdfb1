/*
 * Lays out items as a grid of rows with three cells each, so one adapter position is one row, not
 * one item. Each cell shows a shortened name and a placeholder image, then a remote picture, and
 * opens the item's detail screen on click. A recycled row is reused only if every cell reports its
 * image as loaded; otherwise a fresh row is inflated and filled instead.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.games.dota.R;
import com.games.dota.entity.Item;

import java.util.List;

public class ItemGridAdapter extends BaseAdapter {

	/**
	 * Package-private so ItemGridClickListener can read the items and the context.
	 */
	List<Item>                     items;
	Context                        context;
	private int                    columns = 3;

	public ItemGridAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// Rounds up, e.g. 7 items with 3 columns give (7 + 2) / 3 = 3 rows.
		return items == null ? 0 : ((items.size() + columns - 1) / columns);

	}

	@Override
	public Object getItem(int position) {
		// Rows have no single backing item, so no item or id is returned here.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemRowHolder holder = null;
		View rowView;
		boolean allLoaded;
		// 重用convertView
		if (convertView == null) {

			holder = new ItemRowHolder();
			convertView = rowView = View.inflate(context,
					R.layout.item_grid_row, null);
			LinearLayout layout = (LinearLayout) rowView;
			// The weight sum equals the column count and each cell gets weight 1, so the three
			// cells share the row width equally.
			layout.setWeightSum(columns);
			for (int i = 0; i < columns; i++) {
				ItemImageView itemView = new ItemImageView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				params.weight = 1.0f;
				itemView.setLayoutParams(params);
				layout.addView(itemView);
				holder.cells.add(itemView);
			}
			rowView.setTag(holder);

		} else {
			
			holder = (ItemRowHolder) convertView.getTag();
			// 任意一个子view未加载完成则重新创建整个row
			allLoaded = true;
			// allLoaded ends up false if any cell of the reused row reports not loaded. In that
			// case the row is thrown away and a new one is inflated.
			for (int i = 0; i < holder.cells.size(); i++) {
				if (!holder.cells.get(i).isLoaded()) {
					allLoaded = false;
					break;
				}
			}
			if (!allLoaded) {

				holder = new ItemRowHolder();
				convertView = rowView = View.inflate(context,
						R.layout.item_grid_row, null);
				LinearLayout layout = (LinearLayout) rowView;
				layout.setWeightSum(columns);
				for (int i = 0; i < columns; i++) {
					ItemImageView itemView = new ItemImageView(context);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT);
					params.weight = 1.0f;
					itemView.setLayoutParams(params);
					layout.addView(itemView);
					holder.cells.add(itemView);
				}
				rowView.setTag(holder);

			}
		}
		// 赋值
		int index = 0;
		for (int i = 0; i < columns; i++) {
			index = columns * position + i;
			// With 7 items, row 2 gives cells the indexes 6, 7 and 8, so the last two are blanked.
			if (index >= items.size()) {
				// Blank cells have their name, image and click listener cleared and are marked
				// load-finished, so nothing from a recycled row stays on them.
				holder.cells.get(i).setChineseName("");
				holder.cells.get(i).getFlowView()
						.setImageResource(android.R.color.transparent);
				holder.cells.get(i).setLoadFinishedStatus(true);
				holder.cells.get(i).setOnClickListener(null);
			} else {

				String chinese_name = items.get(index).getChinese_name();
				// Names longer than six characters keep the first six followed by "...".
				if (chinese_name.length() > 6) {
					chinese_name = chinese_name.substring(0, 6) + "...";
				}
				holder.cells.get(i).setChineseName(chinese_name);

				// The placeholder shows first, then loadImage fetches the picture from a fixed
				// server base with the item's picture path appended.
				holder.cells.get(i).getFlowView()
						.setImageResource(R.drawable.hero_logo2);
				holder.cells.get(i).loadImage("http://203.0.113.10:8000/"
						+ items.get(index).getPicture());

				holder.cells
						.get(i)
						.setBackgroundResource(
								R.drawable.frame_solid_rec_with_corner);
				// The listener receives the item index, not the row position.
				holder.cells.get(i).setOnClickListener(
						new ItemGridClickListener(this, index));
			}
		}
		return convertView;
	}

}
