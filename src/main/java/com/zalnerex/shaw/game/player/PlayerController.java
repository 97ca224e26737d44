/*
 * A Stage that takes keyboard input and routes it to the static playerActor and the game UI.
 * keyDown handles jumping, left and right, firing and debug toggles. keyUp releases buttons and
 * flips further debug switches. Movement keys return true at once; other keys fall through to the
 * Stage's own handlers, whose result is returned.
 */
package com.zalnerex.shaw.game.player;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.UpdateCamera;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.FunctionSwitch;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.GameUI;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.game.ui.WinWindow;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.UIUtils;

/**
 * 玩家控制器
 * 处理键盘事件，控制角色和ui
 */
public class PlayerController extends Stage implements InputProcessor, Constants {
	/**
	 * Shared statically, so dispose clears it to drop the actor when the stage goes away.
	 */
	public static PlayerActor playerActor;
	public GameUI gameUI;

	public PlayerController(GameScreen gameScreen) {
		// Viewport is scaled from the configured screen size and scaling mode.
		super(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeApplicationConfiguration.screenwidth, LeApplicationConfiguration.screenhight));
		playerActor = gameScreen.playerActor;
		addActor(gameUI = new GameUI(playerActor));
		// The UI starts fully transparent and ignores touches; StartUI is added after it and so
		// draws on top.
		gameUI.setColor(1, 1, 1, 0);
		gameUI.setTouchable(Touchable.disabled);
		addActor(new StartUI());
	}

	@Override
	public void dispose() {
		playerActor = null;
		gameUI = null;
		super.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean processed = true;
		switch (keycode) {
			case Input.Keys.W:
				// The jump press is ignored while isSecondJump is true.
				if (!playerActor.isSecondJump) {
					playerActor.jumpBtnState.btnDown();
					playerActor.jump();
				}
				break;
			case Input.Keys.UP:
				// Same as W: blocked while isSecondJump is true.
				if (!playerActor.isSecondJump) {
					playerActor.jumpBtnState.btnDown();
					playerActor.jump();
				}
				break;
			case Input.Keys.LEFT:
				playerActor.leftBtnState.btnDown();
				// Returns without reaching super.keyDown, as the other movement keys do.
				return processed;
			case Input.Keys.A:
				playerActor.leftBtnState.btnDown();
				return processed;
			case Input.Keys.RIGHT:
				playerActor.rightBtnState.btnDown();
				return processed;
			case Input.Keys.D:
				playerActor.rightBtnState.btnDown();
				return processed;
			case Input.Keys.SPACE:
				// The ammo count is checked now, but creating the bullet, adding it to the stage
				// and the decrement all run inside the runnable handed to LeBox2DWorld.run.
				if (UserData.numBullet > 0) {
					LeBox2DWorld.run(new Runnable() {
						@Override
						public void run() {
							SoundManager.playSound("sounds/biu");
							PlayerBullet playerBullet = new PlayerBullet(playerActor);
							playerActor.getStage().addActor(playerBullet);
							UserData.numBullet--;
						}
					});
				}
				break;
			case Input.Keys.G:
				// The debug keys from here on toggle state and still pass the key to
				// super.keyDown.
				playerActor.setAwakeGarvity();
				break;
			case Input.Keys.X:
				playerActor.addBuff("niubility");
				break;
			case Input.Keys.U:
				playerActor.gameUI.changeSecondaryUI(UIUtils.obtain(WinWindow.class));
				break;
			case Input.Keys.M:
				playerActor.gameUI.changeLifeNum(true);
				break;
			case Input.Keys.N:
				playerActor.gameUI.changeLifeNum(false);
				break;
			case Input.Keys.P:
				Bool.renderContactPoints = !Bool.renderContactPoints;
				break;
			case Input.Keys.T:
				Bool.renderTiledMapTile = !Bool.renderTiledMapTile;
				break;
			default:
				break;
		}
		processed = super.keyDown(keycode);
		return processed;
	}

	@Override
	public boolean keyUp(int keycode) {
		boolean processed = true;
		switch (keycode) {
			// Jump is released whatever isSecondJump is.
			case Input.Keys.W:
				playerActor.jumpBtnState.btnUp();
				return processed;
			case Input.Keys.DOWN:
				// DOWN and S are consumed with no effect.
				return processed;
			case Input.Keys.S:
				return processed;
			case Input.Keys.LEFT:
				playerActor.leftBtnState.btnUp();
				return processed;
			case Input.Keys.A:
				playerActor.leftBtnState.btnUp();
				return processed;
			case Input.Keys.RIGHT:
				playerActor.rightBtnState.btnUp();
				return processed;
			case Input.Keys.D:
				playerActor.rightBtnState.btnUp();
				return processed;
			case Input.Keys.E:
				// E wakes the player's body and then passes the key on to super.keyUp.
				playerActor.getBody().setAwake(true);
				break;
			case Input.Keys.UP:
				playerActor.jumpBtnState.btnUp();
				return processed;
			case Input.Keys.Z:
				UpdateCamera.beChange = !UpdateCamera.beChange;
				// Z is consumed after toggling, unlike J and R, which go on to super.keyUp.
				return true;
			case Input.Keys.J:
				FunctionSwitch.wallJump = !FunctionSwitch.wallJump;
				break;
			case Input.Keys.R:
				TiledStage.debugBox2dRender = !TiledStage.debugBox2dRender;
				break;
			default:
				break;
		}
		processed = super.keyUp(keycode);
		return processed;
	}
}
