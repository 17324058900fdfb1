/*
 * Robolectric tests for the hero grid on the main screen and the hero detail screen: ladder
 * sorting, search and filters, offline loading, the detail tabs and love and hate votes. The
 * system property dota.server selects the host the app talks to; some tests point it elsewhere
 * partway through to show what still works from cache or the database, and tearDown sets it back.
 * setUp and tearDown both call fresh, which swaps in a new AppDataCache singleton so no login or
 * hero list carries over. The private helpers find the grid once a HeroGridAdapter is set, force
 * every row into views and read the Chinese name on each card.
 */
package com.games.dota.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.games.dota.AppRun;
import com.games.dota.R;
import com.games.dota.api.TastyPieApi;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.HeroCardView;
import com.games.dota.view.HeroGridAdapter;
import com.games.dota.view.ImageLoader;
import com.games.dota.view.ItemRecommendView;

@RunWith(RobolectricTestRunner.class)
public class HeroesTest {

	@Before
	public void setUp() throws Exception {
		AppRun.startStandIns();
		fresh();
	}

	@After
	public void tearDown() throws Exception {
		// Restored because several tests switch the server; without this a later test would start
		// against the other host.
		System.setProperty("dota.server", "127.0.0.1");
		// no login or hero cache left to the next test
		fresh();
	}

	@Test
	public void heroGridShowsTheServersHeroesThreeToARow() {
		MainActivity main = AppRun.launch();
		ListView grid = grid(main);
		// Twelve heroes, three to a row, make 4 rows.
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals(List.of("斧王", "屠夫", "敌法师", "幻影刺客", "水晶室女", "莉娜", "剑圣", "影魔", "宙斯", "巫妖", "潮汐猎人",
				"风暴之灵"), names(grid));
		// love 2 and hate 1 in the stand-in's votes
		assertEquals(List.of("斧王", "Axe", "人气：3"), AppRun.texts(card(grid, "斧王")));
		List<HeroCardView> cards = cards(grid);
		// Waits up to 30 s for every card, including those below the screen, to hold a loaded
		// bitmap rather than its placeholder.
		assertTrue(AppRun.runUntil(() -> cards.stream().allMatch(
				c -> c.isImageLoaded() && c.getFlowView().getDrawable() instanceof BitmapDrawable), 30000));
		// With no ladder account chosen, the title is plain 英雄.
		assertEquals("英雄", title(main));
	}

	@Test
	public void boundLadderAccountSortsTheGridByScoreAndTitlesItWithTheRating() {
		// The account is stored before launch, so the main screen finds it while it loads.
		RuntimeEnvironment.getApplication().getSharedPreferences("tianti_name_list", 0).edit()
				.putString("selected_name", "dotafan").commit();
		MainActivity main = AppRun.launch();
		ListView grid = grid(main);
		// The title is the account name with its rating in brackets.
		assertEquals("dotafan(1532)", title(main));
		// 莉娜 is 秀逗魔导士 on the ladder; the heroes without a score come last
		assertEquals(List.of("斧王", "敌法师", "莉娜", "屠夫", "幻影刺客", "水晶室女", "剑圣", "影魔", "宙斯", "巫妖", "潮汐猎人",
				"风暴之灵"), names(grid));
		// A hero with a ladder score shows it between the English name and the popularity; a hero
		// without one, as next, has one text fewer.
		assertEquals(List.of("斧王", "Axe", "1620", "人气：3"), AppRun.texts(card(grid, "斧王")));
		assertEquals(List.of("幻影刺客", "PA", "人气：1"), AppRun.texts(card(grid, "幻影刺客")));
	}

	@Test
	public void loadingFailureWithoutServerOrStoredHeroesTellsTheUser() {
		// The other host does not serve the data, and fresh has left no heroes in the cache.
		System.setProperty("dota.server", "127.0.0.2");
		MainActivity main = AppRun.launch();
		assertTrue(AppRun.runUntil(() -> "加载数据失败，请检查网络或下载离线包".equals(ShadowToast.getTextOfLatestToast()), 30000));
		// No card is built when the load fails.
		assertEquals(List.of(), AppRun.all(main.searchView, HeroCardView.class));
	}

