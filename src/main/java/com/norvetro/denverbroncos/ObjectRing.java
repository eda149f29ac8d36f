/*
 * Mutable state for one ring; addnewRing fills every field except x, y, from_to, velx and vely.
 */
package com.norvetro.denverbroncos;

public class ObjectRing {

	public float x = 5000;
	public float y = 5000;
	public int from_to;
	public int color;
	public float velx;
	public float vely;
	public float angle;
	public float scale;
	public float steps_angle;
	public float step_z;
	public float z1;
	public float z2;
	public float znow;
	public boolean bZfrom;
}
