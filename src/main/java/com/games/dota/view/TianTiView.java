package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.games.dota.R;
import com.games.dota.entity.TianTiUserData;

/**
 * Shows one ladder data set as a hero list. Tapping a row opens that hero's detail screen.
 */
public class TianTiView extends RelativeLayout{
	Context context;
	private ListView listView;
	private TianTiHeroAdapter adapter;
	TianTiUserData data;
	private ImageView icon;

	public TianTiView(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		View.inflate(context, R.layout.tianti_view, this);
		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(new HeroItemClickListener(this));
		
		icon = (ImageView) findViewById(R.id.hero_icon);
		// Only the header icon's width is set, to one seventh of the screen width, matching the
		// row icons. Its height stays as the layout gives it.
		RelativeLayout.LayoutParams params = (LayoutParams) icon.getLayoutParams();
		params.width = AppDataCache.getInstance().getScreenWidth()/7;
		icon.setLayoutParams(params);
	}
	
	public void setData(TianTiUserData data){
		this.data = data;
		// A new adapter is built on every call, so the list is rebuilt from the new data rather
		// than notified.
		adapter = new TianTiHeroAdapter(context, data);
		listView.setAdapter(adapter);
	}

}
