/*
 * Handles the chooser dialog's direct-play button. It starts VideoPlayerActivity with cache set to
 * true and the URL of the video at the adapter's selectedIndex, then dismisses the dialog.
 */
package com.games.dota.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.games.dota.activity.VideoPlayerActivity;

class PlayCacheClickListener implements android.content.DialogInterface.OnClickListener {
    final OfflineVideoAdapter adapter;

    PlayCacheClickListener(OfflineVideoAdapter offlinevideoadapter) {
        this.adapter = offlinevideoadapter;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(adapter.context, VideoPlayerActivity.class);
        intent.putExtra("cache", true);
        intent.putExtra("url", adapter.videos.get(adapter.selectedIndex).getHtmlUrl());
        adapter.context.startActivity(intent);
        dialoginterface.dismiss();
    }
}
