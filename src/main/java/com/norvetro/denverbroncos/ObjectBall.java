/*
 * Mutable state for one ball; x and y start far off at 5000.
 */
package com.norvetro.denverbroncos;

public class ObjectBall {

	public float x = 5000;
	public float y = 5000;
	public int from_to;
	public int color;
	public float velx;
	public float vely;
	public float z;
	public String type;
}
