/*
 * Rolls the player body with torque. update applies plus or minus TORQUE_PLAYER according to dir,
 * caps the angular speed and locks rotation when dir is neither 1 nor -1. It then rewrites the
 * vertical velocity from the spin.
 */
package com.zalnerex.shaw.game.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.utils.Constants;

/**
 * 通过力矩使人物刚体转动的操作类
 */
public class PlayerCircle implements Constants {
	private float playerTorque;
	public boolean isReadyToJump = false;
	private float TORQUE_PLAYER = 10f;
	// 线速度单位为 m/s，需要换算，1m=32px
	private float ASPEED_LIMIT_PLAYER = (float) (32.0 * ((Math.PI * (TORQUE_PLAYER / 180))));
	private float VSPEED_LIMIT_PLAYER = 10f;
	/**
	 * 人物刚体
	 */
	Body player;

	public PlayerCircle(Body player) {
		this.player = player;
	}


	/**
	 * 任一按键刚被按下即返回true
	 */
	private boolean isKeyJustPressed(int... keys) {
		// Stops at the first matching key; with no keys given it returns false.
		boolean isPressJust = false;
		for (int key : keys) {
			if (Gdx.input.isKeyJustPressed(key)) {
				isPressJust = true;
				break;
			}
		}
		return isPressJust;
	}

	private boolean isKeyPressed(int... keys) {
		boolean isPress = false;
		for (int key : keys) {
			if (Gdx.input.isKeyPressed(key)) {
				isPress = true;
				break;
			}
		}
		return isPress;
	}

	/**
	 * 限制角速度
	 */
	private void limitAngularVelocity(Body body, float limit) {
		float av = body.getAngularVelocity();
		// Keeps the sign and clamps the size: -8 with a limit of 5.585 becomes -5.585. Zero never
		// reaches the division.
		if (Math.abs(av) > limit) body.setAngularVelocity(Math.abs(av) / av * limit);
	}

	public void update(int dir) {
		if (player != null) {
			playerTorque = 0;
			if (dir == 1) {
				playerTorque = TORQUE_PLAYER;
			}
			if (dir == -1) {
				playerTorque = -TORQUE_PLAYER;
			}
			//给一个力矩，可以导致刚体转动
			player.applyTorque(playerTorque, true);
			if (playerTorque != 0) {
				player.setFixedRotation(false);
				limitAngularVelocity(player, ASPEED_LIMIT_PLAYER);
			} else {
				player.setFixedRotation(true);
			}
			if (dir == 1 || dir == -1) {
				Vector2 aim = player.getLinearVelocity();
				// Vertical speed is the absolute value of angular velocity × mass × scaleSpeed,
				// with the sign of dir, so it grows as the body spins faster.
				aim.y = player.getAngularVelocity() * player.getMass() * MessageCenter.scaleSpeed;
				aim.y = dir * Math.abs(aim.y);
				player.setLinearVelocity(aim);
			}
		}
	}

}
