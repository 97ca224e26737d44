/*
 * Last slide. It overrides the hide so that it goes to ChooseScreen instead of a following scene,
 * which means the Scene1 value from getNextScene is never read in this code. "eagle4" slides in
 * and wobbles. "self4" then moves and shrinks from its enlarged start while two dust layers
 * flicker, and the hide starts 2 s later.
 */
package com.raltaria.slide;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.seldavex.scene.util.FileManage;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.ChooseScreen;

public class Scene4 extends AbstractScene {
	public Scene4() {
		super("scene4.pson");
	}

	@Override
	protected void delayToNext() {
		
		// Waits 2 s instead of the base 1.5 s before hiding.
		addAction(Actions.delay(2f, Actions.run(new Runnable() {
			
			@Override
			public void run() {
				hiddenOwn(true);
			}
		})));
		
	}

	@Override
	protected Class<?> getNextScene() {
		return Scene1.class;
	}

	@Override
	public Action initializeHiddenAction(Action OwnHiddenAction) {

		image.addAction(Actions.sequence(Actions.alpha(1, 0.5f),
				Actions.run(new Runnable() {

					@Override
					public void run() {

						for (Object path : resouresMap.values().toArray()) {
							FileManage.unload((String) path);
						}

						// Leaves the slide sequence for ChooseScreen instead of asking the parent
						// to change the secondary UI.
						MyGame.getInstance().setScreen(ChooseScreen.class);

					}
				})));

		return Actions.delay(0.5f);
	}

	@Override
	public void play() {

		final Actor self = findActor("self4");
		final Actor eagle = findActor("eagle4");

		moveScene(findActor("scene4"), this, new Runnable() {

			@Override
			public void run() {

				moveQuiver(eagle, findInfo("eagle4"), 0.2f, rotation(3, 0.02f,
						2), Actions.run(new Runnable() {

					@Override
					public void run() {

						// The move and the scale sequence below run together: the scale reaches
						// 1.1 at 1.0 s, and the final 0.2 s scale to 1 ends at 1.2 s, when the
						// move also ends.
						moveQuiver(self, findInfo("self4"), 1.2f, null);
						self.addAction(Actions.sequence(Actions.scaleTo(1.1f,
								1.1f, 1f), Actions.run(new Runnable() {

							@Override
							public void run() {
								// The dust blinks between opaque and transparent every 0.1 s, a
								// 0.2 s cycle, until the next show clears it.
								findActor("dust0").addAction(
										Actions.forever(Actions.sequence(
												Actions.alpha(1, 0.1f),
												Actions.alpha(0, 0.1f))));
								findActor("dust1").addAction(
										Actions.forever(Actions.sequence(
												Actions.alpha(1, 0.1f),
												Actions.alpha(0, 0.1f))));
							}
						}), Actions.scaleTo(1f, 1f, 0.2f), Actions.run(new Runnable() {

							@Override
							public void run() {
								delayToNext();
							}
						})));
					}
				}));

			}
		});
	}

	@Override
	public void show() {
		Actor self = findActor("self4");
		Actor eagle = findActor("eagle4");
		Actor dust0 = findActor("dust0");
		Actor dust1 = findActor("dust1");

		dust0.setVisible(true);
		dust1.setVisible(true);

		// Clears the endless blinking from an earlier run; alpha 0 keeps the dust unseen while it
		// stays visible.
		dust0.clearActions();
		dust1.clearActions();
		dust0.setColor(1, 1, 1, 0);
		dust1.setColor(1, 1, 1, 0);
		
		self.setOrigin(Align.center);
		eagle.setOrigin(Align.center);

		self.setScale(2f);
		// The figure shifts left by twice its width: width 100 at x 300 moves to x 100, so it
		// travels back in from the left.
		self.setPosition(self.getX() - self.getWidth()* self.getScaleX(), self.getY());

		// The eagle starts at the right edge and slides into its layout position.
		eagle.setPosition(this.getWidth(), 0);

		super.show();

	}

}
