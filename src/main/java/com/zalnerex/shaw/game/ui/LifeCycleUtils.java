/*
 * Static helpers that close a secondary UI and move the game to its next state: resume the current
 * round, rebuild and restart it, or, after a win, return to the level chooser or advance to the
 * next scene. continueGame and restartGame cast the current screen to GameScreen and fail with a
 * ClassCastException on any other screen.
 */
package com.zalnerex.shaw.game.ui;

import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.UIUtils;

public class LifeCycleUtils {

	// 继续游戏
	public static void continueGame(SecondaryUI ui) {

		GameUI gameUI = ((GameScreen) MyGame.getInstance().getScreen()).playerController.gameUI;

		// 隐藏自身
		ui.hiddenOwn(true);
		// Resuming goes through the game UI's restartGame on the existing player controller; no
		// new game is built.
		gameUI.restartGame();

		SoundManager.resumeBgm(false);

	}

	public static void restartGame(SecondaryUI ui) {
		ui.hiddenOwn(false);

		GameScreen gac = (GameScreen) MyGame.getInstance().getScreen();
		// hide, initGame and startGame run in this order, so the round is built again from scratch
		// before it starts.
		gac.hide();
		gac.initGame();
		gac.startGame();

		SoundManager.resumeBgm(false);

	}

	public static void winGame(SecondaryUI ui) {
		ui.hiddenOwn(false);

		// LvChooseWindow reads this flag once when building its show action: it picks a
		// zero-duration scaleTo instead of turnOnTheTV and then clears the flag.
		Bool.showLvChooseWindow = true;

		ChooseScreen chooseScreen = (ChooseScreen) MyGame.getInstance()
				.getScreen(ChooseScreen.class);

		DeBug.Log(LifeCycleUtils.class, "     关卡ID： " + UserData.lvID);

		// 最后一关之后进入下一场景
		if (UserData.lvID != 20) {
			// 选关
			LvChooseWindow lvChooseWindow = UIUtils
					.obtain(LvChooseWindow.class);
			lvChooseWindow.showCurrentLv();

			chooseScreen.addDialog(lvChooseWindow, true);
		} else {
			ChoosePage.setNextScene();
		}

		MyGame.getInstance().setScreen(ChooseScreen.class);

	}
}
