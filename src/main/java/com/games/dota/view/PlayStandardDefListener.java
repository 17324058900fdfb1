/*
 * Handles the standard-definition button of the play dialog. After dismissing it, a video with a
 * non-blank url2 opens in VideoPlayerActivity; otherwise an error toast appears.
 */
package com.games.dota.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.games.dota.activity.VideoPlayerActivity;

class PlayStandardDefListener implements DialogInterface.OnClickListener {
	final VideoListAdapter adapter;

	PlayStandardDefListener(VideoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
        // null and whitespace-only url2 both count as missing here.
        if (adapter.shownVideos.get(adapter.selectedIndex).getUrl2() == null || adapter.shownVideos.get(adapter.selectedIndex).getUrl2().trim().equals("")) {
            Toast.makeText(adapter.context, "无法播放标清视频！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
            // The URL goes under the key url2, not the url key that PlayHighDefListener uses.
            intent.putExtra("url2", adapter.shownVideos.get(adapter.selectedIndex).getUrl2());
            adapter.context.startActivity(intent);
        }
	}
}
