package com.games.dota.video;

import android.view.View;
import android.widget.AdapterView;

/**
 * position is the zero-based row. It equals id because EpisodeAdapter returns position for both.
 */
public interface OnEpisodeClickListener {

	/**
	 * {@link View} 中的内容是可以改变的， 且 {@link AdapterView}
	 * 会重用该View。如果你想保存它的状态供稍后使用， 你将需要从 {@link View}
	 * 中提取信息并保存起来。
	 * */
	public void onEpisodeClick(AdapterView<?> parent, View view,
			int position, long id);
}
