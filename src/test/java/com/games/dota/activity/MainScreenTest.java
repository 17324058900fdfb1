/*
 * One Robolectric test walks the main screen's sliding menu: the toggle button, a swipe, category
 * taps, the menu key, the idle hint toast and the double back press to exit. The menu's state is
 * read from the content layout's AbsoluteLayout x, which equals the menu's width when open and 0
 * when closed, together with the toggle icon's resource id.
 */
package com.games.dota.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.games.dota.AppRun;
import com.games.dota.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void menuButtonSwipeCategoriesMenuKeyBackAndHint() {
		AppRun.startStandIns();
		MainActivity main = AppRun.launch();
		View content = main.findViewById(R.id.move_content_layout);
		// The menu's width is where the content's left edge sits while the menu is open.
		int menuWidth = main.findViewById(R.id.move_bottom_layout).getWidth();
		ImageView left = (ImageView) main.searchView.getNavigationBar().getLeftView();
		ListView categories = (ListView) main.findViewById(R.id.move_bottom_layout).findViewById(R.id.list_view);
		assertEquals(5, categories.getCount());

		left.performClick();
		assertEquals(menuWidth, contentX(content));
		assertEquals(R.drawable.toggle_layout_closed, shadowOf(left.getDrawable()).getCreatedFromResId());
		left.performClick();
		assertEquals(0, contentX(content));
		assertEquals(R.drawable.toggle_layout, shadowOf(left.getDrawable()).getCreatedFromResId());

		// The swipe starts 5 px from the left edge and drags right by the menu's width.
		swipe(main.moveLayout, 5, menuWidth);
		assertEquals(menuWidth, contentX(content));
		assertEquals(R.drawable.toggle_layout_closed, shadowOf(left.getDrawable()).getCreatedFromResId());

		AppRun.advance(2000);
		shadowOf(categories).performItemClick(1);
		assertEquals(0, contentX(content));
		assertEquals("物品", ((TextView) main.searchView.getNavigationBar().findViewById(R.id.text_navigation_title)).getText().toString());
		// The items page hides the navigation bar's right button.
		assertEquals(View.GONE, main.searchView.getNavigationBar().getRightView().getVisibility());
		// A row built afresh at position 1 shows the selected background.
		View row = categories.getAdapter().getView(1, null, categories);
		assertEquals(R.drawable.nav_item_selected, shadowOf(row.getBackground()).getCreatedFromResId());

		shadowOf(categories).performItemClick(0);
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(main.filterDialog.isShowing());
		main.filterDialog.dismiss();

		// After 8 s of idle time the hint toast appears.
		AppRun.advance(8000);
		assertEquals("试试左右滑动!", ShadowToast.getTextOfLatestToast());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press only toasts; the second one finishes the activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}

	private static int contentX(View content) {
		return ((AbsoluteLayout.LayoutParams) content.getLayoutParams()).x;
	}

	private static void swipe(View view, float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		float y = 300;
		// Sends a down, ten moves 20 ms apart and an up 240 ms after the down, all at y 300.
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Each move covers a tenth of the distance; from 5 to 205 the moves land at 25, 45,
			// and so on up to 205.
			float x = fromX + (toX - fromX) * i / 10;
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, toX, y, 0));
	}
}
