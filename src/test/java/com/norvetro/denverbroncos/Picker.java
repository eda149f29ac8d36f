package com.norvetro.denverbroncos;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Does the wallpaper picker's part: creates the service and its engine, and shows it. */
final class Picker {

	static DenverBroncosWallpaperService.MyEngine createEngine() {
		DenverBroncosWallpaperService service = Robolectric.setupService(DenverBroncosWallpaperService.class);
		DenverBroncosWallpaperService.MyEngine engine = (DenverBroncosWallpaperService.MyEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		return engine;
	}

	static DenverBroncosWallpaperService.MyEngine showWallpaper() {
		DenverBroncosWallpaperService.MyEngine engine = createEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** The picker's Settings button: opens the settings activity that xml/wallpaper names. */
	static ActivityController<DenverBroncosSettings> openSettings() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		WallpaperInfo info = new WallpaperInfo(app, app.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
		Intent intent = new Intent().setClassName(info.getPackageName(), info.getSettingsActivity());
		return Robolectric.buildActivity(DenverBroncosSettings.class, intent).setup();
	}

	/** Whether the ad stand-in logged this call. */
	static boolean adLogged(String call) {
		return ShadowLog.getLogsForTag("AdController").stream().anyMatch(l -> l.msg.equals(call));
	}

	/** The state of the engine's GL thread; TERMINATED once there is none. */
	static Thread.State glThreadState() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("GLThread"))
				.map(Thread::getState).findFirst().orElse(Thread.State.TERMINATED);
	}

	/** Waits, running the main looper, until the condition holds; fails after 20 s. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** x and y of every ball, then angle and size of every ring; the GL thread may change the lists meanwhile. */
	static String positions() {
		StringBuilder text = new StringBuilder();
		for (Object o : Objects.myballs.toArray()) {
			ObjectBall ball = (ObjectBall) o;
			text.append(ball == null ? "" : ball.x + "," + ball.y + " ");
		}
		for (Object o : Objects.myrings.toArray()) {
			ObjectRing ring = (ObjectRing) o;
			text.append(ring == null ? "" : ring.angle + "," + ring.znow + " ");
		}
		return text.toString();
	}
}
