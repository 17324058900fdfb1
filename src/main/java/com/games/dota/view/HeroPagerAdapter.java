/*
 * Supplies the five pages of a hero screen for one hero id: info, skills, item recommendations,
 * introductions and videos. Each page view is built and loaded on its first instantiateItem and
 * kept in a field. A page that the pager destroys and later re-creates is added again with its
 * loaded content, without loading anew.
 */
package com.games.dota.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class HeroPagerAdapter extends PagerAdapter {

	private Context context;
	private int heroId;

	private HeroInfoView heroView;
	private HeroDetailView skillView;
	private ItemRecommendView recommendView;
	private HeroIntroductionView introductionView;
	private VideoListView videoView;

	public HeroPagerAdapter(Context context, int hero) {
		this.context = context;
		heroId = hero;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Only detaches the view. The cached field keeps it for reuse.
		View view = (View) object;
		ViewPager pager = (ViewPager) container;
		pager.removeView(view);
	}

	@Override
	public int getCount() {
		// Must equal the number of positions handled in instantiateItem.
		return 5;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		RelativeLayout pagerView = null;
		switch (position) {
		case 0:
			if (heroView == null) {
				heroView = new HeroInfoView(context);
				heroView.loadHero(heroId);
			}
			pagerView = heroView;
			break;
		case 1:
			if (skillView == null) {
				skillView = new HeroDetailView(context);
				skillView.setHero(heroId);
			}
			pagerView = skillView;
			break;
		case 2:
			if (recommendView == null) {
				recommendView = new ItemRecommendView(context);
				recommendView.loadRecommendations(heroId);
			}
			pagerView = recommendView;
			break;
		case 3:
			if (introductionView == null) {
				introductionView = new HeroIntroductionView(context);
				introductionView.loadIntroductions(heroId);
			}
			pagerView = introductionView;
			break;
		case 4:
			if (videoView == null) {
				videoView = new VideoListView(context);
				videoView.loadVideos(heroId);
			}
			pagerView = videoView;
			break;
		}

		ViewPager viewPager = (ViewPager) container;
		// The cached or new page view is attached to the pager at child index 0 and returned as
		// the page key.
		viewPager.addView(pagerView, 0);
		return pagerView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page key is the view itself, so identity comparison is enough.
		return view == (View) object;
	}

}
