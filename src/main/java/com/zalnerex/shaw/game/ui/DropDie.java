/*
 * Shows a death overlay listing the scene-level pair, lives and gold from UserData over a
 * part-transparent mask. After 2 seconds on screen it hands itself to LifeCycleUtils.continueGame.
 * The labels are filled in initialize and refreshed in show before each display.
 */
package com.zalnerex.shaw.game.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeLabel;

public class DropDie extends PsdUISecondaryUI {
	LeLabel lvLabel;
	LeLabel lifeLabel;
	LeLabel goldLabel;
	/**
	 * The mask is 70% of the page's width and its full height. The constructor centres it and
	 * sends it behind the layout's actors.
	 */
	Image maskImage = LeTexture.creatLeMask(0.5F, 0.7F * getWidth(), getHeight());

	/**
	 * Pads to two digits: 7 gives "07", 12 gives "12".
	 */
	public static String getString(int value) {
		if (value < 10)
			return "0" + value;
		else
			return value + "";

	}

	public DropDie() {
		super("DropDie.pson");
		maskImage.setPosition(getWidth() * 0.5f, getHeight() * 0.5f, Align.center);
		addActor(maskImage);
		maskImage.toBack();
	}

	@Override
	public void initialize() {
		lvLabel = (LeLabel) findActor("fntLvValue");
		lifeLabel = (LeLabel) findActor("fntGameStartLifeNum");
		goldLabel = (LeLabel) findActor("fntGameStartBulletNum");
		lvLabel.setText(getString(SceneUtils.getSceneValue()) + "-" + getString(UserData.lvID));
		lifeLabel.setText(getString(UserData.numLife) + "");
		goldLabel.setText(getString(UserData.numGold) + "");

	}

	@Override
	public void initializeEvent() {

	}

	@Override
	public void statementUI() {

	}

	@Override
	public Action initializeShowAction(Action action) {
		
		// The incoming action is ignored: the overlay appears at full alpha at once, and 2 s later
		// it calls continueGame with this window.
		return sequence(alpha(1f), delay(2f, run(new Runnable() {
			@Override
			public void run() {
				LifeCycleUtils.continueGame(DropDie.this);
			}
		})));
	}

	@Override
	public Action initializeHiddenAction(Action action) {
		// Hiding fades the overlay out over 0.3 s.
		return alpha(0f,0.3f);
	}

	@Override
	public void show() {
		// The labels are refreshed before super.show so they hold current values when the show
		// action starts.
		lifeLabel.setText(getString(UserData.numLife) + "");
		goldLabel.setText(getString(UserData.numGold) + "");
		lvLabel.setText(getString(SceneUtils.getSceneValue()) + "-" + getString(UserData.lvID));
		super.show();
	}

}
