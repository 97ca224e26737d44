/*
 * Keeps one child widget placed by two scroll amounts. Dragging changes the amounts directly, and
 * a fling adds a velocity that act fades out. update works out which bars show, the visible area
 * and the scroll limits, clamps the amounts and moves the widget. act, draw, the percent setters
 * and the bar-size getters all call update, so a change shows within a frame. draw then paints the
 * background, the clipped children and the bars from those same fields.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.sydavan.gdx.utils.Tools;

/**
 * A compact scroll pane after libGDX's ScrollPane: one widget, dragged or flung inside a clipped
 * area, with optional scroll bars. The widget keeps its own size; setters return this to chain.
 */
public class LeScrollPane extends Group {
	/**
	 * Seconds a fling lasts; act divides the remaining timer by this to fade the velocity linearly
	 * from full to zero.
	 */
	static final float flingTime = 1f;

	/**
	 * The default style loads no images, so nothing is drawn for the background, bars or knobs,
	 * and barWidth and barHeight are 0 until setStyle.
	 */
	LeScrollPaneStyle style = new LeScrollPaneStyle(null, null, null, null, null);
	Actor widget;
	/** Scroll amounts: 0 shows the widget's left and top edges. */
	float amountX, amountY, maxX, maxY;
	/**
	 * The visible region in the pane's own coordinates, left after space is taken for bars; update
	 * sets it and draw clips to it.
	 */
	float areaX, areaY, areaWidth, areaHeight;
	/**
	 * scrollX and scrollY say whether that axis is enabled and currently overflows, and update
	 * recomputes them; disableX and disableY come from setScrollingDisabled.
	 */
	boolean scrollX, scrollY, disableX, disableY;
	boolean hScrollOnBottom = true, vScrollOnRight = true;
	boolean variableSizeKnobs = true, variableSizeScroll = true;
	/**
	 * Fling state holds the seconds remaining and the speed in units per second; touchDown clears
	 * all three, so a new touch stops a fling.
	 */
	float flingTimer, velocityX, velocityY;
	/**
	 * Kept in a field so pan can exclude this listener when it cancels the other touch focus.
	 */
	final ActorGestureListener flickScrollListener;

