/*
 * Runs the main menu from the "Menu.pson" layout. Its four buttons are kept in btnsArray in a
 * fixed order. asLoading shrinks them to zero, and showBtn() then pops them in one after another
 * through a self-chaining animation. On every frame, act sets the promotion button and the "new"
 * badge visible only when not loading and OpenGame.getDevAdSwitch() is on, so any visibility set
 * elsewhere is overwritten on the next frame. The buttons open the chooser or plot screen, the
 * settings dialog, and the rating action or a debug dialog.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.PlotScreen;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.OpenGame;

/**
 * 主菜单
 */
public class Menu extends PsdUI {

	Actor btnPopularize;

	public Menu() {
		super("Menu.pson");
	}

	Array<Actor> btnsArray;
	Actor fntNew;

	/**
	 * Each button scales to 1 over 0.2 s, and after 0.1 s it starts the next one, so with four
	 * buttons they start at 0, 0.1, 0.2 and 0.3 s. The chain ends past the last index, or one
	 * index earlier when noPopularize returns true.
	 */
	private void showBtn(final int index) {
		if (index > btnsArray.size - 1 || (noPopularize() && index > btnsArray.size - 2)) {
			return;
		}

		final Actor actor = btnsArray.get(index);

		actor.clearActions();

		actor.addAction(Actions.parallel(
				Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut), Actions.delay(0.1f, Actions.run(new Runnable() {

					@Override
					public void run() {

						// Only the first button, btnStart, keeps a looping scale after it appears.
						if (index == 0) {
							actor.addAction(LeFixedActions.foreverScale(1.2f, 0.8f));
						}

						// The badge returns to scale 1 only when the last button starts, because
						// asLoading set it to 0.
						if (index == btnsArray.size - 1) {
							findActor("fntNew").setScale(1);
						}

						showBtn(index + 1);
					}
				}))

		));
	}

	private boolean noPopularize() {
		return false;
	}

	boolean asLoading;

	private void showPopularize(boolean isShow) {

		btnPopularize.setVisible(isShow);
		fntNew.setVisible(isShow);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);

		if (asLoading) {
			showPopularize(false);
		} else {
			showPopularize(OpenGame.getDevAdSwitch());
		}

	}

	public void asLoading() {

		// Zero scale lets showBtn grow the buttons from nothing. This flag hides the promotion
		// button and badge until showBtn() clears it.
		asLoading = true;

		findActor("btnStart").setScale(0);
		findActor("btnSet").setScale(0);
		findActor("btnEvaluation").setScale(0);
		findActor("btnPopularize").setScale(0);
		findActor("fntNew").setScale(0);
	}

	@Override
	public void initialize() {
		btnsArray = new Array<Actor>();

		getButton("btnStart").setClickType(LeButton.ClickType.alpha).click(new Runnable() {

			@Override
			public void run() {

				// Players who have seen the plot go straight to ChooseScreen; everyone else goes
				// to PlotScreen first.
				MyGame.getInstance().setScreen(UserData.getInstance().getPlot() ? ChooseScreen.class : PlotScreen.class);
			}
		});

		getButton("btnSet").click(new Runnable() {

			@Override
			public void run() {
				SetDialog setDialog = UIUtils.obtain(SetDialog.class);

				setDialog.asSet(true);
				changeSecondaryUI(setDialog);

			}
		});

		getButton("btnEvaluation").click(new Runnable() {

			public void run() {
				// With the debug menu option on, this button shows the registered dialog, if there
				// is one, instead of rating the app.
				if (DeBug.DeBugOptionsMenu) {
					if (MessageCenter.dialogListener != null) {
						MessageCenter.dialogListener.showDialog();
					}

				} else {
					OpenGame.rateApp();
				}

			}
		});

		fntNew = findActor("fntNew");
		// The centered origin makes the looping scale grow about the badge's middle rather than
		// its corner.
		fntNew.setOrigin(Align.center);
		fntNew.addAction(LeFixedActions.foreverScale(1.2f, 0.3f));

		btnPopularize = findActor("btnPopularize");
		btnPopularize.addListener(new ClickListener() {
			public void clicked(InputEvent event,
					float x, float y) {
				super.clicked(event, x, y);

				OpenGame.devAdClick();
			}
		});

		// The order matters to showBtn: index 0 gets the looping scale, and reaching the last
		// index reveals the badge.
		btnsArray.add(findActor("btnStart"));
		btnsArray.add(findActor("btnSet"));
		btnsArray.add(findActor("btnEvaluation"));
		btnsArray.add(btnPopularize);

		ScreenOffest.changePosition(findActor("btnSet"), true);
		ScreenOffest.changePosition(findActor("btnEvaluation"), true);
		ScreenOffest.changePosition(btnPopularize, true);

		ScreenOffest.changePosition(fntNew, true);

	}

	@Override
	public void initializeEvent() {

	}

	public void showBtn() {

		asLoading = false;

		showBtn(0);
	}

	@Override
	public void statementUI() {

	}
}
