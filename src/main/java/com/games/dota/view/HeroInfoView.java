/*
 * Builds the first hero page: it inflates the hero_info layout, fills it from the cached hero and
 * coordinates the background work around it. loadHero starts HeroRatingFetcher to learn this
 * user's earlier vote, schedules HeroScoreUpdater two seconds later and wires the love and hate
 * listeners. Those listeners, their vote tasks and the result updaters share this view's
 * package-private fields (hero, handler, context, voteState, the buttons and layouts). They return
 * to the UI thread through handler. initViews runs in the constructor before any loadHero call,
 * because loadHero writes into the views it looks up.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.games.dota.R;
import com.games.dota.entity.Hero;
import com.games.dota.entity.HeroRankingComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeroInfoView extends RelativeLayout {

	ProgressBar loadingBar;
	TextView scoreView;
	Hero hero;
	/**
	 * Created while the view is constructed, so it is bound to that thread's looper, and Runnables
	 * posted from worker threads run there.
	 */
	Handler handler = new Handler();
	private ImageView heroImage;
	private TextView nameView;
	private TextView subtitleView;
	private TextView attributeView;
	private TextView roleView;
	private TextView hardLevelView;
	private TextView backgroundView;
	private TextView strengthView;
	private TextView agilityView;
	private TextView intelligenceView;

	private TextView startBloodView;
	private TextView startManaView;
	private TextView damageView;
	private TextView armorView;
	private TextView moveSpeedView;
	private TextView attackRangeView;
	private TextView attackAnimationView;
	private TextView castingAnimationView;
	private TextView baseAttackTimeView;
	private TextView sightRangeView;

	private StraightGraphView dpsGraph;
	private StraightGraphView pushGraph;
	private StraightGraphView gankGraph;
	private StraightGraphView assistGraph;
	private StraightGraphView tankGraph;
	private TextView rankView;
	ImageView loveButton;
	ImageView hateButton;
	private TextView loveCountView;
	private TextView hateCountView;

	RelativeLayout backgroundLayout;

	/**
	 * Holds a sorted copy of the cached heroes, used only to work out this hero's rank.
	 */
	private List<Hero> heroList = new ArrayList<Hero>();
	Context context;

	public HeroInfoView(Context context) {
		super(context);
		initViews(context);
	}

	// resultCode: 0 = vote saved, 1 = failed, 2 = already voted, 3 = vote changed.
	// vote: 1 = love, 2 = hate.
	final void applyVoteResult(int resultCode, int vote) {
		// Both buttons come back for every result code, failure included, undoing the disabling
		// done by the click listeners.
		loveButton.setEnabled(true);
		hateButton.setEnabled(true);
		// A new vote raises only the chosen count: with love 10 and hate 4, a love vote shows 11
		// and 4.
		if (resultCode == 0) {
			if (vote == 1) {
				Toast.makeText(context, "标记为喜爱！", Toast.LENGTH_SHORT).show();
				backgroundLayout.setBackgroundColor(0xfffe9a9a);
				hero.setLove_sum(hero.getLove_sum() + 1);
			} else {
				Toast.makeText(context, "标记为厌恶！", Toast.LENGTH_SHORT).show();
				backgroundLayout.setBackgroundColor(0xff8fb3fc);
				hero.setHate_sum(hero.getHate_sum() + 1);
			}
			// Recording the vote lets the matching listener refuse a repeat tap without a network
			// call.
			this.voteState = vote;
		} else if (resultCode == 1) {
			Toast.makeText(context,  "评价失败！", Toast.LENGTH_SHORT).show();
		} else if (resultCode == 2) {
			Toast.makeText(context, "已经评价过了！", Toast.LENGTH_SHORT).show();
			// The state takes the requested vote, and the counts stay as they are.
			this.voteState = vote;
		} else if (resultCode == 3) {
			// A switched vote moves one count across: love 10 and hate 4 switched to love gives 11
			// and 3. The opposite count never drops below zero.
			if (vote == 1) {
				Toast.makeText(context, "标记为喜爱！", Toast.LENGTH_SHORT).show();
				backgroundLayout.setBackgroundColor(0xfffe9a9a);
				hero.setLove_sum(hero.getLove_sum() + 1);
				if (hero.getHate_sum() > 0) {
					hero.setHate_sum(hero.getHate_sum() - 1);
				}
			} else {
				Toast.makeText(context, "标记为厌恶！", Toast.LENGTH_SHORT).show();
				backgroundLayout.setBackgroundColor(0xff8fb3fc);
				hero.setHate_sum(hero.getHate_sum() + 1);
				if (hero.getLove_sum() > 0) {
					hero.setLove_sum(hero.getLove_sum() - 1);
				}
			}
			this.voteState = vote;
		}
		// Both counts are redrawn for every result code, even when none of them changed.
		this.loveCountView.setText(String.valueOf(hero.getLove_sum()));
		this.hateCountView.setText(String.valueOf(hero.getHate_sum()));
	}

	/**
	 * 0 until a vote is accepted or reported, then 1 for love or 2 for hate. It is set in
	 * applyVoteResult and read by the click listeners.
	 */
	int voteState;

	/**
	 * Looks up each child once and keeps the reference, so loadHero and the helper Runnables can
	 * write to them directly.
	 */
	private void initViews(Context context) {
		this.context = context;
		View.inflate(context, R.layout.hero_info, this);
		heroImage = (ImageView) findViewById(R.id.hero_cion);
		nameView = (TextView) findViewById(R.id.hero_name);
		attributeView = (TextView) findViewById(R.id.hero_attribute);
		roleView = (TextView) findViewById(R.id.hero_rule);
		hardLevelView = (TextView) findViewById(R.id.hero_hard_level);
		backgroundView = (TextView) findViewById(R.id.hero_background);
		backgroundLayout = (RelativeLayout) findViewById(R.id.score_layout);

		strengthView = (TextView) findViewById(R.id.h_strength);
		agilityView = (TextView) findViewById(R.id.h_agility);
		intelligenceView = (TextView) findViewById(R.id.h_intelligence);
		startBloodView = (TextView) findViewById(R.id.h_start_blood);
		startManaView = (TextView) findViewById(R.id.h_start_mana);
		damageView = (TextView) findViewById(R.id.h_damage);
		armorView = (TextView) findViewById(R.id.h_armor);
		moveSpeedView = (TextView) findViewById(R.id.h_move_speed);
		attackRangeView = (TextView) findViewById(R.id.h_attack_range);
		attackAnimationView = (TextView) findViewById(R.id.h_attack_animation);
		castingAnimationView = (TextView) findViewById(R.id.h_casting_animation);
		baseAttackTimeView = (TextView) findViewById(R.id.h_base_attack_time);
		sightRangeView = (TextView) findViewById(R.id.h_sight_range);

		dpsGraph = (StraightGraphView) findViewById(R.id.dps_graph);
		// Each graph uses a 0–5 scale, so a level of 3 fills three fifths of its bar.
		dpsGraph.setMaxProgress(5);
		dpsGraph.setProgressBg(0xffff8c00);
		pushGraph = (StraightGraphView) findViewById(R.id.push_graph);
		pushGraph.setMaxProgress(5);
		pushGraph.setProgressBg(0xffffd700);
		gankGraph = (StraightGraphView) findViewById(R.id.gank_graph);
		gankGraph.setMaxProgress(5);
		gankGraph.setProgressBg(0xffd8bfd8);
		assistGraph = (StraightGraphView) findViewById(R.id.assist_graph);
		assistGraph.setMaxProgress(5);
		assistGraph.setProgressBg(0xff6b8e23);
		tankGraph = (StraightGraphView) findViewById(R.id.tank_graph);
		tankGraph.setMaxProgress(5);
		tankGraph.setProgressBg(0xff9932cc);

		scoreView = (TextView) findViewById(R.id.hero_rating);
		loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
		loveCountView = (TextView) findViewById(R.id.love_count);
		hateCountView = (TextView) findViewById(R.id.hate_count);
		loveButton = (ImageView) findViewById(R.id.love_btn);
		hateButton = (ImageView) findViewById(R.id.hate_btn);
		subtitleView = (TextView) findViewById(R.id.hero_subtitle);
		rankView = (TextView) findViewById(R.id.hero_rank);
	}

	/**
	 * Called from HeroRatingFetcher's worker thread. Posting moves the background change onto the
	 * UI thread.
	 */
	final void postBackgroundUpdate(int voteType) {
		handler.post(new HeroBackgroundUpdater(this, voteType));
	}

	/**
	 * The fetcher thread uses only heroId and context, so starting it before hero is read from the
	 * cache does not race with that read.
	 */
	public void loadHero(int heroId) {
		new Thread(new HeroRatingFetcher(this, heroId)).start();
		hero = AppDataCache.getInstance().getHeroById(heroId);

		// After a fixed two-second delay the loading bar gives way to the score, whether or not
		// data has arrived.
		handler.postDelayed(new HeroScoreUpdater(this), 2000);

		new ImageLoader().displayImage(context,
				"http://203.0.113.10:8000/" + hero.getPicture(), heroImage,
				-1, -1);
		nameView.setText(hero.getChinese_name() + "   "
				+ hero.getEnglish_nickname());
		
		String attribute = "未知";
		// Codes 1, 2 and 3 select the strength, agility and intelligence labels. Any other value
		// keeps the unknown label.
		switch (hero.getMain_attribute()) {
		case 1:
			attribute = "力量";
			break;
		case 2:
			attribute = "敏捷";
			break;
		case 3:
			attribute = "智力";
			break;
		}
		attributeView.setText(attribute);
		roleView.setText(hero.getRole());
		hardLevelView.setText(hero.getHard_level());
		backgroundView.setText(hero.getBackground());

		strengthView.setText(hero.getStrength() + "+" + hero.getStrength_grow());
		agilityView.setText(hero.getAgility() + "+" + hero.getAgility_grow());
		intelligenceView.setText(hero.getIntelligence() + "+"
				+ hero.getIntelligence_grow());
		startBloodView.setText(hero.getStart_blood());
		startManaView.setText(hero.getStart_mana());
		damageView.setText(hero.getDamage());
		armorView.setText(hero.getArmor());
		moveSpeedView.setText(hero.getMovespeed());
		// The range is parsed as an integer. Below 300 it gets the melee tag and otherwise the
		// ranged tag: 150 is melee, 600 is ranged.
		String range = String.format(
				"%s (%s)",
				hero.getAttack_range(),
				Integer.valueOf(hero.getAttack_range()) < 300 ? "近程" : "远程");
		attackRangeView.setText(range);
		attackAnimationView.setText(hero.getAttack_animation());
		castingAnimationView.setText(hero.getCasting_animation());
		baseAttackTimeView.setText(hero.getBase_attack_time());
		sightRangeView.setText(hero.getSight_range());

		dpsGraph.setText("DPS指数: " + String.valueOf(hero.getDps_level()));
		dpsGraph.setProgress(hero.getDps_level());
		dpsGraph.refresh();
		pushGraph.setText("Push指数:" + String.valueOf(hero.getPush_level()));
		pushGraph.setProgress(hero.getPush_level());
		pushGraph.refresh();
		gankGraph.setText("Gank指数:" + String.valueOf(hero.getGank_level()));
		gankGraph.setProgress(hero.getGank_level());
		gankGraph.refresh();
		assistGraph
				.setText("辅助指数:" + String.valueOf(hero.getAssist_level()));
		assistGraph.setProgress(hero.getAssist_level());
		assistGraph.refresh();
		tankGraph.setText("肉盾指数:" + String.valueOf(hero.getTank_level()));
		tankGraph.setProgress(hero.getTank_level());
		tankGraph.refresh();
		loveCountView.setText(String.valueOf(hero.getLove_sum()));
		hateCountView.setText(String.valueOf(hero.getHate_sum()));
		
		// Each call installs new listeners, which replace any earlier ones.
		loveButton.setOnClickListener(new LoveClickListener(this));
		hateButton.setOnClickListener(new HateClickListener(this));
		
		// The rank is the 1-based position after sorting with HeroRankingComparator. indexOf
		// returns -1 when the hero is absent, which shows rank 0.
		if (AppDataCache.getInstance().getHeroes() != null) {
			heroList.addAll(AppDataCache.getInstance().getHeroes());
			HeroRankingComparator comparator = new HeroRankingComparator();
			Collections.sort(heroList, comparator);
			rankView.setText("人气排名：" + (heroList.indexOf(hero) + 1));
		}
	}

}
