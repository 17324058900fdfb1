package com.games.dota;

import java.io.File;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.games.dota.activity.MainActivity;
import com.games.dota.view.AppDataCache;

/**
 * The app's start (see the README): the stand-ins, then the app from its launcher activity under
 * Robolectric, on to the main screen; prints what the screen shows and writes it to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		// Native graphics set up their JNI state on the first decode's thread: keep that this one, not ImageLoader's worker.
		BitmapFactory.decodeFile("stubs/media/hero/zeus.png");
		AppRun.startStandIns();
		MainActivity main = AppRun.launch();
		AppRun.runUntil(() -> AppDataCache.getInstance().getHeroes() != null
				&& !AppDataCache.getInstance().getHeroes().isEmpty(), 20000);
		AppRun.advance(3000);
		for (String text : AppRun.texts(main.getWindow().getDecorView())) {
			System.out.println("screen: " + text);
		}
		File png = new File("target/screen.png");
		AppRun.screenshot(main, png);
		System.out.println("screen picture: " + png.getAbsolutePath());
	}
}
