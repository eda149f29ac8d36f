/*
 * On each broadcast it receives, builds an AdController from the receiving context and a fixed ID
 * string, then loads a notification.
 */
package com.norvetro.denverbroncos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		
		AdController mycontroller= new AdController(context,"634314025");
		mycontroller.loadNotification();

	}
}
