/*
 * Feeds a navigation list with one row per Category, showing its name, an icon picked by matching
 * that name, and a highlight on the selected row. Callers set the list and the selected position,
 * then must refresh the adapter themselves, because neither setter calls notifyDataSetChanged.
 * Rows are recycled through a CategoryItemHolder kept in each view's tag, so the two child views
 * are looked up only when a row is first inflated.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.Category;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	private Context          context;
	private List<Category>   categories;
	/**
	 * Defaults to 0, so the first row is highlighted until another position is set.
	 */
	private int              selectedPosition;

	public CategoryAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the list shows no rows before setCategories is called.
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CategoryItemHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.listview_nav_group,
					null);
			holder = new CategoryItemHolder(this);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.group_name);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.nav_category_icon);

			convertView.setTag(holder);

		} else {

			holder = (CategoryItemHolder) convertView.getTag();

		}

		// 设置标题
		holder.titleText.setText(categories.get(position).getName());

		// Only these five names map to icons; any other name leaves the icon as it already was on
		// the view.
		if (categories.get(position).getName().equals("英雄")) {
			holder.icon.setImageResource(R.drawable.category_icon_hero);
		}else if (categories.get(position).getName().equals("物品")) {
			holder.icon.setImageResource(R.drawable.category_icon_item);
		} else if (categories.get(position).getName().equals("天梯")) {
			holder.icon.setImageResource(R.drawable.category_icon_ladder);
		} else if (categories.get(position).getName().equals("视频")) {
			holder.icon.setImageResource(R.drawable.category_icon_video);
		} else if (categories.get(position).getName().equals("攻略")) {
			holder.icon.setImageResource(R.drawable.category_icon_trick);
		}
		// 选中项高亮
		if (selectedPosition == position) {

			convertView.setBackgroundResource(R.drawable.nav_item_selected);
		} else {
			convertView.setBackgroundResource(android.R.color.transparent);
		}

		return convertView;
	}
}
