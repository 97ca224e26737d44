/*
 * Builds the scene-selection page from the "Choose.pson" layout: a swipeable card widget holding
 * the scene groups, diamond and shop buttons, a free-diamond video button and a timed reward box.
 * initialize finds the actors and picks the starting card, and initializeEvent attaches the click
 * handlers. act calls updateUI every frame, so the labels, the video button and the reward box
 * follow UserData. The static nextScene flag, set by setNextScene, is read and cleared by the next
 * initialize. The reward timer compares the piggy-bank start time stored in UserData with an hour
 * count from RewardDefine chosen by how many rewards have been claimed.
 */
package com.zalnerex.shaw.game.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.MenuScreen;
import com.zalnerex.shaw.game.ui.reward.RewardDefine;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.widget.EffeStar;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeGroup;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.scene2d.layout.LanceLayoutWidget;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.UIUtils;

import java.text.ParseException;

import sdk.game.shaw.OpenGame;

public class ChoosePage extends PsdUI {
	/**
	 * Read once in initialize: when true, the card starts on the current scene and is told to move
	 * on to the next one, and the flag is reset to false there.
	 */
	public static boolean nextScene;

	LvChooseWindow lvChoose;
	ShopWindow shop;
	LeLabel diamondNumLabel;
	LanceLayoutWidget card;
	Actor btnVideo;
	Actor textFree;
	Group groupAwared;
	Group groupBtnGet;
	Actor imgOpen;
	Actor imgClose;
	Actor textFreeActor;
	public LeLabel fntTime;
	public LeLabel fntAwared;
	LeGroup[] scenes;
	boolean dynamic = false;

	public ChoosePage() {
		super("Choose.pson");
	}

