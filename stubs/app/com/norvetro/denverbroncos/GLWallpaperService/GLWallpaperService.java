/*
 * Stand-in for the outside GL wallpaper library (stubs/): a small working replacement. Each engine
 * has one GL thread that makes an EGL10 context and window surface on the engine's SurfaceHolder
 * and calls a GLSurfaceView.Renderer frame after frame, paused while hidden, ended by onDestroy.
 */
package com.norvetro.denverbroncos.GLWallpaperService;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Engine callbacks hand their state to the GL thread through setters synchronized on that thread,
 * and each setter wakes it; setRenderer has to come first, since every other engine method uses
 * the thread it starts. The thread draws only while a holder is set and it is not paused, and
 * outside continuous mode only once per size change. surfaceDestroyed blocks until the thread has
 * destroyed its window surface, and onDestroy joins the thread.
 */
public class GLWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new GLEngine();
	}

	public class GLEngine extends Engine {
		private GLThread mGLThread;

		public void setRenderer(GLSurfaceView.Renderer renderer) {
			mGLThread = new GLThread(renderer);
			mGLThread.start();
		}

		public void setRenderMode(int renderMode) {
			mGLThread.setRenderMode(renderMode);
		}

		public void onPause() {
			mGLThread.setPaused(true);
		}

		public void onResume() {
			mGLThread.setPaused(false);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				onResume();
			} else {
				onPause();
			}
			super.onVisibilityChanged(visible);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			mGLThread.surfaceCreated(holder);
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			mGLThread.sizeChanged(width, height);
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			mGLThread.surfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mGLThread.requestExitAndWait();
		}
	}

	static class GLThread extends Thread {
		private final GLSurfaceView.Renderer mRenderer;
		private SurfaceHolder mHolder;
		private EGLSurface mEglSurface;
		private boolean mPaused, mDone, mSizeChanged;
		private int mWidth, mHeight;
		private int mRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

		GLThread(GLSurfaceView.Renderer renderer) {
			super("GLThread");
			mRenderer = renderer;
		}

		synchronized void setRenderMode(int renderMode) {
			mRenderMode = renderMode;
			notifyAll();
		}

		synchronized void setPaused(boolean paused) {
			mPaused = paused;
			notifyAll();
		}

		synchronized void surfaceCreated(SurfaceHolder holder) {
			mHolder = holder;
			notifyAll();
		}

		synchronized void sizeChanged(int width, int height) {
			mWidth = width;
			mHeight = height;
			mSizeChanged = true;
			notifyAll();
		}

		/** Waits until the GL thread has let go of the window surface. */
		synchronized void surfaceDestroyed() {
			mHolder = null;
			notifyAll();
			while (mEglSurface != null && isAlive()) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}

		void requestExitAndWait() {
			synchronized (this) {
				mDone = true;
				notifyAll();
			}
			try {
				join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		@Override
		public void run() {
			EGL10 egl = (EGL10) EGLContext.getEGL();
			EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
			egl.eglInitialize(display, new int[2]);
			EGLConfig[] configs = new EGLConfig[1];
			egl.eglChooseConfig(display, new int[] { EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE },
					configs, 1, new int[1]);
			EGLContext context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT, null);
			GL10 gl = (GL10) context.getGL();
			try {
				while (true) {
					SurfaceHolder holder;
					boolean sizeChanged;
					int width, height;
					synchronized (this) {
						while (true) {
							if (mDone) {
								return;
							}
							if (mHolder == null && mEglSurface != null) {
								releaseSurface(egl, display);
							}
							if (mHolder != null && !mPaused
									&& (mRenderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY || mSizeChanged)) {
								break;
							}
							wait();
						}
						holder = mHolder;
						sizeChanged = mSizeChanged;
						mSizeChanged = false;
						width = mWidth;
						height = mHeight;
					}
					if (mEglSurface == null) {
						mEglSurface = egl.eglCreateWindowSurface(display, configs[0], holder, null);
						egl.eglMakeCurrent(display, mEglSurface, mEglSurface, context);
						mRenderer.onSurfaceCreated(gl, configs[0]);
						sizeChanged = true;
					}
					if (sizeChanged) {
						mRenderer.onSurfaceChanged(gl, width, height);
					}
					mRenderer.onDrawFrame(gl);
					egl.eglSwapBuffers(display, mEglSurface);
				}
			} catch (InterruptedException e) {
				// ends the thread
			} finally {
				synchronized (this) {
					if (mEglSurface != null) {
						releaseSurface(egl, display);
					}
				}
				egl.eglDestroyContext(display, context);
				egl.eglTerminate(display);
			}
		}

		private void releaseSurface(EGL10 egl, EGLDisplay display) {
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			egl.eglDestroySurface(display, mEglSurface);
			mEglSurface = null;
			notifyAll();
		}
	}
}
