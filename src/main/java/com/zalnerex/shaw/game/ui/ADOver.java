/*
 * Game-over dialog with ad slots, built from GADOver.pson when MyGame.useBigAD is set and from
 * ADOver.pson otherwise. initialize hides the button set that belongs to the other layout. The
 * show action plays a TV-on effect and then starts the button swing, and reward offers a video
 * that grants 50 diamonds.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.zalnerex.shaw.game.MyGame;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class ADOver extends OverBase
{
	public ADOver()
	{
		super(MyGame.useBigAD?"GADOver.pson":"ADOver.pson");
	}

	@Override
	public void initialize()
	{
		super.initialize();
		// One class serves both layouts, so the buttons named for the other layout are hidden to
		// leave a single visible set.
		if (MyGame.useBigAD)
		{
			findActor("btnMenu").setVisible(false);
			findActor("btnRestart").setVisible(false);
			findActor("btnContinue").setVisible(false);
		} else
		{
			findActor("btnPauseMenu").setVisible(false);
			findActor("btnPauseRestart").setVisible(false);
			findActor("btnPauseContinue").setVisible(false);
		}
	}

	@Override
	public Action initializeShowAction(Action modifiable)
	{
		SequenceAction ac = Actions.sequence();
		ac.addAction(LeFixedActions.turnOnTheTV());
		ac.addAction(Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				swingButtonAction.beginSwing();
			}
		}));
		// These ad calls run when the show action is built, before the animation plays rather than
		// after it finishes.
		ADAgent.overAd.end();
		ADAgent.overAd.FailureEnd();
		OpenGame.hideBanner();
		return ac;
	}

	@Override
	protected void reward()
	{
		OpenGame.setRewardListener(new GameRewardListener()
		{
			@Override
			public void reward()
			{
				swingButtonAction.buttonInit();
				OpenGame.bonus(50D, 4);
				toastDiamond.setValue(50);
				toastDiamond.show(true, new Runnable(){
					@Override
					public void run(){
						swingButtonAction.beginSwing();
					}});
				findActor("groupGetFreeDiamonds").setVisible(false);
				OpenGame.hideNativeAd();
				ADAgent.setOverChangeADSize(false, true);
				ADAgent.overAd.end();
				ADAgent.overAd.FailureEnd();
			}
		});
		// The free-diamond group appears only when a video can be played; the listener above hides
		// it again after a reward.
		boolean canv = OpenGame.canPlayVideo();
		findActor("groupGetFreeDiamonds").setVisible(canv);
	}

	@Override
	public void statementUI()
	{
		super.statementUI();
		PsdUtils.ignoreActor("ad");
		PsdUtils.ignoreActor("ad2");
	}
}
