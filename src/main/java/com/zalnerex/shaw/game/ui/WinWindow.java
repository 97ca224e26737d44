/*
 * Level-complete version of the result window: it hides the pause buttons, sets groupMain's record
 * slide, starts the gold count-up once its show effect ends, and sets up the free-diamond video
 * reward.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class WinWindow extends WinBase {
	public WinWindow() {
		super("Win.pson");
	}
	@Override
	public void initialize() {
		super.initialize();
		// On a new record groupMain slides 22 units right.
		move.set(22, 0);
		findActor("btnPauseMenu").setVisible(false);
		findActor("btnPauseContinue").setVisible(false);
	}

	@Override
	public Action initializeShowAction(Action action) {
		return Actions.sequence(LeFixedActions.turnOnTheTV(),Actions.run(new Runnable() {
			@Override
			public void run() {
				goldRiseNumber.start();
			}
		}));
	}

	@Override
	protected void reward() {
		OpenGame.setRewardListener(new GameRewardListener() {
			@Override
			public void reward() {
				OpenGame.bonus(50, 4);
				// After the video reward, the offer is hidden, groupWin returns to its layout x
				// and a toast shows the 50 diamonds.
				setGroupWinPosition(false,true);
			}
		});
		setGroupWinPosition(OpenGame.canPlayVideo(),false);
	}
	private void setGroupWinPosition(boolean canPlay,boolean isReward) {
		findActor("groupGetFreeDiamonds").setVisible(canPlay);
		Info info = findInfo("groupWin");
		// groupWin shifts 40 left only when the offer is hidden and no reward was given, e.g. no
		// video available gives info.x - 40.
		findActor("groupWin").setPosition(info.x-(canPlay||isReward? 0:40), info.y);
		if(isReward){
			toastDiamond.setValue(50);
			toastDiamond.show(false,null);
		}else{
			toastDiamond.setVisible(false);
		}
	}
}
