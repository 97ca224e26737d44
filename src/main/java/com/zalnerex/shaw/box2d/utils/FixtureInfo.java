/*
 * Holds the settings for one fixture, with setters that each return this so calls can be chained;
 * any field not set keeps the default shown here.
 */
package com.zalnerex.shaw.box2d.utils;

import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;
import com.zalnerex.shaw.box2d.utils.contact.FixtureFilter;

/**
 * What LeBox2DBody.getFixtureDef needs besides the shape. userData becomes the fixture's user data.
 */
public class FixtureInfo {

	public Object	userData;
	public boolean	isSensor;
	public float	restitution;
	/**
	 * Used as the fixture's friction when setFriction is never called.
	 */
	public float	friction	= 0.2f;
	/**
	 * -1 sets all 16 mask bits, so the fixture's mask accepts every category.
	 */
	public short	maskBits	= -1;

	public FixtureInfo(String fixtureName) {
		// An unknown name finds no filter, so userData is null and getFixtureName later reports an
		// empty name.
		this(CollisionRule.findFixtureFilter(fixtureName));
	}

	public FixtureInfo(FixtureFilter fixtureFilter) {
		userData = fixtureFilter;
	}

	public FixtureInfo setSensor(boolean isSensor) {
		this.isSensor = isSensor;
		return this;
	}

	public FixtureInfo setRestitution(float restitution) {
		this.restitution = restitution;
		return this;
	}

	public FixtureInfo setFriction(float friction) {
		this.friction = friction;
		return this;
	}

	public FixtureInfo setMaskBits(short maskBits) {
		this.maskBits = maskBits;
		return this;
	}
}
