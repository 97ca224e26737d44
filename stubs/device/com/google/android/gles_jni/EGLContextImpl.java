// Stands in for the device's EGL context (android-all's EGLContextImpl, whose GL is native) on the
// host JVM: EGL10.EGL_NO_CONTEXT and EGLImpl build it; getGL() answers with a fake GL10.
package com.google.android.gles_jni;

import com.evvibex.adventure2107.device.FakeGLThread;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Host stand-in for the device's EGL context.
 */
public class EGLContextImpl extends EGLContext {

	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return FakeGLThread.gl10();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(mEGLContext);
	}
}
