/*
 * Flying monster that moves at a constant random speed along one axis and reverses when its sensor
 * fixture meets a fixture carrying the monsterFixture filter. Cell ID 24 moves along y and ID 25
 * along x; any other ID keeps the y default. update() sets the velocity again every frame. A kill
 * calls setDie(true) and then lowers the gravity scale to 3.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.audio.SoundManager;

//巡航空中类怪物，这些怪物都是上下左右移动的怪物。
public class PatrolAirMonsterActor extends MonsterBasis {

	/**
	 * When UpDown is true the velocity goes on x, otherwise on y.
	 */
	boolean UpDown, moveNormal/* 判断是否为正常方向移动 */;
	float speed;

	public PatrolAirMonsterActor(CellInfo cellInfo) {
		super(cellInfo);
		moveNormal = true;
		if (id == 24) {
			UpDown = false;
		} else if (id == 25) {
			UpDown = true;
		}
		// Each instance picks its own speed between 3 and 5.
		speed = MathUtils.random(3f, 5f);
		animationModel.getAnimation().setFrameDuration(0.07f);
	}

	/**
	 * 飞行怪的运动逻辑
	 */
	private void move() {
		if (!isDie()) {
			float vel, velx, vely;
			// For example, speed 4 with moveNormal false and UpDown false gives a velocity of (0,
			// -4). It is written every frame, so impulses and gravity do not build up while the
			// monster is alive.
			vel = speed * (moveNormal ? 1 : -1);
			velx = UpDown ? vel : 0;
			vely = UpDown ? 0 : vel;
			if (body != null) {
				body.setLinearVelocity(velx, vely);
			}
		}
	}

	@Override
	public void bodyInstance(float delta) {
		// The body is sized to 80% of the animation frame and placed 10 pixels above the cell.
		setSize(animationModel.getWidth() * 0.8f, animationModel.getHeight() * 0.8f);
		setPosition(cellInfo.getPixX(), cellInfo.getPixY() + 10);
		super.bodyInstance(delta);
	}

	@Override
	public void collision(Contact contact, ContactState state) {
		toFront();
		if (die) {
			contact.setEnabled(false);
		}
		Fixture[] fixtures;
		Object ob2;
		// Turning around needs both the sensor fixture name and userData equal to the
		// monsterFixture filter. The early return skips nothing, since nothing follows it.
		fixtures = LeBox2DWorldListener.beginContactWith(contact, state, "monsterSensorFixture");
		if (fixtures != null) {
			ob2 = fixtures[1].getUserData();
			if (ob2 != null) {
				if (ob2.equals(CollisionRule.findFixtureFilter("monsterFixture"))) {
					switchDir();
					return;
				}
			}
		}
	}

	@Override
	public void collision(Contact contact, ContactState state, PlayerActor player) {
		contact.setEnabled(false);
		if (!isDie()) {
			if (player.niubilityKillMonster()) {
				killWithPlayerNiubility();
			} else {
				// A stomp needs the player moving left and the contact to involve the player's
				// down sensor. If the player moves left without that sensor, nothing happens, and
				// any other contact hurts the player.
				if (player.getBody().getLinearVelocity().x < 0) {
					if (LeBox2DWorldListener.beginContactWith(contact, state,
							"playerDownSensorFixture") != null) {
						SoundManager.playSound("sounds/trampleMonster");
						player.touchMonster();
						hurt();
					}
				} else {
					player.setHurt();
				}
			}
		}
	}

	@Override
	public void collision(Contact contact, ContactState state, Object userData) {
	}

	@Override
	public void hurt() {
		setDie(true);
		// Queued after setDie's own deferred gravity 4, so the 3 is what stays.
		LeBox2DWorld.run(new Runnable() {
			@Override
			public void run() {
				body.setGravityScale(3f);
			}
		});
	}

	public boolean isMoveNormal() {
		return moveNormal;
	}

	@Override
	public void killWithPlayerNiubility() {
		hurt();
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		// Joining a parent brings the actor to the front, so it is drawn above what is already
		// there.
		toFront();
	}

	public void switchDir() {
		moveNormal = !moveNormal;
		// The sprite flip only changes when UpDown is false; otherwise only the direction flag
		// changes.
		if (!UpDown) {
			animationModel.setFilp(false, !moveNormal);
		}
	}

	@Override
	protected void update() {
		move();
	}
}
