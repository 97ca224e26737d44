/*
 * Holds four buff icons keyed by shop icon name. initialize must run first, because addBuffIco
 * reads the map with no null check. addBuffIco gives an icon its player and a duration taken from
 * user data by the icon's buff name, not by the key, and then starts it from full. act is skipped
 * while the game is paused or over, so every countdown freezes with it.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.badlogic.gdx.utils.ObjectMap;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.scene2d.LeGroup;

public class BuffIcoGroup extends LeGroup implements Constants {

	ObjectMap<String, BuffIco> bufficos = new ObjectMap<String, BuffIco>();

	@Override
	public void act(float delta) {
		if (!MessageCenter.gamePause && !MessageCenter.gameOver) {
			super.act(delta);
		}
	}

	public void addBuffIco(String key, final PlayerActor playerActor) {
		BuffIco ico = bufficos.get(key);
		ico.setPlayerActor(playerActor);
		ico.setTime(UserData.getInstance().getPropCurrentResult(ico.getName()));
		ico.startTime().restart();
	}

	public void clearBuff() {
		for (BuffIco ico : bufficos.values()) {
			ico.end();
		}
	}

	public void initialize() {
		BuffIco niubility = new BuffIco("niubility");
		BuffIco magnet = new BuffIco("magnet");
		BuffIco jumpShoe = new BuffIco("jump");
		BuffIco runShoe = new BuffIco("run");

		bufficos.put("icoShopNiubility", niubility);
		bufficos.put("icoShopMagnet", magnet);
		bufficos.put("icoShopJumpShoe", jumpShoe);
		bufficos.put("icoShopRunShoe", runShoe);

		// Stack the icons downwards from the top of the group
		for (BuffIco ico : bufficos.values().toArray()) {
			addActor(ico);
			// The child count grows with each add, so the first icon sits one icon height below
			// the top and the second sits two below. The order follows the map's iteration order.
			ico.setPosition(0,getHeight()-ico.getHeight()*getChildren().size);
		}

		// All four end runnables are empty; the buff removal itself happens in BuffIco.end.
		niubility.setIco("icoShopNiubility.png").setTheEndRunnable(new Runnable() {

			@Override
			public void run() {

			}
		});

		// 磁铁
		magnet.setIco("icoShopMagnet.png").setTheEndRunnable(new Runnable() {

			@Override
			public void run() {

			}

		});

		// 跳跃
		jumpShoe.setIco("icoShopJumpShoe.png").setTheEndRunnable(new Runnable() {

			@Override
			public void run() {

			}
		});

		runShoe.setIco("icoShopRunShoe.png").setTheEndRunnable(new Runnable() {

			@Override
			public void run() {

			}
		});
	}

}