	/**
	 * Seconds since the stored piggy-bank start time, capped at needTime(); 0 when no start time
	 * is stored or the date parse fails. Example: needTime 3600 and 5000 seconds elapsed gives
	 * 3600.
	 */
	public static int doingTime() {
		long startTime = UserData.getInstance().getPiggyBankStartTime();
		int doingTime = 0;
		if (startTime != 0L) {
			try {
				doingTime = LeDate.secondBetween("" + startTime,
						"" + LeDate.currentTime());
				if (doingTime >= needTime()) {
					doingTime = needTime();
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return doingTime;
	}

	/**
	 * Hours from RewardDefine.piggyTime, indexed by the claim count and converted to seconds, so 2
	 * hours gives 7200. updateUI only calls this while the count is below 4.
	 */
	public static int needTime() {
		return RewardDefine.piggyTime[UserData.getInstance().ReceiveAwardNum] * 60 * 60;
	}

	private void removeFree() {
		// The visibility check avoids calling setVisible again on every frame, because updateUI
		// calls this each frame.
		if (btnVideo.isVisible()) {
			btnVideo.setVisible(false);
			textFree.setVisible(false);
		}

	}

	public static void setNextScene() {
		nextScene = true;
		DeBug.Log(ChoosePage.class, "下一个 场景000000");
	}

	private void showFree() {
		if (!btnVideo.isVisible()) {
			btnVideo.setVisible(true);
			textFree.setVisible(true);
		}
	}

	@Override
	public void act(float delta) {
		// Actions run first, then updateUI refreshes the widgets from UserData on every frame, so
		// no other refresh call is needed.
		super.act(delta);
		updateUI();
	}

	@Override
	public void initialize() {
		// btnShop

		LeButton btnShop = (LeButton) findActor("btnShop");
		// The origin sits left of centre, so the repeating shake below pivots there.
		btnShop.setOrigin(btnShop.getWidth() * 0.4f, btnShop.getHeight() * 0.5f);
		Actor icoPlus = findActor("icoPlus");
		icoPlus.setTouchable(Touchable.disabled);
		// 广告收益
		getButton("btnVideo").setClickType(LeButton.ClickType.alpha);
		textFree = findActor("textFree");
		textFree.setOrigin(Align.center);
		textFree.setTouchable(Touchable.disabled);
		// The free text shakes and then pauses 2 s, forever. The shop button waits 3 s before each
		// of its shakes.
		textFree.addAction(forever(sequence(
				LeFixedActions.shake(15, 0.05F), delay(2.0F))));
		btnShop.addAction(forever(delay(3.0F,
				LeFixedActions.shake(15, 0.08F))));

		Image rectKeyYellowLeft = (Image) findActor("rectKeyYellowLeft");
		rectKeyYellowLeft.setOrigin(Align.center);
		diamondNumLabel = (LeLabel) findActor("fntDiamondNum");

		// One entry for each row of SceneUtils.sceneStrings; each scene group is the parent of the
		// actor named by that row's first string.
		scenes = new LeGroup[SceneUtils.sceneStrings.length];
		for (int i = 0; i < scenes.length; i++) {
			final LeGroup group = (LeGroup) findActor(SceneUtils.sceneStrings[i][0])
					.getParent();
			scenes[i] = group;
			final int index = i;
			group.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// A click acts only while the group's lock image is hidden. UserData.sceneID
					// is 1-based (index 0 becomes scene 1) before the level chooser opens.
					if (!group.findActor("imgLock").isVisible()) {
						SoundManager.playSound("sounds/btn");
						UserData.sceneID = index + 1;
						SceneUtils.setScene(group.getName());
						lvChoose = UIUtils.obtain(LvChooseWindow.class);
						changeSecondaryUI(lvChoose);

					}

				}
			});
		}
		boolean noAd = UserData.getInstance().getNoAD();
		// The card is centred on the page, moved 40 px right unless the no-ads flag is set, and 25
		// px up.
		card = new LanceLayoutWidget(LanceLayoutWidget.Style.portrait, scenes)
				.setCenterPosition(40 * (noAd ? 0 : 1) + getWidth() * 0.5f,
						25 + getHeight() * 0.5f)
				.setSizePhotoFrameRectangle(0, 0,
						LeApplicationConfiguration.screenwidth,
						LeApplicationConfiguration.screenhight)
				.setBackground(
						G2dUtils.createActor("bgLevelChoose.jpg", true));
		card.setSubDistance(100).setMaxScale(1.2f)
				.setUncheckScale(0.4F)
				.showPoint("scenePoint.png", "scenePointH.png")
				.setPointOffest(-300f, 0);
		this.addActor(card);
		card.toBack();

		DeBug.Log(ChoosePage.class, "下一个 场景1111");
		// The stored scene value is 1-based, so it becomes a 0-based card index, clamped at 0 for
		// a value of 0 or less.
		int curt = SceneUtils.getSceneValue() - 1;
		curt = Math.max(curt, 0);
		DeBug.Log(ChoosePage.class, "下一个 场景22222:  "
				+ SceneUtils.getSceneValue());
		if (nextScene) {
			nextScene = false;
			DeBug.Log(ChoosePage.class, "下一个 场景33333:  " + curt);
			card.setIndex(curt).setNextIndex(false);
		} else {
			DeBug.Log(ChoosePage.class, "下一个 场景44444:  " + curt);
			card.setIndex(curt);
		}

		// This must run after scenes is filled, because unlockNewScene walks that array.
		unlockNewScene();

		groupAwared = (Group) findActor("groupAwared");
		groupBtnGet = (Group) groupAwared.findActor("groupBtnGet");
		imgOpen = groupAwared.findActor("imgOpen");
		imgClose = groupAwared.findActor("imgClose");
		textFreeActor = groupBtnGet.findActor("textCollect");
		fntTime = (LeLabel) groupBtnGet.findActor("fntTime");
		fntAwared = (LeLabel) groupBtnGet.findActor("fntAwared");

		// A centred origin makes the scale pulse started in updateUI grow from the middle.
		groupBtnGet.setOrigin(Align.center);

		ScreenOffest.changePosition(findActor("groupDiamond"), true);
		ScreenOffest.changePosition(findActor("btnShop"), true);
		ScreenOffest.changePosition(findActor("btnBack"), false);
		ScreenOffest.changePosition(findActor("btnVideo"), true);
		ScreenOffest.changePosition(findActor("textFree"), true);
		ScreenOffest.changePosition(groupAwared, true);
	}

