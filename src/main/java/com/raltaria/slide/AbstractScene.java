/*
 * Base for the slide scenes, each built from a layout file. A full-screen black overlay created in
 * initialize is used by both transitions, so initialize must run before them. When the scene is
 * shown, the overlay fades, the subclass's play runs its animation, and play ends by calling
 * delayToNext. The hide transition fades the overlay back to black, unloads the scene's resources,
 * and asks the parent group to switch to the class from getNextScene. The skip button leaves for
 * ChooseScreen at any time.
 */
package com.raltaria.slide;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.seldavex.scene.util.FileManage;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.utils.UIUtils;

public abstract class AbstractScene extends PsdUISecondaryUI {
	/**
	 * Black full-screen overlay shared by the show and hide transitions; Scene4 fades it as well.
	 */
	Image image;

	public AbstractScene(String psdfile) {
		super(psdfile);
	}

	public AbstractScene(String psdfile, boolean cut) {
		super(psdfile, cut);
	}

	public abstract void play();

	/**
	 * 边框部分移动容器
	 * 
	 * @param actor
	 * @param parent
	 * @param runnable
	 */
	public static void moveScene(Actor actor, Actor parent, Runnable runnable) {

		// Tall actors slide vertically and wide ones horizontally: 800x1400 gives 600 > 100, so
		// the top-left corner moves to the parent's height; 1280x720 gives -560, so the left edge
		// slides to x = 0.
		boolean moveToWeidth = actor.getHeight() - actor.getWidth() > 100;

		if (moveToWeidth) {
			actor.addAction(Actions.sequence(Actions.moveToAligned(
					actor.getX(), parent.getHeight(),
					Align.topLeft, 1f), Actions.run(runnable)));
		} else {
			actor.addAction(Actions.sequence(Actions.moveToAligned(0,
					actor.getY(), Align.bottomLeft, 1f), Actions.run(runnable)));
		}
	}

	/**
	 * 移动并颤动 <br>
	 * 
	 * info : 需要目标对准的位置
	 * 
	 */
	public static void moveQuiver(Actor actor, Info info, float duration,
			Action... actions) {

		// A caller passing a bare null (as Scene4 does) gets a null array, which becomes an empty
		// sequence so only the move runs.
		actor.addAction(Actions.sequence(
				Actions.moveTo(info.getX(), info.getY(), duration),
				actions == null ? Actions.sequence() : Actions
						.sequence(actions)));
	}

	/**
	 * 摇动效果 <br>
	 * 
	 * amplitude : 摇动幅度 <br>
	 * frequency : 摇动频率 <br>
	 * ripple : 波动层数 <br>
	 * 
	 */
	public static Action rotation(float amplitude, float frequency, int ripple) {
		// Each ripple turns +2a, -3a, +a, netting zero, so the actor ends at its starting angle;
		// one ripple lasts 6 × frequency, e.g. rotation(3, 0.02f, 2) swings +6°, -9°, +3° and takes
		// 0.24 s.
		return Actions
				.repeat(ripple, Actions.sequence(
						Actions.rotateBy(amplitude * 2, frequency * 2,
								Interpolation.sineIn),
						Actions.rotateBy(-amplitude * 3, frequency * 3,
								Interpolation.sineIn),
						Actions.rotateBy(amplitude * 1, frequency * 1,
								Interpolation.sineIn)));
	}

	/**
	 * 延迟之后隐藏当前层（1.5s）
	 */
	protected void delayToNext() {
		// Hides this layer after 1.5 s; the play implementations call this as their last step.
		addAction(Actions.delay(1.5f, Actions.run(new Runnable() {

			@Override
			public void run() {
				hiddenOwn(true);
			}
		})));
	}

	/**
	 * @return 下一个场景类型 .class
	 */
	protected abstract Class<?> getNextScene();

	@Override
	public void initialize() {

		// 这里给场景天添加个魔板
		image = new Image(LeTexture.getTexturePixmap(0, 0, 0, 255,
				(int) LeApplicationConfiguration.screenwidth, (int) LeApplicationConfiguration.screenhight));

		addActor(image);

		// Touch is off so the overlay does not absorb clicks meant for actors beneath it, such as
		// the skip button.
		image.setTouchable(Touchable.disabled);

	}

	@Override
	public void initializeEvent() {
		getButton("skip").click(new Runnable() {

			@Override
			public void run() {
				MyGame.getInstance().setScreen(ChooseScreen.class);
			}
		});
	}

	@Override
	public Action initializeHiddenAction(Action OwnHiddenAction) {

		final Class<?> clazz = this.getNextScene();
		// The cast requires the parent to be a LeGroupUI; any other parent throws
		// ClassCastException here.
		final LeGroupUI leGroupUI = (LeGroupUI) getParent();

		image.addAction(Actions.sequence(Actions.alpha(1, 0.5f),
				Actions.run(new Runnable() {

					@Override
					public void run() {

						// Paths are copied to an array before unloading, so the loop does not
						// iterate the live map.
						for (Object path : resouresMap.values().toArray()) {
							FileManage.unload((String) path);
						}

						leGroupUI
								.changeSecondaryUI(UIUtils.obtain(clazz));
					}
				})));

		// The 0.5 s delay matches the overlay fade to opaque.
		return Actions.delay(0.5f);
	}

	@Override
	public Action initializeShowAction(Action OwnShowAction) {

		// The 1.2 s fade to 0.6, the play call and the 0.3 s fade to 0 add up to the returned 1.5
		// s delay.
		image.addAction(Actions.sequence(Actions.alpha(0.6f, 1.2f),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						AbstractScene.this.play();
					}
				}), Actions.alpha(0, 0.3f)));

		return Actions.delay(1.5f);
	}

	@Override
	public void statementUI() {
		// Registers "skip" through PsdUtils.ToButton; initializeEvent looks up the same name with
		// getButton.
		PsdUtils.ToButton("skip");
	}
}
