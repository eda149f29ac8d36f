/*
 * Returns the last measured frame rate, recomputing it and resetting the counter once more than
 * 1000 ms have passed: 90 frames over 1500 ms gives 60.
 */
package com.norvetro.denverbroncos;

public class FPSCounter {
	static long frameCounter = 0;
	static long lastFpsTime = System.currentTimeMillis();
	static double NORM_FPS = 60;
	private static double NOW_FPS = 60;
	
	static double showFPS(int deltaTime)
	{
		if(deltaTime>1000)
		{
			double FPS = (double)frameCounter / deltaTime * 1000.0;
			frameCounter = 0;
			lastFpsTime = System.currentTimeMillis();

			NOW_FPS=FPS;
		}

		return NOW_FPS;
	}
}
