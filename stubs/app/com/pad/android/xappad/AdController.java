/*
 * Stand-in for the ad network SDK's controller (stubs/): ad services are not rebuilt here. No
 * network; each call is logged with its section id, and the opt-in answers as a user who accepts.
 */
package com.pad.android.xappad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pad.android.listener.AdOptinListener;

public class AdController {

	private static final String TAG = "AdController";
	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void setAsynchTask(boolean asynch) {
		Log.i(TAG, "setAsynchTask(" + asynch + ") " + sectionId);
	}

	public void loadNotification() {
		Log.i(TAG, "loadNotification " + sectionId);
	}

	public void loadIcon() {
		Log.i(TAG, "loadIcon " + sectionId);
	}

	public void loadOptin(Activity activity, String sectionId, AdOptinListener listener) {
		Log.i(TAG, "loadOptin " + sectionId);
		listener.onAdOptin();
	}
}
