/*
 * Robolectric tests for the ladder page of the main screen. Each test launches the app, taps the
 * third row of the left menu to reach rankingView, types a name into its search field and waits
 * for the account's data to appear. Lookups run off the UI thread and post back through the main
 * looper, so the helpers poll with AppRun.runUntil instead of checking at once. State is shared
 * through the AppDataCache singleton, shared preferences and the HTTP client's cookie store, so
 * setUp clears them and tearDown resets the dota.server property.
 */
package com.games.dota.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.games.dota.AppRun;
import com.games.dota.R;
import com.games.dota.api.HttpHelper;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.CategoryAdapter;
import com.games.dota.view.FavoriteAccountDialog;
import com.games.dota.view.LoadingDialog;
import com.games.dota.view.TianTiMainView;

@RunWith(RobolectricTestRunner.class)
public class LadderTest {

	@Before
	public void setUp() throws Exception {
		AppRun.startStandIns();
		// a new process: nothing cached, no session with the ladder site
		HeroesTest.fresh();
		((DefaultHttpClient) HttpHelper.getInstance().getClient()).getCookieStore().clear();
	}

	@After
	public void tearDown() {
		System.setProperty("dota.server", "127.0.0.1");
	}

	@Test
	public void lookupShowsTheAccountFromTheLadderSite() {
		MainActivity main = launch();
		TianTiMainView page = openLadder(main);
		// without the app's server only the ladder site can answer
		System.setProperty("dota.server", "127.0.0.2");
		search(page, "dotafan");
		// search resets ShadowDialog, so the latest dialog can only be one this search opened, and
		// it must already be showing before the lookup finishes.
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
		shows(page, "dotafan");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// AppRun.texts reads the detail view in layout order: the name, six label and value pairs,
		// the three top hero scores, the table header, then four rows of hero, matches, win rate
		// and score.
		assertEquals(List.of("dotafan", "积分 ", "1532", "总场次 ", "120", "胜率 ", "56.7%", "胜 ", "68", "负 ", "50", "掉线 ", "1.7%",
				"1620", "1540", "1510",
				"英雄", "比赛场次", "胜率", "英雄得分",
				"斧王", "40", "62.5%", "1620", "敌法师", "30", "53.3%", "1540",
				"秀逗魔导士", "20", "55.0%", "1510", "屠夫", "30", "53.3%", "1480"),
				AppRun.texts(page.findViewById(R.id.detail_view)));
		// A successful lookup empties the search field and enables the bind button.
		assertEquals("", text(page, R.id.search_edit));
		assertTrue(page.findViewById(R.id.bind_button).isEnabled());
	}

	@Test
	public void lookupFallsBackToTheAppServerWhenTheLadderSiteRefusesTheLogin() {
		MainActivity main = launch();
		TianTiMainView page = openLadder(main);
		// With a login name the ladder site refuses, the lookup has to take the path through the
		// app's server.
		AppDataCache.getInstance().setTianTiLoginName("nobody");
		search(page, "天梯高手");
		shows(page, "天梯高手");
		assertEquals("1875", text(page, R.id.user_rating_text));
		// This account has only two top heroes, so the third score field stays empty.
		assertEquals(List.of("1950", "1800", ""), List.of(text(page, R.id.first_hero_score), text(page, R.id.second_hero_score),
				text(page, R.id.third_hero_score)));
		// Hero pictures arrive after the text; pictures passes only once both image views hold a
		// BitmapDrawable.
		assertTrue(AppRun.runUntil(() -> pictures(page, R.id.first_hero_image, R.id.second_hero_image), 10000));
	}

