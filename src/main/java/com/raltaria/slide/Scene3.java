/*
 * Third slide. After the frame slides in, "eagle3" moves from the right edge into its layout
 * position and wobbles. Only then does "self3" move down from above and wobble. The last step
 * schedules the hide, which leads on to Scene4.
 */
package com.raltaria.slide;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class Scene3 extends AbstractScene {
	public Scene3() {
		super("scene3.pson");
	}

	@Override
	protected Class<?> getNextScene() {
		return Scene4.class;
	}

	@Override
	public void play() {

		final Actor self = findActor("self3");
		final Actor eagle = findActor("eagle3");
		
		moveScene(findActor("scene3"), this, new Runnable() {

			@Override
			public void run() {
				
				// Each move lasts 0.2 s followed by a 0.24 s wobble, so "self3" starts about 0.44
				// s after the eagle starts.
				moveQuiver(eagle, findInfo("eagle3"), 0.2f, rotation(3.0f, 0.02f, 2), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						moveQuiver(self, findInfo("self3"), 0.2f, rotation(3.0f, 0.02f, 2), Actions.run(new Runnable() {
							
							@Override
							public void run() {
								delayToNext();
							}
						}));
						
					}
				}));
				
				

			}
		});
	}

	@Override
	public void show() {

		final Actor self = findActor("self3");
		final Actor eagle = findActor("eagle3");

		self.setOrigin(Align.center);
		eagle.setOrigin(Align.center);

		// The figure starts at the scene's own x and at the top edge, so it falls into place; the
		// eagle starts at the right edge.
		self.setPosition(this.getX(), this.getHeight());
		eagle.setPosition(this.getWidth(), 0);

		super.show();
	}

}
