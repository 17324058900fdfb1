/*
 * Shows one hero introduction article passed in as a Parcelable extra: it fills the title,
 * description and author views and maps a numeric source code to a display label.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.HeroIntroduction;
import com.umeng.analytics.MobclickAgent;

public class IntroductionArticalActivity extends Activity {

	private TextView titleView;
	private TextView authorView;
	private TextView sourceView;
	private TextView descriptionView;
	private HeroIntroduction introduction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.introduction_artical);
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		// The article arrives under the key "introduction"; every view below is filled from this
		// one object.
		introduction = i.getParcelableExtra("introduction");
		titleView = (TextView) findViewById(R.id.introduction_title);
		descriptionView = (TextView) findViewById(R.id.introduction_description);
		authorView = (TextView) findViewById(R.id.introduction_author);
		sourceView = (TextView)findViewById(R.id.introduction_source);
		
		titleView.setText(introduction.getTitle());
		descriptionView.setText(introduction.getDescription());
		authorView.setText(introduction.getAuthor());
		// Codes 1 to 7 each map to one source label; any other code leaves sourceView with
		// whatever text the layout gave it.
		switch(introduction.getComefrom()){
		case 1:
			sourceView.setText("贴吧");
			break;
		case 2:
			sourceView.setText("U9");
			break;
		case 3:
			sourceView.setText("原创");
			break;
		case 4:
			sourceView.setText("replays.net");
			break;
		case 5:
			sourceView.setText("PCG");
			break;
		case 6:
			sourceView.setText("Dota178");
			break;
		case 7:
			sourceView.setText("sgamer");
			break;
		}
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