	@Override
	public void initializeEvent() {

		this.getButton("btnShop").click(new Runnable() {
			@Override
			public void run() {
				shop = UIUtils.obtain(ShopWindow.class);
				shop.beginGame(false);
				changeSecondaryUI(shop);// 显示窗口
			}
		});
		this.getButton("groupDiamond").click(new Runnable() {
			@Override
			public void run() {
				BuyDiamond buyDiamond = UIUtils.obtain(BuyDiamond.class);
				changeSecondaryUI(buyDiamond);// 显示窗口
			}
		});
		getButton("btnBack").click(new Runnable() {
			@Override
			public void run() {
				MyGame.getInstance().setScreen(MenuScreen.class);
			}
		});
		btnVideo = getButton("btnVideo");
		textFree = findActor("textFree");
		((LeButton) btnVideo).click(new Runnable() {
			@Override
			public void run() {
				changeSecondaryUI(UIUtils.obtain(GetFreeDiamond.class));// 显示窗口
			}
		});

		// The group is only touchable once the timer has finished (see updateUI). A claim grants
		// diamonds for the login streak and claim count, records the claim, and restarts the timer
		// from now. After more than three claims the box is hidden, matching the hiding that
		// updateUI does at four or more.
		groupBtnGet.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				SoundManager.playSound("sounds/getDiamond");

				UserData.getInstance()
						.addDiamond(
								RewardDefine.getDiamonds(
										UserData.getInstance().continuousLogin,
										UserData.getInstance().ReceiveAwardNum));
				UserData.getInstance().saveReceiveAwardNum(false);
				UserData.getInstance()
						.setPiggyBankStartTime(LeDate.currentTime());

				if (UserData.getInstance().ReceiveAwardNum > 3) {
					groupAwared.setVisible(false);
				}
			}
		});
	}

	@Override
	public boolean onBackKeyDown() {
		return super.onBackKeyDown();
	}

	@Override
	public void statementUI() {

		// The text values set here are placeholders; updateUI overwrites fntDiamondNum, fntTime
		// and fntAwared every frame.
		PsdUtils.ToSpecifyActorClass("effStar", EffeStar.class);
		PsdUtils.ToLable("fntDiamondNum",
				G2dUtils.createLabelStyle("fnt/gamebig.fnt")).setAlign(
				Align.bottom).setText("123456");
		PsdUtils.ToButton("groupDiamond");
		PsdUtils.ToLable("fntTime",
				G2dUtils.createLabelStyle("fnt/gamebig.fnt", Color.WHITE))
				.setText("00:00:00").setAlign(Align.center);
		PsdUtils.ToLable("fntAwared",
				G2dUtils.createLabelStyle("fnt/zuanshishuzi.fnt", Color.WHITE))
				.setText("666")
				.setAlign(Align.left);

	}

	/**
	 * Scene 0 is always unlocked, and the others follow their saved flag unless
	 * Bool.loadMapFormLocal or Bool.openAllLevel forces them open. Locked groups get no touches
	 * and show imgLock.
	 */
	public void unlockNewScene() {
		boolean unLock = false;
		for (int i = 0; i < scenes.length; i++) {
			LeGroup group = scenes[i];
			if (i == 0) {
				unLock = true;
			} else
				unLock = UserData.getInstance().getUnLockScene(group.getName());
			if (Bool.loadMapFormLocal) {
				unLock = true;
			}
			if (Bool.openAllLevel) {
				unLock = true;
			}
			if (unLock) {
				group.setTouchable(Touchable.enabled);
			} else {
				group.setTouchable(Touchable.disabled);
			}
			group.findActor("imgLock").setVisible(!unLock);
			// If the current scene has stars on its level count, the next scene is saved as
			// unlocked. When the current scene is the last one, the early return ends a loop that
			// is already on its final pass.
			if (SceneUtils.getScene().equals(group.getName())) {
				if (UserData.getInstance().getStar(SceneUtils.getSceneLvsNum()) > 0) {
					int index = i + 1;
					if (index >= scenes.length) {
						return;
					}
					UserData.getInstance().saveUnLockScene(
							scenes[index].getName());

				}
			}
		}

	}

	public void updateUI() {
		diamondNumLabel.setText(UserData.getInstance().getDiamondValue() + "");

		// The video button shows only when a video can play and the half-hour check passes
		// together.
		boolean has = OpenGame.canPlayVideo();
		boolean isTime = UserData.getInstance().moreThanHalfAnHour();
		if (has && isTime) {
			showFree();
		} else {
			removeFree();
		}
		if (UserData.getInstance().ReceiveAwardNum < 4) {
			groupAwared.setVisible(true);
			int doingTime = doingTime();
			// Remaining seconds clamped at 0. Example: need 7200 and done 1800 shows 5400 seconds
			// in hour format.
			int time = needTime() - doingTime;
			if (time <= 0) {
				time = 0;
			}
			fntTime.setText(LeDate.getTimeFormatHour(time));
			fntTime.setFontScale(0.65f);
			fntAwared.setText(RewardDefine.getDiamonds(
					UserData.getInstance().continuousLogin,
					UserData.getInstance().ReceiveAwardNum)
					+ "");
			fntAwared.setFontScale(0.7f);
			if (doingTime >= needTime()) {
				imgOpen.setVisible(true);
				imgClose.setVisible(false);
				textFreeActor.setVisible(true);
				fntTime.setVisible(false);
				groupBtnGet.setTouchable(Touchable.enabled);
				// dynamic ensures a single forever pulse is added when the reward becomes ready,
				// instead of stacking a new one each frame. The else branch clears the pulse and
				// restores the scale.
				if (!dynamic) {
					dynamic = true;
					groupBtnGet.addAction(LeFixedActions.foreverScale(1.2f,
							0.3F));
				}

			} else {
				imgClose.setVisible(true);
				imgOpen.setVisible(false);
				textFreeActor.setVisible(false);
				fntTime.setVisible(true);
				groupBtnGet.setTouchable(Touchable.disabled);
				if (dynamic) {
					dynamic = false;
					groupBtnGet.clearActions();
					groupBtnGet.setScale(1F);
				}
			}
		} else {
			groupAwared.setVisible(false);
		}

	}
}
