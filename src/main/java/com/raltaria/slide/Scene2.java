/*
 * Second slide. After the frame slides in, "eagleSpeed" appears and wobbles for three ripples of
 * 0.3 s each. At the same time "eagle" grows from 0.1 to full size over 1 s and then calls
 * delayToNext. show hides both layers so they appear only when play reveals them.
 */
package com.raltaria.slide;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class Scene2 extends AbstractScene {
	public Scene2() {
		super("scene2.pson");
	}

	@Override
	protected Class<?> getNextScene() {
		return Scene3.class;
	}

	@Override
	public void play() {
		moveScene(findActor("scene2"), this, new Runnable() {

			@Override
			public void run() {

				findActor("eagleSpeed").setVisible(true);
				// Three ripples of +6°, -9°, +3° each, 0.9 s in all, ending at the original angle.
				findActor("eagleSpeed").addAction(rotation(3,
						0.05f, 3));

				findActor("eagle").setVisible(true);
				findActor("eagle").addAction(Actions.sequence(
						Actions.scaleTo(1, 1, 1f), Actions.run(new Runnable() {

					@Override
					public void run() {
						delayToNext();
					}
				})));
			}
		});
	}

	@Override
	public void show() {
		
		Actor eagle = findActor("eagle");
		
		eagle.setOrigin(Align.center);
		// Starting at 0.1 about the centre gives the later scaleTo(1) a grow-from-centre effect.
		eagle.setScale(0.1f);
		eagle.setVisible(false);

		Actor eagleSpeed =findActor("eagleSpeed");
		eagleSpeed.setOrigin(Align.center);
		eagleSpeed.setVisible(false);
		
		super.show();
	}

}
