/*
 * Robolectric tests that drive the guide screens: the main screen's paged guide list, a hero's
 * guide page, the article screen and the submit screen with its saved draft. Each test builds
 * activities from the intents the app starts, then waits with AppRun.runUntil for data that
 * arrives off the UI thread. The AppDataCache singleton holds the logged-in user and the hero list
 * and is shared by all of them, so setUp clears its user first. The static helpers heroGuides and
 * titles are written to be reused, and the main screen itself comes from ItemsTest.launched.
 */
package com.games.dota.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.games.dota.AppRun;
import com.games.dota.R;
import com.games.dota.api.HttpHelper;
import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.HeroIntroduction;
import com.games.dota.entity.User;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.HeroIntroductionView;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

	@Before
	public void setUp() throws Exception {
		AppRun.startStandIns();
		// each test starts as a fresh process would: nobody logged in
		Field user = AppDataCache.class.getDeclaredField("user");
		// getDeclaredField also finds non-public fields, and setAccessible lifts the access check
		// so the field can be written whatever its visibility.
		user.setAccessible(true);
		user.set(AppDataCache.getInstance(), null);
	}

	@Test
	public void guidePageListsEveryGuideNewestFirstAndShowMoreAsksForTheNextOnes() throws Exception {
		// launched waits until the heroes are cached and the first page has settled; opening
		// position 4 of the category menu shows the guide page.
		MainActivity main = ItemsTest.launched();
		ItemsTest.openCategory(main, 4);
		ListView list = main.guideView.findViewById(R.id.item_list);
		// The adapter is only set once the first page of guides has arrived, so it being non-null
		// marks the end of loading.
		assertTrue(AppRun.runUntil(() -> list.getAdapter() != null, 10000));
		List<String> first = titles(list.getAdapter());
		// titles drops the last row, so 20 here means 21 rows in all: 20 guides and the footer.
		assertEquals(20, first.size());
		assertEquals(List.of("斧王进阶：跳吼与淘汰之刃", "屠夫的钩子艺术", "敌法师打钱与带线", "幻影刺客出装思路", "冰女的辅助之道",
				"莉娜中路对线技巧", "斧王打野路线详解", "冰女眼位与游走", "屠夫的加点思路"), first.subList(0, 9));
		// Position 20 is the row after the 20 guides, which is the footer that loads the next
		// page.
		TextView more = (TextView) list.getAdapter().getView(20, null, list);
		more.performClick();
		// The label changes as soon as the click runs, before any page has come back.
		assertEquals("加载中。。。", more.getText().toString());
		// the loader hands its page to the UI thread, which alone adds it to the rows
		assertTrue(queued("IntroNotifyUpdater"));
		// The page is already queued but not yet run, so the count is still 20 guides plus the
		// footer; this proves the rows change only on the UI thread.
		assertEquals(21, list.getAdapter().getCount());
		assertTrue(AppRun.runUntil(() -> more.isEnabled(), 10000));
		assertEquals("显示更多", more.getText().toString());
		// Indexes 19 to 21 span the last guide of the first page and the first two of the second,
		// so this needs at least 22 guides after the second load.
		assertEquals(List.of("敌法师的带线时机", "幻影刺客的克制关系", "水晶室女的前期节奏"), titles(list.getAdapter()).subList(19, 22));
		// Position 1 is the second row, the same guide as first.get(1).
		list.performItemClick(null, 1, 1);
		HeroIntroduction opened = shadowOf(main).getNextStartedActivity().getParcelableExtra("introduction");
		assertEquals("屠夫的钩子艺术", opened.getTitle());
	}

	@Test
	public void heroGuidesPageListsItsGuidesThenItsApprovedUserGuides() {
		HeroIntroductionView page = heroGuides(1);
		ListView list = page.findViewById(R.id.hero_introduction_list);
		// Hero 1's two guides come first and its one user guide last; the footer row is not
		// counted.
		assertEquals(List.of("斧王进阶：跳吼与淘汰之刃", "斧王打野路线详解", "我的斧王心得：反击螺旋打野"), titles(list.getAdapter()));
		assertTrue(AppRun.texts(list).containsAll(List.of("dota_player", "2013-06-01T21:15:00", "显示更多")));
		// The invite image stays hidden while the hero has guides; compare the hero-99 test, where
		// it shows.
		assertEquals(View.GONE, page.findViewById(R.id.doubt_image).getVisibility());
		// Position 2 is the user guide, after the two regular guides.
		list.performItemClick(null, 2, 2);
		HeroIntroduction opened = shadowOf((Activity) page.getContext()).getNextStartedActivity().getParcelableExtra("introduction");
		assertEquals("我的斧王心得：反击螺旋打野", opened.getTitle());
	}

	@Test
	public void articleShowsTitleAuthorSourceAndText() {
		// Maps each comefrom code to the source name the article prints; a code outside 1 to 7
		// gives null, and List.of then throws a NullPointerException.
		Map<Integer, String> sources = Map.of(1, "贴吧", 2, "U9", 3, "原创", 4, "replays.net", 5, "PCG", 6, "Dota178", 7, "sgamer");
		// Copied into a new list so the hero's own guides can be appended without changing the
		// list the API returned.
		List<HeroIntroduction> guides = new ArrayList<HeroIntroduction>(TastyPieApi.getInstance().getIntroductionsByOffset(0));
		guides.addAll(TastyPieApi.getInstance().getOriginalIntroductions(1));
		for (HeroIntroduction guide : guides) {
			Activity article = Robolectric.buildActivity(IntroductionArticalActivity.class,
					new Intent().putExtra("introduction", guide)).setup().get();
			// Compares every text of the content view in order, so any extra or missing view on
			// the article screen fails the test.
			assertEquals(List.of(guide.getTitle(), guide.getAuthor(), sources.get(guide.getComefrom()), guide.getDescription()),
					AppRun.texts(article.findViewById(android.R.id.content)));
		}
	}

	@Test
	public void loggedInUserSubmitsAGuideThatWaitsForReview() {
		HeroIntroductionView page = heroGuides(1);
		// The login goes through the API before the add button is tapped, so the page finds a user
		// when the button is clicked.
		assertTrue(TastyPieApi.getInstance().login("dota_player", "dota2013"));
		page.findViewById(R.id.add_image).performClick();
		Intent open = shadowOf((Activity) page.getContext()).getNextStartedActivity();
		// Built from the intent the add button started, so the hero it carries sets the title
		// checked next.
		SubmitIntroductionActivity submit = Robolectric.buildActivity(SubmitIntroductionActivity.class, open).setup().get();
		assertTrue(AppRun.texts(submit.findViewById(R.id.navigation_bar)).contains("提交攻略(斧王)"));
		submit.titleInput.setText("斧王先出跳刀");
		submit.contentInput.setText("跳刀到手再找机会先手。");
		submit.findViewById(R.id.submit_btn).performClick();
		assertTrue(AppRun.runUntil(() -> "提交成功，请耐心等待审核".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertTrue(submit.isFinishing());
		// A successful submit leaves the saved draft's title as an empty string, not absent.
		assertEquals("", submit.getSharedPreferences("saved_original_introduciton", 0).getString("title", null));
		// The server is asked directly for the hero's guides with status 1; the new guide is
		// listed there.
		String waiting = HttpHelper.getInstance().sendGetRequest(
				"http://203.0.113.10:8000/api/dota_resource/heroOriginalIntroduction/?format=json&hero=1&status=1",
				"application/json;charset=UTF-8").getBody();
		assertTrue(waiting.contains("斧王先出跳刀"));
		// The app's own list for the hero does not contain it, so a submitted guide is not shown
		// until its status changes.
		assertFalse(titles(TastyPieApi.getInstance().getOriginalIntroductions(1)).contains("斧王先出跳刀"));
	}

	@Test
	public void withoutGuidesTheInviteShowsAndBothButtonsAskForALogin() {
		// A bare Activity hosts the page, so no main screen or hero page is involved, and setUp
		// has left no user.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		HeroIntroductionView page = new HeroIntroductionView(host);
		// Hero 99 has no guides, which is what makes the invite image appear.
		page.loadIntroductions(99);
		assertTrue(AppRun.runUntil(() -> page.findViewById(R.id.doubt_image).getVisibility() == View.VISIBLE, 10000));
		page.findViewById(R.id.doubt_image).performClick();
		assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
		// Reset so the next assertion cannot be satisfied by the toast of the first click.
		ShadowToast.reset();
		page.findViewById(R.id.add_image).performClick();
		assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
		// Neither button opened a screen without a login.
		assertNull(shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void submitAsksForLoginTitleAndTextKeepsTheDraftAndReportsARefusal() {
		// The heroes are cached by hand because this submit screen is opened directly with heroId
		// 5, without going through any hero page.
		AppDataCache.getInstance().setHeroes(TastyPieApi.getInstance().getHeroes());
		Intent open = new Intent().putExtra("heroId", 5);
		SubmitIntroductionActivity submit = Robolectric.buildActivity(SubmitIntroductionActivity.class, open).setup().get();
		View send = submit.findViewById(R.id.submit_btn);
		send.performClick();
		assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
		User user = new User();
		user.setUsername("guide_writer");
		user.setPassword("writer2013");
		// A wrong API key: the checks before sending pass, and the server later refuses the
		// submit.
		user.setApikey("not-the-key");
		AppDataCache.getInstance().saveUser(submit, user);
		// A title of only spaces counts as empty.
		submit.titleInput.setText("  ");
		send.performClick();
		assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
		submit.titleInput.setText("冰女出装");
		send.performClick();
		assertEquals("请输入攻略内容！", ShadowToast.getTextOfLatestToast());
		submit.contentInput.setText("先出鞋。");
		// Cancel keeps the draft instead of sending it.
		submit.findViewById(R.id.cancel_btn).performClick();
		assertEquals("保存 成功！", ShadowToast.getTextOfLatestToast());

		SubmitIntroductionActivity again = Robolectric.buildActivity(SubmitIntroductionActivity.class, open).setup().get();
		// After 150 ms the restored draft is not shown yet; after 250 ms in all it is, so the
		// draft is filled in by a delayed step between those times.
		AppRun.advance(150);
		assertEquals("", again.titleInput.getText().toString());
		AppRun.advance(100);
		assertEquals("冰女出装", again.titleInput.getText().toString());
		assertEquals("先出鞋。", again.contentInput.getText().toString());
		again.findViewById(R.id.submit_btn).performClick();
		assertTrue(AppRun.runUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// Unlike a success, a refused submit leaves the screen open.
		assertFalse(again.isFinishing());
	}

	/** Waits, without running the UI thread, until a task of the named class waits in its queue. */
	static boolean queued(String task) throws Exception {
		// The queue is read through Android's fields mMessages, the list head, and Message.next,
		// without taking any message off it.
		MessageQueue queue = Looper.getMainLooper().getQueue();
		Field head = MessageQueue.class.getDeclaredField("mMessages");
		Field next = Message.class.getDeclaredField("next");
		head.setAccessible(true);
		next.setAccessible(true);
		// Polls every 20 ms for up to 10 seconds of wall time and returns false if the task never
		// shows up.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			// MessageQueue locks on itself when messages are added, so holding that lock keeps
			// another thread from changing the list while it is walked.
			synchronized (queue) {
				for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
					// Only messages posted as a Runnable have a callback; the match is on its
					// simple class name alone.
					if (m.getCallback() != null && m.getCallback().getClass().getSimpleName().equals(task)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Page 3 of the hero's detail, reached from the main screen, once its guides have loaded. */
	static HeroIntroductionView heroGuides(int heroId) {
		MainActivity main = ItemsTest.launched();
		HeroDetailActivity hero = Robolectric.buildActivity(HeroDetailActivity.class,
				new Intent(main, HeroDetailActivity.class).putExtra("hero_id", heroId)).setup().get();
		assertTrue(AppRun.runUntil(() -> hero.viewPager.getAdapter() != null, 10000));
		// The fourth tab button, for the guide page.
		hero.roundsView.getView4().performClick();
		// The guide page is added to the view tree lazily, so its presence is awaited before it is
		// searched for.
		assertTrue(AppRun.runUntil(() -> !AppRun.all(hero.getWindow().getDecorView(), HeroIntroductionView.class).isEmpty(), 10000));
		HeroIntroductionView page = AppRun.all(hero.getWindow().getDecorView(), HeroIntroductionView.class).get(0);
		ListView list = page.findViewById(R.id.hero_introduction_list);
		// Waits for at least one row to be laid out, not only for an adapter.
		assertTrue(AppRun.runUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 10000));
		return page;
	}

	static List<String> titles(ListAdapter adapter) {
		List<HeroIntroduction> guides = new ArrayList<HeroIntroduction>();
		// the last row is 显示更多
		for (int i = 0; i < adapter.getCount() - 1; i++) {
			guides.add((HeroIntroduction) adapter.getItem(i));
		}
		return titles(guides);
	}

	static List<String> titles(List<HeroIntroduction> guides) {
		List<String> titles = new ArrayList<String>();
		for (HeroIntroduction guide : guides) {
			titles.add(guide.getTitle());
		}
		return titles;
	}
}
