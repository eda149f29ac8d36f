/*
 * Renders a live wallpaper scene through the fixed-function GL10 pipeline and advances it each
 * frame: a background quad, then the rings and then the balls held in Objects' static lists.
 * onSurfaceCreated sets GL state, decodes the bitmaps once, uploads them as textures for the new
 * context and resets the Objects lists through its static methods. onSurfaceChanged fixes the
 * orthographic view of the world. onDrawFrame moves everything by a frame-rate factor unless
 * bPause is set, then draws. The renderer also listens to the shared preferences and copies the
 * changerings value into the static mChangeRings until release unregisters it.
 */
package com.norvetro.denverbroncos;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the background, the rings and the balls of Objects, and moves them every frame.
 */
public class OpenGLRenderer implements GLSurfaceView.Renderer,
		SharedPreferences.OnSharedPreferenceChangeListener {

	static final String PREFS_NAME = "denverbroncos_shared_prefs";
	static final String KEY_CHANGE_RINGS = "changerings";
	// The part of the world of Objects that the screen shows, and where a burst starts.
	private static final float LEFT = 0, RIGHT = 9, BOTTOM = -6, TOP = 9;
	/**
	 * Rings are drawn centred on (4, 2), inside the 9 by 15 unit window that LEFT to TOP define.
	 */
	private static final float CENTER_X = 4, CENTER_Y = 2;
	/**
	 * Order matters: BACKGROUND, BALL and RING0 index this array and mTextures, and a ring uses
	 * RING0 + ring.color, so ring colors must be 0 to 2.
	 */
	private static final int[] TEXTURES = { R.drawable.background, R.drawable.particle,
			R.drawable.ring0, R.drawable.ring1, R.drawable.ring2 };
	private static final int BACKGROUND = 0, BALL = 1, RING0 = 2;
	/**
	 * Indexed by ball.color, so ball colors must be 0 to 4; row 0 is white and leaves the particle
	 * texture untinted.
	 */
	private static final float[][] TINTS = { { 1f, 1f, 1f }, { 1f, 0.55f, 0.1f }, { 0.3f, 0.5f, 1f },
			{ 1f, 0.9f, 0.2f }, { 0.4f, 1f, 0.4f } };

	/**
	 * Static and read on the GL thread: while true, frames are still drawn but nothing moves.
	 */
	public static boolean bPause = false;
	public static boolean mChangeRings = true;
	/**
	 * Offsets of 0.5 centre the background; see onDrawFrame for how they shift it.
	 */
	public float xOffset;
	public float yOffset;

	private final Context mContext;
	private final SharedPreferences mPrefs;
	/**
	 * Kept after upload so a later surface, whose new context has lost the textures, can upload
	 * them again without decoding; null before the first surface and after release.
	 */
	private Bitmap[] mBitmaps;
	private final int[] mTextures = new int[TEXTURES.length];
	private long mLastFrameTime;
	/**
	 * A unit square centred on the origin, drawn as a triangle strip; draw scales and places it.
	 * The texture coordinates put v = 1 at the bottom so the bitmap is not upside down.
	 */
	private final FloatBuffer mSquare = floats(-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f);
	private final FloatBuffer mTexCoords = floats(0, 1, 1, 1, 0, 0, 1, 0);

	public OpenGLRenderer(Context context) {
		mContext = context;
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		mPrefs.registerOnSharedPreferenceChangeListener(this);
		// Reads the stored value now, so mChangeRings is right before any change arrives.
		onSharedPreferenceChanged(mPrefs, KEY_CHANGE_RINGS);
	}

	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		mChangeRings = prefs.getBoolean(KEY_CHANGE_RINGS, true);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// With depth testing off, draw order alone decides what covers what.
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mSquare);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		if (mBitmaps == null) {
			mBitmaps = new Bitmap[TEXTURES.length];
			for (int i = 0; i < TEXTURES.length; i++) {
				mBitmaps[i] = BitmapFactory.decodeResource(mContext.getResources(), TEXTURES[i]);
			}
		}
		// Names are generated on every surface creation because a new context has none of the old
		// textures.
		gl.glGenTextures(TEXTURES.length, mTextures, 0);
		for (int i = 0; i < TEXTURES.length; i++) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextures[i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmaps[i], 0);
		}
		Objects.removeBalls();
		Objects.addnewBalls();
		Objects.addnewRings();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The world from x 0 to 9 and y -6 to 9 fills the viewport whatever its aspect ratio.
		gl.glOrthof(LEFT, RIGHT, BOTTOM, TOP, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public void onDrawFrame(GL10 gl) {
		if (!bPause) {
			long now = System.currentTimeMillis();
			// After a pause the frame rate is measured anew, so the first frame does not jump.
			if (now - mLastFrameTime > 1000) {
				FPSCounter.frameCounter = 0;
				FPSCounter.lastFpsTime = now;
			}
			mLastFrameTime = now;
			FPSCounter.frameCounter++;
			// k is FPSCounter.NORM_FPS divided by what showFPS returns for the time since
			// lastFpsTime; if that return were twice NORM_FPS, every step below would be halved.
			float k = (float) (FPSCounter.NORM_FPS / FPSCounter.showFPS((int) (now - FPSCounter.lastFpsTime)));
			moveRings(k);
			moveBalls(k);
		}
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Resets the tint that the last ball of the previous frame left.
		gl.glColor4f(1, 1, 1, 1);
		// The 13 by 17 background exceeds the 9 by 15 view by 2 units on each side in x and 1 in
		// y, and the shift spans exactly that: xOffset 0 puts its centre at x 4.5 + 2 = 6.5,
		// xOffset 1 at 2.5.
		draw(gl, BACKGROUND, (LEFT + RIGHT) / 2 + (0.5f - xOffset) * 4,
				(BOTTOM + TOP) / 2 + (0.5f - yOffset) * 2, 13, 17, 0);
		for (int i = 0; i < Objects.myrings.size(); i++) {
			ObjectRing ring = Objects.myrings.get(i);
			draw(gl, RING0 + ring.color, CENTER_X, CENTER_Y, 3 * ring.znow, 3 * ring.znow, ring.angle);
		}
		for (int i = 0; i < Objects.myballs.size(); i++) {
			ObjectBall ball = Objects.myballs.get(i);
			float[] tint = TINTS[ball.color];
			gl.glColor4f(tint[0], tint[1], tint[2], 1);
			draw(gl, BALL, ball.x, ball.y, ball.z, ball.z, 0);
		}
	}

	/**
	 * znow bounces between z1 and z2: with z1 1, z2 2, step_z 0.1 and k 1, a znow of 1.95 would
	 * reach 2.05, is clamped to 2 and turns back.
	 */
	private void moveRings(float k) {
		for (int i = 0; i < Objects.myrings.size(); i++) {
			ObjectRing ring = Objects.myrings.get(i);
			// Float % keeps the angle between -360 and 360.
			ring.angle = (ring.angle + ring.steps_angle * k) % 360;
			if (ring.bZfrom) {
				ring.znow += ring.step_z * k;
				if (ring.znow >= ring.z2) {
					ring.znow = ring.z2;
					ring.bZfrom = false;
				}
			} else {
				ring.znow -= ring.step_z * k;
				if (ring.znow <= ring.z1) {
					ring.znow = ring.z1;
					ring.bZfrom = true;
				}
			}
		}
	}

	/** from_to is the way a ball flies: 0 up, 1 down, 2 left, 3 right. */
	private void moveBalls(float k) {
		for (int i = 0; i < Objects.myballs.size(); i++) {
			ObjectBall ball = Objects.myballs.get(i);
			boolean gone;
			if (ball.from_to == 0) {
				ball.y += ball.vely * k;
				// A ball is removed only once it is a full unit past the edge.
				gone = ball.y > TOP + 1;
			} else if (ball.from_to == 1) {
				ball.y -= ball.vely * k;
				gone = ball.y < BOTTOM - 1;
			} else if (ball.from_to == 2) {
				ball.x -= ball.velx * k;
				gone = ball.x < LEFT - 1;
			} else {
				ball.x += ball.velx * k;
				gone = ball.x > RIGHT + 1;
			}
			if (gone) {
				// A crossing ball comes back as a new one; a burst ball is gone.
				Objects.myballs.remove(i--);
				if (ball.type.equals("out_from_in")) {
					Objects.addnewBall(ball.type, 0);
				}
			}
		}
	}

	/**
	 * The transforms apply to the quad in reverse order: scaled, then rotated, then moved; push
	 * and pop leave the modelview matrix unchanged for the next draw.
	 */
	private void draw(GL10 gl, int texture, float x, float y, float width, float height, float angle) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextures[texture]);
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glScalef(width, height, 1);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}

	/**
	 * GL pointer calls need a direct buffer in native byte order, and position 0 so reading starts
	 * at the first value.
	 */
	private static FloatBuffer floats(float... values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	/** Stops following the preferences and frees the bitmaps. */
	public void release() {
		mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		if (mBitmaps != null) {
			for (Bitmap bitmap : mBitmaps) {
				bitmap.recycle();
			}
			// Recycled bitmaps cannot be uploaded again, so null makes a later onSurfaceCreated
			// decode them anew.
			mBitmaps = null;
		}
	}
}