	@Test
	public void lookupNeedsANameToastsAFailureAndStopsOnBack() {
		MainActivity main = launch();
		TianTiMainView page = openLadder(main);
		// A blank name is rejected before any work starts: only a toast, and no loading dialog.
		search(page, "  ");
		assertEquals("请输入账号名", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		search(page, "nobody_here");
		// An unknown name ends in the failure toast, leaves the search button usable and shows no
		// name.
		assertTrue(AppRun.runUntil(() -> "查询失败！".equals(ShadowToast.getTextOfLatestToast()), 20000));
		assertTrue(page.findViewById(R.id.search_button).isEnabled());
		assertEquals("", text(page, R.id.user_name_text));

		search(page, "dotafan");
		// While a lookup runs the search button is disabled; back on its loading dialog must
		// dismiss the dialog and enable the button again.
		assertFalse(page.findViewById(R.id.search_button).isEnabled());
		ShadowDialog.getLatestDialog().onBackPressed();
		// Idling the main looper runs the dismiss and button update that the back press posted,
		// before the checks read them.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(page.findViewById(R.id.search_button).isEnabled());
		// the lookup's thread runs on: let it end within this test
		AppRun.runUntil(() -> page.findViewById(R.id.bind_button).isEnabled(), 20000);
	}

	@Test
	public void bindMakesTheAccountTheSelectedOneAndSortsTheHeroGrid() {
		MainActivity main = launch();
		TianTiMainView page = openLadder(main);
		// Binding with nothing looked up only shows a prompt toast.
		page.findViewById(R.id.bind_button).performClick();
		assertEquals("请先进行查询!", ShadowToast.getTextOfLatestToast());
		search(page, "dotafan");
		shows(page, "dotafan");
		page.findViewById(R.id.bind_button).performClick();
		assertEquals("绑定 dotafan 成功！", ShadowToast.getTextOfLatestToast());
		// star compares icons by the resource id they were made from; after binding it is the same
		// favor_online icon the star test expects after saving.
		assertEquals(R.drawable.favor_online, star(page));
		assertEquals("dotafan", AppDataCache.getInstance().getSelectedName(main));

		// Back on the first menu row, the hero grid's title carries the bound name and its rating
		// in brackets.
		openCategory(main, 0);
		AppRun.advance(500);
		assertEquals("dotafan(1532)", text(main.searchView, R.id.text_navigation_title));
		List<String> names = new ArrayList<String>();
		// populateItems builds every row of the list so that each row's TextViews exist to be
		// read.
		shadowOf((ListView) main.searchView.findViewById(R.id.list_view)).populateItems();
		for (TextView name : AppRun.all(main.searchView, TextView.class)) {
			// Empty chinese_name views are skipped, and the whole order is compared so any change
			// in the grid's sort fails the test.
			if (name.getId() == R.id.chinese_name && name.getText().length() > 0) {
				names.add(name.getText().toString());
			}
		}
		assertEquals(List.of("斧王", "敌法师", "莉娜", "屠夫", "幻影刺客", "水晶室女", "剑圣", "影魔", "宙斯", "巫妖", "潮汐猎人", "风暴之灵"),
				names);
	}

	@Test
	public void starSavesTheAccountAndHistoryOrMenuLooksASavedOneUp() {
		MainActivity main = launch();
		TianTiMainView page = openLadder(main);
		// getRight2View is the star button; with nothing looked up it only toasts.
		page.getNavigationBar().getRight2View().performClick();
		assertEquals("请先进行查询", ShadowToast.getTextOfLatestToast());
		search(page, "dotafan");
		shows(page, "dotafan");
		page.getNavigationBar().getRight2View().performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favor_online, star(page));
		search(page, "天梯高手");
		shows(page, "天梯高手");
		// The second account was not saved, so its star shows favor_icon.
		assertEquals(R.drawable.favor_icon, star(page));
		// Two taps save and then unsave this account, leaving its icon at favor_icon and dotafan
		// the only saved one.
		page.getNavigationBar().getRight2View().performClick();
		page.getNavigationBar().getRight2View().performClick();
		assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.favor_icon, star(page));

