/*
 * Shows one tianti user record: summary text fields, three top-hero slots, and a list of hero rows
 * capped at ten with an optional all-heroes button. setData clears the dynamic parts before it
 * rebuilds, so it can be called again with new data. Heroes are resolved by name through
 * AppDataCache, so the hero list must be loaded there for images and click targets to appear.
 * Images come from ImageLoader using a fixed server prefix plus each hero's picture path.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.Hero;
import com.games.dota.entity.TianTiHeroData;
import com.games.dota.entity.TianTiUserData;

public class TianTiDetailView extends RelativeLayout {

	private TextView userNameText;
	private TextView ratingText;
	private TextView totalText;
	private TextView rWinText;
	private TextView winText;
	private TextView lostText;
	private TextView offlineText;
	private LinearLayout heroListLayout;
	Context context;
	private Handler handler = new Handler();
	private ImageView firstHeroImage;
	private ImageView secondHeroImage;
	private ImageView thirdHeroImage;
	private TextView firstHeroScore;
	private TextView secondHeroScore;
	private TextView thirdHeroScore;
	
	/**
	 * Every constructor calls initViews, so the child views exist whichever inflation path builds
	 * this view.
	 */
	public TianTiDetailView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs ,defStyle);
		initViews(context);
	}
	
	public TianTiDetailView(Context context, AttributeSet attrs){
		super(context, attrs);
		initViews(context);
	}
	
	public TianTiDetailView(Context context){
		super(context);
		initViews(context);
	}
	
	/**
	 * Resets the row list and the three top slots. Without this, a slot from an earlier record
	 * would keep its image and score when the new record resolves fewer heroes.
	 */
	private void clearViews(){
		//clear views
		heroListLayout.removeAllViews();
		firstHeroImage.setImageResource(android.R.color.transparent);
		secondHeroImage.setImageResource(android.R.color.transparent);
		thirdHeroImage.setImageResource(android.R.color.transparent);
		firstHeroScore.setText("");
		secondHeroScore.setText("");
		thirdHeroScore.setText("");
	}
	
	private void initViews(Context context){
		this.context = context;
		// Inflates straight into this view, so the findViewById calls below search its own
		// children.
		View.inflate(context, R.layout.tianti_detail_layout, this);
		this.userNameText = (TextView) findViewById(R.id.user_name_text);
		this.ratingText = (TextView) findViewById(R.id.user_rating_text);
		this.totalText = (TextView) findViewById(R.id.user_total_text);
		this.rWinText = (TextView) findViewById(R.id.user_win_rate_text);
		this.winText = (TextView) findViewById(R.id.user_win_text);
		this.lostText = (TextView) findViewById(R.id.user_lost_text);
		this.offlineText = (TextView) findViewById(R.id.user_offline_text);
		this.heroListLayout = (LinearLayout) findViewById(R.id.user_hero_list_layout);
		firstHeroImage = (ImageView) findViewById(R.id.first_hero_image);
		secondHeroImage = (ImageView) findViewById(R.id.second_hero_image);
		thirdHeroImage = (ImageView) findViewById(R.id.third_hero_image);
		firstHeroScore = (TextView) findViewById(R.id.first_hero_score);
		secondHeroScore = (TextView) findViewById(R.id.second_hero_score);
		thirdHeroScore = (TextView) findViewById(R.id.third_hero_score);
	}
	
	public void setData(TianTiUserData data){
		//update views
		this.userNameText.setText(data.getUser_name());
		this.ratingText.setText(data.getRating());
		this.totalText.setText(data.getTotal());
		this.rWinText.setText(data.getR_Win());
		this.winText.setText(data.getWin());
		this.lostText.setText(data.getLost());
		this.offlineText.setText(data.getOfflineFormat());
		
		//clear views
		clearViews();
		
		//header
		View header = View.inflate(context, R.layout.tianti_hero_layout, null);
		TextView firstText = (TextView) header.findViewById(R.id.hero_total_text);
		TextView secondText = (TextView) header.findViewById(R.id.hero_win_rate_text);
		TextView thirdText = (TextView) header.findViewById(R.id.hero_score_text);
		
		//set data
		firstText.setText("\u6bd4\u8d5b\u573a\u6b21");
		secondText.setText("\u80dc\u7387");
		thirdText.setText("\u82f1\u96c4\u5f97\u5206");
		
		//set padding
		header.setPadding(0, 0, 0, 10);
		heroListLayout.addView(header);
		
		// With 12 entries, rows 0 to 9 are added and i == 10 adds the button and breaks. With
		// exactly 10 entries the loop ends before i reaches 10, so no button appears.
		for(int i=0; i<data.getHero_tt_list().size() && i<11; i++){
			if(i == 10){
				//添加一个按钮
				TextView allHeroButton = new TextView(context);
				allHeroButton.setText("\u70b9\u51fb\u67e5\u770b\u5168\u90e8\u82f1\u96c4");
				allHeroButton.setBackgroundResource(R.drawable.button_background);
				allHeroButton.setTextSize(17);
				allHeroButton.setGravity(Gravity.CENTER);
				allHeroButton.setPadding(0, 5, 0, 5);
				// The button height is a sixth of the screen width, for example 120 px on a 720 px
				// screen.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, AppDataCache.getInstance().getScreenWidth()/6);
				allHeroButton.setLayoutParams(params);
				heroListLayout.addView(allHeroButton);
				allHeroButton.setOnClickListener(new TianTiAllHeroClickListener(this, data));
				break;
			}
			TianTiHeroData heroData = data.getHero_tt_list().get(i);
			// The 10 px total is split into 5 px of top padding and 5 px of bottom padding.
			int height = 10;
			View heroView = View.inflate(context, R.layout.tianti_hero_layout, null);
			heroView.setPadding(0, height/2, 0, height/2);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 2, 0, 0);
			heroView.setLayoutParams(layoutParams);
			// When the name is unknown, hero is null. The row still shows its text but has no
			// image, its top slot stays cleared, and the click listener receives null.
			Hero hero = AppDataCache.getInstance().getHeroByName(heroData.getHeroname());
			if(hero != null){
				// Only the first three list entries can fill the top slots, and only when their
				// hero resolves.
				if(i == 0){
					ImageLoader imageLoader = new ImageLoader();
					imageLoader.displayImage(context, "http://203.0.113.10:8000/"+hero.getPicture(), firstHeroImage, -1, -1);
					firstHeroScore.setText(heroData.getScore());
				}else if(i == 1){
					ImageLoader imageLoader = new ImageLoader();
					imageLoader.displayImage(context, "http://203.0.113.10:8000/"+hero.getPicture(), secondHeroImage, -1, -1);
					secondHeroScore.setText(heroData.getScore());
				}else if(i == 2){
					ImageLoader imageLoader = new ImageLoader();
					imageLoader.displayImage(context, "http://203.0.113.10:8000/"+hero.getPicture(), thirdHeroImage, -1, -1);
					thirdHeroScore.setText(heroData.getScore());
				}
				ImageView image = (ImageView) heroView.findViewById(R.id.hero_image);
				ImageLoader loader = new ImageLoader();
				loader.displayImage(context, "http://203.0.113.10:8000/"+hero.getPicture(), image, -1, -1);
				// The cast assumes the image's parent in the row layout is a RelativeLayout.
				RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) image.getLayoutParams();
				// The image is a square a seventh of the screen width, for example 102 px on a 720
				// px screen.
				params.width = AppDataCache.getInstance().getScreenWidth()/7;
				params.height = AppDataCache.getInstance().getScreenWidth()/7;
				image.setLayoutParams(params);
			}
			TextView heroTotalText = (TextView) heroView.findViewById(R.id.hero_total_text);
			TextView heroWinRateText = (TextView) heroView.findViewById(R.id.hero_win_rate_text);
			TextView heroScoreText = (TextView) heroView.findViewById(R.id.hero_score_text);
			TextView heroNameText = (TextView) heroView.findViewById(R.id.hero_name_text);
			//set data
			heroTotalText.setText(heroData.getTotal());
			heroWinRateText.setText(heroData.getR_win());
			heroScoreText.setText(heroData.getScore());
			heroNameText.setText(heroData.getHeroname());
			//set listener
			heroView.setOnClickListener(new HeroDetailClickListener(this, hero));
			heroListLayout.addView(heroView);
		}
	}
	
}
