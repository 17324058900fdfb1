package com.games.dota.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.games.dota.AppRun;
import com.games.dota.R;
import com.games.dota.activity.MainActivity;
import com.games.dota.entity.Hero;
import com.games.dota.entity.Item;
import com.games.dota.entity.ItemDaoOp;
import com.games.dota.util.FileUtils;
import com.umeng.update.UmengUpdateAgent;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Set by open() and null until it runs, so each test must open the app before it touches
	 * either field.
	 */
	MainActivity main;
	ListView rows;

	@Before
	public void setUp() {
		AppRun.startStandIns();
		// the update service keeps its state for the process: each test starts with none newer
		UmengUpdateAgent.setNewestVersion(null);
		// Clearing the listener and setting auto popup back to its initial true undo whatever the
		// app set during an earlier test, since the stub keeps both in static fields.
		UmengUpdateAgent.setUpdateListener(null);
		UmengUpdateAgent.setUpdateAutoPopup(true);
	}

	@After
	public void tearDown() {
		System.setProperty("dota.server", "127.0.0.1");
	}

	/** The app from its start, once the start's own update check has answered. */
	private void open() {
		main = AppRun.launch();
		// The stub agent answers 1000 ms after update() is called, so this wait lets the check
		// made at start finish before any row is clicked.
		AppRun.advance(1000);
		rows = (ListView) main.findViewById(R.id.listview_setting);
	}

	@Test
	public void checkForUpdatesWaitsThenSaysNoUpdate() {
		open();
		shadowOf(rows).performItemClick(1);
		// With no newer version set, the stub answers status 1 with a null response after 1000 ms,
		// and until then the wait dialog stays open.
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("正在检查更新，请稍候。。。", shadowOf(wait).getMessage());
		AppRun.advance(1000);
		assertFalse(wait.isShowing());
		assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backDuringTheCheckDropsOnlyThatAnswer() {
		open();
		shadowOf(rows).performItemClick(1);
		// Back cancels the wait dialog before the stub's answer arrives. The missing toast shows
		// that this answer was ignored, and the second click shows that later checks still report.
		ShadowDialog.getLatestDialog().onBackPressed();
		AppRun.advance(1000);
		assertNull(ShadowToast.getLatestToast());
		shadowOf(rows).performItemClick(1);
		AppRun.advance(1000);
		assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNewerVersionShowsTheUpdateDialogAtTheStartAndFromSettings() {
		// The stub's isNewer compares 2.0 with the installed versionName as doubles, so it counts
		// as newer only while the app's version parses to less than 2.0.
		UmengUpdateAgent.setNewestVersion("2.0");
		open();
		AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(atStart.isShowing());
		assertEquals("最新版本：2.0", shadowOf(atStart).getMessage().toString());
		atStart.dismiss();
		shadowOf(rows).performItemClick(1);
		AppRun.advance(1000);
		AlertDialog fromSettings = ShadowAlertDialog.getLatestAlertDialog();
		// A different dialog object shows that the check from settings opened its own dialog,
		// rather than the dismissed start dialog staying the latest.
		assertNotSame(atStart, fromSettings);
		assertEquals("最新版本：2.0", shadowOf(fromSettings).getMessage().toString());
	}

	@Test
	public void feedbackOpensTheFeedbackService() {
		open();
		shadowOf(rows).performItemClick(2);
		AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(feedback.isShowing());
		assertEquals("意见反馈", shadowOf(feedback).getTitle().toString());
	}

	@Test
	public void offlinePackageStoresHeroesAndItemsAndReloadsThemFromTheDatabase() throws Exception {
		open();
		List<Hero> before = AppDataCache.getInstance().getHeroes();
		ProgressDialog progress = startDownload();
		assertTrue(progress.isShowing());
		// The download is taken as finished once the progress dialog closes, and the assertion
		// fails if runUntil reports that this did not happen within 60000 ms.
		assertTrue(AppRun.runUntil(() -> !progress.isShowing(), 60000));
		// 27 equals the 12 heroes plus the 15 items asserted below.
		assertEquals(27, progress.getMax());
		assertEquals(27, progress.getProgress());
		List<Hero> heroes = AppDataCache.getInstance().getHeroes();
		// A different list object shows the cache was reloaded after the download rather than left
		// as it was loaded at start.
		assertNotSame(before, heroes);
		assertEquals(12, heroes.size());
		assertEquals(15, AppDataCache.getInstance().getItems().size());
		Hero hero = heroes.get(0);
		assertTrue(hero.getSkill4().getChinese_name().length() > 0);
		assertTrue(FileUtils.isPicCached("http://203.0.113.10:8000/" + hero.getPicture()));
		// Recipes are counted from ItemDaoOp's database read, not from the cache, so a count above
		// zero shows that recipe rows reached the database.
		int recipes = 0;
		for (Item item : new ItemDaoOp().findAllItemData(main))
			recipes += item.getRecipeList() == null ? 0 : item.getRecipeList().size();
		assertTrue(recipes > 0);
		assertNotEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlinePackageNeedsTheNetworkAndToastsAFailure() {
		open();
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// A null active network stands for no connection. The original info is kept so it can be
		// restored before the second half of the test.
		shadowOf(cm).setActiveNetworkInfo(null);
		// With no network no progress dialog opens, so startDownload returns null and only the
		// toast appears.
		assertNull(startDownload());
		assertEquals("请连接网络！", ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(network);
		// the app's server cannot be reached
		System.setProperty("dota.server", "127.0.0.2");
		ProgressDialog progress = startDownload();
		assertTrue(AppRun.runUntil(() -> !progress.isShowing(), 60000));
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateAndShareHandTheAppToTheMarketAndTheShareChooser() {
		open();
		shadowOf(rows).performItemClick(4);
		// getNextStartedActivity takes the intent off Robolectric's queue, so the next call reads
		// the one the share row started.
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.games.dota", rate.getDataString());
		shadowOf(rows).performItemClick(5);
		Intent share = shadowOf(main).getNextStartedActivity();
		// The share stub wraps an ACTION_SEND text intent in the system chooser, so the text is
		// read from the chooser's EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, text.getAction());
		assertEquals("Dota小精灵，集攻略，天梯查分，视频为一体的dota神器，快来试试吧！", text.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutColoursItsNamesAndTheLastRowShowsTheVersion() {
		open();
		shadowOf(rows).performItemClick(6);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("致谢", shadowOf(about).getTitle().toString());
		Spanned text = (Spanned) shadowOf(about).getMessage();
		StringBuilder coloured = new StringBuilder();
		// Each coloured part is appended with a trailing '|', so the six names give six separators
		// in the expected string.
		for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class))
			coloured.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append('|');
		assertEquals("英雄数据提供者|物品数据提供者|视频作者与频道|天梯玩家|攻略作者们|测试者|", coloured.toString());
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.advance(100);
		assertFalse(about.isShowing());
		assertEquals("版本V1.0", AppRun.texts(rows).get(7));
	}

	@Test
	public void eachRowShowsTheIconOfItsText() {
		open();
		int[] icons = { R.drawable.setting_account_logo, R.drawable.setting_check_update_logo, R.drawable.setting_feedback_logo,
				R.drawable.setting_download_logo, R.drawable.setting_mark_logo, R.drawable.setting_share_logo,
				R.drawable.setting_thanks_logo };
		// Only rows 0 to 6, the ones with icons, are checked. getChildAt counts laid-out children,
		// so all seven rows must be laid out.
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = (ImageView) rows.getChildAt(i).findViewById(R.id.nav_category_icon);
			// The row's text is the failure message, so a wrong icon names the row it sits in.
			assertEquals(AppRun.texts(rows).get(i), icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	/** Row 3 and the confirm dialog's 确定: the progress dialog, or null when none opens. */
	private ProgressDialog startDownload() {
		shadowOf(rows).performItemClick(3);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("下载离线包", shadowOf(confirm).getTitle().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.advance(100);
		// ProgressDialog extends AlertDialog, so the type check tells the progress dialog apart
		// from the confirm dialog, which stays the latest when no download starts.
		return ShadowDialog.getLatestDialog() instanceof ProgressDialog ? (ProgressDialog) ShadowDialog.getLatestDialog() : null;
	}
}