		// getRightView opens the saved-account dialog; history checks that it is showing and
		// returns its list.
		page.getNavigationBar().getRightView().performClick();
		ListView saved = history();
		// Row 0 is the dialog's header and row 1 the single saved account.
		assertEquals(List.of("收藏账号", "dotafan"), AppRun.texts(saved));
		// Tapping the header leaves the dialog open; tapping the account closes it and looks that
		// account up again.
		saved.performItemClick(saved.getChildAt(0), 0, 0);
		assertTrue(page.isDialogShowing());
		saved.performItemClick(saved.getChildAt(1), 1, 1);
		assertFalse(page.isDialogShowing());
		shows(page, "dotafan");
		assertEquals(R.drawable.favor_online, star(page));

		// The menu key opens the same saved-account dialog with the same rows.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(List.of("收藏账号", "dotafan"), AppRun.texts(history()));
	}

	@Test
	public void allHeroesListsEveryHeroAndRowsOpenTheHero() {
		MainActivity main = launch();
		TianTiMainView page = openLadder(main);
		search(page, "老兵");
		shows(page, "老兵");
		LinearLayout rows = page.findViewById(R.id.user_hero_list_layout);
		// the header, ten heroes and the button; each row opens its hero
		assertEquals(12, rows.getChildCount());
		for (int i = 1; i <= 10; i++) {
			rows.getChildAt(i).performClick();
			// Row i is matched with entry i - 1 of VETERAN_HEROES, since row 0 is the header.
			assertEquals(VETERAN_HEROES.get(i - 1), openedHero(main));
		}
		TextView all = (TextView) rows.getChildAt(11);
		assertEquals("点击查看全部英雄", all.getText().toString());
		all.performClick();

		// The last row starts TianTiAllHeroActivity; its intent passes through acrossProcesses so
		// the extras arrive as another activity would read them.
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(TianTiAllHeroActivity.class.getName(), open.getComponent().getClassName());
		Activity heroes = Robolectric.buildActivity(TianTiAllHeroActivity.class, acrossProcesses(open)).setup().get();
		ListView list = AppRun.all(heroes.getWindow().getDecorView(), ListView.class).get(0);
		// The full list holds twelve heroes, two more than the ten rows on the ladder page.
		assertEquals(12, list.getAdapter().getCount());
		// A short advance lets the list bind its rows before the first row's texts are read.
		AppRun.advance(100);
		assertEquals(List.of("24", "16", "60.0%", "1700"), AppRun.texts(list.getChildAt(0)));
		for (int i = 0; i < 12; i++) {
			list.performItemClick(null, i, i);
			assertEquals(VETERAN_HEROES.get(i), openedHero(heroes));
		}
	}

	/** The ladder names of the heroes that 老兵 played, as the ladder site lists them. */
	private static final List<String> VETERAN_HEROES = List.of("斧王", "剑圣", "敌法师", "影魔", "屠夫", "宙斯", "幻影刺客", "巫妖",
			"水晶室女", "潮汐猎人", "风暴之灵", "秀逗魔导士");

	/** The ladder name of the hero whose detail screen the activity opened. */
	private static String openedHero(Activity activity) {
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(HeroDetailActivity.class.getName(), open.getComponent().getClassName());
		// getIntExtra falls back to 0 when hero_id is absent; the id is turned back into a hero
		// through AppDataCache so ladder names can be compared.
		return AppDataCache.getInstance().getHeroById(open.getIntExtra("hero_id", 0)).getTianti_name();
	}

	@Test
	public void theBoundAccountIsLoadedAtStartAndShownOnTheLadderPage() {
		// Saving selected_name before launch makes start-up load that account, so its rating is
		// already cached when the ladder page opens.
		RuntimeEnvironment.getApplication().getSharedPreferences("tianti_name_list", 0).edit()
				.putString("selected_name", "dotafan").commit();
		MainActivity main = AppRun.launch();
		assertEquals("1532", AppDataCache.getInstance().getTianTiData().getRating());
		TianTiMainView page = openLadder(main);
		assertEquals("dotafan", text(page, R.id.user_name_text));
		assertEquals("1532", text(page, R.id.user_rating_text));
		// Lets the page's delayed start-up work run, then waits for the hero list before binding.
		AppRun.advance(1500);
		assertTrue(AppRun.runUntil(() -> AppDataCache.getInstance().getHeroes() != null, 10000));
		// the page now holds the account: binding it again keeps its data
		page.findViewById(R.id.bind_button).performClick();
		assertEquals("绑定 dotafan 成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("1532", AppDataCache.getInstance().getTianTiData().getRating());
	}

	@Test
	public void aBoundAccountWithoutDataIsLookedUpWhenTheLadderPageOpens() {
		// the main screen restored without the splash: the bound name is saved, its data is not loaded
		RuntimeEnvironment.getApplication().getSharedPreferences("tianti_name_list", 0).edit()
				.putString("selected_name", "天梯高手").commit();
		// Building MainActivity directly skips the splash; external storage is marked mounted
		// first, as the launch tests do.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TianTiMainView page = openLadder(main);
		AppRun.advance(1500);
		shows(page, "天梯高手");
		assertEquals("1875", text(page, R.id.user_rating_text));
	}

	private static MainActivity launch() {
		MainActivity main = AppRun.launch();
		// Waits up to 10 s for the hero list to be cached, so pages that read it have data.
		assertTrue(AppRun.runUntil(() -> AppDataCache.getInstance().getHeroes() != null, 10000));
		return main;
	}

	private static TianTiMainView openLadder(MainActivity main) {
		// Row 2 of the left menu is the ladder page; the short advance lets the switch run before
		// rankingView is checked.
		openCategory(main, 2);
		AppRun.advance(100);
		assertTrue(main.rankingView.isShown());
		return main.rankingView;
	}

	/** A tap on a row of the left menu. */
	private static void openCategory(MainActivity main, int position) {
		for (ListView list : AppRun.all(main.getWindow().getDecorView(), ListView.class)) {
			// Every ListView in the window backed by CategoryAdapter gets the click; other lists
			// are left alone.
			if (list.getAdapter() instanceof CategoryAdapter) {
				list.performItemClick(null, position, position);
			}
		}
	}

	private static void search(TianTiMainView page, String name) {
		// Toasts and dialogs are reset first, so the checks that follow see only what this search
		// produced.
		ShadowToast.reset();
		ShadowDialog.reset();
		((EditText) page.findViewById(R.id.search_edit)).setText(name);
		page.findViewById(R.id.search_button).performClick();
	}

	private static void shows(TianTiMainView page, String name) {
		// Waits up to 20 s for the name field to show the expected name, since the lookup finishes
		// on another thread.
		assertTrue(AppRun.runUntil(() -> name.equals(text(page, R.id.user_name_text)), 20000));
	}

	private static ListView history() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FavoriteAccountDialog && dialog.isShowing());
		ListView list = dialog.findViewById(R.id.listview_setting);
		// The advance lets the dialog's list fill its rows before the caller reads them.
		AppRun.advance(100);
		return list;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int star(TianTiMainView page) {
		// getCreatedFromResId gives the drawable's resource id, so icons are told apart by id
		// rather than by image.
		return shadowOf(((ImageView) page.getNavigationBar().getRight2View()).getDrawable()).getCreatedFromResId();
	}

	private static boolean pictures(View page, int... ids) {
		for (int id : ids) {
			// No drawable, or any drawable other than a BitmapDrawable, means that picture has not
			// arrived yet.
			if (!(((ImageView) page.findViewById(id)).getDrawable() instanceof BitmapDrawable)) {
				return false;
			}
		}
		return true;
	}

	/** The intent as another activity receives it: written to a parcel and read back. */
	private static Intent acrossProcesses(Intent intent) {
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// The parcel must be rewound to 0, or createFromParcel would read from the end of what was
		// written.
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		// The copy unparcels its extras with this class loader, so app classes among them resolve.
		copy.setExtrasClassLoader(LadderTest.class.getClassLoader());
		return copy;
	}

}
