/*
 * Backs a list of hero introductions with one extra show-more row at the end. The first list is
 * set directly by setIntroductions. Later pages come from LoadMoreTask on a worker thread and go
 * through appendIntroductions to IntroNotifyUpdater, which appends them and refreshes on the UI
 * thread. moreButton is a single view shared with MoreClickListener, which disables it while a
 * page loads.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.HeroIntroduction;

import java.util.List;

public class HeroIntroAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Grows only on the UI thread. Its size is the offset that LoadMoreTask requests next.
	 */
	List<HeroIntroduction> introList;
	TextView moreButton;
	private Handler handler = new Handler();

	public HeroIntroAdapter(Context context) {
		this.context = context;
		moreButton = new TextView(this.context);
		moreButton.setText("显示更多");
		moreButton.setGravity(Gravity.CENTER);
		moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		moreButton.setPadding(0, 20, 0, 20);
	}

	/**
	 * Called from the loader thread. The page is added to the list on the UI thread; a null page
	 * still posts the update, so the button is re-enabled.
	 */
	final void appendIntroductions(List<HeroIntroduction> introductions) {
		handler.post(new IntroNotifyUpdater(this, introductions));
	}

	public void setIntroductions(List<HeroIntroduction> introductions) {
		introList = introductions;
	}

	// One extra row at the end holds the "show more" button.
	@Override
	public int getCount() {
		// Three introductions give four rows. A null list gives none, so the button appears only
		// after setIntroductions.
		return introList == null ? 0 : introList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return introList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The position equal to the list size is the extra last row. It always uses the single
		// moreButton and ignores convertView.
		if(introList.size() == position){
			convertView = moreButton;
			moreButton.setOnClickListener(new MoreClickListener(this));
		}
		else{
			ListItemHolder holder;
			// moreButton has no tag, so this check keeps it from being reused as an item row when
			// it comes back as convertView.
			if (convertView == null || convertView.getTag() == null) {
				convertView = View.inflate(context, R.layout.list_item_layout,
						null);
				holder = new ListItemHolder(this);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.item_title);
				holder.rateText = (TextView) convertView
						.findViewById(R.id.item_rate_text);
				holder.descText = (TextView) convertView
						.findViewById(R.id.item_desc_text);
				convertView.setTag(holder);
			} else {
				holder = (ListItemHolder) convertView.getTag();
			}
	
			holder.titleText.setText(introList.get(position).getTitle());
			holder.rateText.setText(introList.get(position).getAuthor());
			holder.descText.setText(introList.get(position).getPublish_time());
		}

		return convertView;
	}

}
