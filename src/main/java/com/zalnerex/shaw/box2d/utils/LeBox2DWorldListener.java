package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.box2d.utils.contact.FixtureFilter;

/**
 * Base of the world's contact listener, with helpers that tell fixtures apart by their names.
 */
public abstract class LeBox2DWorldListener implements ContactListener {

	/**
	 * The name of the fixture's FixtureFilter, or "" for a fixture without one.
	 */
	public static String getFixtureName(Fixture fixture) {
		FixtureFilter fixtureFilter = (FixtureFilter) fixture.getUserData();
		return fixtureFilter == null ? "" : fixtureFilter.getName();
	}

	public static boolean haveTheBits(Contact contact, String fixtureName) {
		return haveTheBits(contact.getFixtureA(), contact.getFixtureB(), fixtureName);
	}

	public static boolean haveTheBits(Fixture fixtureA, Fixture fixtureB, String fixtureName) {
		return fixtureName.equals(getFixtureName(fixtureA)) || fixtureName.equals(getFixtureName(fixtureB));
	}

	/**
	 * @return the fixture with that name first and the other second, or null if neither has it
	 */
	public static Fixture[] sortByOneFixture(Contact contact, String fixtureName) {
		Fixture fixtureA = contact.getFixtureA();
		Fixture fixtureB = contact.getFixtureB();
		if (fixtureName.equals(getFixtureName(fixtureA))) return new Fixture[] {fixtureA, fixtureB};
		if (fixtureName.equals(getFixtureName(fixtureB))) return new Fixture[] {fixtureB, fixtureA};
		return null;
	}

	/**
	 * sortByOneFixture, for a beginContact only.
	 */
	public static Fixture[] beginContactWith(Contact contact, ContactState state, String fixtureName) {
		return state == ContactState.beginContact ? sortByOneFixture(contact, fixtureName) : null;
	}
}
