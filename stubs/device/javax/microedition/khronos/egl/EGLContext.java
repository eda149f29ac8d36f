/*
 * Stand-in for the device's EGL (stubs/, on the test class path only, never in the app): under
 * Robolectric the real getEGL() loads native libraries that are not there. getEGL() gives an
 * EGL10 that accepts every call; a swap waits one frame as a display would.
 */
package javax.microedition.khronos.egl;

import com.google.android.gles_jni.EGLContextImpl;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, method, args) -> answer(method, args));

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();

	private static Object answer(Method method, Object[] args) throws InterruptedException {
		if (method.getName().equals("eglSwapBuffers")) {
			Thread.sleep(16);
		}
		if (method.getName().equals("eglChooseConfig")) {
			EGLConfig[] configs = (EGLConfig[]) args[2];
			configs[0] = new EGLConfig() {};
			((int[]) args[4])[0] = 1;
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class) {
			return true;
		}
		if (type == int.class) {
			return EGL10.EGL_SUCCESS;
		}
		if (type == EGLContext.class) {
			return new EGLContextImpl(1);
		}
		if (type == EGLDisplay.class) {
			return new EGLDisplay() {};
		}
		if (type == EGLSurface.class) {
			return new EGLSurface() {};
		}
		return null;
	}
}
