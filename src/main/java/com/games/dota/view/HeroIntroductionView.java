/*
 * Shows the introductions for one hero in a list. loadIntroductions records the hero id, hides the
 * doubt button, shows the loading layout and starts an IntroductionLoader on a new thread.
 * updateAdapter later pushes the introductions field into the list. The package-private fields are
 * read directly by the click listener classes.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.games.dota.R;
import com.games.dota.entity.HeroIntroduction;

import java.util.List;

public class HeroIntroductionView extends RelativeLayout {

	Context context;
	private ListView introductionList;
	int heroId;
	List<HeroIntroduction> introductions;
	RelativeLayout loadingLayout;
	/**
	 * Created without a looper argument, so it is bound to the thread that builds the view.
	 */
	Handler handler = new Handler();
	private HeroIntroAdapter adapter;
	private ImageView addButton;
	ImageView submitButton;
	
	public HeroIntroductionView(Context context) {
		super(context);
		initView(context);
	}
	
	final void updateAdapter(){
		// Takes whatever the introductions field holds, so that field must be set first. Setting
		// the adapter again redraws the list.
		adapter.setIntroductions(introductions);
		introductionList.setAdapter(adapter);
	}
	
	private void initView(Context context){
		this.context = context;
		View.inflate(context, R.layout.hero_introduction_layout, this);
		introductionList = (ListView) findViewById(R.id.hero_introduction_list);
		submitButton = (ImageView) findViewById(R.id.doubt_image);
		// The doubt button's listener also checks the network. The add button's listener only
		// checks the login.
		submitButton.setOnClickListener(new LoginSubmitClickListener(this));
		loadingLayout = (RelativeLayout) findViewById(R.id.introduction_loading_layout);
		loadingLayout.setVisibility(View.GONE);
		adapter = new HeroIntroAdapter(context);
		
		introductionList.setOnItemClickListener(new IntroductionItemClickListener(this));
		
		addButton = (ImageView) findViewById(R.id.add_image);
		addButton.setOnClickListener(new SubmitClickListener(this));
	}
	
	public void loadIntroductions(int heroId){
		this.heroId = heroId;
		submitButton.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		// The load runs off the calling thread, so the view does not block while it waits.
		Thread loadThread = new Thread(new IntroductionLoader(this, heroId));
		loadThread.start();
	}
	
}
