/*
 * Robolectric tests for the item page reached from the main screen's left menu, the item detail
 * screen and its links, and item loading without a server. setUp clears the cached items and the
 * database helper; tearDown sets dota.server back, because one test switches it. The static
 * helpers launched, openCategory, openItems, grid and shown find views by adapter type or view
 * class instead of by id; GuidesTest reuses launched and openCategory.
 */
package com.games.dota.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.games.dota.AppRun;
import com.games.dota.R;
import com.games.dota.entity.Item;
import com.games.dota.entity.ItemDaoOp;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.CategoryAdapter;
import com.games.dota.view.ItemDetailView;
import com.games.dota.view.ItemGridAdapter;
import com.games.dota.view.ItemImageView;
import com.games.dota.view.ItemRecommendView;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

	@Before
	public void setUp() {
		AppRun.startStandIns();
		// each test starts as a fresh process would: no items cached, the database of this test
		AppDataCache.getInstance().setItems(null);
		AppDataCache.getInstance().releaseDbHelper();
	}

	@After
	public void tearDown() {
		System.setProperty("dota.server", "127.0.0.1");
	}

	@Test
	public void itemPageShowsTheItemsAndTypingFiltersThemByNameStart() {
		MainActivity main = launched();
		ListView grid = openItems(main);
		// The five rows of items.
		assertEquals(5, grid.getAdapter().getCount());
		assertTrue(AppRun.texts(grid).containsAll(List.of("力量手套", "敏捷便鞋", "智力斗篷")));
		// The filter button of the hero grid is hidden on this page.
		assertEquals(View.GONE, main.searchView.getNavigationBar().getRightView().getVisibility());
		// the stand-in's 64 px picture in place of the 48 px placeholder
		ItemImageView cell = AppRun.all(grid, ItemImageView.class).get(0);
		assertTrue(AppRun.runUntil(() -> cell.isLoaded(), 10000));
		// The loaded picture is 64 px wide, so the 48 px placeholder has been replaced.
		assertEquals(64, ((BitmapDrawable) cell.getFlowView().getDrawable()).getBitmap().getWidth());
		EditText search = main.searchView.getEditText();
		search.setText("魔");
		AppRun.advance(100);
		assertEquals(List.of("魔杖", "魔棒"), AppRun.texts(grid));
		search.setText("大");
		AppRun.advance(100);
		// None of these Chinese names starts with 大, so the match comes from another name of each
		// item, such as 大魔棒, shown for 魔棒 on its detail.
		assertEquals(List.of("魔棒", "攻击之爪", "食人魔之斧"), AppRun.texts(grid));
		search.setText("");
		AppRun.advance(100);
		assertEquals(5, grid.getAdapter().getCount());
	}

	@Test
	public void tappingAnItemOpensItsDetailWithComponentsAndUpgrades() {
		MainActivity main = launched();
		ListView grid = openItems(main);
		// Filtered to a single item so the first cell is 魔棒.
		main.searchView.getEditText().setText("魔棒");
		AppRun.advance(100);
		AppRun.all(grid, ItemImageView.class).get(0).performClick();
		assertEquals("魔棒", ShadowToast.getTextOfLatestToast());
		Intent open = shadowOf(main).getNextStartedActivity();
		// The controller is kept so a new intent can be given to the same activity later.
		ActivityController<ItemDetailActivity> detail = Robolectric.buildActivity(ItemDetailActivity.class, open).setup();
		ItemDetailView view = shown(detail, 1);
		assertEquals(List.of("魔棒", "大魔棒", "价格：491", "+3 全属性\n能量充能：每层恢复15点生命和魔法，最多17层。", "合成需要"),
				AppRun.texts(view));
		ImageView picture = view.findViewById(R.id.item_pic);
		assertTrue(AppRun.runUntil(() -> picture.getDrawable() != null, 10000));
		LinearLayout components = view.findViewById(R.id.recipe_container);
		// Four recipe entries: 魔杖, 铁树枝干 twice and 圆环.
		assertEquals(4, components.getChildCount());
		// 魔杖, 铁树枝干 twice, 圆环: the second 铁树枝干 opens 铁树枝干 in the same screen
		components.getChildAt(2).performClick();
		// The intent is given back to the same activity, which stacks a second detail view on the
		// first, hence shown with n = 2.
		detail.newIntent(shadowOf(detail.get()).getNextStartedActivity());
		ItemDetailView next = shown(detail, 2);
		assertEquals(List.of("铁树枝干", "树枝", "价格：53", "+1 全属性", "可合成"), AppRun.texts(next));
		// it builds into 魔棒 through two recipe rows: one icon
		assertEquals(1, ((ViewGroup) next.findViewById(R.id.used_in_container)).getChildCount());
	}

	@Test
	public void itemOfAHerosBuildOpensBeforeTheGridHasLoadedTheItems() throws Exception {
		MainActivity main = launched();
		HeroDetailActivity hero = Robolectric.buildActivity(HeroDetailActivity.class,
				new Intent(main, HeroDetailActivity.class).putExtra("hero_id", 1)).setup().get();
		assertTrue(AppRun.runUntil(() -> hero.viewPager.getAdapter() != null, 10000));
		// The third tab button, the item builds.
		hero.roundsView.getView3().performClick();
		View screen = hero.getWindow().getDecorView();
		assertTrue(AppRun.runUntil(() -> !AppRun.all(screen, ItemRecommendView.class).isEmpty(), 10000));
		ViewGroup builds = AppRun.all(screen, ItemRecommendView.class).get(0).findViewById(R.id.layout1);
		// the first item of the third build (后期神装): 黑皇杖
		builds.getChildAt(2).findViewById(R.id.item1).performClick();
		ActivityController<ItemDetailActivity> detail = Robolectric.buildActivity(ItemDetailActivity.class,
				shadowOf(hero).getNextStartedActivity()).setup();
		ItemDetailView view = shown(detail, 1);
		assertTrue(AppRun.texts(view).containsAll(List.of("黑皇杖", "BKB", "价格：3975")));
		assertEquals(2, ((ViewGroup) view.findViewById(R.id.recipe_container)).getChildCount());
		// The stored recipe of item 15 lists two ids, matching its two recipe icons.
		assertEquals("13:14", new ItemDaoOp().findItemData(detail.get(), 15).get(0).getRecipeStr());
	}

	@Test
	public void withoutServerTheItemPageShowsTheStoredItemsElseTellsTheUser() throws Exception {
		System.setProperty("dota.server", "127.0.0.2");
		MainActivity main = AppRun.launch();
		// Three seconds let the failed hero load finish, and the reset clears its toast so only
		// the item page's failure is awaited.
		AppRun.advance(3000);
		ShadowToast.reset();
		openCategory(main, 1);
		assertTrue(AppRun.runUntil(() -> "加载数据失败，请检查网络或下载离线包".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(main.loadingDialog.isShowing());
		// an item stored as the offline package stores them
		Item stored = new Item();
		stored.setId(1);
		stored.setChinese_name("力量手套");
		stored.setPicture("media/item/gauntlets.png");
		// The item is written straight into the database before the item page is opened again.
		new ItemDaoOp().updateItemData(main, stored);
		openCategory(main, 1);
		assertTrue(AppRun.runUntil(() -> grid(main) != null && AppRun.texts(grid(main)).equals(List.of("力量手套")), 10000));
	}

	/** The app from its start, on the main screen once its first page, the hero grid, has settled. */
	static MainActivity launched() {
		MainActivity main = AppRun.launch();
		assertTrue(AppRun.runUntil(() -> AppDataCache.getInstance().getHeroes() != null
				&& !AppDataCache.getInstance().getHeroes().isEmpty(), 10000));
		// Moves the clock 2.5 s so the hero grid's delayed work is done before a test begins.
		AppRun.advance(2500);
		return main;
	}

	/** From the main screen's left menu. */
	static ListView openItems(MainActivity main) {
		// Position 1 of the left menu is the item page.
		openCategory(main, 1);
		assertTrue(AppRun.runUntil(() -> grid(main) != null && grid(main).getChildCount() > 0, 10000));
		return grid(main);
	}

	static ListView grid(MainActivity main) {
		for (ListView list : AppRun.all(main.getWindow().getDecorView(), ListView.class)) {
			if (list.getAdapter() instanceof ItemGridAdapter) {
				return list;
			}
		}
		// null when no item grid is on the screen yet, which is why callers check for it.
		return null;
	}

	static void openCategory(MainActivity main, int position) {
		for (ListView list : AppRun.all(main.getWindow().getDecorView(), ListView.class)) {
			if (list.getAdapter() instanceof CategoryAdapter) {
				// Clicks the same position in every menu list found, and does nothing if there is
				// none.
				list.performItemClick(null, position, position);
			}
		}
	}

	/** The n-th item view the detail screen shows: each item it shows adds one over the others. */
	static ItemDetailView shown(ActivityController<ItemDetailActivity> detail, int n) {
		View screen = detail.get().getWindow().getDecorView();
		// Waits until exactly n detail views are shown, then returns the newest, the one at index
		// n - 1.
		assertTrue(AppRun.runUntil(() -> AppRun.all(screen, ItemDetailView.class).size() == n, 10000));
		return AppRun.all(screen, ItemDetailView.class).get(n - 1);
	}

}
