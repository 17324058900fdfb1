/*
 * Robolectric tests of the splash screen FirstActivity. Time is moved by idling the main looper
 * for set durations, and what the splash started is read from its shadow. They check that it opens
 * MainActivity between 1.9 and 2.1 s, that backing out and destroying it cancels that start, and
 * that without external storage it toasts and closes instead.
 */
package com.games.dota.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.games.dota.AppRun;
import com.games.dota.R;


@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashOpensMainScreenAfterTwoSeconds() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
		assertTrue(AppRun.texts(first.getWindow().getDecorView()).contains(first.getString(R.string.app_name)));
		// At 1.9 s nothing has started yet; 200 ms more crosses the two-second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(null, shadowOf(first).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(first.isFinishing());
	}

	@Test
	public void backOnTheSplashOpensNothingLater() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<FirstActivity> splash = Robolectric.buildActivity(FirstActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		splash.get().onBackPressed();
		// Back followed by the full teardown must cancel the pending start; the 2 s idle below
		// goes past the point where it would have run.
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void withoutSdCardItAsksForOneAndCloses() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
		// After the first 2.1 s only the toast has appeared; the activity finishes only after a
		// further wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals("请先安装sdcard!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(first).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertTrue(first.isFinishing());
	}
}
