package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zalnerex.shaw.utils.Constants;

/**
 * Builds bodies from pixel values at 32 px per metre. Positions are centres; sizes are full widths,
 * heights and diameters.
 */
public class LeBox2DBody implements Constants {

	public static FixtureDef getFixtureDef(Shape shape, FixtureInfo fixtureInfo) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 1;
		fixtureDef.friction = fixtureInfo.friction;
		fixtureDef.restitution = fixtureInfo.restitution;
		fixtureDef.isSensor = fixtureInfo.isSensor;
		fixtureDef.filter.maskBits = fixtureInfo.maskBits;
		return fixtureDef;
	}

	/**
	 * A box covering the actor. When scale is set, the values are in metres, as in
	 * BodyInfo.createBodyInfo.
	 */
	public static Body createBox(Actor actor, FixtureInfo fixtureInfo, BodyDef.BodyType type, boolean scale) {
		return createBox(actor.getX() + actor.getWidth() * 0.5f, actor.getY() + actor.getHeight() * 0.5f,
				actor.getWidth(), actor.getHeight(), fixtureInfo, type, scale);
	}

	public static Body createBox(float x, float y, float w, float h, FixtureInfo fixtureInfo, BodyDef.BodyType type,
			boolean scale) {
		if (scale) {
			x *= 32.0F;
			y *= 32.0F;
			w *= 32.0F;
			h *= 32.0F;
		}
		return createBody(x, y, LeBox2DShape.createBox(w, h), fixtureInfo, type);
	}

	public static Body createCircle(float x, float y, float r, FixtureInfo fixtureInfo, BodyDef.BodyType type,
			boolean scale) {
		if (scale) {
			x *= 32.0F;
			y *= 32.0F;
			r *= 32.0F;
		}
		return createBody(x, y, LeBox2DShape.createCircle(r), fixtureInfo, type);
	}

	private static Body createBody(float x, float y, Shape shape, FixtureInfo fixtureInfo, BodyDef.BodyType type) {
		Body body = getEmptyBody(x, y, type);
		body.createFixture(getFixtureDef(shape, fixtureInfo)).setUserData(fixtureInfo.userData);
		shape.dispose();
		return body;
	}

	public static Body getEmptyBody(float x, float y, BodyDef.BodyType type) {
		return getEmptyBody(x, y, 0, type);
	}

	/**
	 * @param angle
	 *         in radians
	 */
	public static Body getEmptyBody(float x, float y, float angle, BodyDef.BodyType type) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set(pixPos2MeterPos(x, y));
		bodyDef.angle = angle;
		return LeBox2DWorld.world.createBody(bodyDef);
	}

	/**
	 * The group of the actor held in the body's user data.
	 */
	public static Group getBodyStage(Body body) {
		return ((Actor) body.getUserData()).getParent();
	}

	/**
	 * Gives the body the velocity (metres per second) through an impulse, whatever its mass.
	 */
	public static void moveBodyApplyLinearImpulse(Body body, Vector2 velocity) {
		Vector2 impulse = new Vector2(velocity).sub(body.getLinearVelocity()).scl(body.getMass());
		body.applyLinearImpulse(impulse, body.getWorldCenter(), true);
	}

	/**
	 * Half the size, in metres, as Box2D's setAsBox and circle radius take it.
	 */
	public static Vector2 pixSize2MeterSize(float w, float h) {
		return new Vector2(w / 64.0F, h / 64.0F);
	}

	public static Vector2 pixPos2MeterPos(float x, float y) {
		return new Vector2(x / 32.0F, y / 32.0F);
	}
}
