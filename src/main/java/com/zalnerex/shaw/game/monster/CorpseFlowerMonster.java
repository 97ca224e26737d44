/*
 * Monster that, once its body exists, loops forever: it waits 2 seconds, marks itself shown,
 * slides right by its own width while its scale grows by 0.5 over half a second, waits 2 seconds,
 * then slides back and shrinks before marking itself hidden. Player contacts only set a flag and
 * remember the player. act() checks that flag with the shown state each frame and hurts the player
 * while both hold. Being hurt ends the loop: the actor slides left by the stage width over one
 * second, and then its body is destroyed.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification.ContactState;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;

//尸花怪：定时从尸花中伸出再缩回，伸出时接触到的玩家会受伤
public class CorpseFlowerMonster extends MonsterBasis {

	/**
	 * True between a player's begin and end contact. Player contacts are always disabled, so the
	 * player overlaps the flower instead of being pushed by it.
	 */
	boolean hasPlayer;
	boolean show;
	PlayerActor playerActor;

	public CorpseFlowerMonster(CellInfo cellInfo) {
		super(cellInfo);
		show = false;
		setUpdatePositionFromActor(true);
		setOrigin(16);
		animationModel.moveBy(2, -6.0f);
	}

	@Override
	public void act(float delta) {
		// This runs on every frame, so a player who stays in contact during the shown phase gets
		// setHurt on each act call, not only when the contact begins.
		if (hasPlayer && show && playerActor != null) {
			playerActor.setHurt();
		}
		super.act(delta);
	}

	@Override
	public void bodyInstance(float delta) {
		setScale(1f);
		setSize(75, 75);
		setPosition(cellInfo.getPixX(), cellInfo.getPixY());
		super.bodyInstance(delta);
		setOrigin(16);

		// getWidth() is read once, when the sequence is built, so both slides use the same
		// distance. Scale goes from 1 to 1.5 and back. show turns true before the extension starts
		// and false only after the retraction ends, so the slide-out and slide-back both count as
		// shown.
		addAction(Actions.forever(Actions.sequence(Actions.delay(2), Actions.run(new Runnable() {
			@Override
			public void run() {
				show = true;
			}
		}), Actions.parallel(Actions.moveBy(getWidth(), 0, 0.5f), Actions.scaleBy(.5f, .5f, 0.5f)), Actions.delay(2),
				Actions.parallel(Actions.moveBy(-getWidth(), 0, 0.5f), Actions.scaleBy(-.5f, -.5f, 0.5f)), Actions
				.run(new Runnable() {

					@Override
					public void run() {
						show = false;
					}
				}))));
	}

	@Override
	public void collision(Contact contact, ContactState state) {
		// After death, other contacts are disabled so the sliding corpse passes through them, and
		// toFront keeps it drawn on top.
		if (die) {
			toFront();
			contact.setEnabled(false);
		}
	}

	@Override
	public void collision(Contact contact, ContactState state, PlayerActor player) {
		contact.setEnabled(false);
		// The player is stored before the death check, so act() has a target whenever hasPlayer is
		// set.
		playerActor = player;
		if (die) {
			return;
		}
		if (player.niubilityKillMonster()) {
			killWithPlayerNiubility();
		} else if (state == ContactState.beginContact) {
			hasPlayer = true;
		} else if (state == ContactState.endContact) {
			hasPlayer = false;
		}
	}

	@Override
	public void collision(Contact contact, ContactState state, Object userData) {
	}

	@Override
	protected void update() {
	}

	@Override
	protected void destoryOwn() {
		// A living flower writes its body type and itself back into the cell and registers that
		// cell with the map layer before its actions are dropped. A dead one is only removed.
		if (!die) {
			cellInfo.setBodyType(body.getType());
			cellInfo.setUserData(this);
			MapObjectLayer.getInstance().setCellBox(cellInfo);
			clearActions();
		}
		remove();
	}

	@Override
	public void hurt() {
		die = true;
		// Adding the actor to the stage again moves it to the end of the stage's draw order.
		getStage().addActor(this);
		clearActions();
		// clearActions stops the show and hide loop first. The body is destroyed only after the
		// one-second slide, inside the final runnable.
		addAction(Actions.sequence(Actions.moveBy(-getStage().getWidth(), 0, 1f), Actions.run(new Runnable() {

			@Override
			public void run() {
				clearActions();
				LeBox2DWorld.destoryBodies(body);
			}
		})));
	}

	@Override
	public void updatePosition() {
		float x, y, ang;
		// Pixels are converted to world units at 32 per unit, and the body sits at 60% of the
		// width and half the height. For example, an actor at (64, 32) that is 75 wide and 75 high
		// gives (109 / 32, 69.5 / 32) = (3.40625, 2.171875).
		x = (getX() + 0.6f * getWidth()) / 32f;
		y = (getY() + 0.5f * getHeight()) / 32f;
		ang = getRotation();
		setTransform(new Vector2(x, y), ang);
	}

	@Override
	public void killWithPlayerNiubility() {
		hurt();
	}

}
