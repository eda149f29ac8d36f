/*
 * Shows a preference screen backed by the renderer's preferences file, plus a bundled HTML page in
 * a transparent WebView, and requests an ad notification once layout has been queued. onCreate
 * does all the work. The lifecycle overrides leave behavior to the platform, and onPreferenceClick
 * reports every click as handled.
 */
package com.norvetro.denverbroncos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pad.android.xappad.AdController;

public class DenverBroncosSettings extends PreferenceActivity
			implements Preference.OnPreferenceClickListener{

	Context mContext;
	private AdController myController;
	WebView webview;
	AlertDialog.Builder builder;
	AlertDialog alertdialog;

	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before addPreferencesFromResource so that the inflated preferences read and
		// write the file named by OpenGLRenderer.PREFS_NAME instead of the default preferences
		// file.
		getPreferenceManager().setSharedPreferencesName(OpenGLRenderer.PREFS_NAME);
		
		addPreferencesFromResource(R.xml.settings);

		setContentView(R.layout.main);
		final LinearLayout layout = (LinearLayout)findViewById(R.id.layout);
		webview = (WebView) findViewById(R.id.htmlwebview);
         // The progress callback below is the only place this code makes the view visible.
         webview.setBackgroundColor(Color.TRANSPARENT);
         webview.getSettings().setJavaScriptEnabled(true);
         webview.loadUrl("file:///android_asset/www/sample.html");
         webview.setWebChromeClient(new WebChromeClient() {
        	   public void onProgressChanged(WebView view, int progress) {
        		   // show the page only once it is fully loaded and a network is available
        		   ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
        		   NetworkInfo info = cm.getActiveNetworkInfo(); 
        		    // A null NetworkInfo means there is no active network, so the page stays
        		    // hidden until a later progress callback sees both 100 and a network.
        		    if (info != null && progress==100) {
					webview.setVisibility(View.VISIBLE);
        		    }
        	   }
        	 });
		final Activity settings=this;
			// Posting to the layout's queue defers the ad request until after onCreate has
			// returned; this local AdController is separate from the myController field.
			layout.post(new Runnable() {                
	            public void run() {
	            	AdController myController = new AdController (settings, "634314025");
	            	myController.setAsynchTask(true);
	            	myController.loadNotification();
	            }
		  });
	}

	public void onSharedPreferenceChanged(SharedPreferences prefs,
			String key) {
		
	}

	public boolean onPreferenceClick(Preference pref) {
		 return true;
	}
	 @Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
}
