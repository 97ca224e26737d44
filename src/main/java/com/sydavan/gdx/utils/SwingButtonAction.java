/*
 * Plays a staggered pop-in animation over a list of buttons, then runs an optional callback.
 * beginSwing first collapses every button to scale zero. swingButton then starts a button's
 * elastic grow and, delay seconds later, calls itself for the next index, so the animations
 * overlap. After the last index, the parent actor waits 0.1 s before running the callback.
 */
package com.sydavan.gdx.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.scene2d.LeButton;

public class SwingButtonAction {
	Array<LeButton> buttonsArray = new Array<LeButton>();

	public void addButton(LeButton... leButton) {
		buttonsArray.addAll(leButton);
	}

	public void removeButton(LeButton... leButton) {
		for (LeButton leButton2 : leButton) {
			// With identity false, each argument removes its first equal entry.
			buttonsArray.removeValue(leButton2, false);
		}
	}

	public void buttonInit() {
		for (final LeButton leButton : buttonsArray) {
			// Clearing stops any chain still running from an earlier beginSwing before the scales
			// are reset.
			leButton.clearActions();
			leButton.setScale(0);
			
		}
	}

	public void beginSwing() {
		buttonInit();
		swingButton(0);
	}

	public SwingButtonAction(Actor actor) {
		parent = actor;
	}

	public float delay = 0.05f;
	Actor parent;

	Runnable endRunnable;

	public void swingButton(final int index) {
		if (index >= buttonsArray.size) {
			// The end callback is queued on the parent because no button is left to host it.
			parent.addAction(Actions.delay(0.1f, Actions.run(new Runnable() {

				@Override
				public void run() {
					if(endRunnable!=null)
					endRunnable.run();
				}
			})));
			return;
		}

		DeBug.Log(getClass(), "弹的第" + index + "个按钮");
		buttonsArray.get(index).addAction(
				Actions.parallel(
						Actions.scaleTo(1, 1, 0.5f, Interpolation.elasticOut),
						Actions.sequence(Actions.delay(delay),
								Actions.run(new Runnable() {

									@Override
									public void run() {
										swingButton(index + 1);
									}
								}))));

	}

	public void setEndRun(Runnable runnable) {
		this.endRunnable = runnable;
	}
}
