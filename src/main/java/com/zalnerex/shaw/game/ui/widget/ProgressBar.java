/*
 * Vertical slider made of a background, a LeProgress fill and a draggable node. Dragging the node
 * turns the touch's height above the parent into a fraction, places the node clamped within the
 * bar, and sets both the fill and the listener value to one minus that fraction. setValue does the
 * same in code, so a higher node means a lower value.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.scene2d.LeProgress;
import com.sydavan.gdx.utils.ScreenStyle;
import com.sydavan.gdx.utils.Tools;

public class ProgressBar extends Group {

	Image bg;
	Image bar;

	LeProgress leProgress;

	OnProgressbarListener onProgressbarListener;

	public interface OnProgressbarListener {
		public void onValueChange(ProgressBar progressBar, float value);
	}

	public ProgressBar(Info bgInfo, Info node, Info progressInfo) {
		bg = G2dUtils.createActor("progressBG.png", false);
		bar = G2dUtils.createActor("progressNode.png", false);

		bg.setSize(bgInfo.width, bgInfo.height);
		bar.setSize(node.width, node.height);

		leProgress = new LeProgress(Tools.loadTexture("progress.png"), progressInfo, ScreenStyle.special);

		leProgress.setInfo(progressInfo);
		leProgress.setProgress(1);

		// Centers the node horizontally on the fill; setValue(1) then sets its height.
		bar.setPosition(leProgress.getX() + leProgress.getWidth() * 0.5f - bar.getWidth() * 0.5f, 0);
		bg.setPosition(leProgress.getX(), leProgress.getY());

		setValue(1);

		addActor(bg);
		addActor(leProgress);
		addActor(bar);

		bar.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Example: fill height 200 and touch 50 above the parent gives 0.25, so the
				// progress is 0.75.
				float value = getPercent(event.getStageY() - getParent().getY());
				setImageY(bar, event.getStageY());
				leProgress.setProgress(1 - value);
				if (onProgressbarListener != null) {
					onProgressbarListener.onValueChange(ProgressBar.this, 1 - value);
				}
			};
		});
	}

	private final float getPercent(float y) {
		float percent = y / leProgress.getHeight();
		if (percent < 0) {
			percent = 0;
		} else if (percent > 1) {
			percent = 1;
		}
		return percent;
	}

	/**
	 * The bounds are in stage terms (the parent's y is added) and keep the node's center 0.4 of
	 * its height inside the bar's ends. Example: start 0, height 200, node 20 and parent at 0 give
	 * 8 to 192, so y 300 clamps to 192 and the node's bottom goes to 182.
	 */
	private final void setImageY(Actor ico, float y) {
		float start;
		float end;
		Group parent = getParent();
		float parentY = 0;
		if (parent != null) {
			parentY = parent.getY();
		}
		start = leProgress.getStartY() + ico.getHeight() * 0.4f + parentY;
		end = leProgress.getStartY() + leProgress.getHeight() - ico.getHeight() * 0.4f + parentY;
		if (y < start) {
			y = start;
		} else if (y > end) {
			y = end;
		}

		ico.setY(y - ico.getHeight() / 2f - parentY);
	}

	public void setOnProgressbarListener(OnProgressbarListener onProgressbarListener) {
		this.onProgressbarListener = onProgressbarListener;
	}

	/**
	 * Per 1 puts the node at the fill's bottom and per 0 puts it at the top, which matches the
	 * inverted drag.
	 */
	public void setValue(float per) {
		if (per < 0) {
			per = 0;
		} else if (per > 1) {
			per = 1;
		}
		float y = leProgress.getY() + (1 - per) * leProgress.getHeight();
		leProgress.setProgress(per);
		setImageY(bar, y);
	}
}
