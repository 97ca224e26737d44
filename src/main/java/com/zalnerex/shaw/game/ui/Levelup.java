/*
 * Runs a level-up pop-up built from the "levelup.pson" layout: a label and an icon set by the
 * caller, two looping decorations, and a mask placed behind everything. show plays a sound and
 * starts a loop that adds a pooled Fireworks actor to a separate group on the stage every 0.05 s.
 * Two seconds later that group is cleared and removed, ShopWindow is made visible, and this window
 * hides and removes itself. setParent(null) also tears down the fireworks group, so fireworks
 * never stay on the stage after the window leaves it. initialize must run before setValue,
 * setIcoImage or show, because it looks up the actors they use.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Scaling;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Fireworks;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.UIUtils;

public class Levelup extends PsdUISecondaryUI implements Constants {

	Action addFireworks;
	Group fireworksGroup;
	LeLabel maxLabel;
	Image icoImage;
	Image lueffectUP;
	Image luuparraw;

	/**
	 * Field initializers run after the superclass constructor returns, so the mask takes the width
	 * and height the layout has at that point.
	 */
	Image maskImage = LeTexture.creatLeMask(0.8f, getWidth(), getHeight());

	public Levelup() {
		super("levelup.pson");
		addActor(maskImage);
		// Sent to the back so the mask sits beneath every actor the layout created.
		maskImage.toBack();
	}

	private void addCuantianhou() {
		// Needs fireworksGroup from initialize and a non-null getStage(), so it may only be called
		// once this window is on a stage.
		SoundManager.playSound("sounds/fireworks");

		// 烟花
		addFireworks = Actions.forever(Actions.sequence(
				Actions.run(new Runnable() {
					@Override
					public void run() {
						Fireworks fireworks = Pools.obtain(Fireworks.class);
						fireworks.setPosition(0, getHeight());
						fireworks.setRotation(270);
						fireworks.play();
						fireworksGroup.addActor(fireworks);
					}
				}), Actions.delay(0.05f)));
		// The spawning action lives on fireworksGroup, so the Group.clear() calls in show and
		// setParent stop the spawning as well as removing the children.
		fireworksGroup.addAction(addFireworks);

		// The group goes onto the stage root rather than into this window, so it is drawn after
		// the root's existing actors and outlives this window unless it is removed explicitly.
		getStage().addActor(fireworksGroup);
	}

	@Override
	public void initialize() {
		fireworksGroup = new Group();

		maxLabel = (LeLabel) findActor("fntShopMaxTime");
		maxLabel.setFontScale(1.5f);

		icoImage = (Image) findActor("icoShopNiubility");

		lueffectUP = (Image) findActor("lueffectUP");
		luuparraw = (Image) findActor("luuparraw");

		LeFixedActions.forverRotate(lueffectUP, 3f);

		// The arrow slides 20 px right over 0.2 s, then the zero-duration moveBy snaps it back, so
		// it loops as a jump rather than a smooth return.
		luuparraw.addAction(Actions.forever(Actions.sequence(
				Actions.moveBy(20, 0, 0.2f), Actions.moveBy(-20, 0))));

	}

	@Override
	public void initializeEvent() {

	}

	@Override
	public Action initializeHiddenAction(Action hiddenAction) {

		return null;
	}

	@Override
	public Action initializeShowAction(Action showAction) {

		return null;
	}

	@Override
	public boolean onBackKeyDown() {

		return true;
	}

	public void setIcoImage(Drawable drawable) {
		// Scaling.none draws the drawable at its own size instead of fitting it to the image
		// bounds.
		icoImage.setScaling(Scaling.none);
		icoImage.setDrawable(drawable);
	}

	@Override
	protected void setParent(Group parent) {

		super.setParent(parent);

		// In scene2d, removing an actor calls setParent(null), so this cleanup also runs on the
		// self-removal in show and on any outside removal.
		if (parent == null) {
			fireworksGroup.clear();
			fireworksGroup.remove();
		}
	}

	public void setValue(String text) {
		maxLabel.setText(text);
	}

	@Override
	public void show() {
		super.show();

		addCuantianhou();

		// The cleanup order stops the fireworks first, then reveals ShopWindow, and only then
		// hides and detaches this window. The final clearActions drops whatever actions are still
		// attached.
		addAction(Actions.delay(2, Actions.run(new Runnable() {
			@Override
			public void run() {

				fireworksGroup.clear();
				fireworksGroup.remove();

				((ShopWindow) UIUtils.obtain(ShopWindow.class))
						.setVisible(true);

				hiddenOwn(false);

				Levelup.this.remove();

				clearActions();

			}
		})));

	}

	@Override
	public void statementUI() {
		// Gives the label its bitmap font, centered placeholder text "00s"; setValue replaces that
		// text later.
		PsdUtils.ToLable("fntShopMaxTime",
				G2dUtils.createLabelStyle("fnt/zuanshishuzi.fnt")).setText(
				"00s").setAlign(Align.center);
	}
}
