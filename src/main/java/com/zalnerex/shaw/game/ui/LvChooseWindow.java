/*
 * Runs the level-select window from the "LvChoose.pson" layout. On each show, updatePoints makes
 * sure a PointElement exists for every level of the current scene, puts the visible ones into a
 * grid inside a scroll pane, and totals their stars into currentStarNum and maxStarNum.
 * checkReward reads those two totals. When every star is earned and the reward is unclaimed, it
 * builds showIcoTrophyDiamond, which the show action runs once the opening animation ends. Tapping
 * the trophy then calls rewardDiamond. Tapping a level point builds a .tmx map path, selects it
 * and opens ShopWindow. MessageCenter.chooseLvScrollPercentX is applied on show and then reset to
 * 1.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.scene2d.LeScrollPane;
import com.sydavan.gdx.scene2d.layout.GridLayoutWidget;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.Bonus;
import sdk.game.shaw.OpenGame;

public class LvChooseWindow extends PsdUISecondaryUI {

	GridLayoutWidget gridLayoutWidget;
	LeScrollPane scrollPane;

	/**
	 * Only ever grows. When a scene has fewer levels, the surplus elements are hidden rather than
	 * removed, so they can be reused later.
	 */
	Array<PointElement> pointElements;

	String gameScene;

	public LvChooseWindow() {
		super("LvChoose.pson");
		pointElements = new Array<PointElement>();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	// 星级上限
	int maxStarNum = 0;
	// 总星级
	int currentStarNum = 0;
	LeLabel fntTotal;

	/**
	 * Stays null unless every star is earned and the reward is unclaimed. Because it is only
	 * rebuilt when null, a pending runnable is kept across shows.
	 */
	Runnable showIcoTrophyDiamond;

	/**
	 * Must run after updatePoints, because it compares the star totals that updatePoints has just
	 * computed.
	 */
	private void checkReward() {

		Group groupRewardDiamond = (Group) findActor("groupRewardDiamond");
		final Actor icoTrophyDiamond = findActor("icoTrophyDiamond");

		final Actor btnTrophy = findActor("icoTrophy");
		Actor fnt_received = findActor("trophyStar");

		// The trophy stays untouchable unless showIcoTrophyDiamond later runs, so it cannot be
		// claimed while stars are missing or after the reward has been claimed.
		btnTrophy.setTouchable(Touchable.disabled);

		groupRewardDiamond.setVisible(false);
		groupRewardDiamond.setScale(0);
		groupRewardDiamond.setOrigin(Align.center);

		icoTrophyDiamond.setVisible(false);
		icoTrophyDiamond.setScale(0);
		icoTrophyDiamond.setOrigin(Align.center);

		icoTrophyDiamond.clearActions();

		fnt_received.clearActions();
		fnt_received.setOrigin(Align.center);
		fnt_received.setScale(0);
		// One cycle scales the label up to 1.5 over 0.8 s and back to 0 over 0.8 s, while it
		// rotates to -360 over 1.6 s. Rotation then snaps to 0, and a 0.3 s pause follows, so the
		// loop repeats every 1.9 s.
		fnt_received
				.addAction(Actions.forever(Actions.sequence(Actions.parallel(
						Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.8f),
								Actions.scaleTo(0.0f, 0.0f, 0.8f)), Actions
								.sequence(Actions.rotateTo(-360f, 1.6f),
										Actions.rotateTo(0))), Actions
						.delay(0.3f))));

		// The reward needs full stars. For example, 12 visible levels give a maximum of 36, and 35
		// earned stars takes this branch.
		if (currentStarNum != maxStarNum) {

			showIcoTrophyDiamond = null;
			icoTrophyDiamond.setVisible(false);

		} else {

			// Already claimed: the diamond is shown at full size with no animation, and the trophy
			// stays disabled.
			if (UserData.getInstance().isGetTheRewards()) {
				icoTrophyDiamond.setScale(1);

				showIcoTrophyDiamond = null;

			} else {
				if (showIcoTrophyDiamond == null) {
					showIcoTrophyDiamond = new Runnable() {
						@Override
						public void run() {
							// Touch is enabled here, after the show animation, not in checkReward.
							// The diamond pops from scale 0 to 1 over 0.3 s after a 0.1 s wait,
							// then loops forever: grow to 1.2, shake, shrink back to 1, pause for
							// 1 s.
							btnTrophy.setTouchable(Touchable.enabled);

							icoTrophyDiamond
									.addAction(Actions
											.sequence(Actions.delay(0.1f),
													Actions.scaleTo(1f, 1f,
															.3f,
															Interpolation.swingOut),
													Actions.forever(Actions
															.sequence(Actions
																	.scaleTo(
																			1.2f,
																			1.2f,
																			.3f,
																			Interpolation.swingOut),
																	LeFixedActions
																			.shake(10f,
																					0.05f),
																	Actions.scaleTo(
																			1f,
																			1f,
																			0.2f,
																			Interpolation.swingIn),
																	Actions.delay(1f)))));
						}
					};
				}
			}

			// Reached in both full-star cases, claimed or pending, while the scale chosen above
			// decides how it first appears.
			icoTrophyDiamond.setVisible(true);
		}
	}

	@Override
	public void initialize() {

		findActor("groupRewardDiamond").setVisible(false);

		findActor("icoTrophyDiamond").setVisible(false);

		fntTotal = (LeLabel) findActor("fntTotal");

		setOrigin(Align.center);

		// The grid is the scroll pane's content; updatePoints clears and refills it on every show.
		gridLayoutWidget = new GridLayoutWidget(4, 3);

		// Only this actor's bounds are used, to place the scroll pane.
		final Actor groupArrayPoint = findActor("groupArrayPoint");

		LeScrollPane.LeScrollPaneStyle scrollPaneStyle = new LeScrollPane.LeScrollPaneStyle(
				null, "uiBrace.png", "uiBar.png", null, null);

		scrollPaneStyle.hArrowRight = Tools
				.loadDrawable("widgetArrowUp.png");
		scrollPaneStyle.hArrowLeft = Tools
				.loadDrawable("widgetArrowDown.png");

		scrollPane = new LeScrollPane().setStyle(scrollPaneStyle)
				.setBounds(groupArrayPoint).setWidget(gridLayoutWidget)
				.setScrollBarPositions(true, false)
				.setVariableSizeKnobs(false).setVariableSizeScroll(false)
				.setScrollPercentX(1f)
				.updateVisualScroll();

		addActor(scrollPane);

	}

	@Override
	public void initializeEvent() {

		// 领取星级奖励
		final Actor icoTrophyDiamond = findActor("icoTrophyDiamond");
		final Actor icoTrophy = findActor("icoTrophy");
		// The diamond never takes touches. Claiming goes only through the trophy listener below,
		// which checkReward keeps disabled unless a reward is pending.
		icoTrophyDiamond.setTouchable(Touchable.disabled);

		icoTrophy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event,
					float x, float y) {
				super.clicked(event, x, y);

				rewardDiamond();

			}
		});

		getButton("btnClose").click(new Runnable() {

			@Override
			public void run() {
				hiddenOwn(true);
			}
		});

	}

	@Override
	public Action initializeHiddenAction(Action hiddenAction) {
		return LeFixedActions.turnOffTheTV(null);
	}

	@Override
	public Action initializeShowAction(Action showAction) {

		// The flag is consumed here, so only the first show after winGame skips the turnOnTheTV
		// animation.
		showAction = Bool.showLvChooseWindow ? Actions.scaleTo(1, 1)
				: LeFixedActions.turnOnTheTV();

		Bool.showLvChooseWindow = false;

		// The trophy runnable is appended after the opening animation, so the trophy becomes
		// claimable only once the window is fully shown.
		return Actions.sequence(showAction, Actions.run(new Runnable() {

			@Override
			public void run() {
				if (showIcoTrophyDiamond != null) {
					showIcoTrophyDiamond.run();
				}
			}
		}));
	}

	public void rewardDiamond() {
		// The scene value is used 1-based: the value 2 loads "fntLvRewardDiamond2.png" and calls
		// bonus with Bonus.sceneVideoDiamond[1] and 6. A value below 1 or beyond the array's
		// length throws an index exception.
		int index = SceneUtils.getSceneValue();

		Actor icoTrophyDiamond = findActor("icoTrophyDiamond");
		Actor icoTrophy = findActor("icoTrophy");

		// Stops the pulse loop and settles the diamond at scale 1 and rotation 0 over 0.1 s.
		icoTrophyDiamond.clearActions();
		icoTrophyDiamond.setRotation(0);
		icoTrophyDiamond.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.1f),
				Actions.rotateTo(0, 0.1f)));

		// Disabling the trophy blocks a second claim in this showing. setGetTheRewards then makes
		// the next checkReward take the claimed branch.
		icoTrophy.setTouchable(Touchable.disabled);

		Group groupRewardDiamond = (Group) findActor("groupRewardDiamond");

		((Image) findActor("fntLvRewardDiamond1")).setDrawable(Tools
				.loadDrawable("fntLvRewardDiamond" + index + ".png"));

		OpenGame.bonus(Bonus.sceneVideoDiamond[index - 1], index + 4);

		UserData.getInstance().setGetTheRewards();

		groupRewardDiamond.setScale(0.0f);
		groupRewardDiamond.setVisible(true);
		groupRewardDiamond.setOrigin(Align.center);
		// The popup grows over 0.2 s, holds for 0.5 s and shrinks over 0.2 s, 0.9 s in all. It
		// stays visible at scale 0 until checkReward hides it.
		groupRewardDiamond.addAction(Actions.sequence(Actions.scaleTo(1, 1,
				0.2f, Interpolation.swingOut), Actions.delay(0.5f), Actions
				.scaleTo(0, 0, 0.2f, Interpolation.swingIn)));

	}

	private void updatePoints() {

		int sceneLvsNum = SceneUtils.getSceneLvsNum();
		int size = pointElements.size;

		for (PointElement pointElement : pointElements) {
			pointElement.setVisible(true);
		}

		// New elements are numbered from size+1, so the numbers are 1-based. With 8 existing
		// elements and 12 levels, the loop adds levels 9 to 12.
		if (sceneLvsNum > size) {

			int num = sceneLvsNum - size;

			for (int i = 0; i < num; i++) {
				final PointElement pointElement = new PointElement(size + i
						+ 1);
				pointElements.add(pointElement);
				LeFixedActions.touch_alpha(pointElement, new Runnable() {

					@Override
					public void run() {
						// The tap builds "map/MAP_<sceneID>_<scene name without
						// "group">/<sceneLvString[sceneID-1]><level>.tmx", so sceneID must be
						// 1-based and within sceneLvString.
						UserData.lvID = pointElement.index;

						String scene = SceneUtils.getScene();
						scene = scene.replace("group", "");
						String levelName = Constants.sceneLvString[UserData.sceneID - 1]
								+ pointElement.index;
						scene = "map/" + "MAP_" + UserData.sceneID + "_"
								+ scene + "/" + levelName + ".tmx";
						TiledMapManager.choose(scene);

						SoundManager.playSound("sounds/btn");

						ShopWindow shopWindow = UIUtils
								.obtain(ShopWindow.class);
						// The shop is opened for starting a game, added as a dialog on the current
						// screen, and then replaces this window.
						shopWindow.beginGame(true);

						Global.getScreen().addDialog(shopWindow, true);

						changeSecondaryUI(shopWindow, true);
					}


				});

			}
		} else
		{

			// With 12 existing elements and 8 levels, the elements at indices 8 to 11, levels 9 to
			// 12, are hidden.
			for (int i = 0; i < size; i++)
			{
				if (i >= sceneLvsNum)
				{
					pointElements.get(i).setVisible(false);
				}
			}
		}

		gridLayoutWidget.clearChildren();

		// Counts are rebuilt from zero on every call. Each visible level adds 3 to the maximum and
		// its earned stars to the total, for example "7/12" for four levels.
		maxStarNum = 0;
		currentStarNum = 0;
		for (PointElement pointElement : pointElements) {
			if (pointElement.isVisible()) {
				int starNum = pointElement.updateStar();
				maxStarNum += 3;
				currentStarNum += starNum;

				gridLayoutWidget.addActor(pointElement);
			}
		}

		fntTotal.setText(currentStarNum + "/" + maxStarNum);
	}

	@Override
	public void show() {

		updatePoints();

		checkReward();

		// The scroll position is applied before super.show so the opening animation already shows
		// it. The reset to 1 afterward makes later shows use that default unless showCurrentLv
		// sets it again.
		scrollPane.setScrollPercentX(MessageCenter.chooseLvScrollPercentX)
				.updateVisualScroll();

		super.show();

		MessageCenter.chooseLvScrollPercentX = 1f;
	}

	// 显示当前关卡
	public void showCurrentLv() {

		// Level IDs of 12 and above set the shared scroll value to 0, which the next show applies.
		if (UserData.lvID >= 12)
		{
			MessageCenter.chooseLvScrollPercentX = 0f;
		}
	}

	@Override
	public void statementUI() {

		PsdUtils.ignoreChildren("groupArrayPoint");

		// Placeholder text; updatePoints overwrites it with the real totals.
		PsdUtils.ToLable("fntTotal",
				G2dUtils.createLabelStyle("fnt/win.fnt"))
				.setText("60/60");

	}
}
