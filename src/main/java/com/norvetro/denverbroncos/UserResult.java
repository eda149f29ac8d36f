/*
 * Holds one list row built from an lwp XML element: an int id exposed through getNo and setNo, the
 * name, category, image link and market link strings, and an optional Bitmap.
 */
package com.norvetro.denverbroncos;

import android.graphics.Bitmap;

public class UserResult {
	
	/**
	 * The constructor takes this value as its first argument, no, and getNo and setNo read and
	 * write it.
	 */
	private int id;
	private String name;
	private String category;
	private String imagelink;
	private String marketlink;
	/**
	 * The constructor sets this to null, and removeImage sets it back, so callers of getImg must
	 * handle null.
	 */
	private Bitmap image;

	
	public int getNo() {
        return id;
    }
	 
    public String getName() {
        return name;
    }
    public void setNo(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    
    public UserResult(int no, String name, String category, String imagelink, String marketlink) {        
        this.id = no;
        this.name = name;
        this.category = category;
        this.imagelink = imagelink;
        this.marketlink = marketlink;
        this.image = null;
    }
    
    public void setCategory(String category){
    	this.category = category;
    }
    public String getCategory(){
    	return this.category;
    }
    public void setImagelink(String imagelink){
    	this.imagelink = imagelink;
    }
    public String getImagelink(){
    	return this.imagelink;
    }
    public void setMarketlink(String marketlink){
    	this.marketlink = marketlink;
    }
    public String getMarketlink(){
    	return this.marketlink;
    }

	public Bitmap getImg() {
		return image;
	}

	public void setImg(Bitmap img) {
		this.image = img;
	}
	 public void removeImage() {
	        image = null;
	    }


}
