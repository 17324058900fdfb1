/*
 * Opens IntroductionArticalActivity for the tapped guide: the guide goes in the "introduction"
 * extra, and the owner list view supplies both the context and the guide list.
 */
package com.games.dota.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.games.dota.activity.IntroductionArticalActivity;

class IntroductionListClickListener implements AdapterView.OnItemClickListener {

	final IntroductionListView listView;

	IntroductionListClickListener(IntroductionListView listView){
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent(listView.context, IntroductionArticalActivity.class);
		// The row position indexes the owner's current introductions list directly, so the rows
		// and that list must stay in the same order.
		intent.putExtra("introduction", listView.introductions.get(position));
		listView.context.startActivity(intent);
	}

}
