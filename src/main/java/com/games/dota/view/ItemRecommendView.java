/*
 * Shows a hero's item recommendations as stacked rows. loadRecommendations reads them from
 * AppDataCache, sorts them with HeroItemRecommendComparator, and inflates one item_recommend_item
 * row per entry into the container. Each row gets a stage label chosen by type id, a description,
 * and up to six item icons loaded from the server. Each icon is wired to the click listener for
 * its slot together with the row index. Those listeners read context and recommendations back from
 * this view when clicked.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.HeroItemRecommend;
import com.games.dota.entity.HeroItemRecommendComparator;

import java.util.Collections;
import java.util.List;

public class ItemRecommendView extends RelativeLayout {
	private LinearLayout itemContainer;

	public ItemRecommendView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		 // Context is stored before inflating because loadRecommendations and the click listeners
		 // use it later.
		 this.context = context;
		View.inflate(context, R.layout.item_recommend_layout, this);
		// Recommendation rows are appended here. Nothing in this class clears the container, so a
		// second call to loadRecommendations adds another set.
		itemContainer = (LinearLayout) findViewById(R.id.layout1);
	}
	/**
	 * Package-visible so that the item click listeners can start activities from it.
	 */
	Context context;
	/**
	 * Kept after loading because the listeners index into it on click; replacing it changes what a
	 * click opens.
	 */
	List<HeroItemRecommend> recommendations;
	public void loadRecommendations(int heroId) {
		recommendations = AppDataCache
				.getInstance().getHeroItemRecommends(heroId);
		HeroItemRecommendComparator heroItemRecommendComparator = new HeroItemRecommendComparator();
		// Sorted in place before any row is built, so index i given to a listener matches the row
		// built at position i.
		Collections.sort(recommendations, heroItemRecommendComparator);
		for (int i = 0; i < recommendations.size(); i++) {
			View view = View.inflate(context,
					R.layout.item_recommend_item, null);
			TextView typeTextView = (TextView) view.findViewById(R.id.stage);
			ImageView item1ImageView = (ImageView) view
					.findViewById(R.id.item1);
			ImageView item2ImageView = (ImageView) view
					.findViewById(R.id.item2);
			ImageView item3ImageView = (ImageView) view
					.findViewById(R.id.item3);
			ImageView item4ImageView = (ImageView) view
					.findViewById(R.id.item4);
			ImageView item5ImageView = (ImageView) view
					.findViewById(R.id.item5);
			ImageView item6ImageView = (ImageView) view
					.findViewById(R.id.item6);
			TextView descriptionView = (TextView) view
					.findViewById(R.id.description);
			// Six loaders are created for every row, even for slots skipped below.
			ImageLoader item1Loader = new ImageLoader();
			ImageLoader item2Loader = new ImageLoader();
			ImageLoader item3Loader = new ImageLoader();
			ImageLoader item4Loader = new ImageLoader();
			ImageLoader item5Loader = new ImageLoader();
			ImageLoader item6Loader = new ImageLoader();
			// All six icons share one LayoutParams object sized to one seventh of
			// getScreenWidth(), with integer division. For example, 720 gives 102 by 102.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)item1ImageView.getLayoutParams();
			params.width = AppDataCache.getInstance().getScreenWidth()/7;
			params.height = AppDataCache.getInstance().getScreenWidth()/7;
 			item1ImageView.setLayoutParams(params);
 			item2ImageView.setLayoutParams(params);
 			item3ImageView.setLayoutParams(params);
 			item4ImageView.setLayoutParams(params);
 			item5ImageView.setLayoutParams(params);
 			item6ImageView.setLayoutParams(params);
			// Type ids 1, 2 and 3 select the three stage labels; any other id leaves the label as
			// inflated.
			switch(recommendations.get(i).getType().getId()){
			case 1:
				typeTextView.setText("出门装");
				break;
			case 2:
				typeTextView.setText("中期核心装");
				break;
			case 3:
				typeTextView.setText("后期神装");
				break;
			}
			descriptionView.setText(recommendations.get(i).getDescription());
			// A slot with no item or no picture path gets neither an image nor a click listener,
			// so its icon stays as inflated.
			if (recommendations.get(i).getItem1() != null
					&& recommendations.get(i).getItem1().getPicture() != null) {
				item1Loader.displayImage(
						context,	"http://203.0.113.10:8000/"					
								+ recommendations.get(i).getItem1().getPicture(),
						item1ImageView, -1, -1);
				// Passing i lets the listener find this row's item after the loop has ended.
				item1ImageView.setOnClickListener(new Item1ClickListener(this, i));
			}
			if (recommendations.get(i).getItem2() != null
					&& recommendations.get(i).getItem2().getPicture() != null) {
				item2Loader.displayImage(
						context,	"http://203.0.113.10:8000/"					
								+ recommendations.get(i).getItem2().getPicture(),
						item2ImageView, -1, -1);
				item2ImageView.setOnClickListener(new Item2ClickListener(this, i));
			}
			if (recommendations.get(i).getItem3() != null
					&& recommendations.get(i).getItem3().getPicture() != null) {
				item3Loader.displayImage(
						context,	"http://203.0.113.10:8000/"					
								+ recommendations.get(i).getItem3().getPicture(),
						item3ImageView, -1, -1);
				item3ImageView.setOnClickListener(new Item3ClickListener(this, i));
			}
			if (recommendations.get(i).getItem4() != null
					&& recommendations.get(i).getItem4().getPicture() != null) {
				item4Loader.displayImage(
						context,	"http://203.0.113.10:8000/"					
								+ recommendations.get(i).getItem4().getPicture(),
						item4ImageView, -1, -1);
				item4ImageView.setOnClickListener(new Item4ClickListener(this, i));
			}
			if (recommendations.get(i).getItem5() != null
					&& recommendations.get(i).getItem5().getPicture() != null) {
				item5Loader.displayImage(
						context,	"http://203.0.113.10:8000/"					
								+ recommendations.get(i).getItem5().getPicture(),
						item5ImageView, -1, -1);
				item5ImageView.setOnClickListener(new Item5ClickListener(this, i));
			}
			if (recommendations.get(i).getItem6() != null
					&& recommendations.get(i).getItem6().getPicture() != null) {
				item6Loader.displayImage(
						context,	"http://203.0.113.10:8000/"					
								+ recommendations.get(i).getItem6().getPicture(),
						item6ImageView, -1, -1);
				item6ImageView.setOnClickListener(new Item6ClickListener(this, i));
			}
			// Each row joins the container in sorted order.
			itemContainer.addView(view);
		}
	}
}
