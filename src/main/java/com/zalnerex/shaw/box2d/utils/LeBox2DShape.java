package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.zalnerex.shaw.utils.Constants;

/**
 * use of information is the pixel
 */
public class LeBox2DShape implements Constants {

	/**
	 * @param w
	 *         unit is the pixel
	 * @param h
	 *         unit is the pixel
	 */
	public static PolygonShape createBox(float w, float h) {
		Vector2 size = LeBox2DBody.pixSize2MeterSize(w, h);
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half extents; pixSize2MeterSize gives them, so w and h are the full size.
		shape.setAsBox(size.x, size.y);
		return shape;
	}
	
	public static PolygonShape createBox(float w, float h, Vector2 pos, float angle) {
		Vector2 size = LeBox2DBody.pixSize2MeterSize(w, h);
		Vector2 center = LeBox2DBody.pixPos2MeterPos(pos.x, pos.y);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(size.x, size.y, center, angle);
		return shape;
	}

	public static CircleShape createCircle(float radius) {
		// Only the first component is used; the 0 height is ignored.
		float r = LeBox2DBody.pixSize2MeterSize(radius, 0).x;
		CircleShape shape = new CircleShape();
		shape.setRadius(r);
		return shape;
	}

	public static CircleShape createCircle(float radius, Vector2 center) {
		CircleShape shape = createCircle(radius);
		// The center is an offset from the body origin, given in pixels.
		shape.setPosition(LeBox2DBody.pixPos2MeterPos(center.x, center.y));
		return shape;
	}

}