	@Test
	public void typingFiltersByTheStartOfAnyNameAndTheClearButtonEmptiesTheField() {
		MainActivity main = AppRun.launch();
		ListView grid = grid(main);
		EditText search = main.searchView.getEditText();
		search.setText("斧");
		// The filter result is only read after the clock moves 100 ms.
		AppRun.advance(100);
		assertEquals(List.of("斧王"), names(grid));
		// English nicknames in any case, Chinese nicknames, and only from their start
		search.setText("a");
		AppRun.advance(100);
		assertEquals(List.of("斧王", "敌法师"), names(grid));
		search.setText("冰");
		AppRun.advance(100);
		assertEquals(List.of("水晶室女"), names(grid));
		// 王 occurs inside 斧王 but not at its start, so nothing matches.
		search.setText("王");
		AppRun.advance(100);
		assertEquals(List.of(), names(grid));
		// The search key on an empty result is only followed by the clear button, which must empty
		// the field and bring all 12 heroes back.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		main.searchView.findViewById(R.id.clear_btn).performClick();
		AppRun.advance(100);
		assertEquals("", search.getText().toString());
		assertEquals(12, names(grid).size());
	}

	@Test
	public void filterDialogFiltersByAttributeOrRoleAndNamesTheFilterInTheTitle() {
		MainActivity main = AppRun.launch();
		ListView grid = grid(main);
		main.searchView.getNavigationBar().getRightView().performClick();
		// The dialog's list is kept and clicked again later, after the menu key shows the dialog a
		// second time.
		ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
		AppRun.advance(100);
		// Index 1 is 力量 and index 4 is Gank, the two choices clicked below.
		assertEquals(List.of("全部", "力量", "敏捷", "智力", "Gank", "推进", "肉盾", "后期"), AppRun.texts(choices));
		choices.performItemClick(choices.getChildAt(1), 1, 1);
		AppRun.advance(100);
		assertEquals(List.of("斧王", "屠夫", "潮汐猎人"), names(grid));
		assertEquals("英雄(力量)", title(main));

		// The menu key reopens the same filter dialog.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(main.filterDialog.isShowing());
		choices.performItemClick(choices.getChildAt(4), 4, 4);
		AppRun.advance(100);
		assertEquals(List.of("斧王", "屠夫", "幻影刺客", "莉娜", "宙斯", "风暴之灵"), names(grid));
		assertEquals("英雄(Gank)", title(main));
	}

