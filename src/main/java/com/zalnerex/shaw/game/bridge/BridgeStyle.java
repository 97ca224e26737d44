/*
 * Derives a moving bridge's motion parameters from its path: the start point, the vector and
 * length from first to last point, and its unit direction. With a null path, every field keeps its
 * default.
 */
package com.zalnerex.shaw.game.bridge;

import com.badlogic.gdx.math.Vector2;

public class BridgeStyle {
	public boolean updatePositionFromActor = false;
	public boolean isActive = true;
	public Vector2 distanceXY = new Vector2(1, 1);
	public float distance = 0;// 实际，不用来粗略计算
	public Vector2 position = new Vector2(0, 0);
	public Vector2 verticalAxis = new Vector2(0, 0);// 垂直轴
	private BridgePathPolyline bridgePathPolyline;

	public BridgeStyle(BridgePathPolyline bridgePathPolyline) {
		if (bridgePathPolyline != null) {
			this.bridgePathPolyline = bridgePathPolyline;
			parse(bridgePathPolyline);
		}
	}

	private float distance() {
		return new Vector2(distanceXY).len();
	}

	private void parse(BridgePathPolyline bridgePathPolyline) {
		// Only paths with more than two points are animated through actor actions.
		if (bridgePathPolyline.polylineArray.size > 2) {
			updatePositionFromActor = true;
		}
		position.set(bridgePathPolyline.first());
		distanceXY = parseDistance(bridgePathPolyline);
		distance = distance();
		verticalAxis = verticalAxis();
	}

	/**
	 * Points from last to first: a first point of (0,0) and a last of (96,0) give (-96,0),
	 * distance 96 and axis (-1,0).
	 */
	private Vector2 parseDistance(BridgePathPolyline bridgePathPolyline) {
		return new Vector2(bridgePathPolyline.first().x
				- bridgePathPolyline.peek().x, bridgePathPolyline.first().y
				- bridgePathPolyline.peek().y);
	}

	private Vector2 verticalAxis() {
		return new Vector2(distanceXY).nor();
	}

	public BridgePathPolyline getBridgePathPolyline() {
		return bridgePathPolyline;
	}
}
