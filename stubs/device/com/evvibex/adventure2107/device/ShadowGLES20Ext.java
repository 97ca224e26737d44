// Stands in for the device's GL driver under Robolectric: answers the GLES20 queries libGDX's
// AndroidGL20 relies on (shader/program status through IntBuffer, version and extension strings),
// which Robolectric's own ShadowGLES20 leaves as no-ops. Register with shadows= in robolectric.properties.
package com.evvibex.adventure2107.device;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

/**
 * GLES20 shadow: every shader compiles and every program links.
 */
@Implements(GLES20.class)
public class ShadowGLES20Ext extends ShadowGLES20 {

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 fake" : name == GLES20.GL_EXTENSIONS ? "" : "fake";
	}
}
