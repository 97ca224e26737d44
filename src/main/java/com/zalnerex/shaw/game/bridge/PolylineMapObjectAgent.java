/*
 * Turns a polyline's transformed vertices into a list of points and draws them for debugging
 * through a static registry of agents.
 */
package com.zalnerex.shaw.game.bridge;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polyline;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/** 管理桥梁路径 */
public class PolylineMapObjectAgent {

	public Array<Vector2> polylineArray = new Array<Vector2>();

	public PolylineMapObjectAgent(Polyline polyline) {
		float[] vertices = polyline.getTransformedVertices();
		Vector2[] vector2s = new Vector2[vertices.length / 2];

		// Vertices are flat x,y pairs: [0,0,32,16] gives (0,0) and (32,16), and an odd trailing
		// value is dropped.
		for (int i = 0; i < vertices.length / 2; i++) {
			vector2s[i] = new Vector2();
			vector2s[i].x = vertices[i * 2];
			vector2s[i].y = vertices[i * 2 + 1];
			polylineArray.add(vector2s[i]);
		}
	}

	public static class PolylineMapObjectAgentDebugRenderer {
		private static Array<PolylineMapObjectAgent> array = new Array<PolylineMapObjectAgent>();

		public static void add(PolylineMapObjectAgent agent) {
			array.add(agent);
		}

		public static void debugDraw(ShapeRenderer shapeRenderer) {
			// Ends any batch already running so that every path starts in Line mode.
			if (!shapeRenderer.isDrawing()) {
				shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			} else {
				shapeRenderer.end();
				shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			}

			for (PolylineMapObjectAgent polylineMapObjectAgent : array) {
				polylineMapObjectAgent.draw(shapeRenderer);
			}

			// draw leaves the renderer ended, so end is called only when nothing was drawn and the
			// renderer is still drawing.
			if (shapeRenderer.isDrawing())
				shapeRenderer.end();
		}

	}

	public Vector2 first() {
		return polylineArray.first();
	}

	public Vector2 peek() {
		return polylineArray.peek();
	}

	public void draw(ShapeRenderer shapeRenderer) {
		for (int i = 0; i < polylineArray.size - 1; i++) {
			Vector2 first = polylineArray.get(i);
			Vector2 drawto = polylineArray.get(i + 1);
			// Each segment switches shape type, drawing the line and then filled circles of radius
			// 5 at both ends, so inner vertices are drawn twice.
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.line(first, drawto);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.circle(first.x, first.y, 5f);
			shapeRenderer.circle(drawto.x, drawto.y, 5f);
			shapeRenderer.end();
		}
	}
}
