package com.games.dota.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.Hero;
import com.games.dota.entity.TianTiUserData;
import com.games.dota.util.Logger;

/**
 * List adapter over the hero entries of one TianTiUserData. Each row shows the hero icon, win, lost,
 * r_win and score.
 */
public class TianTiHeroAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private TianTiUserData data;
	private Context context;
	
	public TianTiHeroAdapter(Context context, TianTiUserData data){
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// A null hero list counts as empty, so the list shows no rows instead of failing.
		return data.getHero_tt_list() == null ? 0 : data.getHero_tt_list().size();
	}

	@Override
	public Object getItem(int position) {
		return data.getHero_tt_list().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeroItemViewHolder holder;
		if(convertView == null){
			// Rows are inflated once and then reused. The holder stored as the tag caches the
			// child lookups, so recycled rows skip findViewById.
			convertView = inflater.inflate(R.layout.tianti_herolist_item, null);
			holder = new HeroItemViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.hero_icon);
			holder.winText = (TextView) convertView.findViewById(R.id.win_text);
			holder.lostText = (TextView) convertView.findViewById(R.id.lost_text);
			holder.rWinText = (TextView) convertView.findViewById(R.id.rwin_text);
			holder.scoreText = (TextView) convertView.findViewById(R.id.score_text);
			convertView.setTag(holder);
		}else {
			holder = (HeroItemViewHolder) convertView.getTag();
		}
		// Hero details come from the shared cache by name. A name missing from the cache is only
		// logged, and that row's icon is cleared.
		Hero hero = AppDataCache.getInstance().getHeroByName(data.getHero_tt_list().get(position).getHeroname());
		if(hero == null){
			Logger.logVerbose("TianTiAllHeroListAdpater", "not this hero:" + data.getHero_tt_list().get(position).getHeroname());
			holder.icon.setImageDrawable(null);
		}else {
			new ImageLoader().displayImage(context, "http://203.0.113.10:8000/" + hero.getPicture(), holder.icon, -1,-1);
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
		// The icon is square, one seventh of the screen width. For example, 700 gives 100 by
		// 100, and integer division drops any remainder. It is set on every bind because recycled
		// rows reuse the same params.
		params.width = AppDataCache.getInstance().getScreenWidth()/7;
		params.height = AppDataCache.getInstance().getScreenWidth()/7;
		holder.icon.setLayoutParams(params);
		holder.winText.setText(data.getHero_tt_list().get(position).getWin());
		holder.lostText.setText(data.getHero_tt_list().get(position).getLost());
		holder.rWinText.setText(data.getHero_tt_list().get(position).getR_win());
		holder.scoreText.setText(data.getHero_tt_list().get(position).getScore());
		return convertView;
	}

}
