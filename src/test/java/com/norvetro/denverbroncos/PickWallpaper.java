/*
 * Walks through one session of the wallpaper and prints the state after each step instead of
 * asserting anything: show, wait, tap, scroll, hide, destroy, then opening settings and listing
 * their preferences. The sleeps let the engine's GL thread run frames in real time between prints.
 */
package com.norvetro.denverbroncos;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): runs the wallpaper in its host, doing the picker's part, and prints what the
 * app does. Its name is outside surefire's test patterns, so only -Dtest=PickWallpaper runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class PickWallpaper {

	private static void print(String step) {
		// The GL thread may change the lists meanwhile, so only the count and the first ball are
		// printed.
		ObjectBall ball = Objects.myballs.isEmpty() ? null : Objects.myballs.get(0);
		System.out.println(step + ": " + Objects.myballs.size() + " balls, " + Objects.myrings.size() + " rings"
				+ (ball == null ? "" : ", first ball at (" + ball.x + ", " + ball.y + ")"));
	}

	@Test
	public void run() throws Exception {
		DenverBroncosWallpaperService.MyEngine engine = Picker.showWallpaper();
		System.out.println("onCreateEngine started "
				+ shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		Thread.sleep(1000);
		print("shown for a second");
		Thread.sleep(500);
		print("half a second later");
		engine.onCommand(WallpaperManager.COMMAND_TAP, 240, 400, 0, null, false);
		// Waits, running the main looper, until the tap has added balls beyond the base MAXLINES.
		Picker.await(() -> Objects.myballs.size() > Objects.MAXLINES);
		print("tapped");
		// An x offset of 1 with a step of 0.25 is the last of five home screens.
		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 480, 0);
		Thread.sleep(500);
		print("scrolled to the last home screen");
		engine.onVisibilityChanged(false);
		Thread.sleep(100);
		print("hidden");
		Thread.sleep(500);
		print("still hidden");
		engine.onDestroy();
		// GLThread reports TERMINATED once no thread of that name is left.
		System.out.println("destroyed; GL thread " + Picker.glThreadState());

		DenverBroncosSettings settings = Picker.openSettings().get();
		// Runs the work the settings activity posted to the main looper before its screen is read.
		shadowOf(Looper.getMainLooper()).idle();
		PreferenceScreen screen = settings.getPreferenceScreen();
		System.out.println("settings opened: " + settings.getTitle());
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference preference = screen.getPreference(i);
			System.out.println("  preference " + preference.getKey() + ": " + preference.getTitle()
					+ (preference.getIntent() == null ? "" : " -> " + preference.getIntent().getComponent().getShortClassName())
					+ (preference.getKey().equals("changerings") ? " = " + OpenGLRenderer.mChangeRings : ""));
		}
	}
}
