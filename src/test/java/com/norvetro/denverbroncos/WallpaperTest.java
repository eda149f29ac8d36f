/*
 * Runs the real engine under Robolectric, whose EGL and GL10 on the test class path draw nothing,
 * so its GL thread runs frames that only move Objects. Movement is detected by comparing
 * Picker.positions snapshots. The tests cover pausing while hidden, the tap burst and whether it
 * renews rings depending on changerings, and the background shift from scroll offsets.
 */
package com.norvetro.denverbroncos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private DenverBroncosWallpaperService.MyEngine engine;

	@After
	public void destroyEngine() {
		if (engine != null) {
			engine.onDestroy();
		}
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("denverbroncos_shared_prefs", Context.MODE_PRIVATE);
	}

	/**
	 * Fails after 20 s unless some ball or ring value changes.
	 */
	private static void awaitMoving() throws InterruptedException {
		String before = Picker.positions();
		Picker.await(() -> !before.equals(Picker.positions()));
	}

	@Test
	public void engineDrawsMovingPictureWhileShownAndEndsOnDestroy() throws Exception {
		engine = Picker.showWallpaper();
		assertEquals(Splash.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// Showing the wallpaper asks for the icon ad under its own section id.
		assertTrue(Picker.adLogged("loadIcon 740374750"));

		awaitMoving();

		engine.onVisibilityChanged(false);
		assertTrue(OpenGLRenderer.bPause);
		// WAITING means the GL thread is blocked with no frame due, so the lists stay still while
		// they are read.
		Picker.await(() -> Picker.glThreadState() == Thread.State.WAITING);
		assertEquals(Objects.MAXLINES, Objects.myballs.size());
		assertEquals(Objects.MAXRINGS, Objects.myrings.size());
		// Equal snapshots 200 ms apart show that no frame moved anything while hidden.
		Thread.sleep(50);
		String hidden = Picker.positions();
		Thread.sleep(200);
		assertEquals(hidden, Picker.positions());
		engine.onVisibilityChanged(true);
		awaitMoving();

		engine.onDestroy();
		engine = null;
		assertEquals(Thread.State.TERMINATED, Picker.glThreadState());
		// the released renderer no longer follows the settings
		prefs().edit().putBoolean("changerings", false).commit();
		assertTrue(OpenGLRenderer.mChangeRings);
	}

	@Test
	public void tapThrowsBurstThatFliesOutAndRenewsRingsWhenSet() throws Exception {
		engine = Picker.showWallpaper();
		awaitMoving();
		engine.onVisibilityChanged(false);
		Picker.await(() -> Picker.glThreadState() == Thread.State.WAITING);
		// Kept to check whether the tap replaces the rings.
		ObjectRing ring = Objects.myrings.get(0);

		engine.onCommand(WallpaperManager.COMMAND_TAP, 100, 100, 0, null, false);
		// The burst adds MAXADDLINES balls even while the wallpaper is hidden.
		Picker.await(() -> Objects.myballs.size() == Objects.MAXLINES + Objects.MAXADDLINES);
		assertNotSame(ring, Objects.myrings.get(0));

		engine.onVisibilityChanged(true);
		// Burst balls are not renewed once they leave, so the count falls back to MAXLINES when
		// none is left.
		Picker.await(() -> Arrays.stream(Objects.myballs.toArray())
				.noneMatch(ball -> ball != null && ((ObjectBall) ball).type.equals("center_from_out")));
		engine.onVisibilityChanged(false);
		Picker.await(() -> Picker.glThreadState() == Thread.State.WAITING);
		assertEquals(Objects.MAXLINES, Objects.myballs.size());

		prefs().edit().putBoolean("changerings", false).commit();
		// The listener has already updated the static by the time commit returns.
		assertFalse(OpenGLRenderer.mChangeRings);
		ring = Objects.myrings.get(0);
		engine.onCommand(WallpaperManager.COMMAND_TAP, 100, 100, 0, null, false);
		Picker.await(() -> Objects.myballs.size() == Objects.MAXLINES + Objects.MAXADDLINES);
		// With changerings off, a tap keeps the same rings.
		assertSame(ring, Objects.myrings.get(0));
	}

	@Test
	public void scrollMovesBackground() throws Exception {
		engine = Picker.createEngine();
		// Reads the private renderer field by reflection.
		Field field = DenverBroncosWallpaperService.MyEngine.class.getDeclaredField("renderer");
		field.setAccessible(true);
		OpenGLRenderer renderer = (OpenGLRenderer) field.get(engine);

		engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		float[] left = backgroundPlace(renderer);
		engine.onOffsetsChanged(1f, 1f, 0.25f, 0f, 0, 0);
		float[] right = backgroundPlace(renderer);
		// With a delta of 0.5 these pass only when the values differ by more than 0.5.
		assertNotEquals(left[0], right[0], 0.5f);
		assertNotEquals(left[1], right[1], 0.5f);
	}

	/** Where a frame places the background: its first translation. */
	private static float[] backgroundPlace(OpenGLRenderer renderer) {
		List<float[]> moves = new ArrayList<>();
		// The proxy records each glTranslatef and answers 0 for int methods and null for all
		// others.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glTranslatef")) {
						moves.add(new float[] { (Float) args[0], (Float) args[1] });
					}
					return method.getReturnType() == int.class ? 0 : null;
				});
		// Draws a frame on the test thread; the background is drawn first, so its translation is
		// the first one recorded.
		renderer.onDrawFrame(gl);
		return moves.get(0);
	}
}
