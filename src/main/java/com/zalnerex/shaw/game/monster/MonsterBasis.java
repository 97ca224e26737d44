/*
 * Base for monsters built from a map cell. The cell ID selects the frame count and the animation,
 * the body gets gravity scale 8, and each frame runs the subclass update() unless the start UI is
 * shown. The base player contact passes through dead monsters and kills the monster in the
 * player's kill mode. An airborne player who moves left or is already touching a monster stomps
 * it, and any other contact hurts the player. There are two death paths: setDie makes a falling
 * body that can lose all collisions, and dropDie turns fixtures into sensors and pushes the body
 * left.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.manager.HashMapManager;
import com.zalnerex.shaw.game.monster.animation.MonsterAnimation;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.player.PlayerState;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.widget.Box2DAnimationActor;
import com.sydavan.gdx.audio.SoundManager;

public abstract class MonsterBasis extends Box2DAnimationActor implements Collisionable {

	protected MonsterAnimation monsterAnimation;
	/**
	 * Once this is true, the base disables player contacts, and destoryOwn only removes the actor.
	 */
	protected boolean die;

	public MonsterBasis(CellInfo cellInfo) {
		super(cellInfo, HashMapManager.getFrameMap(cellInfo.getID()).intValue(),
				new FixtureInfo("monsterFixture"), HashMapManager.getMonsterAnimationMap(cellInfo.getID()));
		die = false;
		// The animation from the cell's map entry is assumed to be a MonsterAnimation.
		monsterAnimation = (MonsterAnimation) animationModel;
		body.setGravityScale(8f);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// While StartUI.show is set, super.act still advances actions and animation, but monster
		// logic such as movement is skipped.
		if (!StartUI.show) {
			update();
		}
	}

	@Override
	public void collision(Contact contact, ContactState state) {
	}

	@Override
	public void collision(Contact contact, ContactState state, PlayerActor player) {
		if (die) {
			contact.setEnabled(false);
		} else if (player.niubilityKillMonster()) {
			killWithPlayerNiubility();
		} else if ((player.getBody().getLinearVelocity().x < 0 || player.touchMonster)
				&& player.stateMachine.getCurrentState() == PlayerState.AIRBORN) {
			// 空中踩到怪物
			SoundManager.playSound("sounds/trampleMonster");
			player.getbody().applyLinearImpulse(new Vector2(), body.getWorldCenter(), true);
			player.touchMonster();
			hurt();
		} else {
			// Disabling the contact means the hurt player overlaps the monster instead of being
			// pushed back.
			contact.setEnabled(false);
			player.setHurt();
		}
	}

	@Override
	protected void destoryOwn() {
		if (!die) {
			super.destoryOwn();
		} else {
			remove();
		}
	}

	public void dropDie() {
		// Body changes run through LeBox2DWorld.run, while the flip and the pause apply at once.
		// The body becomes dynamic with sensor fixtures and gets an impulse of (-48, 0).
		LeBox2DWorld.run(new Runnable() {
			@Override
			public void run() {
				body.setType(BodyDef.BodyType.DynamicBody);
				body.setFixedRotation(true);
				getStage().addActor(MonsterBasis.this);
				die = true;
				for (Fixture fixture : body.getFixtureList()) {
					fixture.setSensor(true);
				}
				LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(-48, 0));
			}
		});
		monsterAnimation.setFilpX(true);
		monsterAnimation.setPause(true);
	}

	public abstract void hurt();

	public boolean isDie() {
		return die;
	}

	public abstract void killWithPlayerNiubility();

	public void setDie(boolean drop) {
		// die is set immediately, and the body change is deferred. With drop set, a new Filter
		// keeps the group and category but has mask 0, so the fixtures collide with nothing and
		// the body falls under gravity scale 4.
		die = true;
		LeBox2DWorld.run(new Runnable() {
			@Override
			public void run() {
				body.setType(BodyDef.BodyType.DynamicBody);
				body.setGravityScale(4f);
				body.setFixedRotation(true);
				if (drop) {
					getStage().addActor(MonsterBasis.this);
					for (Fixture fixture : body.getFixtureList()) {
						Filter data = fixture.getFilterData();
						Filter filter = new Filter();
						filter.groupIndex = data.groupIndex;
						filter.categoryBits = data.categoryBits;
						filter.maskBits = 0;
						fixture.setFilterData(filter);
					}
				}
				monsterAnimation.dieAnim();
			}
		});
	}

	public void setFilp(boolean filp) {
		// Flips the sprite vertically only.
		monsterAnimation.setFilpY(filp);
	}

	protected abstract void update();
}
