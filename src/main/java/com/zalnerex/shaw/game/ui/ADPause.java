/*
 * Pause dialog with an ad slot, loaded from GADPause.pson or ADPause.pson depending on
 * MyGame.useBigAD. show sets MessageCenter.gamePause and resets the swinging buttons. hiddenOwn
 * clears that flag and hides the native ad, so every button path ends the pause. The three buttons
 * continue, go back to ChooseScreen, or restart the current level.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.SwingButtonAction;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class ADPause extends PsdUISecondaryUI
{
	SwingButtonAction swingButton;

	public ADPause()
	{
		super(MyGame.useBigAD?"GADPause.pson":"ADPause.pson");
	}

	@Override
	public void hiddenOwn(boolean reset)
	{
		MessageCenter.gamePause = false;
		OpenGame.hideNativeAd();
		super.hiddenOwn(reset);
	}

	@Override
	public void initialize()
	{
		setOrigin(Align.center);
		swingButton = new SwingButtonAction(this);
		swingButton.delay = 0.3F;
		swingButton.setEndRun(new Runnable()
		{
			@Override
			public void run()
			{
			}
		});
		//将按钮添加进特效
		if (MyGame.useBigAD)
		{
			// The swing order depends on the layout: restart, continue, menu in the big layout;
			// menu, restart, continue otherwise.
			swingButton.addButton(
				getButton("btnPauseRestart"),
				getButton("btnPauseContinue"),
				getButton("btnPauseMenu")
			);
		} else
		{
			swingButton.addButton(
				getButton("btnPauseMenu"),
				getButton("btnPauseRestart"),
				getButton("btnPauseContinue")
			);
		}
	}

	@Override
	public void initializeEvent()
	{
		findActor("addi").setVisible(false);
		findActor("adpause").setVisible(false);
		getButton("btnPauseContinue").click(new Runnable()
		{
			@Override
			public void run(){
				hiddenOwn(true);
			}
		});
		getButton("btnPauseMenu").click(new Runnable()
		{
			@Override
			public void run()
			{
				hiddenOwn(false);
				MyGame.getInstance().setScreen(ChooseScreen.class);
			}
		});
		getButton("btnPauseRestart").click(new Runnable()
		{
			@Override
			public void run()
			{
				// Assumes the current screen is a GameScreen. hide, initGame and startGame are
				// called in that order to rebuild and restart the level in place.
				hiddenOwn(false);
				GameScreen gs = (GameScreen)MyGame.getInstance().getScreen();
				gs.hide();
				gs.initGame();
				gs.startGame();
			}
		});
	}

	@Override
	public Action initializeHiddenAction(Action modifiable)
	{
		return LeFixedActions.turnOffTheTV(null);
	}

	@Override
	public Action initializeShowAction(Action modifiable)
	{	
		// Pause ad bookkeeping happens when the show action is built, ahead of the TV-on
		// animation.
		ADAgent.pauseAD.end();
		ADAgent.pauseAD.pauseEnd();
		SequenceAction ac = Actions.sequence();
		ac.addAction(LeFixedActions.turnOnTheTV());
		ac.addAction(Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				swingButton.beginSwing();
			}
		}));
		return ac;
	}

	@Override
	public void show()
	{
		// The flag is set before super.show, so it is already true while the show animation runs.
		MessageCenter.gamePause = true;
		swingButton.buttonInit();
		super.show();
	}

	@Override
	public void statementUI()
	{
		PsdUtils.ignoreActor("ad");
	}
}
