/*
 * Level-complete dialog with ad slots, loaded from GADWin.pson or ADWin.pson according to
 * MyGame.useBigAD. It hides the buttons of the other layout and shows with a TV-on effect followed
 * by the rising gold counter. It also offers a video reward of 50 diamonds.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.zalnerex.shaw.game.MyGame;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class ADWin extends WinBase
{
	public ADWin()
	{
		super(MyGame.useBigAD?"GADWin.pson":"ADWin.pson");
	}

	@Override
	public void initialize()
	{
		super.initialize();
		if (MyGame.useBigAD)
		{
			// The inherited move offset is (0, 0) in the big layout and (0, 50) otherwise.
			move.set(0.00F, 0.00F);
			findActor("btnMenu").setVisible(false);
			findActor("btnContinue").setVisible(false);
		} else
		{
			move.set(0.00F, 50.00F);
			findActor("btnPauseMenu").setVisible(false);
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
				goldRiseNumber.start();
			}
		}));
		//结束广告显示
		ADAgent.overAd.end();
		ADAgent.overAd.winEnd();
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
				Actor btnContinue = getButton("btnContinue");
				// The continue button's running actions are cleared and it is collapsed to scale 0
				// before the toast; beginSwing runs again once the toast finishes.
				btnContinue.clearActions();
				btnContinue.setScale(0);
				OpenGame.bonus(50D, 4);
				toastDiamond.setValue(50);
				toastDiamond.show(true, new Runnable(){
					@Override
					public void run(){
						swingButtonAction.beginSwing();
					}});
				findActor("groupGetFreeDiamonds").setVisible(false);
				OpenGame.hideNativeAd();
				// ADOver passes false as the first argument to setOverChangeADSize, but this win
				// reward passes true.
				ADAgent.setOverChangeADSize(true, true);
				ADAgent.overAd.end();
				ADAgent.overAd.winEnd();
			}
		});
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
