/*
 * List adapter with count rows, one per episode. Each row shows that episode's one-based number.
 * Positions serve as both items and ids, so the adapter holds no data beyond the count.
 */
package com.games.dota.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.games.dota.R;

public class EpisodeAdapter extends BaseAdapter {
	private Context context;
	private int count;

	public EpisodeAdapter(Context context, int count) {
		this.context = context;
		this.count = count;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EpisodeViewHolder holder;
		// A row is inflated only when no recycled view is given; otherwise the holder cached in
		// the view's tag is reused, so findViewById runs once per row view.
		if (convertView == null) {
			holder = new EpisodeViewHolder();
			convertView = View.inflate(context,
					R.layout.item_video_episode_select, null);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.episode_select_number);
			convertView.setTag(holder);
		} else {
			holder = (EpisodeViewHolder) convertView.getTag();
		}
		// Position is zero-based, so position 0 is labelled as episode 1.
		holder.numberText.setText("第" + (position + 1) + "节");
		return convertView;
	}
}
