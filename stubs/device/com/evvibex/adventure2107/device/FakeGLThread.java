// Stands in for the device's GL thread under Robolectric, where GLSurfaceView's own thread never
// gets a surface: drives AndroidGraphics' renderer (surface created, changed, then a frame every
// 16 ms) with a fake GL10, so create/render/pause/resume/dispose run as on a device.
package com.evvibex.adventure2107.device;

import android.opengl.GLSurfaceView;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fake GL thread: start() after the activity is set up, finish() after it is destroyed.
 */
public class FakeGLThread extends Thread {

	private final AndroidGraphics graphics;
	private final int width, height;
	private volatile boolean running = true;
	private volatile Throwable error;
	private final Object frameLock = new Object();
	private long frames;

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
				synchronized (frameLock) {
					frames++;
					frameLock.notifyAll();
				}
				Thread.sleep(16);
			}
		} catch (Throwable t) {
			error = t;
		}
	}

	/**
	 * Waits until what a hand-off to the renderer, such as AndroidGraphics.pause(), set going has run.
	 * pause() queues a frame on the view's own GL thread, and a frame of this thread may take it
	 * first: so an event queued behind it has to run there, and the frame drawn here has to end.
	 */
	public void awaitRenderers() throws InterruptedException {
		CountDownLatch viewThread = new CountDownLatch(1);
		((GLSurfaceView) graphics.getView()).queueEvent(viewThread::countDown);
		synchronized (frameLock) {
			for (long end = frames + 1; frames < end && isAlive(); ) {
				frameLock.wait(100);
			}
		}
		if (!viewThread.await(10, TimeUnit.SECONDS)) {
			throw new IllegalStateException("the view's GL thread ran no event");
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
