/*
 * First slide. Once the frame has slid in, "self" moves to its layout position and wobbles, then
 * the gift group "groupBead" slides in. The "eff" glow then pulses and spins endlessly while
 * delayToNext starts the hide. show and play apply the same starting layout.
 */
package com.raltaria.slide;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class Scene1 extends AbstractScene {
	public Scene1() {
		super("scene1.pson", false);
	}

	@Override
	protected Class<?> getNextScene() {
		return Scene2.class;
	}

	@Override
	public void play() {

		Actor self = findActor("self");

		// Placing x at the scene width puts the gift group at the right edge, so it travels left
		// into place.
		findActor("groupBead").setPosition(getWidth(), 0);

		// The bottom-right corner sits at (0, height), above and left of the view.
		findActor("self").setPosition(0, getHeight(), Align.bottomRight);
		// The pivot sits 20% across and halfway up, so the wobble swings the figure around a point
		// near its left side.
		self.setOrigin(self.getWidth() * 0.2f, self.getHeight() * 0.5f);

		final Actor eff = findActor("eff");
		eff.setOrigin(Align.center);
		// The spin and pulse below are forever actions; clearing them here is what stops a
		// previous run's.
		eff.clearActions();
		// Scale 0 keeps "eff" invisible until its 0.2 s grow to 1.2.
		eff.setScale(0);

		moveScene(findActor("scene1"), this, new Runnable() {

			@Override
			public void run() {

				// 移动人物
				moveQuiver(findActor("self"), findInfo("self"), 0.5f,
						rotation(3, 0.02f, 2), Actions.run(new Runnable() {

							@Override
							public void run() {

								// 移动礼盒
								moveQuiver(findActor("groupBead"), findInfo("groupBead"),
										0.5f, Actions.sequence(Actions.run(new Runnable() {

											@Override
											public void run() {
												// The hide starts 1.5 s after the gift arrives while
												// "eff" keeps animating; its forever actions are
												// cleared on the next show or play.
												delayToNext();

												//礼盒颤动效果
												eff.addAction(Actions.sequence(
														Actions.scaleTo(1.2f,1.2f,0.2f),
														Actions.parallel(
																Actions.forever(Actions.sequence(
																		Actions.rotateTo(360,5f),
																		Actions.rotateTo(0))),
																Actions.forever(Actions.sequence(
																		Actions.scaleTo(0.9f,0.9f,0.8f),
																		Actions.scaleTo(1.2f,1.2f,0.8f))))));

											}
										})));

							}
						}));
			}
		});

	}

	@Override
	public void show() {

		Actor self = findActor("self");

		findActor("groupBead").setPosition(getWidth(), 0);

		findActor("self").setPosition(0, getHeight(), Align.bottomRight);
		self.setOrigin(self.getWidth() * 0.2f, self.getHeight() * 0.5f);

		Actor eff = findActor("eff");
		eff.setOrigin(Align.center);
		// Stops the endless actions from an earlier run before the reset scale.
		eff.clearActions();
		eff.setScale(0);

		super.show();

	}

}
