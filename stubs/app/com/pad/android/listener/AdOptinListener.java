/*
 * Stand-in for the ad network SDK's opt-in listener (stubs/): the real SDK cannot be had here.
 */
package com.pad.android.listener;

public interface AdOptinListener {
	void onAdOptin();
}
