/*
 * Builds the video page and drives it from background threads. loadData, and an author picked in
 * the dialog, start VideoListLoader threads. Their results come back through VideoListUpdater on
 * handler into showVideos, and for the latest list also into showPosts. showPosts keeps the videos
 * that have a post image and schedules PostScrollTask, which calls showNextPost every DELAY ms
 * until stopAutoScroll or recycle removes it. initialize caches the authors on its own thread;
 * showCategoryDialog reads that cache later, and onItemClick maps the tapped row back to it by
 * position.
 */
package com.games.dota.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.Video;
import com.games.dota.entity.VideoAuthor;
import com.games.dota.entity.VideoPostComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The video page: a banner of the latest videos that have a post image, which moves on by itself,
 * over the list of the latest videos. The category dialog lists the video authors; a choice lists
 * that author's videos.
 */
public class VideoMainView extends RelativeLayout implements DialogItemClickCallback {
	/**
	 * VideoListLoader requests this many latest videos.
	 */
	static final int LIMIT = 100;
	Context context;
	private NavigationBar navigationBar;
	private ListView listView;
	RelativeLayout loadingView;
	private RelativeLayout postLayout;
	private ImageView postImage;
	private TextView postTitle;
	/**
	 * One loader is kept for the banner, so each new post replaces a load of the previous one that
	 * has not finished.
	 */
	private ImageLoader postLoader = new ImageLoader();
	private VideoListAdapter adapter;
	private ListDialog categoryDialog;
	/**
	 * Read by showNextPost. It is null until showPosts has run.
	 */
	List<Video> posts;
	/**
	 * Index of the banner post on screen. showPosts resets it to -1, so the first showNextPost
	 * lands on 0.
	 */
	private int postIndex;
	Handler handler = new Handler();
	private PostScrollTask scrollTask = new PostScrollTask(this);

	public VideoMainView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context){
		this.context = context;
		View.inflate(context, R.layout.video_list_view3, this);
		navigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
		navigationBar.setTitle("视频");
		listView = (ListView) findViewById(R.id.item_list);
		loadingView = (RelativeLayout) findViewById(R.id.loading_layout);
		loadingView.setVisibility(View.GONE);
		postLayout = (RelativeLayout) findViewById(R.id.post_layout);
		postLayout.setVisibility(View.GONE);
		postImage = (ImageView) findViewById(R.id.post_image);
		postTitle = (TextView) findViewById(R.id.post_title);
		adapter = new VideoListAdapter(context);
		categoryDialog = new ListDialog(context);
		categoryDialog.setItemClickCallback(this);
		categoryDialog.setCanceledOnTouchOutside(true);
	}

	/**
	 * A null list shows no videos, only the show-more row.
	 */
	final void showVideos(List<Video> videos){
		loadingView.setVisibility(View.GONE);
		// A null list becomes an empty one before it reaches the adapter.
		adapter.setVideos(videos == null ? new ArrayList<Video>() : videos);
		listView.setAdapter(adapter);
	}

	/**
	 * The banner holds the videos with a post image, highest post_level first.
	 */
	final void showPosts(List<Video> videos){
		posts = new ArrayList<Video>();
		if(videos != null){
			for(Video video : videos){
				if(video.getPost() != null && video.getPost().length() > 0){
					posts.add(video);
				}
			}
		}
		// Sorting happens after filtering, so only videos with a post image are ordered.
		Collections.sort(posts, new VideoPostComparator());
		// With no post, the banner's visibility and any scroll already scheduled are left as they
		// were.
		if(posts.size() > 0){
			postLayout.setVisibility(View.VISIBLE);
			postIndex = -1;
			showNextPost();
			startAutoScroll();
		}
	}

	final void showNextPost(){
		// Wraps around: with 3 posts, successive calls show indexes 0, 1, 2, 0 and so on.
		postIndex = (postIndex + 1) % posts.size();
		postLoader.displayImage(context, "http://203.0.113.10:8000/" + posts.get(postIndex).getPost(), postImage, -1, -1);
		postTitle.setText(posts.get(postIndex).getPost_title());
	}

	private void startAutoScroll(){
		// Removing any pending task first keeps at most one scrollTask queued, so a second
		// showPosts restarts the 4000 ms wait instead of doubling the pace.
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, PostScrollTask.DELAY);
	}

	public void stopAutoScroll(){
		handler.removeCallbacks(scrollTask);
	}

	/**
	 * Called when another page is shown.
	 */
	public void recycle(){
		stopAutoScroll();
	}

	public void loadData(){
		loadingView.setVisibility(View.VISIBLE);
		new Thread(new VideoListLoader(this, 0)).start();
	}

	public void initialize(){
		new Thread(new VideoAuthorLoader()).start();
	}

	public boolean isCategoryShowing(){
		return categoryDialog.isShowing();
	}

	/**
	 * The rows are the authors, in the cached order.
	 */
	public void showCategoryDialog(){
		List<String> names = new ArrayList<String>();
		// Reads what VideoAuthorLoader cached. If that is still null, the dialog opens with no
		// rows.
		List<VideoAuthor> authors = AppDataCache.getInstance().getVideoAuthors();
		if(authors != null){
			for(VideoAuthor author : authors){
				names.add(author.getName());
			}
		}
		categoryDialog.setItems(names);
		categoryDialog.show();
	}

	@Override
	public void onItemClick(View view, int position) {
		categoryDialog.dismiss();
		// The position indexes the same cached author list whose names filled the dialog rows.
		VideoAuthor author = AppDataCache.getInstance().getVideoAuthors().get(position);
		navigationBar.setTitle("视频(" + author.getName() + ")");
		loadingView.setVisibility(View.VISIBLE);
		// The author's id is nonzero here, so the loader fetches only that author's videos and
		// leaves the banner and the cached latest list alone.
		new Thread(new VideoListLoader(this, author.getId())).start();
	}

	public NavigationBar getNavigationBar() {
		return navigationBar;
	}
}
