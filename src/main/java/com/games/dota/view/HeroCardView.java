/*
 * A grid cell that inflates gridview_cell into itself, exposes its name, score and popularity text
 * views, and loads a hero picture into its FlowView. Each card owns one ImageLoader whose loaded
 * flag tells whether the picture has finished. HeroGridAdapter reads that flag to decide whether a
 * recycled row may be refilled. It also sets the flag directly for empty cells that load nothing.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;

public class HeroCardView extends RelativeLayout {
	private TextView chineseNameView;
	private TextView englishNameView;
	private TextView scoreView;
	private TextView popularView;
	private FlowView flowView;
	private Context context;
	/**
	 * There is one loader per card, so the loaded flag describes this card alone.
	 */
	private ImageLoader imageLoader = new ImageLoader();

	public HeroCardView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		View.inflate(context, R.layout.gridview_cell, this);
		chineseNameView = (TextView) findViewById(R.id.chinese_name);
		englishNameView = (TextView) findViewById(R.id.english_nickname);
		scoreView = (TextView) findViewById(R.id.score);
		flowView = (FlowView) findViewById(R.id.head);
		popularView = (TextView) findViewById(R.id.popular);
	}

	public void loadImage(String url) {
		imageLoader.displayImage(context, url, flowView, -1, -1);
		
	}

	public boolean isImageLoaded() {
		return imageLoader.isLoaded();
	}

	public FlowView getFlowView() {
		return flowView;
	}

	public TextView getScore() {
		return scoreView;
	}

	public void setChineseName(String chineseName) {
		this.chineseNameView.setText(chineseName);
	}

	public void setEnglisNickname(String englishName) {
		this.englishNameView.setText(englishName);
	}

	/**
	 * Lets a caller mark the card finished without any load, which the grid adapter does for blank
	 * trailing cells.
	 */
	public void setLoadFinishedStatus(boolean status) {
		imageLoader.setLoaded(status);
	}

	public void setPopular(String popular) {
		this.popularView.setText(popular);
	}
}
