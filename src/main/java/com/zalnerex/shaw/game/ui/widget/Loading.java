/*
 * Loading animation of ten stacked images that are nudged right and back one after another, in an
 * endless loop. LoadingListener runs its runnable only on the first load call.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.spine.GameTexture;
import com.sydavan.gdx.utils.Tools;

/**
 * 加载动画
 */
public class Loading extends Group {

	Image[] image;

	int index;

	public Loading() {
		index = 0;
		GameTexture texture = new GameTexture("loading/loading.txt");
		image = new Image[10];

		float y = 0;
		for (int i = 0; i < image.length; i++) {
			image[i] = new Image(texture.findRegion("" + i));
			addActor(image[i]);
			y += image[i].getHeight();
			image[i].setPosition(0, y);
		}

		Rectangle rectangle = Tools.groupMaxSize(this);
		setSize(rectangle.width, rectangle.height);

		// The first pass only measured the stack. This second pass lays it out again from the top
		// down, so image 0 ends up at the top.
		y = getHeight();
		for (int i = 0; i < image.length; i++) {
			y -= image[i].getHeight();
			image[i].setPosition(0, y);
		}

		add();
	}

	/**
	 * Each nudge takes 0.2 s. Its final run step moves index on, wrapping from 9 back to 0, and
	 * calls add again, which keeps the chain going.
	 */
	private void add() {
		image[index]
				.addAction(Actions.sequence(
						Actions.moveBy(10, 0, 0.1f),
						Actions.moveBy(-10, 0, 0.1f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								image[index].clearActions();
								index++;
								if (index >= 10) {
									index = 0;
								}
								add();
							}
						})));
	}

	public static class LoadingListener {
		boolean load;
		Runnable loadRunnable;

		public LoadingListener(Runnable load) {
			this.loadRunnable = load;
		}

		public void load() {
			if (!load) {
				load = true;
				loadRunnable.run();
			}
		}
	}
}
