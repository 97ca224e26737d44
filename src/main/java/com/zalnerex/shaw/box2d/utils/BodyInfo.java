/*
 * Describes one physics body in pixels (position and a single box fixture) together with the actor
 * and group that display it. createBodyInfo fills position, fixtureDef and fixtureInfo. createBody
 * then takes a dynamic body from BodyPool, attaches the fixture, sets the user data and adds the
 * actor to the group. createBody needs those three fields already set.
 */
package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Box2DBasisModel;

public class BodyInfo implements Constants {

	public Vector2		position;
	public FixtureDef	fixtureDef;
	public FixtureInfo	fixtureInfo;
	public Group		group;
	public Box2DBasisModel			actor;
	public Vector2		applyForceVector2;
	public float		angularImpulse;
	private Body		body;
	public Object		userData;

	/**
	 * When scale is set, position and size are multiplied by 32 to get pixels.
	 */
	public static BodyInfo createBodyInfo(boolean scale, float x, float y, float w, float h, FixtureInfo fixtureInfo) {
		BodyInfo bodyInfo = new BodyInfo();
		// With scale, the inputs are in 32-pixel units: x=2 and w=1 become x=64 and w=32.
		if (scale) {
			w = w * 32.0F;
			h = h * 32.0F;
			x = x * 32.0F;
			y = y * 32.0F;
		}
		bodyInfo.position = new Vector2(x, y);
		bodyInfo.fixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(w, h), fixtureInfo);
		bodyInfo.fixtureInfo = fixtureInfo;
		return bodyInfo;
	}

	public void addActorToStage() {
		// Does nothing unless both group and actor are set; run before createBody, it gives the
		// actor a null body.
		if (group != null && actor != null) {
			actor.setBody(body);
			group.addActor(actor);
		}
	}

	public Body createBody(World world) {
		body = BodyPool.obtain(position.x, position.y, BodyDef.BodyType.DynamicBody);
		// fixtureInfo.userData goes on the fixture, separate from the body's own user data.
		body.createFixture(fixtureDef).setUserData(fixtureInfo.userData);
		// With no user data given, the body points back to its actor.
		if (userData == null)
			userData = actor;
		body.setUserData(userData);
		addActorToStage();
		return body;
	}
}
