package com.norvetro.denverbroncos;

import java.util.Random;

public class Utils {

	private static final Random random = new Random();

	/** A number in [0, max). */
	static int getRandomInt(int max) {
		return random.nextInt(max);
	}

	/** A number in [min, max). */
	static int getRandomInt(int max, int min) {
		return min + random.nextInt(max - min);
	}

	/** A number in [0, 1). */
	static float getRandomFloat() {
		return random.nextFloat();
	}
}
