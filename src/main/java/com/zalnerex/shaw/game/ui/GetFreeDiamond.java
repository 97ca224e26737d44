/*
 * A popup offering a free reward video. btnFree registers a reward callback and then starts the
 * video. When the reward arrives, the offer group is hidden, a toast shows 50, the popup closes 1s
 * later, and the bonus and video-time records in UserData are updated. show makes the offer
 * visible again and hides the toast each time the popup opens, and the popup opens and closes with
 * the TV-style actions.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

/** 免费视频框
*/
public class GetFreeDiamond extends PsdUISecondaryUI {

	public GetFreeDiamond() {
		super("GetFreeDiamond.pson");
		setOrigin(Align.center);

	}
	ToastDiamond toastDiamond;
	@Override
	public Action initializeHiddenAction(Action hiddenAction) {
		// The close animation wraps an empty runnable, so nothing extra happens when it finishes.
		return LeFixedActions.turnOffTheTV(Actions.run(new Runnable() {
			@Override
			public void run() {
			}
		}));
	}

	@Override
	public Action initializeShowAction(Action showAction) {
		return LeFixedActions.turnOnTheTV();
	}

	@Override
	public void initialize() {
	 toastDiamond=(ToastDiamond) findActor("groupToast");

	}

	@Override
	public void initializeEvent() {
		getButton("btnClose").click(new Runnable() {
			@Override
			public void run() {
				hiddenOwn(true);
			}
		});

		getButton("btnFree").click(new Runnable() {
			@Override
			public void run() {
				// The listener is registered before playVideo, so the callback is in place when
				// the reward arrives.
				OpenGame.setRewardListener(new GameRewardListener() {
					@Override
					public void reward() {
						GetFreeDiamond.this.reward();
					}
				});
				OpenGame.playVideo();
			}
		});
	}

	private void reward() {
		findActor("groupGetFreeDiamond").setVisible(false);
		toastDiamond.setValue(50);
		// The popup closes only after the toast finishes and a further 1s delay.
		toastDiamond.show(false, new Runnable() {
			@Override
			public void run() {
				addAction(Actions.delay(1f,Actions.run(new Runnable() {
					@Override
					public void run() {
						hiddenOwn(true);
					}
				})));
			}
		});
		OpenGame.bonus(50.0, 2);
		UserData.getInstance().setWatchVideoTime(false);
		UserData.getInstance().setVideoEndTime();
	}

	@Override
	public void show() {
		// Undoes what reward hid, so each opening starts on the offer rather than the toast.
		findActor("groupGetFreeDiamond").setVisible(true);
		toastDiamond.setVisible(false);
		super.show();
	}

	@Override
	public void statementUI() {
		PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
	}


}
