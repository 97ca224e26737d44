/*
 * Shows a level's result window and runs its reveal as a chain of callbacks. show() scores the
 * level into stars, saves them, resets every star and label, and calls the reward() hook. A show
 * action such as WinWindow's then starts goldRiseNumber, whose end calls HitTheStars to drop each
 * earned star in turn. When the last star lands, a result above the previous record brings
 * fireworks and a diamond count-up whose end starts the button swing; otherwise the swing starts
 * after a short delay.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Fireworks;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.math.RiseNumber;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.SwingButtonAction;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.OpenGame;

public class WinBase extends PsdUISecondaryUI {
	int starNum = 0, maxRecord = 0;
	PsdUISecondaryUI win = this;

	LeLabel resultGold, resultDiamond;// 结算金币
	RiseNumber riseNumber, goldRiseNumber;
	SwingButtonAction swingButtonAction;// 结束弹出按钮
	float[][] starsPosition;

	public WinBase(String packerString) {
		super(packerString);
	}
	ToastDiamond toastDiamond;
	@Override
	public void initialize() {
		move = new Vector2();
		toastDiamond=(ToastDiamond) findActor("groupToast");
		// The four buttons registered here are the ones the swing reveals; its end callback stops
		// spawning fireworks, since addFireworks repeats forever until removed.
		swingButtonAction = new SwingButtonAction(this);
		swingButtonAction.delay = 0.15f;
		swingButtonAction.addButton(getButton("btnMenu"));
		swingButtonAction.addButton(getButton("btnContinue"));
		swingButtonAction.addButton(getButton("btnPauseMenu"));
		swingButtonAction.addButton(getButton("btnPauseContinue"));
		swingButtonAction.setEndRun(new Runnable() {
			@Override
			public void run() {
				fireworksGroup.removeAction(addFireworks);
				findActor("btnPauseContinue").setOrigin(Align.center);
				findActor("btnPauseContinue").addAction(LeFixedActions.foreverScale(1.2f, 0.3f));
				if (UserData.getInstance().showRate()) {
					Rate rate = UIUtils.obtain(Rate.class);
					Global.getScreen().dialogUi.addActor(rate);
					rate.setDialog(win);
					rate.show();
					// The window hides itself while the rate dialog is up; setDialog hands the
					// dialog a reference back to this window.
					setVisible(false);
				}
			}
		});
		setOrigin(Align.center);
		riseNumber = new RiseNumber(0.5f, true);
		riseNumber.setOnEndListener(new RiseNumber.EndListener() {
			@Override
			public void onEndFinish() {
				swingButtonAction.beginSwing();
			}
		});
		goldRiseNumber = new RiseNumber(0.8f, true);
		goldRiseNumber.setOnEndListener(new RiseNumber.EndListener() {
			@Override
			public void onEndFinish() {
				// The gold count-up finishing is what starts the star sequence, with the record
				// read in show() before the new stars were saved.
				HitTheStars(0, starNum, maxRecord);
			}
		});
		resultGold = (LeLabel) findActor("fntWinGold");
		resultGold.setText("6666");
		resultDiamond = (LeLabel) findActor("fntWinDiamond");
		resultDiamond.setText("x6");
		Group stars = (Group) findActor("groupWinStars");
		// One slot per child of groupWinStars, taken from the layout before anything animates, so
		// show() can put each star back and HitTheStars knows where it lands; show() indexes
		// children and slots in step, so the child count must not change after this.
		starsPosition = new float[stars.getChildren().size][2];
		for (int i = 0; i < starsPosition.length; i++) {
			Actor actor = stars.getChildren().get(i);
			starsPosition[i][0] = actor.getX(Align.center);
			starsPosition[i][1] = actor.getY(Align.center);
		}
		fireworksGroup = new Group();
		// The group starts on this window, but addCuantianhou moves it to the stage, and the menu
		// and continue handlers clear and detach it so no fireworks outlive the window.
		addActor(fireworksGroup);
	}

	@Override
	public void initializeEvent() {

		// 暂停-菜单
		getButton("btnPauseMenu").click(new Runnable() {

			@Override
			public void run() {
				fireworksGroup.clear();
				fireworksGroup.remove();
				MyGame.getInstance().setScreen(ChooseScreen.class);
				hiddenOwn(false);
			}
		});
		// 过关-菜单
		getButton("btnMenu").click(new Runnable() {
			@Override
			public void run() {
				fireworksGroup.clear();
				fireworksGroup.remove();
				MyGame.getInstance().setScreen(ChooseScreen.class);
				hiddenOwn(false);
			}
		});
		// 暂停-继续
		getButton("btnPauseContinue").click(new Runnable() {
			@Override
			public void run() {
				fireworksGroup.clear();
				fireworksGroup.remove();
				LifeCycleUtils.winGame(win);
			}
		});
		// 过关-继续
		getButton("btnContinue").click(new Runnable() {
			@Override
			public void run() {
				fireworksGroup.clear();
				fireworksGroup.remove();
				LifeCycleUtils.winGame(win);
			}
		});
		// The ADWin subclass uses the btnGoG button instead of btnGo when MyGame.useBigAD is set;
		// either one plays a video.
		getButton(MyGame.useBigAD && this instanceof ADWin ? "btnGoG" : "btnGo").click(new Runnable() {
			@Override
			public void run() {
				OpenGame.playVideo();
			}
		});
	}

	@Override
	public boolean onBackKeyDown() {
		return true;
	}

	int gameTotalGold, getGold;

	@Override
	public void show() {
		toastDiamond.setVisible(false);
		swingButtonAction.buttonInit();
		starNum = settlement();
		// Read before saveStar below, so maxRecord holds the previous record and HitTheStars can
		// tell whether this result beats it.
		maxRecord = UserData.getInstance().getStar(UserData.lvID);
		if (MessageCenter.ImmediatelyPass) {
			// The flag is cleared as it is used, so only one result is forced to three stars, and
			// it is set before saveStar so the forced value is the one stored.
			MessageCenter.ImmediatelyPass = false;
			starNum = 3;
		}
		resultGold.setText("0/" + gameTotalGold);
		resultDiamond.setText("x0");
		riseNumber.reset();
		goldRiseNumber.reset();
		goldRiseNumber.setActualValue(getGold);
		UserData.getInstance().saveStar(UserData.lvID, starNum);
		Info info = findInfo("groupMain");
		findActor("groupMain").setPosition(info.x, info.y);
		Group stars = (Group) findActor("groupWinStars");
		Info infoStars = findInfo("groupWinStars");
		stars.setPosition(infoStars.getX(), infoStars.getY());
		Array<Actor> star = stars.getChildren();
		for (int i = 0; i < star.size; i++) {
			// Every child of groupWinStars must be an Image; each is shrunk to nothing and put
			// back in its slot so a replay starts from the same state.
			Image image = (Image) star.get(i);

			image.setScale(0);
			image.setColor(Color.WHITE);
			image.setPosition(starsPosition[i][0], starsPosition[i][1], Align.center);
		}
		getButton("btnPauseContinue").setScale(0);
		getButton("btnContinue").setScale(0);
		// The diamond group stays fully transparent unless the record is beaten, when HitTheStars
		// fades it in.
		findActor("groupDiamond").setColor(1, 1, 1, 0);
		OpenGame.victoryLevel(starNum);
		OpenGame.appVictory(LeDate.getTimeFormat((int) UserData.gameTime), starNum);
		reward();
		super.show();
	}

	protected void reward() {
	}

	public int settlement() {
		gameTotalGold = UserData.gameTotalGold;
		getGold = UserData.resultGold;
		// The percentage of the level's gold collected, e.g. 45 of 60 gives 75. With both values 0
		// the float division gives NaN, no comparison passes and the result falls to the 1-star
		// minimum.
		float ratio = ((float) getGold / gameTotalGold) * 100f;
		int stars = 0;
		for (int i = 0; i < Constants.ratios.length; i++) {
			// stars becomes one more than the index of the last threshold the ratio exceeds; the
			// return then raises 0 to 1, so a result always earns at least one star.
			if (ratio > Constants.ratios[i]) {
				stars = i + 1 ;
			}
		}
		return stars <=1?1:stars ;
	}

	Group fireworksGroup;
	Action addFireworks;

	private void addCuantianhou() {
		SoundManager.playSound("sounds/fireworks");
		// Spawns a pooled Fireworks every 0.05 s at the window's top-left corner, rotated 270,
		// until the action is removed.
		addFireworks = Actions.forever(Actions.sequence(Actions.run(new Runnable() {
			@Override
			public void run() {
				Fireworks fireworks = Pools.obtain(Fireworks.class);
				fireworks.setPosition(0, getHeight());
				fireworks.setRotation(270);
				fireworks.play();
				fireworksGroup.addActor(fireworks);
			}
		}), Actions.delay(0.05f)));
		fireworksGroup.addAction(addFireworks);
		getStage().addActor(fireworksGroup);

	}

	private int getDiamond(int starNum) {
		// Indexed by stars minus one, e.g. three earned stars read entry 2.
		return UserData.getInstance().getLvDiamond()[starNum];
	}

	Vector2 move;

	@Override
	public void act(float delta) {
		// Both labels are rewritten every frame from the count-ups' current visual values, so the
		// texts set in show() only last until the first act.
		resultDiamond.setText("x" + ((int) riseNumber.getVisualValue(delta)));
		resultGold.setText(((int) goldRiseNumber.getVisualValue(delta)) + "/" + gameTotalGold);
		super.act(delta);
	}

	/**
	 * Shows star i, then recurses with i+1 once its flight ends. Here recordStars is the previous
	 * record, not the field starNum.
	 */
	public void HitTheStars(final int i, final int earnedStars, final int recordStars) {
		// Base case: every earned star has landed; stars beyond earnedStars stay at scale 0.
		if (i >= earnedStars) {
			if (earnedStars > recordStars) {
				// groupMain slides by move, which the subclass sets, before the fireworks and
				// diamonds appear.
				findActor("groupMain")
						.addAction(Actions.sequence(Actions.moveBy(move.x, move.y, 0.3f), Actions.run(new Runnable() {
							@Override
							public void run() {
								addCuantianhou();
								findActor("groupDiamond").addAction(Actions.sequence(Actions.alpha(1, 0.3f),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												riseNumber.start();
												SoundManager.playSound("sounds/getDiamond");
											}
										})));// 钻石出现
							}
						})));
			} else {
				addAction(Actions.delay(0.06f, Actions.run(new Runnable() {
					@Override
					public void run() {
						swingButtonAction.beginSwing();
					}
				})));
			}
		} else {
			Group stars = (Group) findActor("groupWinStars");
			final Image image = (Image) stars.getChildren().get(i);
			image.setOrigin(Align.center);
			image.setVisible(true);
			final Runnable run = new Runnable() {
				@Override
				public void run() {
					HitTheStars(i + 1, earnedStars, recordStars);
				}
			};
			SoundManager.playSound("sounds/starHit");
			float toX = starsPosition[i][0];
			float toY = starsPosition[i][1];
			Tools.setCenter(stars, image);
			// Each star starts at five times its size at the group's center, then shrinks into its
			// saved slot.
			image.setScale(5);
			// Diamonds are granted once per result, on the first star, only when the result beats
			// the record, as the diamond count-up shows.
			if (i == 0) {
				int gd = 0;
				if (earnedStars > recordStars) {
					gd = getDiamond(earnedStars - 1);
					UserData.getInstance().addDiamond(gd);
				}
				Actor ico = findActor("icoDiamond");
				ico.setOrigin(Align.center);
				ico.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.scaleTo(1, 1, 0.2f)));
				// Adds the granted amount to the count-up's target; it only runs once groupDiamond
				// fades in on the record path.
				riseNumber.setActualValue(gd + riseNumber.getActualValue());
			}
			// Once the 0.3 s move, scale and spin finish, run starts the next star, then the whole
			// window gives a short 0.95 bounce.
			image.addAction(Actions.sequence(Actions.parallel(
					Actions.moveToAligned(toX, toY, Align.center, 0.3f, Interpolation.exp10Out), Actions.scaleTo(1, 1, 0.3f),
					Actions.sequence(Actions.rotateTo(180, 0.3f), Actions.rotateTo(0))), Actions.run(run),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.03f, Interpolation.circle),
									Actions.scaleTo(1f, 1f, 0.03f, Interpolation.circle)));

						}
					})
			));
		}

	}

	@Override
	public void hiddenOwn(boolean isImmediately) {
		// The native ad is hidden before the base hiding runs.
		OpenGame.hideNativeAd();
		super.hiddenOwn(isImmediately);
	}

	@Override
	public void statementUI() {
		PsdUtils.ToLable("fntWinGold", G2dUtils.createLabelStyle("fnt/win.fnt", Color.WHITE));
		PsdUtils.ToLable("fntWinDiamond", G2dUtils.createLabelStyle("fnt/shopshuzi.fnt", Color.WHITE));
		PsdUtils.ToButton("btnContinue");
		PsdUtils.ToButton("btnPauseContinue");
		// Declares which layout layers become labels, buttons and a ToastDiamond, so the casts in
		// initialize() rely on these entries.
		PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
	}

	@Override
	public Action initializeHiddenAction(Action action) {
		// The given action is ignored; hiding always plays the TV turn-off effect.
		return LeFixedActions.turnOffTheTV(null);
	}

	@Override
	public Action initializeShowAction(Action action) {
		return null;
	}
}
