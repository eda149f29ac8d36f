/*
 * Runs the live wallpaper: each new engine drives an OpenGLRenderer continuously and forwards
 * wallpaper events into state that the renderer reads. Pause, resume and visibility changes all
 * write the static OpenGLRenderer.bPause flag. Scroll offsets go straight into the renderer's
 * fields, and a tap command regenerates the scene through the static lists in Objects. Creating an
 * engine also launches the Splash activity, and each engine's onCreate requests an icon ad.
 */
package com.norvetro.denverbroncos;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.pad.android.xappad.AdController;
import com.norvetro.denverbroncos.GLWallpaperService.GLWallpaperService;

public class DenverBroncosWallpaperService extends GLWallpaperService {

	public static Context context;
	public DenverBroncosWallpaperService() {
		super();
		context=this;
	}
		
	
	@Override
	public WallpaperService.Engine onCreateEngine() {
		  Intent myIntent= new Intent(Intent.ACTION_MAIN, null);
		  myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		  myIntent.setComponent(new ComponentName("com.norvetro.denverbroncos","com.norvetro.denverbroncos.Splash"));	  
		  // NEW_TASK is required to start an activity from a non-activity context such as this
		  // service's application.
		  myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  getApplication().startActivity(myIntent);	
		return new MyEngine();
	}

	class MyEngine extends GLEngine 
	{
		/**
		 * A Handler built with no arguments binds to the looper of the thread constructing the
		 * engine, so posts from the tap thread below run on that thread.
		 */
		final Handler mHandler = new Handler();
		private OpenGLRenderer renderer;
		public MyEngine()
		{
			super();
			renderer = new OpenGLRenderer(getBaseContext());
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}
		@Override
		public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) 
		{
			
			// On a tap, a worker thread immediately posts the scene change back through mHandler.
			// Rings are cleared first when mChangeRings is set, because addnewRings only refills
			// an empty list. addnewInnerBalls then adds balls unless 240 or more already exist.
			if (WallpaperManager.COMMAND_TAP.equals(action) && Objects.myrings!=null) 
			{
			  
				Thread t = new Thread(){
			        public void run(){
			        //this is run on a background thread
			            mHandler.post(new Runnable(){
	                        public void run(){
	                            //this is run on the UI(main) thread                        
			    
	                            if(OpenGLRenderer.mChangeRings){
	                            	Objects.myrings.clear();
	                            	Objects.addnewRings();
	                            }
	                        	Objects.addnewInnerBalls();
					}
				});
			    }
			};
			
			t.start();
			}
			return super.onCommand(action, x, y, z, extras, resultRequested);
		}
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) 
		{
			super.onCreate(surfaceHolder);
			

			setTouchEventsEnabled(true);
			AdController iconController= new AdController(getApplicationContext(),"740374750");
			iconController.loadIcon();
		}


		@Override
		public void onPause() 
		{
			super.onPause();
			OpenGLRenderer.bPause=true;

			
		}
		@Override
		public void onResume() 
		{
			super.onResume();
			OpenGLRenderer.bPause=false;
		}
		@Override
		public void onVisibilityChanged(boolean visible) 
		{
			super.onVisibilityChanged(visible);
			if(visible)
			{
				OpenGLRenderer.bPause=false;
			}else
			{
				OpenGLRenderer.bPause=true;
			}

		       
		}
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) 
		{
		       super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		       renderer.xOffset=xOffset;
		       renderer.yOffset=yOffset;
		}
		@Override
		public void onDestroy() {
			super.onDestroy();
			if(renderer!=null)
			{
				renderer.release();
			}
			// Nulling the reference after release means a repeated onDestroy skips release.
			renderer=null;
		}
	}
	


}
