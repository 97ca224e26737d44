// Stands in for the device's EGL (android-all's native EGLImpl) on the host JVM, where
// javax.microedition.khronos.egl.EGLContext builds it outside Robolectric's sandbox. Pure Java:
// EGL 1.4 with five GLES2 configs, fixed display/surface/context objects, every call succeeds.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Host stand-in for the device's EGL.
 */
public class EGLImpl implements EGL10 {

	/** r, g, b, a, depth, stencil of the offered configs: 565/D16, 888/D16, 8888/D16, 888/D24S8, 8888/D24S8. */
	private static final int[][] CONFIGS = { { 5, 6, 5, 0, 16, 0 }, { 8, 8, 8, 0, 16, 0 }, { 8, 8, 8, 8, 16, 0 },
			{ 8, 8, 8, 0, 24, 8 }, { 8, 8, 8, 8, 24, 8 } };
	private static final int EGL_OPENGL_ES2_BIT = 4;

	private static class Config extends EGLConfig {
		final int[] sizes;

		Config(int[] sizes) {
			this.sizes = sizes;
		}
	}

	private final EGLDisplay display = new EGLDisplayImpl(1);
	private final EGLSurface surface = new EGLSurfaceImpl(1);
	private final EGLContext context = new EGLContextImpl(1);

	public boolean eglInitialize(EGLDisplay display, int[] major_minor) {
		if (major_minor != null) {
			major_minor[0] = 1;
			major_minor[1] = 4;
		}
		return true;
	}

	public boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs, int config_size, int[] num_config) {
		// attrib_list is ignored here and all five configs are offered, where real EGL returns
		// only the configs matching the requested attributes.
		int count = configs == null ? CONFIGS.length : Math.min(config_size, CONFIGS.length);
		for (int i = 0; configs != null && i < count; i++) {
			configs[i] = new Config(CONFIGS[i]);
		}
		num_config[0] = count;
		return true;
	}

	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int config_size, int[] num_config) {
		return eglChooseConfig(display, null, configs, config_size, num_config);
	}

	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		if (!(config instanceof Config)) {
			return false;
		}
		int[] sizes = ((Config) config).sizes;
		switch (attribute) {
		case EGL_RED_SIZE: value[0] = sizes[0]; break;
		case EGL_GREEN_SIZE: value[0] = sizes[1]; break;
		case EGL_BLUE_SIZE: value[0] = sizes[2]; break;
		case EGL_ALPHA_SIZE: value[0] = sizes[3]; break;
		case EGL_DEPTH_SIZE: value[0] = sizes[4]; break;
		case EGL_STENCIL_SIZE: value[0] = sizes[5]; break;
		// Every config reports only the ES2 bit, unlike a device, where configs can differ.
		case EGL_RENDERABLE_TYPE: value[0] = EGL_OPENGL_ES2_BIT; break;
		default: value[0] = 0;
		}
		return true;
	}

	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share_context, int[] attrib_list) {
		return context;
	}

	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attrib_list) {
		return surface;
	}

	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object native_pixmap, int[] attrib_list) {
		return surface;
	}

	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object native_window, int[] attrib_list) {
		return surface;
	}

	public EGLDisplay eglGetDisplay(Object native_display) {
		return display;
	}

	public EGLContext eglGetCurrentContext() {
		return context;
	}

	public EGLDisplay eglGetCurrentDisplay() {
		return display;
	}

	public EGLSurface eglGetCurrentSurface(int readdraw) {
		return surface;
	}

	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
		return true;
	}

	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
		return true;
	}

	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
		return true;
	}

	/**
	 * value is left unwritten here while true is returned, where real EGL stores the queried
	 * attribute in it; eglQuerySurface below does the same.
	 */
	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
		return true;
	}

	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
		return true;
	}

	/**
	 * Real EGL answers with vendor, version and extension strings, but here every name gives "".
	 */
	public String eglQueryString(EGLDisplay display, int name) {
		return "";
	}

	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
		return true;
	}

	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object native_pixmap) {
		return true;
	}

	public boolean eglTerminate(EGLDisplay display) {
		return true;
	}

	public boolean eglReleaseThread() {
		return true;
	}

	public boolean eglWaitGL() {
		return true;
	}

	public boolean eglWaitNative(int engine, Object bindTarget) {
		return true;
	}

	public int eglGetError() {
		return EGL_SUCCESS;
	}
}
