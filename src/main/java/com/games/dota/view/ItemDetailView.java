/*
 * Fills one item's page from AppDataCache by item id. showItem sets the picture, names and price,
 * and joins the attribute texts into a single description. It then adds one clickable icon row for
 * the recipe components and one for the items this item builds into. Each icon's
 * ItemIconClickListener holds this view and uses its context field to open the next screen.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.Item;

import java.util.List;

/**
 * One item: picture, names, price, attributes, and the icons of its components and of the items
 * it builds into. An icon opens that item in ItemDetailActivity.
 */
public class ItemDetailView extends RelativeLayout {
	Context context;
	private ImageView picView;
	private TextView nameView;
	private TextView nicknameView;
	private TextView priceView;
	private TextView descriptionView;
	private TextView recipeLabel;
	private LinearLayout recipeContainer;
	private TextView usedInLabel;
	private LinearLayout usedInContainer;

	public ItemDetailView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context){
		this.context = context;
		View.inflate(context, R.layout.item_detail, this);
		picView = (ImageView) findViewById(R.id.item_pic);
		nameView = (TextView) findViewById(R.id.name_label);
		nicknameView = (TextView) findViewById(R.id.short_name);
		priceView = (TextView) findViewById(R.id.price);
		descriptionView = (TextView) findViewById(R.id.description);
		recipeLabel = (TextView) findViewById(R.id.recipe_need_label);
		recipeContainer = (LinearLayout) findViewById(R.id.recipe_container);
		usedInLabel = (TextView) findViewById(R.id.used_in_label);
		usedInContainer = (LinearLayout) findViewById(R.id.used_in_container);
	}

	public void showItem(int itemId){
		// The looked-up item is used at once with no null check, so the id must resolve to a
		// cached item.
		Item item = AppDataCache.getInstance().getItemById(itemId);
		// Each call uses a fresh ImageLoader. Width and height of -1 leave the picture unscaled.
		new ImageLoader().displayImage(context, "http://203.0.113.10:8000/" + item.getPicture(), picView, -1, -1);
		nameView.setText(item.getChinese_name());
		nicknameView.setText(item.getChinese_nickname());
		priceView.setText("价格：" + item.getPrice());
		StringBuilder description = new StringBuilder();
		// Attributes are taken in this fixed order. Null or blank ones are skipped, and each kept
		// one is trimmed and followed by a newline: "a ", "" and " b" give "a\nb\n", and the trim
		// below makes that "a\nb".
		String[] attributes = {item.getNormal_attribute(), item.getOther_attribute(),
				item.getSpecial_attribute(), item.getActive_attribute(), item.getOrb_attribute()};
		for(String attribute : attributes){
			if(attribute != null && attribute.trim().length() > 0){
				description.append(attribute.trim()).append("\n");
			}
		}
		descriptionView.setText(description.toString().trim());
		// addIcons only appends to the containers; nothing in this class clears them.
		addIcons(item.getRecipeList(), recipeLabel, recipeContainer);
		addIcons(item.getUsedInList(), usedInLabel, usedInContainer);
	}

	/**
	 * Icons are one seventh of the screen width, as in ItemRecommendView. The label shows only
	 * when there is an icon.
	 */
	private void addIcons(List<Integer> itemIds, TextView label, LinearLayout container){
		// A null or empty list returns before the label is touched, so the label keeps the
		// visibility the layout gave it.
		if(itemIds == null || itemIds.size() == 0){
			return;
		}
		label.setVisibility(View.VISIBLE);
		// Integer division: a 720-pixel-wide screen gives square icons of 102 pixels.
		int size = AppDataCache.getInstance().getScreenWidth() / 7;
		for(Integer id : itemIds){
			ImageView icon = new ImageView(context);
			new ImageLoader().displayImage(context, "http://203.0.113.10:8000/"
					+ AppDataCache.getInstance().getItemById(id).getPicture(), icon, -1, -1);
			// Each listener holds its own id, so a tap opens the item of that icon.
			icon.setOnClickListener(new ItemIconClickListener(this, id));
			container.addView(icon, new LinearLayout.LayoutParams(size, size));
		}
	}
}
