/*
 * Handles the standard-definition button of the download dialog. It queues the selected video's
 * second URL with its title, or shows an error toast when that URL is missing.
 */
package com.games.dota.view;

import android.content.DialogInterface;
import android.widget.Toast;

import com.games.dota.util.Utils;
import com.games.dota.video.offline.VDScheduler;

class DownloadStandardListener implements DialogInterface.OnClickListener {
	final VideoListAdapter adapter;

	DownloadStandardListener(VideoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed first so the dialog closes on both the error path and the queued path.
		dialog.dismiss();
        // A null or whitespace-only url2 ends here with nothing queued; "  " counts as blank
        // because of trim().
        if (adapter.shownVideos.get(adapter.selectedIndex).getUrl2() == null || adapter.shownVideos.get(adapter.selectedIndex).getUrl2().trim().equals("")) {
            Toast.makeText(adapter.context, "无法下载标清视频！", Toast.LENGTH_SHORT).show();
        } else {
            // The title is taken from the same selected video, so a queued entry pairs the
            // standard stream with that video's title.
            VDScheduler.getInstance().addToQueue(
                    adapter.shownVideos.get(adapter.selectedIndex).getUrl2(),
                    adapter.shownVideos.get(adapter.selectedIndex).getTitle());

            // 2: non-wifi connection
            if (Utils.getNetworkType(adapter.context) == 2) {
                Toast.makeText(adapter.context, "已加入下载队列,非wifi下载将消耗较多流量",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(adapter.context, "已加入下载队列", Toast.LENGTH_SHORT)
                        .show();
            }
        }
	}
}
