/*
 * Ground patrol monster that drops when it dies and cannot be stomped: a new player contact hurts
 * the player unless the player's kill mode is active, in which case the hedgehog is killed. Being
 * hurt calls setDie(true).
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;

//刺猬
public class HedgehogMonster extends PatrolGroundMonsterActor {
	public HedgehogMonster(CellInfo cellInfo) {
		super(cellInfo);
		dieDrop = true;
	}

	@Override
	public void collision(Contact contact, ContactState state, PlayerActor player) {
		// The contact is disabled in every case, so the player passes through. Only beginContact
		// hurts, so a lasting overlap costs the player one hit.
		contact.setEnabled(false);
		if (die) {
			return;
		}
		if (player.niubilityKillMonster()) {
			killWithPlayerNiubility();
		} else if (state == ContactState.beginContact) {
			player.setHurt();
		}
	}

	@Override
	public void hurt() {
		setDie(true);
	}
}
