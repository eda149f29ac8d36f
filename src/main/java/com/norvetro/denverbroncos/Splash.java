/*
 * Shows a splash screen that asks for an ad opt-in when a network is available, and otherwise
 * closes at once. The opt-in callback only finishes the activity, and each back press shows a
 * loading toast instead of leaving.
 */
package com.norvetro.denverbroncos;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pad.android.listener.AdOptinListener;
import com.pad.android.xappad.AdController;

public class Splash extends Activity {
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean consumed = false;       
	    // Only the initial key-down of a press is consumed; auto-repeat events from holding back,
	    // and all other keys, go to the default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        Toast.makeText(getBaseContext(), "Loading...Plz Wait!", Toast.LENGTH_LONG).show();
	        consumed = true;
	    }
	    else{
	        consumed = super.onKeyDown(keyCode, event);
	    }
	    return consumed;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
	if(networkstatus.getInstance(this).isOnline(this))
	{
		setview();
	}else
		{
		finish();
		}
	}
	 private void setview(){
		 	final LinearLayout splashLayout = (LinearLayout)findViewById(R.id.splashlayout);
		 	final Activity splash=this;
		 	// Posting defers creating the AdController and requesting the opt-in until after
		 	// onCreate has returned.
		 	splashLayout.post(new Runnable() {                
	            public void run() {
	            	final AdController optinController=new AdController(splash,"634314025");
	    			optinController.loadOptin(splash, "634314025", new AdOptinListener() {
	    				@Override
	    				public void onAdOptin() {
	    					launchMain();
	    				}
	    			});
	    			
	    		}
	    	});		
	 }

	 /**
	  * Ends the splash by finishing it; nothing else is started here.
	  */
	 private void launchMain(){
			finish();
		}
	 
	 public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			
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
