package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;

/**
 * One item grid cell: a FlowView picture above the Chinese name. The twin of HeroCardView.
 */
public class ItemImageView extends RelativeLayout {
	private TextView chineseNameView;
	private FlowView flowView;
	private Context context;
	private ImageLoader imageLoader = new ImageLoader();

	public ItemImageView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		View.inflate(context, R.layout.item_image_view, this);
		chineseNameView = (TextView) findViewById(R.id.chinese_name);
		flowView = (FlowView) findViewById(R.id.head);
	}

	public void loadImage(String url) {
		imageLoader.displayImage(context, url, flowView, -1, -1);
	}

	/**
	 * ItemGridAdapter reuses a recycled row only when every cell in it reports true here.
	 */
	public boolean isLoaded() {
		return imageLoader.isLoaded();
	}

	public FlowView getFlowView() {
		return flowView;
	}

	public void setChineseName(String chineseName) {
		this.chineseNameView.setText(chineseName);
	}

	public void setLoadFinishedStatus(boolean status) {
		imageLoader.setLoaded(status);
	}
}
