/*
 * Receives each Box2D contact callback and handles it in two stages. On begin and end it first
 * updates the player's ground count and plays the head-bump sound. Then, for all four states, it
 * notifies the Collisionable user data of both bodies, once from each side. groundContacts carries
 * state across calls and relies on begin and end arriving in pairs for isTouchingGround to stay
 * correct.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.sydavan.gdx.audio.SoundManager;

/**
 * 碰撞监听: passes every contact state to the Collisionable body user data on both sides, with the
 * player (or the other side's user data, terrain giving null) as the partner. The player's foot
 * sensor on ground sets isTouchingGround here.
 */
public class CollisionListener extends LeBox2DWorldListener {
	private PlayerActor playerActor;
	/** Ground fixtures the player's foot sensor touches. */
	private int groundContacts;

	public CollisionListener(PlayerActor playerActor) {
		this.playerActor = playerActor;
	}

	/** Fixtures that can be stood on. */
	public static boolean isGround(Fixture fixture) {
		String name = getFixtureName(fixture);
		return "groundFixture".equals(name) || "oneWayGroundFixture".equals(name) || "platformGroundFixture".equals(name)
				|| "brickFixture".equals(name);
	}

	/**
	 * A count rather than a flag, because the sensor can touch several ground fixtures at once: on
	 * two tiles, leaving one takes the count from 2 to 1 and the player stays grounded.
	 */
	private void playerContact(Contact contact, boolean begin) {
		Fixture[] fixtures = sortByOneFixture(contact, "playerDownSensorFixture");
		if (fixtures != null && isGround(fixtures[1])) {
			// Clamped at zero, so an end with no matching begin (count 0, giving max(0, -1) = 0)
			// cannot push the count negative.
			groundContacts = Math.max(0, groundContacts + (begin ? 1 : -1));
			playerActor.isTouchingGround = groundContacts > 0;
		}
		fixtures = sortByOneFixture(contact, "playerHeadCollisionFixture");
		// Only on begin, so one bump plays the sound once rather than again on end.
		if (begin && fixtures != null && isGround(fixtures[1])) SoundManager.playSound("sounds/headCollision");
	}

	/**
	 * Runs in both directions so each side is told of the other as its partner; a side that is not
	 * Collisionable is skipped.
	 */
	private void dispatch(Contact contact, ContactState state) {
		Object userDataA = contact.getFixtureA().getBody().getUserData();
		Object userDataB = contact.getFixtureB().getBody().getUserData();
		dispatch(contact, state, userDataA, userDataB);
		dispatch(contact, state, userDataB, userDataA);
	}

	/**
	 * A Collisionable always gets the two-argument call first, then one partner call: the
	 * PlayerActor overload when the other user data is the player, otherwise the Object overload,
	 * which may receive null.
	 */
	private static void dispatch(Contact contact, ContactState state, Object userData, Object other) {
		if (userData instanceof Collisionable) {
			Collisionable collisionable = (Collisionable) userData;
			collisionable.collision(contact, state);
			if (other instanceof PlayerActor) {
				collisionable.collision(contact, state, (PlayerActor) other);
			} else {
				collisionable.collision(contact, state, other);
			}
		}
	}

	/**
	 * Ground counting runs before dispatch, so beginContact handlers already see the updated
	 * isTouchingGround.
	 */
	@Override
	public void beginContact(Contact contact) {
		playerContact(contact, true);
		dispatch(contact, ContactState.beginContact);
	}

	@Override
	public void endContact(Contact contact) {
		playerContact(contact, false);
		dispatch(contact, ContactState.endContact);
	}

	/**
	 * Box2D calls preSolve and postSolve on every step while fixtures touch, so these handlers run
	 * many times per contact.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		dispatch(contact, ContactState.preSolve);
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		dispatch(contact, ContactState.postSolve);
	}
}