	public LeScrollPane() {
		addListener(flickScrollListener = new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				flingTimer = velocityX = velocityY = 0;
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				// Dragging right lowers amountX, which reveals the widget's left side. Dragging up
				// raises amountY, because the amount grows downward from the widget's top while
				// stage y grows upward.
				amountX -= deltaX;
				amountY += deltaY;
				// Applies and clamps the new amounts at once instead of waiting for the next act.
				updateVisualScroll();
				// A drag scrolls instead of pressing the child it started on.
				getStage().cancelTouchFocusExcept(flickScrollListener, LeScrollPane.this);
			}

			@Override
			public void fling(InputEvent event, float flingX, float flingY, int button) {
				// Only fling speeds above 150 on a scrollable axis start a fling, and either axis
				// restarts the shared timer.
				if (Math.abs(flingX) > 150 && scrollX) {
					flingTimer = flingTime;
					velocityX = flingX;
				}
				if (Math.abs(flingY) > 150 && scrollY) {
					flingTimer = flingTime;
					// Negated because act subtracts the velocity, so an upward fling (positive
					// flingY) increases amountY, the same direction as an upward drag.
					velocityY = -flingY;
				}
			}
		});
	}

	/** Measures the scroll area, clamps the amounts and places the widget. */
	void update() {
		float widgetWidth = widget == null ? 0 : widget.getWidth();
		float widgetHeight = widget == null ? 0 : widget.getHeight();
		// scrollX is computed twice because each bar shrinks the other axis. The first pass
		// ignores the vertical bar, scrollY then allows for a horizontal bar, and scrollX is
		// redone with the vertical bar's width. Example: pane 100x100, bars 10 thick, widget
		// 95x150. scrollX starts false, scrollY becomes true, then 95 > 90 makes scrollX true.
		scrollX = !disableX && widgetWidth > getWidth();
		scrollY = !disableY && widgetHeight > getHeight() - (scrollX ? barHeight() : 0);
		scrollX = !disableX && widgetWidth > getWidth() - (scrollY ? barWidth() : 0);
		areaWidth = getWidth() - (scrollY ? barWidth() : 0);
		areaHeight = getHeight() - (scrollX ? barHeight() : 0);
		// A vertical bar on the left pushes the area right, and a horizontal bar on the bottom
		// pushes it up.
		areaX = scrollY && !vScrollOnRight ? barWidth() : 0;
		areaY = scrollX && hScrollOnBottom ? barHeight() : 0;
		// The limit is how far the widget overhangs the area; an axis that doesn't scroll is
		// pinned to 0.
		maxX = scrollX ? widgetWidth - areaWidth : 0;
		maxY = scrollY ? widgetHeight - areaHeight : 0;
		amountX = MathUtils.clamp(amountX, 0, maxX);
		amountY = MathUtils.clamp(amountY, 0, maxY);
		// The widget's left edge sits amountX left of the area, and its top sits at the area top
		// raised by amountY. Example: area y 10, height 90, widget height 150 and amountY 0 give y
		// -50, so the widget's top is at 100.
		if (widget != null) widget.setPosition(areaX - amountX, areaY + areaHeight - widgetHeight + amountY);
	}

	float barHeight() {
		// Bar thickness is the larger of the knob's and the track's minimum height, or 0 when
		// neither is set.
		float height = style.hScrollKnob == null ? 0 : style.hScrollKnob.getMinHeight();
		return style.hScroll == null ? height : Math.max(height, style.hScroll.getMinHeight());
	}

	float barWidth() {
		float width = style.vScrollKnob == null ? 0 : style.vScrollKnob.getMinWidth();
		return style.vScroll == null ? width : Math.max(width, style.vScroll.getMinWidth());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// alpha falls from 1 to 0 over flingTime, so each step shrinks. Example: velocityX 600 at
		// half time with delta 1/60 moves amountX by 5.
		if (flingTimer > 0) {
			float alpha = flingTimer / flingTime;
			amountX -= velocityX * alpha * delta;
			amountY -= velocityY * alpha * delta;
			flingTimer -= delta;
		}
		// Clamps amounts that a fling pushed past the ends and repositions the widget.
		update();
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Points outside the pane's own box return null, so parts of the widget beyond the pane's
		// bounds can't be hit.
		if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) return null;
		return super.hit(x, y, touchable);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Run again so the layout reflects any size change made since act.
		update();
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// The transform lets the background, clip and bars below use the pane's local coordinates;
		// resetTransform at the end undoes it.
		applyTransform(batch, computeTransform());
		if (style.background != null) style.background.draw(batch, 0, 0, getWidth(), getHeight());
		// Children draw only when the clip area is non-empty, and flush sends the batched sprites
		// before clipEnd removes the clip.
		if (clipBegin(areaX, areaY, areaWidth, areaHeight)) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
		// The tint is set again because children may have changed the batch colour.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (scrollX) {
			float height = barHeight(), y = hScrollOnBottom ? 0 : getHeight() - height;
			// The track spans the area, or keeps its image width and is centred when variable size
			// is off.
			float width = variableSizeScroll || style.hScroll == null ? areaWidth : style.hScroll.getMinWidth();
			float x = areaX + (areaWidth - width) / 2;
			if (style.hScroll != null) style.hScroll.draw(batch, x, y, width, height);
			if (style.hScrollKnob != null) {
				float knobWidth = style.hScrollKnob.getMinWidth();
				// The knob takes the visible share of the track. Example: track 90, area 90 and
				// maxX 60 give 90*90/150 = 54.
				if (variableSizeKnobs) knobWidth = Math.max(knobWidth, width * areaWidth / (areaWidth + maxX));
				// The knob moves across the free track by amountX/maxX, from the left end at 0 to
				// the right end at maxX.
				style.hScrollKnob.draw(batch, x + (width - knobWidth) * amountX / maxX, y, knobWidth, height);
			}
			// The arrows sit at the two ends of the bar.
			if (style.hArrowLeft != null) style.hArrowLeft.draw(batch, x - style.hArrowLeft.getMinWidth(),
					y + (height - style.hArrowLeft.getMinHeight()) / 2, style.hArrowLeft.getMinWidth(), style.hArrowLeft.getMinHeight());
			if (style.hArrowRight != null) style.hArrowRight.draw(batch, x + width,
					y + (height - style.hArrowRight.getMinHeight()) / 2, style.hArrowRight.getMinWidth(), style.hArrowRight.getMinHeight());
		}
		if (scrollY) {
			float width = barWidth(), x = vScrollOnRight ? getWidth() - width : 0;
			float height = variableSizeScroll || style.vScroll == null ? areaHeight : style.vScroll.getMinHeight();
			float y = areaY + (areaHeight - height) / 2;
			if (style.vScroll != null) style.vScroll.draw(batch, x, y, width, height);
			if (style.vScrollKnob != null) {
				float knobHeight = style.vScrollKnob.getMinHeight();
				if (variableSizeKnobs) knobHeight = Math.max(knobHeight, height * areaHeight / (areaHeight + maxY));
				// The factor (1 - amountY/maxY) puts the knob at the top when amountY is 0, since
				// the widget's top edge is then showing.
				style.vScrollKnob.draw(batch, x, y + (height - knobHeight) * (1 - amountY / maxY), width, knobHeight);
			}
		}
		resetTransform(batch);
	}

	public float getScrollBarHeight() {
		// update runs first so the answer matches the widget's current size.
		update();
		return scrollX ? barHeight() : 0;
	}

	public float getScrollBarWidth() {
		update();
		return scrollY ? barWidth() : 0;
	}

	/** Takes the bounds of the given actor, e.g. a placeholder layer. */
	public LeScrollPane setBounds(Actor actor) {
		// Only position and size are copied; the actor's scale and rotation are ignored.
		setBounds(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
		return this;
	}

	public LeScrollPane setStyle(LeScrollPaneStyle style) {
		this.style = style;
		return this;
	}

	public LeScrollPane setWidget(Actor widget) {
		// The previous widget is removed before the new one is added, so the group scrolls a
		// single child.
		if (this.widget != null) removeActor(this.widget);
		this.widget = widget;
		addActor(widget);
		return this;
	}

	public LeScrollPane setScrollBarPositions(boolean bottom, boolean right) {
		hScrollOnBottom = bottom;
		vScrollOnRight = right;
		return this;
	}

	/** With false the knobs keep their image size instead of following the visible part. */
	public LeScrollPane setVariableSizeKnobs(boolean variableSizeKnobs) {
		this.variableSizeKnobs = variableSizeKnobs;
		return this;
	}

	/** With false the bar tracks keep their image size, centred, instead of spanning the area. */
	public LeScrollPane setVariableSizeScroll(boolean variableSizeScroll) {
		this.variableSizeScroll = variableSizeScroll;
		return this;
	}

	public LeScrollPane setScrollingDisabled(boolean x, boolean y) {
		disableX = x;
		disableY = y;
		return this;
	}

	/** 0 shows the widget's left edge, 1 its right edge. */
	public LeScrollPane setScrollPercentX(float percentX) {
		update();
		// The amount is a share of maxX as just measured; it is then stored as an absolute amount,
		// which later updates clamp if the widget's size changes.
		amountX = maxX * MathUtils.clamp(percentX, 0, 1);
		return this;
	}

	/** 0 shows the widget's top edge, 1 its bottom edge. */
	public LeScrollPane setScrollPercentY(float percentY) {
		update();
		amountY = maxY * MathUtils.clamp(percentY, 0, 1);
		return this;
	}

	/** Moves the widget to the current scroll at once. */
	public LeScrollPane updateVisualScroll() {
		update();
		return this;
	}

	public static class LeScrollPaneStyle {
		public Drawable background, hScroll, hScrollKnob, vScroll, vScrollKnob;
		/** Drawn at the left and right ends of the horizontal bar. */
		public Drawable hArrowLeft, hArrowRight;

		/** Image file names, each null for none. */
		public LeScrollPaneStyle(String background, String hScroll, String hScrollKnob, String vScroll,
				String vScrollKnob) {
			// Each name is loaded once, here, through Tools.loadDrawable.
			this.background = load(background);
			this.hScroll = load(hScroll);
			this.hScrollKnob = load(hScrollKnob);
			this.vScroll = load(vScroll);
			this.vScrollKnob = load(vScrollKnob);
		}

		static Drawable load(String name) {
			return name == null ? null : Tools.loadDrawable(name);
		}
	}
}
