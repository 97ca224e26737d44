// Stands in for the device's GL in libGDX's headless backend, which sets no Gdx.gl: a GL20 that
// hands out non-zero object ids, reports every shader compiled, every program linked and every
// framebuffer complete, and draws nothing.
package com.evvibex.adventure2107.device;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fake GL20; call install() before the headless application creates graphics objects.
 */
public class FakeGL20 {

	public static GL20 install() {
		final AtomicInteger ids = new AtomicInteger(1);
		GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
			case "glGenFramebuffer": case "glGenRenderbuffer":
				return ids.getAndIncrement();
			case "glGetShaderiv": case "glGetProgramiv": {
				int pname = (Integer) args[1];
				((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
				return null;
			}
			case "glGetShaderInfoLog": case "glGetProgramInfoLog": case "glGetString":
				return "";
			case "glCheckFramebufferStatus":
				return GL20.GL_FRAMEBUFFER_COMPLETE;
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			case "toString":
				return "FakeGL20";
			}
			Class<?> type = method.getReturnType();
			return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
		});
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		return gl;
	}
}
