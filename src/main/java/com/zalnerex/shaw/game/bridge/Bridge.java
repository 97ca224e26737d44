/*
 * Builds a tile bridge whose Box2D platform kind is chosen from the cell ID, updates that platform
 * from act, and forwards contacts to the shared PlatformEntity handler. IDs 20 and 21 make a gear
 * platform that differs only in its banUp flag. ID 22 makes a platform that, once touched, blinks
 * out, switches its body state and then fades back. The body is built in the constructor and
 * rebuilt once in bodyInstance.
 */
package com.zalnerex.shaw.game.bridge;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.box2d.module.Platform;
import com.zalnerex.shaw.box2d.module.PlatformDisappear;
import com.zalnerex.shaw.box2d.module.PlatformEntity;
import com.zalnerex.shaw.box2d.module.PlatformGear;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.data.TiledID;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.audio.SoundManager;

/**
 * Tile-backed bridge whose Box2D platform type depends on the cell ID: 20 and 21 build a
 * PlatformGear, and 22 builds a PlatformDisappear.
 */
public class Bridge extends BridgeBasis implements TiledID {
	
	Platform platform;
	Action action;
	boolean havebody = false;
	PlayerActor playerActor;
	boolean instance = false;
	boolean flag = true;

	public Bridge(CellInfo cell, PlayerActor playerActor) {
		super(cell);
		this.playerActor = playerActor;
		switch (cell.getID()) {
		case 20:
			platform = new PlatformGear(position, size, new Vector2(1, 0));
			((PlatformGear) platform).setBanUp(true);
			break;
		case 21:
			platform = new PlatformGear(position, size, new Vector2(1, 0));
			((PlatformGear) platform).setBanUp(false);
			break;
		case 22:
			// On touch this starts the disappear sequence unless the current one is still queued;
			// contains(action, false) compares by identity, so a second touch during the sequence
			// is ignored.
			platform = new PlatformDisappear(position, size, new Runnable() {
				@Override
				public void run() {
					if (!getActions().contains(action, false)) {
						action = getDisappearAction();
						addAction(action);
					}
				}
			});
			break;
		default:
			break;
		}
		body = platform.platformBody;
		// User data lets contact handlers map the body back to this actor.
		body.setUserData(this);
		// Set so that BridgeBasis.bodyInstanceOrDestory never destroys this body when the bridge
		// goes off screen.
		super.zaiactorchulepingmubujinxingdestory = true;
	}

	/**
	 * Timeline: a 0.5 s wait, three 0.4 s blinks (1.2 s), then the state switch, a 1 s hold and a
	 * 0.2 s fade in, about 2.9 s in all. Waking the player body stops a sleeping, resting body
	 * from ignoring the changed platform. The last step removes the action so that the touch
	 * callback can queue a new sequence.
	 */
	private Action getDisappearAction() {
		return Actions.sequence(Actions.delay(0.5f),
				Actions.repeat(3, Actions.sequence(Actions.alpha(1f, 0.2f), Actions.alpha(0f, 0.2f))),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						SoundManager.playSound("sounds/woodHide");
						playerActor.getBody().setAwake(true);
						((PlatformDisappear) platform).changeBodysState(true);
					}
				}), Actions.delay(1f), Actions.alpha(1f, 0.2f), Actions.run(new Runnable() {
					@Override
					public void run() {
						((PlatformDisappear) platform).changeBodysState(false);
						removeAction(action);
					}
				}));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		platform.update(delta);
	}

	@Override
	public void bodyInstance(float delta) {
		// Runs at most once. The rebuilt body reuses the platform's stored finishAngle or
		// touchDown, and ID 20 again gets banUp true, as in the constructor.
		if (!instance) {
			instance = true;
			super.bodyInstance(delta);
			switch (cellInfo.getID()) {
			case 20:
			case 21: {
				PlatformGear platformGear = (PlatformGear) platform;
				platformGear.create(position, size, new Vector2(1, 0),
						platformGear.finishAngle);
				platformGear.setBanUp(cellInfo.getID() == 20);
				body = platformGear.platformBody;
			}
				break;
			case 22: {
				PlatformDisappear platformDisappear = (PlatformDisappear) platform;
				platformDisappear.create(position, size,
						platformDisappear.touchDown);
				body = platformDisappear.platformBody;
			}
				break;
			default:
				break;
			}
			body.setUserData(this);
		}
	}

	@Override
	public void bodyDestory(float delta) {
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState contactState) {
		PlatformEntity.getPlatformEntity().collision(contact, contactState);
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState contactState,
			PlayerActor playerActor) {
		// Only contacts with the player's down sensor fixture change the standing flag.
		// beginContact sets it only when the player's x velocity is at most 0, while endContact
		// always clears it.
		if (LeBox2DWorldListener.sortByOneFixture(contact,
				"playerDownSensorFixture") != null) {
			switch (contactState) {
			case beginContact:
				if (playerActor.getbody().getLinearVelocity().x <= 0) {
					havebody = true;
					platform.setHaveBody(true);
				}
				break;
			case endContact:
				platform.setHaveBody(false);
				break;
			default:
				break;
			}
		}
		PlatformEntity.getPlatformEntity().collision(contact, contactState,
				playerActor);
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState contactState,
			Object object) {

	}
}
