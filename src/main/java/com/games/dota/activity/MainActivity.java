/*
 * Hosts the main screen: a sliding MoveLayoutView whose side list of five categories switches the
 * content between a hero or item search grid, a ladder ranking page, a video page and a guide
 * page. onCreate builds every view and adapter, then opens the hero search. onCategoryClick later
 * swaps the content and points navigationBar at the bar of the visible page, so onOpen, onClose
 * and onItemClick act on that bar. Hero and item lists come from the AppDataCache singleton when
 * cached, otherwise from a background sync task while a loading dialog shows. Page refreshes, a
 * swipe hint and the database helper release are posted on uiHandler with fixed delays.
 */
package com.games.dota.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.games.dota.R;
import com.games.dota.entity.Category;
import com.games.dota.entity.Hero;
import com.games.dota.entity.HeroScoreComparator;
import com.games.dota.entity.Item;
import com.games.dota.util.Logger;
import com.games.dota.util.Utils;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.CategoryAdapter;
import com.games.dota.view.CategoryListView;
import com.games.dota.view.DialogItemClickCallback;
import com.games.dota.view.HeroGridAdapter;
import com.games.dota.view.IntroductionListView;
import com.games.dota.view.ItemClickCallback;
import com.games.dota.view.ItemGridAdapter;
import com.games.dota.view.ListDialog;
import com.games.dota.view.LoadingDialog;
import com.games.dota.view.MoveLayoutCallback;
import com.games.dota.view.MoveLayoutView;
import com.games.dota.view.NavigationBar;
import com.games.dota.view.SearchListView;
import com.games.dota.view.SettingView;
import com.games.dota.view.TianTiMainView;
import com.games.dota.view.VideoMainView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends Activity implements MoveLayoutCallback,
		ItemClickCallback, DialogItemClickCallback {

	MoveLayoutView moveLayout;
	ListDialog filterDialog;
	private CategoryListView categoryView;
	/**
	 * Position of the last category chosen, 0 at start. It indexes categories for titles, and
	 * onKeyDown reads it to pick the menu action.
	 */
	private int currentCategory;
	TianTiMainView rankingView;
	VideoMainView videoView;
	IntroductionListView guideView;
	LoadingDialog loadingDialog;
	private SettingView settingView;
	/**
	 * True while the sliding layout is open; onOpen sets it and onClose clears it.
	 */
	boolean leftButtonActive;
	SearchListView searchView;
	private HeroGridAdapter heroAdapter;
	private ItemGridAdapter itemAdapter;
	/**
	 * Bar of whichever page is shown. It is reassigned in onCategoryClick before each page is set
	 * up, so later callbacks style the visible page's bar and not a hidden one.
	 */
	private NavigationBar navigationBar;
	/**
	 * Must equal the number of cases in initCategories. The ids 0 to 4 are the positions used by
	 * onCategoryClick and the currentCategory values checked in onKeyDown.
	 */
	private int categoryCount = 5;
	private List<Category> categories;
	boolean videoViewLoaded;
	boolean guideViewLoaded;

	/**
	 * Created by the no-argument constructor while the activity is constructed, so its posts run
	 * on the main thread's looper.
	 */
	Handler uiHandler = new Handler();
	/**
	 * Time of the previous back press in milliseconds. Starting at 0 makes the first press always
	 * show the exit hint.
	 */
	private long lastBackPressTime = 0;

	/**
	 * Forwards a hero list to showHeroes. The filter dialog callback onItemClick also routes its
	 * filtered lists through here.
	 */
	final void onHeroesLoaded(final List<Hero> list) {
		showHeroes(list);
	}

	final void onItemsLoaded(final List<Item> list) {
		showItems(list);
	}

	/**
	 * Builds one Category per id from 0 to categoryCount - 1, naming each through its switch case,
	 * and binds them to the side list with a new CategoryAdapter. categoryView must already exist.
	 */
	private void initCategories() {
		int i;
		Category temp;
		categories = new ArrayList<Category>();
		for (i = 0; i < categoryCount; i++) {
			temp = new Category();
			temp.setId(i);
			switch (i) {
			case 0:
				temp.setName("英雄");
				break;
			case 1:
				temp.setName("物品");
				break;
			case 2:
				temp.setName("天梯");
				break;
			case 3:
				temp.setName("视频");
				break;
			case 4:
				temp.setName("攻略");
				break;
			}
			categories.add(temp);
		}
		CategoryAdapter adapter = new CategoryAdapter(this);
		adapter.setCategories(categories);
		categoryView.setAdapter(adapter);
	}

	/**
	 * When ladder data is cached, the cached hero list is sorted in place by HeroScoreComparator
	 * before list goes to the adapter. The hero adapter is set on every call because the same
	 * search view also shows items.
	 */
	final void showHeroes(List<Hero> list) {
		if (AppDataCache.getInstance().getTianTiData() != null) {
			HeroScoreComparator comparator = new HeroScoreComparator();
			Collections.sort(AppDataCache.getInstance().getHeroes(), comparator);
		}
		heroAdapter.setHeroes(list);
		searchView.setAdapter(heroAdapter);
		searchView.notifyDataChanged();
	}

	/**
	 * Each setup method removes the other category's watcher before adding its own, so typing
	 * filters only the category on screen.
	 */
	private TextWatcher itemSearchWatcher = new ItemSearchWatcher(this);

	/**
	 * Puts the search view in hero mode. A non-empty cached hero list is shown at once. Otherwise
	 * the loading dialog shows, the search view enters its refresh state, the item grid is emptied
	 * so no items linger, and HeroSyncTask fetches heroes on a new thread.
	 */
	private void setupHeroSearch() {
		moveLayout.setContentView(searchView);
		searchView.getEditText().setHint("请输入英雄名称。。。");
		searchView.getEditText().removeTextChangedListener(itemSearchWatcher);
		searchView.getEditText().addTextChangedListener(heroSearchWatcher);

		if (AppDataCache.getInstance().getHeroes() != null
				&& AppDataCache.getInstance().getHeroes().size() != 0) {
			showHeroes(AppDataCache.getInstance().getHeroes());
		} else {
			loadingDialog.show();
			searchView.onRefresh();
			itemAdapter.setItems(null);
			itemAdapter.notifyDataSetChanged();
			Thread thread = new Thread(new HeroSyncTask(this));
			thread.start();
		}
	}

	/**
	 * Logs each item's name at debug level, then shows list through the item adapter. list must
	 * not be null, since the loop iterates it.
	 */
	final void showItems(List<Item> list) {
		for (Item i : list) {
			Logger.logDebug("MainActivity", "item name=" + i.getChinese_name());
		}
		itemAdapter.setItems(list);
		searchView.setAdapter(itemAdapter);
		searchView.notifyDataChanged();
	}

	final void showLoadError() {
		Toast.makeText(this, "加载数据失败，请检查网络或下载离线包",
				Toast.LENGTH_LONG).show();
	}

	private TextWatcher heroSearchWatcher = new HeroSearchWatcher(this);

	/**
	 * Item counterpart of setupHeroSearch: it swaps the watchers the other way and uses the cached
	 * item list if it is non-empty. Otherwise it clears the hero grid and runs ItemSyncTask on a
	 * new thread.
	 */
	private void setupItemSearch() {
		moveLayout.setContentView(searchView);
		searchView.getEditText().setHint("请输入物品名称。。。");
		searchView.getEditText().removeTextChangedListener(heroSearchWatcher);
		searchView.getEditText().addTextChangedListener(itemSearchWatcher);
		if (AppDataCache.getInstance().getItems() != null
				&& AppDataCache.getInstance().getItems().size() != 0) {
			showItems(AppDataCache.getInstance().getItems());
		} else {
			loadingDialog.show();
			searchView.onRefresh();
			heroAdapter.setHeroes(null);
			heroAdapter.notifyDataSetChanged();
			Thread thread = new Thread(new ItemSyncTask(this));
			thread.start();
		}
	}

	/**
	 * The content swaps at once, and ViewRefreshTask runs 1500 ms later on uiHandler, after this
	 * call has returned.
	 */
	private void showRankingPage() {
		moveLayout.setContentView(rankingView);
		uiHandler.postDelayed(new ViewRefreshTask(this), 1500);
	}

	/**
	 * VideoPageLoadTask runs 500 ms after the video page becomes the content.
	 */
	private void showVideoPage() {
		moveLayout.setContentView(videoView);
		uiHandler.postDelayed(new VideoPageLoadTask(this), 500);
	}

	/**
	 * GuidePageLoadTask runs 500 ms after the guide page becomes the content.
	 */
	private void showGuidePage() {
		moveLayout.setContentView(guideView);
		uiHandler.postDelayed(new GuidePageLoadTask(this), 500);
	}

	/**
	 * Hides the soft keyboard through the search box's window token. It runs on every category
	 * change, so the keyboard does not stay open over a page without a search box.
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchView.getEditText().getWindowToken(),
				0);
	}

	/**
	 * Registered through setMoveLayoutListener: it marks the layout open and swaps the toggle
	 * image on the current page's bar.
	 */
	@Override
	public void onOpen() {
		navigationBar.setLeftBtnImage(R.drawable.toggle_layout_closed);
		leftButtonActive = true;
	}

	/**
	 * Registered as the filter dialog's callback in onCreate. Positions from 4 up filter by the
	 * role label stored at that index of getHeroFilters. The title is the saved selected name if
	 * non-empty, else the current category's name. Every position except 0 appends the filter
	 * label, so position 5 gives the title followed by "(" plus filter 5 plus ")".
	 */
	@Override
	public void onItemClick(View view, int position) {
		filterDialog.dismiss();
		// the first four filter entries select by attribute, the rest by role
		if (position < 4) {
			onHeroesLoaded(AppDataCache.getInstance().getHeroesByAttribute(
					position));
		} else {
			onHeroesLoaded(AppDataCache.getInstance().getHeroesByRole(
					AppDataCache.getInstance().getHeroFilters().get(position)));
		}

		String title;
		if (AppDataCache.getInstance().getSelectedName(this) != null
				&& !AppDataCache.getInstance().getSelectedName(this)
						.equals("")) {
			title = AppDataCache.getInstance().getSelectedName(this);
		} else {
			title = categories.get(currentCategory).getName();
		}
		if (position == 0) {
			navigationBar.setTitle(title);
		} else {
			navigationBar.setTitle(title
					+ "("
					+ AppDataCache.getInstance().getHeroFilters().get(position)
					+ ")");
		}
	}

	@Override
	public void onClose() {
		navigationBar.setLeftBtnImage(R.drawable.toggle_layout);
		leftButtonActive = false;
	}

	/**
	 * Each case first takes navigationBar from the page about to be shown and then sets up that
	 * page. The video view is recycled when moving to heroes, items, ranking or an unknown
	 * position, and kept for the video and guide pages.
	 */
	@Override
	public void onCategoryClick(View view, int position) {
		currentCategory = position;
		hideKeyboard();
		switch (position) {
		case 0:
			navigationBar = searchView.getNavigationBar();
			navigationBar.setTitle(categories.get(currentCategory).getName());
			setupHeroSearch();
			// The filter button is shown only for heroes and hidden again in the item case.
			filterDialog.setItems(AppDataCache.getInstance().getHeroFilters());
			navigationBar.getRightView().setVisibility(View.VISIBLE);
			// With a saved selected name and ladder data, the title becomes name(rating) with the
			// rating coloured. For name "abc" and rating 1500, ss is "abc(1500)", 9 chars long,
			// and the span runs from index 4 to 8: the digits, with neither parenthesis.
			if (AppDataCache.getInstance().getSelectedName(this) != null
					&& !AppDataCache.getInstance().getSelectedName(this)
							.equals("")) {
				if (AppDataCache.getInstance().getTianTiData() != null) {
					String ss = AppDataCache.getInstance().getSelectedName(
							this)
							+ "("
							+ AppDataCache.getInstance().getTianTiData()
									.getRating() + ")";
					SpannableStringBuilder style = new SpannableStringBuilder(
							ss);
					style.setSpan(
							new ForegroundColorSpan(0xFF800000),
							AppDataCache.getInstance().getSelectedName(this)
									.length() + 1,
							ss.length() - 1,
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					navigationBar.setTitle(style);
				} else {
					navigationBar.setTitle(AppDataCache.getInstance()
							.getSelectedName(this));
				}
			}
			videoView.recycle();
			break;
		case 1:
			navigationBar = searchView.getNavigationBar();
			navigationBar.setTitle(categories.get(currentCategory).getName());
			setupItemSearch();
			navigationBar.getRightView().setVisibility(View.GONE);
			videoView.recycle();
			break;
		case 2:
			navigationBar = rankingView.getNavigationBar();
			showRankingPage();
			videoView.recycle();
			break;
		case 3:
			navigationBar = videoView.getNavigationBar();
			showVideoPage();
			break;
		case 4:
			navigationBar = guideView.getNavigationBar();
			showGuidePage();
			break;
		default:
			videoView.recycle();
			break;
		}
	}

	/**
	 * Only when both the request code and the result code are 100 does the settings panel reread
	 * the username; any other pair is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == 100) {
			settingView.refreshUsername();
		}
	}

	/**
	 * Title removal must be requested before setContentView adds any content. The screen width is
	 * stored in AppDataCache before any view is built.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		WindowManager wm = this.getWindowManager();
		int screenWidth = wm.getDefaultDisplay().getWidth();
		int screenHeight = wm.getDefaultDisplay().getHeight();
		AppDataCache.getInstance().setScreenWidth(screenWidth);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Utils.setupUmengUpdate(this);
		setContentView(R.layout.activity_main);
		loadingDialog = new LoadingDialog(this);
		moveLayout = (MoveLayoutView) findViewById(R.id.move_layout_id);
		moveLayout.setOnMoveLayoutBottomItemClickListener(MainActivity.this);
		moveLayout.setMoveLayoutListener(MainActivity.this);

		settingView = new SettingView(this);

		moveLayout.addBottomRightView(settingView);

		categoryView = new CategoryListView(this);
		moveLayout.addBottomItem(categoryView);

		videoView = new VideoMainView(this);
		videoView.getNavigationBar().setLeftBtnImage(R.drawable.toggle_layout);
		videoView.getNavigationBar().getLeftView()
				.setOnClickListener(new VideoMenuToggleListener(this));

		searchView = new SearchListView(this);
		heroAdapter = new HeroGridAdapter(this);
		itemAdapter = new ItemGridAdapter(this);

		// initCategories needs categoryView, and setupHeroSearch needs searchView, both adapters
		// and loadingDialog. These two calls must therefore stay after all of those are created.
		initCategories();
		setupHeroSearch();

		rankingView = new TianTiMainView(this);
		rankingView.getNavigationBar().setLeftBtnImage(R.drawable.toggle_layout);
		rankingView.getNavigationBar().getLeftView()
				.setOnClickListener(new RankingMenuToggleListener(this));

		guideView = new IntroductionListView(this);
		guideView.getNavigationBar().setLeftBtnImage(R.drawable.toggle_layout);
		guideView.getNavigationBar().getLeftView()
				.setOnClickListener(new GuideMenuToggleListener(this));

		searchView.getNavigationBar().setRightBtnImage(R.drawable.filter);
		searchView.getNavigationBar().getRightView()
				.setOnClickListener(new ShowDialogClickListener(this));
		searchView.getNavigationBar().setLeftBtnImage(R.drawable.toggle_layout);
		searchView.getNavigationBar().getLeftView()
				.setOnClickListener(new SearchMenuToggleListener(this));

		navigationBar = searchView.getNavigationBar();
		// Same title rule as the hero case of onCategoryClick. Without a selected name the
		// category name is used, which is the hero category because currentCategory is still 0
		// here.
		if (AppDataCache.getInstance().getSelectedName(this) != null
				&& !AppDataCache.getInstance().getSelectedName(this).equals("")) {
			if (AppDataCache.getInstance().getTianTiData() != null) {
				String ss = AppDataCache.getInstance().getSelectedName(this)
						+ "("
						+ AppDataCache.getInstance().getTianTiData()
								.getRating() + ")";
				SpannableStringBuilder style = new SpannableStringBuilder(ss);
				style.setSpan(
						new ForegroundColorSpan(0xFF800000),
						AppDataCache.getInstance().getSelectedName(this)
								.length() + 1,
						ss.length() - 1,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				navigationBar.setTitle(style);
			} else {
				navigationBar.setTitle(AppDataCache.getInstance()
						.getSelectedName(this));
			}
		} else {
			searchView.getNavigationBar().setTitle(
					categories.get(currentCategory).getName());
		}

		// The dialog starts with the hero filters, and its item clicks come back to this
		// activity's onItemClick.
		filterDialog = new ListDialog(this);
		filterDialog.setItems(AppDataCache.getInstance().getHeroFilters());
		filterDialog.setItemClickCallback(this);

		// The swipe hint appears 8000 ms after creation.
		uiHandler.postDelayed(new SwipeHintTask(this), 8000);
	}

	@Override
	protected void onDestroy() {
		videoView.stopAutoScroll();
		// The helper release is posted to run 1 s later on the main looper, after this activity is
		// already destroyed.
		uiHandler.postDelayed(new ReleaseDbHelperTask(this), 1000);
		super.onDestroy();
	}

	/**
	 * Back needs two presses within 2000 ms to finish. A press at 10000 ms shows the hint and
	 * stores 10000; a second press at 11500 ms is only 1500 ms later, so finish runs. Back is
	 * always consumed by returning true. Menu opens the current page's dialog unless it is already
	 * showing (filter for heroes, history for ranking, categories for video) and then still passes
	 * the key to super. The item and guide pages have no menu action.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			switch (currentCategory) {
			case 0:
				if (!filterDialog.isShowing()) {
					filterDialog.show();
				}
				break;
			case 2:
				if (!rankingView.isDialogShowing()) {
					rankingView.showHistoryDialog();
				}
				break;
			case 3:
				if (!videoView.isCategoryShowing()) {
					videoView.showCategoryDialog();
				}
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The Umeng session is paused and resumed together with the activity.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
