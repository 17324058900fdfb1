/*
 * Hero detail screen: a ViewPager whose pages are switched by five tab views in
 * HeroSelectedRoundsView. onCreate reads the hero id, wires the tabs and pager, then calls
 * loadHero, which shows the pager at once when the cached hero has its background, first skill and
 * item recommendations. Otherwise it shows the loading dialog and starts HeroDetailLoader on a
 * worker thread. prepareHero loads missing recommendations on a separate thread before
 * refreshView, and refreshView and postPagerUpdate post image work back through the shared
 * handler.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.Toast;

import com.games.dota.R;
import com.games.dota.entity.Hero;
import com.games.dota.entity.HeroDaoOp;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.HeroPagerAdapter;
import com.games.dota.view.HeroSelectedRoundsView;
import com.games.dota.view.ImageLoader;
import com.games.dota.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HeroDetailActivity extends Activity {
	Handler handler = new Handler();
	ViewPager viewPager;
	HeroSelectedRoundsView roundsView;
	private HeroPagerAdapter adapter;
	private LoadingDialog loadingDialog;

	Hero hero;

	/**
	 * Image loaders for skill icons, shared with the helper tasks that receive this activity.
	 */
	List<ImageLoader> skillImageLoaders = new ArrayList<ImageLoader>();

	HeroDaoOp heroDao = new HeroDaoOp();

	final void refreshView() {
		handler.post(new HeroSkillImagesLoader(this));
	}

	private void loadHero(int pHeroId) {
		hero = AppDataCache.getInstance().getHeroById(pHeroId);
		// Short-circuiting stops getBackground and getSkill1 from being read when the hero is not
		// cached; any one missing piece sends the whole hero to the loader.
		if (hero == null || hero.getBackground() == null
				|| hero.getSkill1() == null
				|| AppDataCache.getInstance().getHeroItemRecommends(pHeroId) == null) {
			startLoading(pHeroId);
		} else {
			showPager();
		}
	}

	final void postPagerUpdate() {
		// The 200 ms delay lets the pager settle before HeroSkillImagesChecker runs on the main
		// thread.
		handler.postDelayed(new HeroSkillImagesChecker(this), 200L);
	}

	final void prepareHero(int pHeroId) {
		// Cached recommendations go straight to a refresh; otherwise HeroItemRecommendLoader
		// fetches them on a new thread.
		if (AppDataCache.getInstance().hasHeroItemRecommends(pHeroId)) {
			refreshView();
		} else {
			new Thread(new HeroItemRecommendLoader(this, pHeroId)).start();
		}
	}

	final void showLoadError() {
		loadingDialog.dismiss();
		Toast.makeText(this, "加载数据失败，请检查网络或下载离线包",
				Toast.LENGTH_LONG).show();
	}

	private void startLoading(int pHeroId) {
		loadingDialog.show();
		new Thread(new HeroDetailLoader(this, pHeroId)).start();
	}

	final void showPager() {
		loadingDialog.dismiss();
		// Setting the adapter here, not in onCreate, keeps the pager empty until the hero data is
		// complete.
		viewPager.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hero_detail);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing extra gives hero id 0, which is then looked up like any other id.
		int heroId = intent.getIntExtra("hero_id", 0);
		Logger.logDebug("HeroDetailActivity", "hero_id=" + heroId);

		this.roundsView = ((HeroSelectedRoundsView) findViewById(R.id.heroDetails_bBar__selected_index_imageView));
		// Round 0 is marked as selected to match the pager's first page.
		this.roundsView.setSelectedRound(0);

		this.roundsView.getView1().setOnClickListener(
				new HeroDetailTabClickListener(this));
		this.roundsView.getView2().setOnClickListener(
				new HeroTab1ClickListener(this));
		this.roundsView.getView3().setOnClickListener(
				new HeroTab2ClickListener(this));
		this.roundsView.getView4().setOnClickListener(
				new HeroTab3ClickListener(this));
		this.roundsView.getView5().setOnClickListener(
				new HeroTab4ClickListener(this));

		viewPager = (ViewPager) findViewById(R.id.heroDetails_bViewPager);
		viewPager.setOnPageChangeListener(new HeroPageChangeListener(this));

		// adapter and loadingDialog must exist before loadHero, since both startLoading and
		// showPager use them.
		adapter = new HeroPagerAdapter(this, heroId);
		loadingDialog = new LoadingDialog(this);
		loadHero(heroId);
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
