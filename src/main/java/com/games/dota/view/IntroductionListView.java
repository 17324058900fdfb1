/*
 * Builds the guide page: a titled navigation bar, a ListView whose taps go to
 * IntroductionListClickListener, and a loading layout. loadData shows that layout and runs
 * AllIntroductionsLoader on a new thread, handing it this view. The package-visible fields
 * context, introductions, loadingLayout and handler are there for those helper classes.
 * updateAdapter pushes whatever introductions holds into the adapter.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.games.dota.R;
import com.games.dota.entity.HeroIntroduction;

import java.util.List;

/**
 * The guide page: every guide, newest first; the adapter's show-more row loads the next ones.
 */
public class IntroductionListView extends RelativeLayout {

	Context context;
	private NavigationBar navigationBar;
	private ListView introductionList;
	List<HeroIntroduction> introductions;
	RelativeLayout loadingLayout;
	Handler handler = new Handler();
	private HeroIntroAdapter adapter;

	public IntroductionListView(Context context) {
		super(context);
		initView(context);
	}

	final void updateAdapter(){
		// updateAdapter reads the introductions field as it is at call time, so that field must be
		// filled first.
		adapter.setIntroductions(introductions);
		// Setting the adapter again, not only its data, makes the list rebuild every row from the
		// new guides.
		introductionList.setAdapter(adapter);
	}

	private void initView(Context context){
		this.context = context;
		View.inflate(context, R.layout.introduction_list_view, this);
		navigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
		navigationBar.setTitle("攻略");
		introductionList = (ListView) findViewById(R.id.item_list);
		introductionList.setOnItemClickListener(new IntroductionListClickListener(this));
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		// Starts hidden; only loadData makes it visible.
		loadingLayout.setVisibility(View.GONE);
		adapter = new HeroIntroAdapter(context);
	}

	public void loadData(){
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new AllIntroductionsLoader(this)).start();
	}

	public NavigationBar getNavigationBar() {
		return navigationBar;
	}
}
