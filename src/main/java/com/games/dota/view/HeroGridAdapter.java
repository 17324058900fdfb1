/*
 * Lays the hero list out as rows of three cards. Each adapter position is one row, and getView
 * fills the cards for heroes position*3 through position*3+2. Rows are inflated from grid_raw with
 * weighted HeroCardView children and tracked through a CardRow tag. A recycled row is refilled
 * only when every card's image has finished loading. Card clicks go to HeroClickListener, which
 * reads this adapter's context and heroes fields.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.games.dota.R;
import com.games.dota.entity.Hero;
import com.games.dota.entity.TianTiHeroData;

import java.util.List;

public class HeroGridAdapter extends BaseAdapter {
	/**
	 * Only replaces the reference; nothing here notifies observers of the change.
	 */
	public void setHeroes(List<Hero> heroes) {
		this.heroes = heroes;
	}

	private int columns = 3;
	List<Hero> heroes;
	Context context;

	public HeroGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Rounds up so that a partial last row still counts: 7 heroes with 3 columns give (7 + 2)
		// / 3 = 3 rows, and a null list gives 0.
		return heroes == null ? 0 : (heroes.size() + columns - 1) / columns;
	}

	@Override
	public Object getItem(int position) {
		// A row has no single item or id, so these return null and 0 for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CardRow cardRow = null;
		if (convertView == null) {
			cardRow = new CardRow();
			convertView = View.inflate(context, R.layout.grid_raw, null);
			LinearLayout layout = (LinearLayout) (convertView);
			// The weight sum equals the column count and each card has weight 1, so each card
			// takes an equal share of the row width.
			layout.setWeightSum(columns);
			for (int i = 0; i < columns; i++) {
				 HeroCardView heroCardView = new HeroCardView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				params.weight = 1;
				heroCardView.setLayoutParams(params);
				layout.addView(heroCardView);
				cardRow.cards.add(heroCardView);
			}
			convertView.setTag(cardRow);
		} else {
			cardRow = (CardRow) (convertView.getTag());
			// A recycled row is only reused once all of its images have finished loading
			boolean finished = true;
			for (int i = 0; i < cardRow.cards.size(); i++) {
				if (!cardRow.cards.get(i).isImageLoaded()) {
					finished = false;
					break;
				}
			}
			// When any card is still loading, the recycled view is dropped and a new row is built
			// exactly as above, so a card that is mid-load is never given a second image.
			if (!finished) {
				cardRow = new CardRow();
				convertView = View.inflate(context, R.layout.grid_raw, null);
				LinearLayout layout = (LinearLayout) (convertView);
				layout.setWeightSum(columns);
				for (int i = 0; i < columns; i++) {
					HeroCardView heroCardView = new HeroCardView(context);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT);
					params.weight = 1;
					heroCardView.setLayoutParams(params);
					layout.addView(heroCardView);
					cardRow.cards.add(heroCardView);
				}
				convertView.setTag(cardRow);
			}
		}
		for (int i = 0; i < columns; i++) {
			
			// For example, row 2 with 3 columns covers heroes 6, 7 and 8.
			final int index = position * columns + i;
			// Indexes past the end of the list can only occur in the last row; those cards are
			// blanked in the else branch.
			if (index < heroes.size()) {
				cardRow.cards.get(i).setChineseName(
						heroes.get(index).getChinese_name());
				cardRow.cards.get(i).setEnglisNickname(
						heroes.get(index).getEnglish_nickname());
				// A hero with no TianTiHeroData in the cache gets its score view hidden, so a
				// reused card does not show an earlier hero's score.
				TianTiHeroData heroData = AppDataCache.getInstance().getTianTiHeroData(heroes.get(index));
				if (heroData != null) {
					cardRow.cards.get(i).getScore().setVisibility(View.VISIBLE);
					cardRow.cards.get(i).getScore()
							.setText(heroData.getScore());
				} else {
					cardRow.cards.get(i).getScore()
							.setVisibility(View.GONE);
				}
				// Resets the picture to the flow drawable before the new load starts.
				cardRow.cards.get(i).getFlowView()
				.setImageResource(R.drawable.flow);
				cardRow.cards
						.get(i)
						.loadImage("http://203.0.113.10:8000/"
								+ heroes.get(index)
										.getPicture());
				cardRow.cards.get(i).setBackgroundResource(
						R.drawable.hero_card_background);
				// A new listener on every bind ties the card to this index and replaces any
				// listener from an earlier bind.
				cardRow.cards.get(i).setOnClickListener(new HeroClickListener(this, index));
				cardRow.cards.get(i).setPopular("人气："+(heroes.get(index).getLove_sum() + heroes.get(index).getHate_sum()));
			} else {
				cardRow.cards.get(i).setChineseName("");
				cardRow.cards.get(i).setEnglisNickname("");
				cardRow.cards.get(i).getScore().setVisibility(
						View.GONE);
				cardRow.cards.get(i).getFlowView()
						.setImageResource(android.R.color.transparent);
				// Blank cards load nothing, so they are marked finished. Otherwise a row holding
				// them would never pass the reuse check.
				cardRow.cards.get(i).setLoadFinishedStatus(true);
				cardRow.cards.get(i).setPopular("");
				// Removing the listener keeps a blank card from opening the hero it showed before.
				cardRow.cards.get(i).setOnClickListener(null);
			}
		}

		return convertView;
	}
}