	@Test
	public void tappingACardOpensTheHeroPagesUnderTheirTabs() throws Exception {
		MainActivity main = AppRun.launch();
		card(grid(main), "斧王").performClick();
		assertEquals("斧王", ShadowToast.getTextOfLatestToast());
		HeroDetailActivity detail = Robolectric.buildActivity(HeroDetailActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// the four skill pictures are fetched into the picture cache before the pages show
		assertTrue(idleUntil(() -> detail.skillImageLoaders.size() == 4 && detail.skillImageLoaders.stream().allMatch(ImageLoader::isLoaded)));
		// The pictures are loaded but the pages are not set yet, so the page setup waits for
		// something more than the pictures.
		assertNull(detail.viewPager.getAdapter());
		// From here on, what the pages show must come from data already fetched.
		System.setProperty("dota.server", "127.0.0.2");
		assertTrue(AppRun.runUntil(() -> detail.viewPager.getAdapter() != null, 30000));
		AppRun.advance(100);
		assertTrue(AppRun.texts(detail.viewPager).containsAll(List.of("斧王   Axe", "力量", "肉盾 Gank 先手", "简单",
				"25+2.5", "128 (近程)", "DPS指数: 2", "肉盾指数:5", "2", "1", "人气排名：1")));
		// The ladder line shows 未绑定 only after 2 more seconds, with no account chosen.
		AppRun.advance(2000);
		assertTrue(AppRun.texts(detail.viewPager).contains("未绑定"));

		detail.roundsView.getView2().performClick();
		AppRun.advance(100);
		// The second tab selects page index 1, and its button takes the btn_b background.
		assertEquals(1, detail.viewPager.getCurrentItem());
		assertEquals(R.drawable.btn_b, shadowOf(detail.roundsView.getView2().getBackground()).getCreatedFromResId());
		TextView skill = detail.findViewById(R.id.skill1_name);
		assertEquals("狂战士之吼", skill.getText().toString());
		ImageView icon = detail.findViewById(R.id.skill4_icon);
		assertTrue(AppRun.runUntil(() -> icon.getDrawable() instanceof BitmapDrawable, 30000));
		// the skill order 213124121243335455 as icons, five to a row
		assertEquals(3, ((ViewGroup) detail.findViewById(R.id.skill4_row)).getChildCount());
		assertEquals(View.GONE, detail.findViewById(R.id.skill4_four_row).getVisibility());

		detail.viewPager.setCurrentItem(2);
		AppRun.advance(100);
		assertEquals(R.drawable.btn_b, shadowOf(detail.roundsView.getView3().getBackground()).getCreatedFromResId());
		// Moving the pager by code also updates the tab buttons: the new tab turns btn_b and the
		// old one btn_a.
		assertEquals(R.drawable.btn_a, shadowOf(detail.roundsView.getView2().getBackground()).getCreatedFromResId());
		ItemRecommendView builds = AppRun.all(detail.viewPager, ItemRecommendView.class).get(0);
		assertTrue(AppRun.texts(builds).containsAll(List.of("出门装", "中期核心装", "后期神装")));
		builds.findViewById(R.id.item1).performClick();
		Intent item = shadowOf(detail).getNextStartedActivity();
		assertEquals(ItemDetailActivity.class.getName(), item.getComponent().getClassName());
	}

	@Test
	public void afterAFirstLoadTheGridAndTheHeroPageOpenWithoutTheServer() throws Exception {
		MainActivity main = AppRun.launch();
		HeroCardView lina = card(grid(main), "莉娜");
		// The grid has loaded from the server once; the server is switched away before the card is
		// tapped.
		System.setProperty("dota.server", "127.0.0.2");
		lina.performClick();
		// the skill pictures fail to load, and the builds come from the (empty) database
		HeroDetailActivity detail = openDetail(shadowOf(main).getNextStartedActivity());
		assertTrue(AppRun.texts(detail.viewPager).contains("莉娜   Lina"));

		// fresh drops the cached heroes, so the 12 names now come from the stored database while
		// the server is still unreachable.
		fresh();
		assertEquals(12, names(grid(AppRun.launch())).size());
	}

	@Test
	public void aHeroWithoutGuidesOrVideosShowsTheEmptyImagesOnThosePages() {
		MainActivity main = AppRun.launch();
		card(grid(main), "巫妖").performClick();
		HeroDetailActivity detail = openDetail(shadowOf(main).getNextStartedActivity());
		assertTrue(AppRun.texts(detail.viewPager).contains("巫妖   Lich"));
		// Page 3 is the guides, page 4 the videos; each shows its empty image when the hero has
		// none.
		detail.viewPager.setCurrentItem(3);
		View guides = detail.findViewById(R.id.doubt_image);
		assertTrue(AppRun.runUntil(() -> guides.getVisibility() == View.VISIBLE, 10000));
		detail.viewPager.setCurrentItem(4);
		View videos = detail.findViewById(R.id.empty_result);
		assertTrue(AppRun.runUntil(() -> videos.getVisibility() == View.VISIBLE, 10000));
	}

	@Test
	public void loveAndHateAskForALoginThenVoteAndTintThePanel() {
		MainActivity main = AppRun.launch();
		card(grid(main), "水晶室女").performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		HeroDetailActivity detail = openDetail(open);
		detail.findViewById(R.id.love_btn).performClick();
		assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

		// registerUser returning 0 is taken as success; the name takes System.nanoTime so each run
		// registers a new user.
		login("fan" + System.nanoTime(), "pw2013");
		// The counts are read before voting so each vote can be checked as a change of one.
		String love = count(detail, R.id.love_count);
		String hate = count(detail, R.id.hate_count);
		vote(detail, R.id.love_btn, "标记为喜爱！");
		assertEquals(String.valueOf(Integer.parseInt(love) + 1), count(detail, R.id.love_count));
		// After a love the score panel turns this red tint; after a hate, the blue one below.
		assertEquals(0xfffe9a9a, panelColor(detail));
		detail.findViewById(R.id.love_btn).performClick();
		// This refusal ends in two marks, unlike the server's refusal in the next test, which ends
		// in one.
		assertEquals("已经评价过了！！", ShadowToast.getTextOfLatestToast());
		vote(detail, R.id.hate_btn, "标记为厌恶！");
		// Hating after loving takes the love back: love returns to its start and hate rises by
		// one.
		assertEquals(love, count(detail, R.id.love_count));
		assertEquals(String.valueOf(Integer.parseInt(hate) + 1), count(detail, R.id.hate_count));
		assertEquals(0xff8fb3fc, panelColor(detail));

		HeroDetailActivity again = openDetail(open);
		// A newly opened page finds the hate vote again and tints its panel to match.
		assertTrue(AppRun.runUntil(() -> panelColor(again) == 0xff8fb3fc, 30000));
	}

	@Test
	public void aRepeatedVoteOrABadLoginIsRefusedByTheServer() {
		MainActivity main = AppRun.launch();
		card(grid(main), "屠夫").performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		String name = "fan" + System.nanoTime();
		login(name, "pw2013");
		vote(openDetail(open), R.id.hate_btn, "标记为厌恶！");
		HeroDetailActivity again = openDetail(open);
		String hate = count(again, R.id.hate_count);
		// The new page does not know the earlier vote, so the click reaches the server, which
		// refuses it without changing the count.
		vote(again, R.id.hate_btn, "已经评价过了！");
		assertEquals(hate, count(again, R.id.hate_count));

		// Changes the password on the user object the cache returns, so the next vote is sent with
		// it.
		AppDataCache.getInstance().getUser(again).setPassword("wrong");
		vote(again, R.id.love_btn, "评价失败！");
		// A failed vote leaves the button usable.
		assertTrue(again.findViewById(R.id.love_btn).isEnabled());
	}

	/** A new process: nothing cached, this test's database. */
	static void fresh() throws Exception {
		// The old instance's database helper is released before the instance is replaced.
		AppDataCache.getInstance().releaseDbHelper();
		Constructor<AppDataCache> create = AppDataCache.class.getDeclaredConstructor();
		create.setAccessible(true);
		Field instance = AppDataCache.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The static instance field is overwritten with a new object made through the non-public
		// constructor, so getInstance returns a blank cache.
		instance.set(null, create.newInstance());
		AppDataCache.getInstance().setContext(RuntimeEnvironment.getApplication());
	}

	/** Runs what is due on the main looper, its clock standing, until the condition holds. */
	private static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			// idle runs only tasks already due on the main looper and does not move its clock; the
			// check repeats every 20 ms for up to 30 s.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}

	private static void login(String name, String password) {
		assertEquals(0, TastyPieApi.getInstance().registerUser(name, password, name + "@example.com"));
	}

	private static void vote(HeroDetailActivity detail, int button, String answer) {
		// Reset first, so an older toast with the same text cannot satisfy the wait.
		ShadowToast.reset();
		detail.findViewById(button).performClick();
		assertTrue(AppRun.runUntil(() -> answer.equals(ShadowToast.getTextOfLatestToast()), 30000));
	}

	private static String count(Activity detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	private static int panelColor(Activity detail) {
		View panel = detail.findViewById(R.id.score_layout);
		// Gives 0 when the background is not a plain color, a value none of the checked tints has.
		return panel.getBackground() instanceof ColorDrawable ? ((ColorDrawable) panel.getBackground()).getColor() : 0;
	}

	private static HeroDetailActivity openDetail(Intent open) {
		assertEquals(HeroDetailActivity.class.getName(), open.getComponent().getClassName());
		HeroDetailActivity detail = Robolectric.buildActivity(HeroDetailActivity.class, open).setup().get();
		// Ready only once the pager has an adapter and at least one page view.
		assertTrue(AppRun.runUntil(() -> detail.viewPager.getAdapter() != null && detail.viewPager.getChildCount() > 0, 30000));
		return detail;
	}

	private static String title(MainActivity main) {
		return ((TextView) main.searchView.getNavigationBar().findViewById(R.id.text_navigation_title)).getText().toString();
	}

	/** The hero grid once the heroes have loaded. */
	private static ListView grid(MainActivity main) {
		ListView grid = main.searchView.findViewById(R.id.list_view);
		// Waits for the hero adapter in particular, and for a row to be laid out, before the grid
		// is used.
		assertTrue(AppRun.runUntil(() -> grid.getAdapter() instanceof HeroGridAdapter && grid.getChildCount() > 0, 30000));
		return grid;
	}

	/** The cards of every row, those below the screen too. */
	private static List<HeroCardView> cards(ListView grid) {
		// populateItems makes the ListView build every row, so cards off screen are found as well.
		shadowOf(grid).populateItems();
		return AppRun.all(grid, HeroCardView.class);
	}

	private static List<String> names(ListView grid) {
		List<String> names = new ArrayList<String>();
		for (HeroCardView card : cards(grid)) {
			String name = ((TextView) card.findViewById(R.id.chinese_name)).getText().toString();
			// Cards whose name text is empty are left out, so only real heroes are listed.
			if (!name.isEmpty()) {
				names.add(name);
			}
		}
		return names;
	}

	private static HeroCardView card(ListView grid, String name) {
		for (HeroCardView card : cards(grid)) {
			if (name.equals(((TextView) card.findViewById(R.id.chinese_name)).getText().toString())) {
				return card;
			}
		}
		// The failure message lists every name in the grid.
		throw new AssertionError(name + " not in " + names(grid));
	}

}
