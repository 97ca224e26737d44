/*
 * Ground patrol monster that is stunned for a while instead of killed. When hurt it becomes a
 * static, rotation-locked body showing its death animation. After 0.05 seconds its fixtures turn
 * into sensors, and after 3 seconds it returns to a dynamic body with solid fixtures, its earlier
 * rotation setting and its normal animation. While alive it turns around on contacts with a
 * fixture named monsterSensorGroundFixture, or when one of its sensor fixtures touches ground.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.player.PlayerBullet;
import com.zalnerex.shaw.tiled.utils.CellInfo;

//铁甲虫
public class IronBeetle extends PatrolGroundMonsterActor {

	/**
	 * Holds the body's fixed-rotation setting from before the stun, so that the recovery can
	 * restore it.
	 */
	boolean cacheFixedRotation;

	public IronBeetle(CellInfo cellInfo) {
		super(cellInfo);
	}

	@Override
	public void collision(Contact contact, ContactState state, Object userData) {
		// Bullets pass through only when the beetle is dead and dieDrop is set. Contacts with any
		// other monster are disabled whatever the state.
		if (die && dieDrop && userData instanceof PlayerBullet) {
			contact.setEnabled(false);
			return;
		} else if (userData instanceof MonsterBasis) {
			contact.setEnabled(false);
			return;
		}
		// fixtures[1] is checked twice, once by name and once as ground through a sensor
		// fixtures[0]. A single contact that matches both calls switchDir twice and keeps the old
		// direction.
		Fixture[] fixtures = LeBox2DWorldListener.beginContactWith(contact, state, "monsterFixture");
		if (fixtures != null) {
			Fixture fixture1, fixture2;
			fixture1 = fixtures[0];
			fixture2 = fixtures[1];
			if (LeBox2DWorldListener.getFixtureName(fixture2).equals("monsterSensorGroundFixture")) {
				switchDir();
			}
			if (fixture1.isSensor()) {
				if (CollisionListener.isGround(fixture2)) {
					switchDir();
				}
			}
		}
	}

	@Override
	public void hurt() {
		// The drop argument is ignored here. The sensor switch is queued as a 0.05-second action,
		// apart from the body change that setDie defers.
		setDie(false);
		addAction(Actions.delay(0.05f, Actions.run(new Runnable() {
			@Override
			public void run() {
				for (Body body : bodies) {
					for (Fixture fixture : body.getFixtureList()) {
						fixture.setSensor(true);
					}
				}
			}
		})));
		addAction(Actions.delay(3, Actions.run(new Runnable() {
			@Override
			public void run() {
				// die stays true for the whole 3 seconds, so bullets and player contacts see a
				// dead beetle until this point.
				die = false;
				for (Body body : bodies) {
					for (Fixture fixture : body.getFixtureList()) {
						fixture.setSensor(false);
					}
				}
				body.setType(BodyDef.BodyType.DynamicBody);
				body.setFixedRotation(cacheFixedRotation);
				monsterAnimation.normalAnim();
			}
		})));
	}

	@Override
	public void setDie(boolean drop) {
		// die is set at once, and the body change is deferred through LeBox2DWorld.run. The
		// fixed-rotation flag is saved before it is forced on, which is what the recovery in
		// hurt() restores.
		die = true;
		LeBox2DWorld.run(new Runnable() {
			@Override
			public void run() {
				body.setType(BodyDef.BodyType.StaticBody);
				cacheFixedRotation = body.isFixedRotation();
				body.setFixedRotation(true);
				monsterAnimation.dieAnim();
			}
		});
	}
}
