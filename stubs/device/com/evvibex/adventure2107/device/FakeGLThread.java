// Stands in for the device's GL thread under Robolectric, where GLSurfaceView's own thread never
// gets a surface: drives AndroidGraphics' renderer (surface created, changed, then a frame every
// 16 ms) with a fake GL10, so create/render/pause/resume/dispose run as on a device.
package com.evvibex.adventure2107.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fake GL thread: start() after the activity is set up, finish() after it is destroyed.
 */
public class FakeGLThread extends Thread {

	private final AndroidGraphics graphics;
	private final int width, height;
	private volatile boolean running = true;
	private volatile Throwable error;

	public FakeGLThread(AndroidGraphics graphics, int width, int height) {
		super("FakeGLThread");
		setDaemon(true);
		this.graphics = graphics;
		this.width = width;
		this.height = height;
	}

	/** A GL10 that names itself OpenGL ES 2.0, reports no extensions and draws nothing. */
	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (proxy, method, args) -> {
			if (method.getName().equals("glGetString")) {
				int name = (Integer) args[0];
				return name == GL10.GL_VERSION ? "OpenGL ES 2.0 fake" : name == GL10.GL_EXTENSIONS ? "" : "fake";
			}
			Class<?> type = method.getReturnType();
			return type == boolean.class ? false : type == int.class ? 0 : null;
		});
	}

	@Override
	public void run() {
		try {
			GL10 gl = gl10();
			graphics.onSurfaceCreated(gl, null);
			graphics.onSurfaceChanged(gl, width, height);
			while (running) {
				graphics.onDrawFrame(gl);
				Thread.sleep(16);
			}
		} catch (Throwable t) {
			error = t;
		}
	}

	/** Stops the frames and rethrows anything the renderer threw. */
	public void finish() throws Throwable {
		running = false;
		join();
		if (error != null) {
			throw error;
		}
	}
}
