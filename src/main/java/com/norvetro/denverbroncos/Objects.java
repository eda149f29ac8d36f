/*
 * Keeps the scene as static lists of balls and rings that other classes share and render, and
 * creates their randomized contents. The add methods only fill a list when it is empty or below a
 * cap, so regenerating a list means clearing it first, as the tap handler does for rings.
 */
package com.norvetro.denverbroncos;

import java.util.ArrayList;

public class Objects {

	public static int MAXLINES = 10;
	public static int MAXRINGS = 8;
	public static int MAXADDLINES = 60;
	public static int SPEED=600;
	public static ArrayList<ObjectBall> myballs = new ArrayList<ObjectBall>();
	public static ArrayList<ObjectRing> myrings = new ArrayList<ObjectRing>();
	public static void addnewInnerBalls()
	{
		// Caps growth at MAXADDLINES*4 = 240: with 200 balls, one call adds 60 to reach 260, after
		// which further calls add nothing.
		if(myballs.size()<MAXADDLINES*4)
		{
		for(int i=0; i<MAXADDLINES; i++)
			{		
			    addnewBall("center_from_out",i);
			}
		}
	}
	static void removeBalls()
	{
		if(myballs.size()>0)
			myballs.clear();
	}
	static void addnewBalls()
	{
	if(myballs.size()==0)
		for(int i=0; i<MAXLINES; i++)
			addnewBall("out_from_in",0);
	}
	static void addnewRings()
	{
	if(myrings.size()==0)
		for(int i=0; i<MAXRINGS; i++)
			addnewRing(i);
	}
	/**
	 * The depth cycle starts at z1, which equals the scale, with z2 offset from it by another
	 * random term and bZfrom set to true.
	 */
	private static void addnewRing(int i) {
		ObjectRing obj = new ObjectRing();
		obj.angle=Utils.getRandomInt(360);
		obj.scale=Utils.getRandomInt(70,30)/50f;
		obj.color=Utils.getRandomInt(3);
		obj.steps_angle=Utils.getRandomInt(70,20)/500f;
		
		obj.z1=obj.scale;
		obj.z2=obj.z1+Utils.getRandomInt(30,10)/50f; 
		obj.step_z=Utils.getRandomInt(70,20)/15000f; 
		obj.znow=obj.z1; 
		obj.bZfrom=true;
		myrings.add(obj);
	}
	static void addnewBall(String type,int num)
	{
		int d;
		ObjectBall obj = new ObjectBall();
		if(type.equals("out_from_in"))
		{
			d=4;
			obj.from_to=Utils.getRandomInt(d);
			obj.color=Utils.getRandomInt(5);

			if(obj.from_to==0)
			{
				obj.x=Utils.getRandomFloat()*16;
				obj.y=-6-Utils.getRandomFloat()*5;
			}else if(obj.from_to==1)
			{
				obj.x=Utils.getRandomFloat()*16;
				obj.y=9+Utils.getRandomFloat()*5;
			}else if(obj.from_to==2)
			{
				obj.y=-9+Utils.getRandomFloat()*15;
				obj.x=9+Utils.getRandomFloat()*5;
			}else if(obj.from_to==3)
			{
				obj.y=-9+Utils.getRandomFloat()*15;
				obj.x=0-Utils.getRandomFloat()*5;
			}	

			// Dividing by SPEED scales the velocities down, so raising SPEED slows every new ball.
			obj.velx=(float)Utils.getRandomInt(80,50)/SPEED;
			obj.vely=(float)Utils.getRandomInt(80,50)/SPEED;
		}
		else{
			// num splits into groups of MAXADDLINES/4 = 15: num 0 to 14 gives group 0, and 59
			// gives group 3. The group also becomes the color.
			obj.from_to=num/(MAXADDLINES/4);
			obj.color=obj.from_to;
			if(obj.from_to==0)
			{
				obj.x=3.4f+Utils.getRandomInt(70,40)/100f;
				obj.y=1.8f;
			}else if(obj.from_to==1)
			{
				obj.x=3.4f+Utils.getRandomInt(70,40)/100f;
				obj.y=1.6f;
			}else if(obj.from_to==2)
			{
				obj.y=1.5f+Utils.getRandomInt(70,40)/100f;
				obj.x=3.6f;
			}else if(obj.from_to==3)
			{
				obj.y=1.5f+Utils.getRandomInt(70,40)/100f;
				obj.x=4.2f;
			}	
			obj.velx=(float)Utils.getRandomInt(50,20)/SPEED;
			obj.vely=(float)Utils.getRandomInt(50,20)/SPEED;
		}
			
		obj.type=type;
		obj.z=Utils.getRandomInt(70,20)/100f;

		myballs.add(obj);
	}
}
