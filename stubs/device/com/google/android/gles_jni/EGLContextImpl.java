/*
 * Stand-in for the device's EGL context (stubs/, on the test class path only, never in the app):
 * EGL10's constants build one, and the real one loads GL's native library. Its GL10 draws nothing
 * and only hands out texture names.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {
	private int lastTexture;
	private final GL gl = (GL) Proxy.newProxyInstance(EGLContextImpl.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glGenTextures")) {
					int[] textures = (int[]) args[1];
					for (int i = 0; i < (Integer) args[0]; i++) {
						textures[(Integer) args[2] + i] = ++lastTexture;
					}
				}
				return method.getReturnType() == int.class ? 0 : null;
			});

	public EGLContextImpl(long context) {
	}

	public GL getGL() {
		return gl;
	}
}
