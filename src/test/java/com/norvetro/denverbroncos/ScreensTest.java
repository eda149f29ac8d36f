/*
 * Checks the app's screens and its boot receiver under Robolectric: the settings screen, the
 * splash, the list of other wallpapers and the R constants. Ad requests are checked through the
 * lines that AdController logs, read by Picker.adLogged. The offline cases clear the active
 * network before the screen is built.
 */
package com.norvetro.denverbroncos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * With no active network info, the connectivity service reports no network.
	 */
	private void goOffline() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void settingsStoreRingChoiceOpenListAndShowPageOnceLoaded() throws Exception {
		// The engine's renderer is created first so it is registered as a preference listener; the
		// mChangeRings asserts below depend on it.
		DenverBroncosWallpaperService.MyEngine engine = Picker.createEngine();
		DenverBroncosSettings settings = Picker.openSettings().get();
		assertTrue(Picker.adLogged("loadNotification 634314025"));

		WebView page = settings.findViewById(R.id.htmlwebview);
		assertEquals("file:///android_asset/www/sample.html", shadowOf(page).getLastLoadedUrl());
		assertTrue(app.getAssets().open("www/sample.html").read() > 0);
		// Progress below 100 keeps the page hidden; only full progress shows it.
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 50);
		assertEquals(View.GONE, page.getVisibility());
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		assertEquals(View.VISIBLE, page.getVisibility());

		CheckBoxPreference rings = (CheckBoxPreference) settings.findPreference("changerings");
		assertTrue(rings.isChecked());
		assertTrue(OpenGLRenderer.mChangeRings);
		ListView list = settings.getListView();
		// Row 0 is the changerings checkbox: a click stores false under that key, and the
		// renderer's listener copies it into the static.
		list.performItemClick(null, 0, 0);
		assertFalse(app.getSharedPreferences("denverbroncos_shared_prefs", Context.MODE_PRIVATE)
				.getBoolean("changerings", true));
		assertFalse(OpenGLRenderer.mChangeRings);

		// Row 1 opens the XmlParsing list.
		list.performItemClick(null, 1, 1);
		assertEquals(XmlParsing.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		// Ends the engine's GL thread so it does not outlive the test.
		engine.onDestroy();
	}

	@Test
	public void settingsPageStaysHiddenOffline() throws Exception {
		goOffline();
		WebView page = Picker.openSettings().get().findViewById(R.id.htmlwebview);
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		// Even when fully loaded, the page stays hidden while offline.
		assertEquals(View.GONE, page.getVisibility());
	}

	@Test
	public void splashClosesOnOptinAndKeepsOpenOnBack() {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create();
		Splash splash = controller.get();
		// Back is consumed (returns true), shows a toast and leaves the splash open.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Loading...Plz Wait!", ShadowToast.getTextOfLatestToast());
		assertFalse(splash.isFinishing());

		// The opt-in ad is requested only once the splash is visible and the main looper has run;
		// the logged listener accepts at once, which finishes the splash.
		controller.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Picker.adLogged("loadOptin 634314025"));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashClosesAtOnceOffline() {
		goOffline();
		// Offline, the splash finishes already in onCreate, without asking for the opt-in ad.
		assertTrue(Robolectric.buildActivity(Splash.class).create().get().isFinishing());
		assertFalse(Picker.adLogged("loadOptin 634314025"));
	}

	@Test
	public void bootAsksForNotification() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Picker.adLogged("loadNotification 634314025"));
	}

	@Test
	public void otherWallpapersShowNameLogoAndOpenOwnLink() {
		XmlParsing screen = Robolectric.setupActivity(XmlParsing.class);
		ListView list = screen.findViewById(R.id.parsinglist);
		ListAdapter rows = list.getAdapter();
		// One row per other wallpaper, 33 in all.
		assertEquals(33, rows.getCount());
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, list);
			// The shown name lowercased with spaces removed is the key each row is checked
			// against: "A B" becomes "ab".
			String team = ((TextView) row.findViewById(R.id.name)).getText().toString().toLowerCase().replace(" ", "");
			int logo = shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
			assertEquals(team, screen.getResources().getResourceEntryName(logo));
			list.performItemClick(row, i, i);
			Intent open = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			// A click opens the store page of com.norvetro. followed by that key.
			assertEquals("market://details?id=com.norvetro." + team, open.getDataString());
		}
	}

	@Test
	public void resourceIdsResolveToTheirNames() {
		assertEquals("denverbroncos", app.getResources().getResourceEntryName(R.drawable.denverbroncos));
		assertEquals("main", app.getResources().getResourceEntryName(R.layout.main));
		assertEquals("user", app.getResources().getResourceEntryName(R.raw.user));
		assertEquals("parsinglist", app.getResources().getResourceEntryName(R.id.parsinglist));
	}
}
