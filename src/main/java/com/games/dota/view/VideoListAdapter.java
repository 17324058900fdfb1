/*
 * Backs a paged video list. videos holds the full list and shownVideos a leading slice of it; each
 * slice entry gets a row, followed by one footer row that grows the slice. A video row shows a
 * thumbnail, title, author, update time and play count, and clicking it toggles an options panel
 * with download, play and external-play buttons. The two shared dialogs are built once in the
 * constructor: row buttons store their position in selectedIndex before opening a dialog, and the
 * dialog listeners read it back through the package-private fields.
 */
package com.games.dota.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.Video;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
	List<Video> videos;
	/**
	 * ShowMoreListener reassigns this to a longer slice or to videos itself; getCount and getView
	 * index this list, not videos.
	 */
	List<Video> shownVideos;
	Context context;
	AlertDialog playDialog;
    AlertDialog downloadDialog;
	/**
	 * Set by ShowPlayDialogListener and ShowDownloadDialogListener just before a dialog is shown;
	 * the dialog buttons and ItemActionListener read it as an index.
	 */
	int selectedIndex;


	public VideoListAdapter(Context context) {
		this.context = context;
		// The dialogs need context, so it is assigned before they are built.
		initDialogs();
	}

	private void initDialogs() {
		AlertDialog.Builder playBuilder = new AlertDialog.Builder(context);
		playBuilder.setTitle("播放");
		playBuilder.setMessage("请选择视频类型");
		// In both dialogs the positive button is standard definition and the negative button is
		// high definition.
		playBuilder.setPositiveButton("标清",
				new PlayStandardDefListener(this));
		playBuilder.setNegativeButton("高清", new PlayHighDefListener(this));
		// Each dialog is created once and shown again for every row, so its listeners must read
		// the current selection rather than a captured one.
		playDialog = playBuilder.create();

        AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(context);
        downloadBuilder.setTitle("下载");
        downloadBuilder.setMessage("请选择视频类型");
        downloadBuilder.setPositiveButton("标清",
                new DownloadStandardListener(this));
        downloadBuilder.setNegativeButton("高清",
                new DownloadHighListener(this));
        downloadDialog = downloadBuilder.create();
	}

	/**
	 * shownVideos is a subList view of at most 20 items: 7 videos show 7, and 45 show 20. A null
	 * list clears shownVideos. As a view, it is invalidated by structural changes to
	 * videos.
	 */
	public void setVideos(List<Video> videos) {
		this.videos = videos;
		if (this.videos != null) {
			if (videos.size() < 20) {
				this.shownVideos = this.videos.subList(0, videos.size());
			} else {
				this.shownVideos = this.videos.subList(0, 20);
			}
		} else {
			this.shownVideos = null;
		}
	}

	// 多返回的一个 item 用于展示“显示更多”
	@Override
	public int getCount() {
		return shownVideos == null ? 0 : shownVideos.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Rows are never fetched through getItem; the listeners index shownVideos directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The extra row counted by getCount sits at index shownVideos.size(); with 20 shown,
		// position 20 is the footer. It is built fresh on every call and carries no holder tag.
		if (position == shownVideos.size()) {
			TextView item = new TextView(context);
			convertView = item;
			item.setText("显示更多");
			item.setGravity(Gravity.CENTER);
			item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			item.setPadding(0, 20, 0, 20);
			item.setOnClickListener(new ShowMoreListener(this));
		} else {
			VideoItemHolder holder;

			// A null convertView means nothing to recycle, so a row is inflated and its views are
			// cached in a new holder.
			if (convertView == null) {
		        convertView = View.inflate(context, R.layout.video_list_item, null);
		        holder = new VideoItemHolder(this);

		        holder.thumbView = (ImageView) convertView.findViewById(R.id.image);
		        holder.titleView = (TextView) convertView.findViewById(R.id.title);
		        holder.authorView = (TextView) convertView.findViewById(R.id.duration);
		        holder.updateTimeView = (TextView) convertView.findViewById(R.id.update_time);
		        holder.playCountView = (TextView) convertView.findViewById(R.id.play_count);
		        holder.optionsLayout = (LinearLayout) convertView.findViewById(R.id.options);
		        holder.downloadButton = (ImageView) convertView.findViewById(R.id.download_button);
		        holder.playButton = (ImageView) convertView.findViewById(R.id.play_button);
		        holder.externalPlayButton = (ImageView) convertView.findViewById(R.id.external_play_button);
		        holder.imageLoader = new ImageLoader();
		        convertView.setTag(holder);
			} else {
				holder = (VideoItemHolder) convertView.getTag();
				// A recycled view is reused only when it carries a holder whose image has finished
				// loading. The footer TextView has no tag, so getTag gives null and a full row is
				// inflated instead.
				if (holder != null && holder.imageLoader.isLoaded()) {
					holder.thumbView.setImageResource(R.drawable.video_loading_bg);
				} else {
					convertView = View.inflate(context, R.layout.video_list_item, null);
			        holder = new VideoItemHolder(this);

			        holder.thumbView = (ImageView) convertView.findViewById(R.id.image);
			        holder.titleView = (TextView) convertView.findViewById(R.id.title);
			        holder.authorView = (TextView) convertView.findViewById(R.id.duration);
			        holder.updateTimeView = (TextView) convertView.findViewById(R.id.update_time);
			        holder.playCountView = (TextView) convertView.findViewById(R.id.play_count);
			        holder.optionsLayout = (LinearLayout) convertView.findViewById(R.id.options);
			        holder.downloadButton = (ImageView) convertView.findViewById(R.id.download_button);
			        holder.playButton = (ImageView) convertView.findViewById(R.id.play_button);
			        holder.externalPlayButton = (ImageView) convertView.findViewById(R.id.external_play_button);
			        holder.imageLoader = new ImageLoader();
			        convertView.setTag(holder);
				}
			}

			// The cast requires the thumbnail's parent in video_list_item to be a RelativeLayout;
			// the size is reset to 128 by 96 pixels on every bind.
			RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) holder.thumbView.getLayoutParams();
			l.width = 128; l.height = 96;
			holder.thumbView.setLayoutParams(l);
			// The placeholder is set before the load starts, so the previous video's thumbnail is
			// cleared from a recycled row.
			holder.thumbView.setImageResource(R.drawable.video_loading_bg);
			// The thumb value is appended to a fixed server base to form the image URL.
			holder.imageLoader.displayImage(context, "http://203.0.113.10:8000/" + shownVideos.get(position).getThumb(), holder.thumbView, -1 ,-1);
			holder.titleView.setText(shownVideos.get(position).getTitle());
			// getAuthor() must return a non-null author here.
			holder.authorView.setText(shownVideos.get(position).getAuthor().getName());
			holder.updateTimeView.setText(shownVideos.get(position).getUpdate_time());
			holder.playCountView.setText(String.valueOf(shownVideos.get(position).getPlayed_times()));
			
			// New listeners are created on each bind so a recycled row's buttons act on its
			// current position.
			holder.downloadButton.setOnClickListener(new ShowDownloadDialogListener(this, position));
			holder.playButton.setOnClickListener(new ShowPlayDialogListener(this, position));
			holder.externalPlayButton.setOnClickListener(new ExternalPlayListener(this, position));

			LinearLayout optionsLayout = holder.optionsLayout;
			// Every bind starts collapsed, matching the initial state of the new
			// ExpandToggleListener attached below.
			optionsLayout.setVisibility(View.GONE);
			// Keeps touches on the panel's empty area from falling through to the row's click
			// toggle.
			optionsLayout.setOnTouchListener(new TouchConsumeListener(this));

			convertView.setOnClickListener(new ExpandToggleListener(this, optionsLayout));
		}

		return convertView;
	}
}
