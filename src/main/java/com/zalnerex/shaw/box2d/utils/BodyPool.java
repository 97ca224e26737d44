/*
 * Keeps up to 50 spare bodies in one static list shared by all callers. free either resets a body
 * and stores it, or destroys it through LeBox2DWorld.world when it has joints or the pool is full.
 * obtain reuses the oldest stored body or makes a new kinematic one, then sets its position from
 * pixels and its type. init fills the pool ahead of time.
 */
package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Array;

/**
 * use body pool to reuse bodies instead of creating and destroying them
 */
public class BodyPool {
	private static Array<Body>	freeObjects		= new Array<Body>();
	private static int			max				= 50;

	public static void clear() {
		freeObjects.clear();
	}

	public static void free(Body body) {
		if ((body.getJointList().size <= 0) && (freeObjects.size < max)) {
			Array<Fixture> fixtures = body.getFixtureList();
			// iterate backwards since destroying a fixture removes it from the list
			for (int i = fixtures.size - 1; i >= 0; i--) {
				body.destroyFixture(fixtures.get(i));
			}
			// Clears the leftover fixtures, motion and flags so the next obtain starts clean;
			// obtain sets only position, angle and type.
			body.setTransform(-998, -998, 0);
			body.setSleepingAllowed(true);
			body.setBullet(false);
			body.setUserData(null);
			body.setLinearVelocity(0, 0);
			body.setGravityScale(1);
			body.setAngularVelocity(0);
			body.setType(BodyDef.BodyType.StaticBody);
			// The identity check stops a body freed twice from being stored twice.
			if (!freeObjects.contains(body, true)) {
				freeObjects.add(body);
			}
		} else {
			LeBox2DWorld.world.destroyBody(body);
		}
	}

	public static void init(int amt) {
		for (int i = 0; i < amt; i++) {
			// Each new body goes through free, so bodies past the 50 limit are destroyed at once.
			free(LeBox2DBody.getEmptyBody(-999, -999, BodyDef.BodyType.KinematicBody));
		}
	}

	public static Body obtain() {
		return obtain(-999, -999, BodyDef.BodyType.KinematicBody);
	}

	public static Body obtain(float x, float y, BodyDef.BodyType type) {
		Body tmpBody;
		if (freeObjects.size > 0) {
			// Takes from the front, so the body freed earliest is reused first.
			tmpBody = freeObjects.removeIndex(0);
		} else {
			tmpBody = LeBox2DBody.getEmptyBody(-999, -999, BodyDef.BodyType.KinematicBody);
		}
		// x and y are pixels and are converted to meters; the angle is reset to 0.
		Vector2 pos = LeBox2DBody.pixPos2MeterPos(x, y);
		tmpBody.setTransform(pos.x, pos.y, 0);
		tmpBody.setType(type);
		return tmpBody;
	}

	public int getFree() {
		return freeObjects.size;
	}
}
