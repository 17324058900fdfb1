/*
 * Shows the settings menu titles, each with an icon chosen by matching the title text against
 * fixed labels. The list passed in is kept by reference, so the caller's later changes appear
 * after notifyDataSetChanged. Rows are recycled through a SettingsViewHolder kept in each view's
 * tag.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.games.dota.R;

import java.util.List;

public class SettingsAdapter extends BaseAdapter {

	private Context        context;
	private List<String>   items;
	private Handler        handler;

	public SettingsAdapter(Context context, List<String> items) {
		super();
		this.context = context;
		this.items = items;
		this.handler = new Handler();

	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SettingsViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(this.context, R.layout.listview_setting,
					null);
			holder = new SettingsViewHolder(this);
			holder.title = (TextView) convertView
					.findViewById(R.id.group_name);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.nav_category_icon);
			convertView.setTag(holder);

		} else {
			holder = (SettingsViewHolder) convertView.getTag();
		}

		holder.title.setText(this.items.get(position));
		// Checks run in order and the first match wins, so the version row gets a transparent icon
		// before the account check; a username in row 0 matches no label and reaches the account
		// icon through position == 0.
		if (this.items.get(position).equals("检查更新")) {
			holder.icon.setImageResource(R.drawable.setting_check_update_logo);
		} else if (this.items.get(position).equals("意见反馈")) {
			holder.icon.setImageResource(R.drawable.setting_feedback_logo);
		} else if (this.items.get(position).equals("致谢")) {
			holder.icon.setImageResource(R.drawable.setting_thanks_logo);
		} else if (this.items.get(position).contains("下载离线包")) {
			holder.icon.setImageResource(R.drawable.setting_download_logo);
		} else if (this.items.get(position).contains("版本")) {
			holder.icon.setImageResource(android.R.color.transparent);
		} else if (this.items.get(position).contains("账号") || position == 0) {
			holder.icon.setImageResource(R.drawable.setting_account_logo);
		} else if (this.items.get(position).contains("评五星") || position == 0) {
			holder.icon.setImageResource(R.drawable.setting_mark_logo);
		} else if (this.items.get(position).contains("分享") || position == 0) {
			holder.icon.setImageResource(R.drawable.setting_share_logo);
		}
		return convertView;
	}
}
