/*
 * Samples each Utils random helper 2000 times and checks that every value stays inside its
 * half-open range, where max is excluded.
 */
package com.norvetro.denverbroncos;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void randomNumbersStayInTheirRanges() {
		for (int i = 0; i < 2000; i++) {
			int below = Utils.getRandomInt(3);
			int between = Utils.getRandomInt(70, 20);
			float fraction = Utils.getRandomFloat();
			assertTrue(below >= 0 && below < 3);
			assertTrue(between >= 20 && between < 70);
			assertTrue(fraction >= 0 && fraction < 1);
		}
	}
}
