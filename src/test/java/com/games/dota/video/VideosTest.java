/*
 * Robolectric tests for the video side: the main screen's video page, a hero's video list and its
 * row actions, the offline download list, the player and its controls, play records, the flvcd
 * fallback, error cases and resumable downloads. Player tests open VideoPlayerActivity with a page
 * url or a url2 address, fire the surface callbacks by hand, then poll until the shadow
 * MediaPlayer plays and read its source to see which part is on. The media info provider sets each
 * part's length, so advancing the clock moves playback from part to part.
 */
package com.games.dota.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

import com.games.dota.AppRun;
import com.games.dota.R;
import com.games.dota.activity.HeroDetailActivity;
import com.games.dota.activity.MainActivity;
import com.games.dota.activity.VideoDownloadActivity;
import com.games.dota.activity.VideoPlayerActivity;
import com.games.dota.util.FlvcdParser;
import com.games.dota.video.offline.StreamDownloader;
import com.games.dota.video.offline.VDManager;
import com.games.dota.video.offline.VDTaskItem;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.CategoryListView;
import com.games.dota.view.HeroCardView;
import com.games.dota.view.NavigationBar;
import com.games.dota.view.VideoListView;
import com.games.dota.view.VideoMainView;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
	/**
	 * Youku page address; %s takes the video id.
	 */
	static final String PAGE = "http://v.youku.com/v_show/id_%s.html";
	// The file id of sites.json's video XNDAwMDAwMDA<n>, part 0 and part 1 at characters 8 and 9.
	static final String PART = "/fileid/030002010%d5A8E1D0C7B4E0%d";

	@Before
	public void setUp() throws Exception {
		AppRun.startStandIns();
		// Each source reports 10000 ms long with a 100 ms preparation, so a part ends after 10 s
		// of advanced time; some tests swap in 60 s or no media info.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(10000, 100));
		// flvcd is asked at most once in 10 s (a real wait): each test starts afresh.
		Field last = FlvcdParser.class.getDeclaredField("lastRequestTime");
		last.setAccessible(true);
		// setLong with a null target works because lastRequestTime is static.
		last.setLong(null, 0);
	}

	@Test
	public void videoPageShowsTheLatestVideosABannerAndAnAuthorsVideos() {
		MainActivity main = AppRun.launch();
		ListView menu = (ListView) find(main.getWindow().getDecorView(), CategoryListView.class).findViewById(R.id.list_view);
		// Row 3 of the category menu is the video page.
		shadowOf(menu).performItemClick(3);
		VideoMainView page = find(main.getWindow().getDecorView(), VideoMainView.class);
		ListView list = (ListView) page.findViewById(R.id.item_list);
		// The list fills after a network load, so this waits up to 10 s for its adapter.
		assertTrue(AppRun.runUntil(() -> list.getAdapter() != null, 10000));
		// Eight latest titles, then the show-more row; titles takes each row's first text.
		assertEquals(Arrays.asList("斧王跳吼教学：先手开团的时机", "屠夫钩子练习：预判与走位", "敌法师打钱路线全解析", "幻影刺客实战解说",
				"冰女辅助意识讲解", "火女连招与神灭斩斩杀线", "剑圣无敌斩的释放时机", "宙斯大招收割技巧",
				"显示更多"), titles(list));
		TextView post = (TextView) page.findViewById(R.id.post_title);
		assertEquals("斧王教学：跳吼的时机", post.getText().toString());
		// After 4 s the banner moves on to its next post.
		AppRun.advance(4000);
		assertEquals("敌法师：十五分钟狂战斧", post.getText().toString());
		shadowOf(menu).performItemClick(0);
		// With the menu switched to another page for 8 s, the banner does not move.
		AppRun.advance(8000);
		assertEquals("敌法师：十五分钟狂战斧", post.getText().toString());

		shadowOf(menu).performItemClick(3);
		assertTrue(AppRun.runUntil(() -> AppDataCache.getInstance().getVideoAuthors() != null, 10000));
		// The menu key on the video page opens a dialog listing the authors that were just cached.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		ListView authors = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
		assertEquals(Arrays.asList("老王解说", "刀塔小课堂"), titles(authors));
		shadowOf(authors).performItemClick(1);
		// Picking the second author reloads the list with that author's three videos and the more
		// row.
		assertTrue(AppRun.runUntil(() -> list.getAdapter().getCount() == 4, 10000));
		assertEquals(Arrays.asList("屠夫钩子练习：预判与走位", "幻影刺客实战解说", "火女连招与神灭斩斩杀线", "显示更多"), titles(list));
	}

	@Test
	public void heroVideosPageListsTheHerosVideos() {
		ListView list = heroVideos("水晶室女");
		// A row shows the title, the author, a number and a time.
		assertEquals(Arrays.asList("冰女辅助意识讲解", "老王解说", "2185", "2013-06-05 20:05:00"), AppRun.texts(list.getChildAt(0)));
		assertEquals("显示更多", AppRun.texts(list.getChildAt(1)).get(0));
	}

	@Test
	public void rowActionsPlayDownloadAndHandTheVideoOn() {
		ListView list = heroVideos("屠夫");
		View row = list.getChildAt(0);
		// The action buttons stay hidden until the row is tapped.
		assertEquals(View.GONE, row.findViewById(R.id.options).getVisibility());
		row.performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.options).getVisibility());
		ShadowActivity detail = shadowOf((Activity) list.getContext());

		row.findViewById(R.id.play_button).performClick();
		choose("高清");
		// The 高清 choice passes the page url, and the 标清 choice passes an mp4 address as url2,
		// built from the same id.
		Intent play = detail.getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(String.format(PAGE, "XNDAwMDAwMDAy"), play.getStringExtra("url"));
		row.findViewById(R.id.play_button).performClick();
		choose("标清");
		assertEquals("http://m.youku.com/pvs?id=XNDAwMDAwMDAy&format=mp4", detail.getNextStartedActivity().getStringExtra("url2"));

		row.findViewById(R.id.download_button).performClick();
		choose("高清");
		assertEquals("已加入下载队列,非wifi下载将消耗较多流量", ShadowToast.getTextOfLatestToast());
		// Download tasks are looked up by page url.
		assertEquals("屠夫钩子练习：预判与走位", VDManager.getInstance().getTask(String.format(PAGE, "XNDAwMDAwMDAy")).title);

		row.findViewById(R.id.external_play_button).performClick();
		// The external play button hands the mp4 address to other apps through ACTION_VIEW with
		// the video/mp4 type.
		Intent external = detail.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, external.getAction());
		assertEquals("http://m.youku.com/pvs?id=XNDAwMDAwMDAy&format=mp4", external.getDataString());
		assertEquals("video/mp4", external.getType());
	}

	@Test
	public void queuedVideoDownloadsAndPlaysFromTheOfflineList() throws Exception {
		ListView list = heroVideos("敌法师");
		View row = list.getChildAt(0);
		row.performClick();
		row.findViewById(R.id.download_button).performClick();
		choose("高清");
		((View) list.getParent()).findViewById(R.id.back).performClick();
		Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		// The back view of the detail page started the offline list, which is built here from that
		// intent.
		ActivityController<VideoDownloadActivity> offline = Robolectric.buildActivity(VideoDownloadActivity.class, intent).setup();
		ListView rows = (ListView) offline.get().findViewById(R.id.list_view);
		shadowOf(rows).populateItems();
		// The task's row is found by its title rather than by a fixed position.
		View task = rows.getChildAt(titles(rows).indexOf("敌法师打钱路线全解析"));
		// The download runs on its own threads; this waits up to 30 s for the done state.
		assertTrue(AppRun.runUntil(() -> AppRun.texts(task).contains("完成"), 30000));
		assertEquals(Arrays.asList("敌法师打钱路线全解析", "100.0%", "完成", "播放", "删除"), AppRun.texts(task));
		String page = String.format(PAGE, "XNDAwMDAwMDAz");
		List<VDTaskItem> parts = VDManager.getInstance().getTask(page)._items;
		for (int i = 0; i < 2; i++) {
			// Each of the two parts is saved under DotaVideoCache with the same bytes as the file
			// read from stubs/files/site.
			assertTrue(parts.get(i).getFilePath().contains("/DotaVideoCache/"));
			assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/site/XNDAwMDAwMDAz_0" + i + ".mp4")),
					Files.readAllBytes(Paths.get(parts.get(i).getFilePath())));
		}

		// The task's action button plays the saved parts, starting with the first part's local
		// path.
		task.findViewById(R.id.action_button).performClick();
		ActivityController<VideoPlayerActivity> player = open(shadowOf(offline.get()).getNextStartedActivity());
		GreatVideoView video = video(player);
		assertTrue(AppRun.runUntil(() -> video.isPlaying(), 10000));
		assertEquals(parts.get(0).getFilePath(), source(video));

		// Deleting removes the row and the part files.
		task.findViewById(R.id.delete_button).performClick();
		assertFalse(titles(rows).contains("敌法师打钱路线全解析"));
		assertFalse(new File(parts.get(0).getFilePath()).exists());
		((NavigationBar) offline.get().findViewById(R.id.navigation_bar)).getLeftView().performClick();
		assertTrue(offline.get().isFinishing());
	}

	@Test
	public void playerPlaysTheYoukuPartsInOrderAndCloses() throws Exception {
		ActivityController<VideoPlayerActivity> player = open(new Intent().putExtra("url", String.format(PAGE, "XNDAwMDAwMDAx")));
		GreatVideoView video = video(player);
		assertTrue(AppRun.runUntil(() -> video.isPlaying(), 10000));
		// PART with 0 and 1 is part 0 of the video whose id ends in 1.
		assertTrue(source(video).endsWith(String.format(PART, 0, 1)));
		// The 10 s part ends, the player shows its loading message for part 2 and is playing it
		// 1.2 s later.
		AppRun.advance(10000);
		assertEquals("正在加载第2节视频，如果无法自动播放请点击右下角手动切换。。。", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		AppRun.advance(1200);
		assertTrue(video.isPlaying());
		assertTrue(source(video).endsWith(String.format(PART, 1, 1)));
		// When the last part ends the player closes itself.
		AppRun.advance(10000);
		assertTrue(player.get().isFinishing());
	}

	@Test
	public void controlsPauseSeekResizeAndPickAPart() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 100));
		ActivityController<VideoPlayerActivity> player = open(new Intent().putExtra("url", String.format(PAGE, "XNDAwMDAwMDAy")));
		GreatVideoView video = video(player);
		assertTrue(AppRun.runUntil(() -> video.isPlaying(), 10000));
		player.get().findViewById(R.id.iv_play_pause).performClick();
		assertFalse(video.isPlaying());
		int start = video.getCurrentPosition();
		// Forward jumps 15 s ahead and rewind 5 s back; advance(0) in seekAfter runs the posted
		// seek first.
		assertEquals(start + 15000, seekAfter(player, R.id.iv_forward_btn));
		assertEquals(start + 15000 - 5000, seekAfter(player, R.id.iv_rewind_btn));
		SeekBar bar = (SeekBar) player.get().findViewById(R.id.seekBar);
		// Progress 500 lands at 30000 ms of the 60000 ms video, so the bar spans 0 to 1000.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
		AppRun.advance(0);
		assertEquals(30000, video.getCurrentPosition());
		player.get().findViewById(R.id.iv_play_pause).performClick();
		assertTrue(video.isPlaying());
		player.get().findViewById(R.id.iv_screen_resize).performClick();
		// One tap on resize sets resize type 1.
		assertEquals(1, video.getResizeType());
		player.get().findViewById(R.id.ll_video_part).performClick();
		// The part button opens a dialog of parts; row 1 is the second part, and picking it
		// switches to part 1 of video 2.
		ListView parts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_episode_listview);
		shadowOf(parts).populateItems();
		assertEquals("第2节", ((TextView) parts.getChildAt(1).findViewById(R.id.episode_select_number)).getText().toString());
		shadowOf(parts).performItemClick(1);
		assertTrue(AppRun.runUntil(() -> video.isPlaying(), 2000));
		assertTrue(source(video).endsWith(String.format(PART, 1, 2)));
	}

	@Test
	public void aNewControllerTakesOverThePlayerAndCanMoveToAnotherContainer() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 100));
		ActivityController<VideoPlayerActivity> player = open(new Intent().putExtra("url", String.format(PAGE, "XNDAwMDAwMDAy")));
		GreatVideoView video = video(player);
		assertTrue(AppRun.runUntil(() -> video.isPlaying(), 10000));
		MediaControllerView controller = new MediaControllerView(player.get());
		// setMediaController makes the new controller drive this video, as the pause and forward
		// checks show.
		video.setMediaController(controller);
		assertEquals(video, controller.player);
		controller.findViewById(R.id.iv_play_pause).performClick();
		assertFalse(video.isPlaying());
		int start = video.getCurrentPosition();
		controller.findViewById(R.id.iv_forward_btn).performClick();
		AppRun.advance(0);
		assertEquals(start + 15000, video.getCurrentPosition());
		RelativeLayout other = new RelativeLayout(player.get());
		// setContainerLayout moves the controller into the given layout.
		controller.setContainerLayout(other);
		assertEquals(other, controller.getParent());
	}

	@Test
	public void backWhileTheAddressesLoadStartsNoPlayback() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
				.putExtra("url2", "http://m.youku.com/pvs?id=XNDAwMDAwMDAx&format=mp4");
		// created and left in one turn of the UI thread, so the loaded addresses arrive after the back press
		ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).create();
		GreatVideoView video = video(player);
		// No window shows the view here, so the surface callbacks are fired by hand.
		showSurface(video);
		// Back on the loading dialog finishes the activity before the addresses arrive.
		ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(player.get().isFinishing());
		player.destroy();
		// runUntil is expected to time out: no media player is made within 2 s, so the late
		// addresses start nothing.
		assertFalse(AppRun.runUntil(() -> video.mediaPlayer != null, 2000));
	}

	/**
	 * Clicks a seek button, runs the seek it posted and returns the new position.
	 */
	private int seekAfter(ActivityController<VideoPlayerActivity> player, int button) {
		player.get().findViewById(button).performClick();
		AppRun.advance(0);
		return video(player).getCurrentPosition();
	}

	@Test
	public void playRecordResumesThePartAndPositionAndAWatchedVideoStartsAgain() throws Exception {
		Intent intent = new Intent().putExtra("url", String.format(PAGE, "XNDAwMDAwMDAz"));
		ActivityController<VideoPlayerActivity> player = open(intent);
		GreatVideoView video = video(player);
		assertTrue(AppRun.runUntil(() -> video.isPlaying(), 10000));
		// Plays part 0 for 10 s, the 1.2 s switch and 6 s into part 1, then closes, leaving a
		// record in the middle of part 1.
		AppRun.advance(10000 + 1200 + 6000);
		assertTrue(source(video).endsWith(String.format(PART, 1, 3)));
		player.pause().stop().destroy();

		player = open(intent);
		GreatVideoView again = video(player);
		assertTrue(AppRun.runUntil(() -> again.isPlaying(), 10000));
		assertTrue(source(again).endsWith(String.format(PART, 1, 3)));
		// Reopening the same page resumes part 1 at 1 s or later.
		assertTrue(again.getCurrentPosition() >= 1000);
		// Playing part 1 to its end finishes the video and closes the player.
		AppRun.advance(10000);
		assertTrue(player.get().isFinishing());
		player.pause().stop().destroy();

		player = open(intent);
		GreatVideoView third = video(player);
		assertTrue(AppRun.runUntil(() -> third.isPlaying(), 10000));
		// Once the video was watched to its end, it starts again from part 0.
		assertTrue(source(third).endsWith(String.format(PART, 0, 3)));
	}

	@Test
	public void flvcdGivesThePartsWhenYoukuCannot() throws Exception {
		// The playlist does not know this page's id, while flvcd reads the id up to the "-".
		ActivityController<VideoPlayerActivity> player = open(new Intent().putExtra("url", String.format(PAGE, "XNDAwMDAwMDA0-flvcd")));
		GreatVideoView video = video(player);
		assertTrue(AppRun.runUntil(() -> video.isPlaying(), 10000));
		// The part that plays is video 4's part 0, the one flvcd gave.
		assertTrue(source(video).endsWith(String.format(PART, 0, 4)));
	}

	@Test
	public void playerTellsOfNoNetworkUnknownVideoAndPlaybackError() throws Exception {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkInfo mobile = cm.getActiveNetworkInfo();
		// With no active network the player toasts at once and closes after 3 s.
		shadowOf(cm).setActiveNetworkInfo(null);
		ActivityController<VideoPlayerActivity> player = open(new Intent().putExtra("url", String.format(PAGE, "XNDAwMDAwMDAx")));
		assertEquals("网络连接失败！", ShadowToast.getTextOfLatestToast());
		AppRun.advance(3000);
		assertTrue(player.get().isFinishing());

		shadowOf(cm).setActiveNetworkInfo(mobile);
		// An unknown id ends in the address failure toast, then the player closes after 3 s.
		player = open(new Intent().putExtra("url", String.format(PAGE, "XNotAVideo")));
		assertTrue(AppRun.runUntil(() -> "视频地址解析失败！".equals(ShadowToast.getTextOfLatestToast()), 10000));
		AppRun.advance(3000);
		assertTrue(player.get().isFinishing());

		// No source gets media info from here on; the test expects the error dialog, whose
		// positive button closes the player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		player = open(new Intent().putExtra("url2", "http://m.youku.com/pvs?id=XNDAwMDAwMDAx&format=mp4"));
		assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
		AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("无法播放该视频！", shadowOf(error).getMessage());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.advance(0);
		assertTrue(player.get().isFinishing());
	}

	@Test
	public void aStoppedDownloadResumesWhereItStoppedOrStartsAgainWhenSentWhole() throws Exception {
		byte[] whole = Files.readAllBytes(Paths.get("stubs/files/site/XNDAwMDAwMDA1_00.mp4"));
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "resume");
		dir.mkdirs();
		// The first 1000 bytes of part 00 are written as a partial file, then the download resumes
		// from offset 1000.
		Files.write(new File(dir, "part.mp4").toPath(), Arrays.copyOf(whole, 1000));
		download("http://m.youku.com/pvs?id=XNDAwMDAwMDA1", 1000, dir, "part.mp4");
		byte[] both = Files.readAllBytes(new File(dir, "part.mp4").toPath());
		assertArrayEquals(whole, Arrays.copyOf(both, whole.length));
		// The result starts with all of part 00 and is as long as parts 00 and 01 together, so the
		// resumed response brought everything after byte 1000.
		assertEquals(whole.length + Files.size(Paths.get("stubs/files/site/XNDAwMDAwMDA1_01.mp4")), both.length);

		// this page is always sent whole (200), whatever range is asked for
		String page = "http://www.flvcd.com/parse.php?kw=none";
		download(page, 0, dir, "page.html");
		Files.write(new File(dir, "again.html").toPath(), new byte[100]);
		// A 100-byte file resumed at 100 ends equal to a fresh download, because a whole response
		// replaces the file.
		download(page, 100, dir, "again.html");
		assertArrayEquals(Files.readAllBytes(new File(dir, "page.html").toPath()), Files.readAllBytes(new File(dir, "again.html").toPath()));
	}

	private static void download(String url, long offset, File dir, String name) {
		StreamDownloader downloader = new StreamDownloader(url, offset);
		downloader.setSaveDir(dir.getPath());
		downloader.setFileName(name);
		// The file is read right after this returns, so the checks rely on start running the
		// download to its end.
		downloader.start(20000, 20000, 0);
	}

	/** From the app's start: the hero's card on the main screen, then the last page of its detail. */
	static ListView heroVideos(String hero) {
		MainActivity main = AppRun.launch();
		// Hero cards load after launch; this waits for a shown card that holds the hero's name.
		assertTrue(AppRun.runUntil(() -> card(main, hero) != null, 20000));
		card(main, hero).performClick();
		// The detail activity is built from the intent the card started.
		ActivityController<HeroDetailActivity> detail = Robolectric.buildActivity(HeroDetailActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		ViewPager pager = (ViewPager) detail.get().findViewById(R.id.heroDetails_bViewPager);
		assertTrue(AppRun.runUntil(() -> pager.getAdapter() != null, 20000));
		// The next button moves the pager on to the page that holds the video list.
		detail.get().findViewById(R.id.hero_selected_v_next_r).performClick();
		VideoListView page = find(detail.get().getWindow().getDecorView(), VideoListView.class);
		ListView list = (ListView) page.findViewById(R.id.item_list);
		assertTrue(AppRun.runUntil(() -> list.getAdapter() != null, 10000));
		shadowOf(list).populateItems();
		return list;
	}

	static View card(MainActivity main, String hero) {
		for (HeroCardView card : AppRun.all(main.getWindow().getDecorView(), HeroCardView.class)) {
			// Hidden cards are skipped, and the first shown card with the name wins.
			if (card.isShown() && AppRun.texts(card).contains(hero)) {
				return card;
			}
		}
		return null;
	}

	/** Taps a button of the dialog that shows now. */
	static void choose(String button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Looks at the positive and negative buttons and clicks the one whose label matches, then
		// runs the work it posted.
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			if (button.equals(dialog.getButton(which).getText().toString())) {
				dialog.getButton(which).performClick();
			}
		}
		AppRun.advance(0);
	}

	static List<String> titles(ListView list) {
		shadowOf(list).populateItems();
		List<String> titles = new ArrayList<String>();
		// Reads the first text of each row; populateItems above makes sure every row exists.
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(AppRun.texts(list.getChildAt(i)).get(0));
		}
		return titles;
	}

	static <T extends View> T find(View root, Class<T> type) {
		List<T> found = AppRun.all(root, type);
		// Null when no view of that type is in the tree.
		return found.isEmpty() ? null : found.get(0);
	}


	/** Opens the player as the lists do, with its surface made as the window shows it. */
	static ActivityController<VideoPlayerActivity> open(Intent intent) {
		// setClass fills in the component, so intents built without one still start the player.
		intent.setClass(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
		ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
		showSurface(video(player));
		return player;
	}

	/** Makes the player's surface as the window shows it. */
	static void showSurface(GreatVideoView video) {
		// Each registered callback is told the surface exists, as a shown window would do, so the
		// player can start.
		for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(video.getHolder());
		}
	}

	static GreatVideoView video(ActivityController<VideoPlayerActivity> player) {
		return (GreatVideoView) player.get().findViewById(R.id.surface_view);
	}

	static String source(GreatVideoView video) {
		// The path of the shadow MediaPlayer's source, which tests compare with part file paths or
		// PART endings.
		return shadowOf(video.mediaPlayer).getSourceUri().getPath();
	}
}
