/*
 * Static helpers that build or attach scene2d action chains for common UI motion: pointing arrows,
 * alpha flashes on touch, looping scale, move and rotate, a shake, and a TV-style collapse and
 * expand. Methods that return an Action leave attaching it to the caller. The void ones add
 * actions straight to the given actor, and some first set its origin or scale or clear its
 * actions. Where a follow-up action or runnable is null, it is replaced with a no-op run so the
 * sequence keeps a final step.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * 项目公共actions
 */
public class LeFixedActions {
	/**
	 * Pivots 5 units past the right edge. The nudge follows the angle: 0 moves 15 right, 180 moves
	 * 15 left, 90 moves +15 on y and 270 moves -15 on y. Any other angle gives no move, only the
	 * squash pulse. Each loop lasts twice the duration.
	 */
	public static void arrowPointing(Actor img, float x, float y, float duration,
			float rotation) {
		img.setOrigin(img.getWidth() + 5f, img.getHeight() * .5f);
		float _x = rotation != 0 && rotation != 180 ? 0 : rotation == 180 ? -15 : 15;
		float _y = rotation == 90 || rotation == 270 ? rotation == 270 ? -15 : 15 : 0;
		img.setRotation(rotation);
		img.addAction(Actions.forever(Actions.parallel(Actions.sequence(
				Actions.scaleTo(.9f, 1.1f, duration, Interpolation.fade), Actions.scaleTo(1f, 1f,
						duration)), Actions.sequence(Actions.moveTo(x + _x, y + _y, duration),
				Actions.moveTo(x, y, duration)))));
	}

	/**
	 * Dims to half alpha over 0.1 s, restores in 0.03 s, then runs the given action.
	 */
	public static void clickAlpha(Actor actor, Action action) {
		actor.addAction(Actions.sequence(Actions.alpha(0.5f, 0.1f), Actions.alpha(1.0f, 0.03f),
				action));
	}

	public static Action flashingDisappear(float delay, int repeatTime, Runnable runnable) {
		Runnable newRunnable;
		if (runnable == null)
			newRunnable = new Runnable() {
				@Override
				public void run() {
				}
			};
		else
			newRunnable = runnable;
		// Each flash fades out and back in 0.3 s, so three repeats take 0.9 s after the delay. The
		// actor ends at full alpha before the runnable runs.
		return Actions.delay(delay, Actions.sequence(
				Actions.repeat(repeatTime, Actions.sequence(Actions.alpha(0f, 0.15f), Actions.alpha(1f, 0.15f))),
				Actions.run(newRunnable)));
	}

	/**
	 * 持续不断地放大缩小
	 */
	public static Action foreverScale(float scale, float duration) {
		// One cycle scales to the given factor and back to 1, taking twice the duration.
		return Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, duration), Actions.scaleTo(1f, 1f, duration)));
	}

	/**
	 * 移动到指定位置，然后移动回来 一直循环持续运动
	 */
	public static void forverMoveToBackTo(final Actor actor, float MoveTo_To_X, float MoveTo_To_Y, float duration, Interpolation interpolation) {
		// The return point is the position at call time. Clearing actions first stops earlier
		// motion from moving the actor away from it.
		final float actor_Origin_X = actor.getX();
		final float actor_Origin_Y = actor.getY();
		actor.clearActions();
		// Each loop raises the actor to the front as the move starts, waits 0.3 s at the target,
		// then jumps back with no tween.
		actor.addAction(Actions.forever(Actions.sequence(Actions.parallel(
				Actions.moveTo(MoveTo_To_X, MoveTo_To_Y, duration, interpolation),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						actor.toFront();
					}
				})),

				Actions.delay(.3f,
						Actions.moveTo(actor_Origin_X, actor_Origin_Y)))));
	}

	/**
	 * 上下重复移动
	 * 
	 * @param MoveTo_To_Y 移动距离
	 */
	public static void forverMoveUpDown(Actor actor, float MoveTo_To_Y, float duration) {
		// The two relative moves cancel out each cycle, so the actor keeps returning to wherever
		// it started.
		actor.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, MoveTo_To_Y, duration), Actions.moveBy(0, -MoveTo_To_Y, duration))));
	}

	/**
	 * 循环旋转
	 */
	public static void forverRotate(Actor rotateImg, float duration) {
		rotateImg.setOrigin(rotateImg.getWidth() * .5f,
				rotateImg.getHeight() * .5f);
		// Turns to -360 and then snaps to 0, which looks the same, so the spin loops without a
		// visible jump.
		rotateImg.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-360f, duration),
				Actions.rotateTo(0))));
	}

	/**
	 * 弹动效果
	 */
	public static void scale2B2S(Actor img, Action action) {
		img.setOrigin(Align.center);
		img.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, .2f, Interpolation.swingOut),
				Actions.scaleTo(1f, 1f, .1f), action));
	}

	/**
	 * 晃头 
	 */
	public static Action shake(float radians, float duration) {
		// Turns +r, -2r, +2r, -r, ending at the start angle after six times the duration. The
		// value is passed to rotateBy unchanged.
		return Actions.sequence(Actions.rotateBy(radians, duration, Interpolation.sineIn),
				Actions.rotateBy(-radians * 2, duration * 2, Interpolation.sineIn),
				Actions.rotateBy(radians * 2, duration * 2), Actions.rotateBy(-radians, duration));
	}

	public static void touchDown_Alpha(Actor actor) {
		actor.addAction(Actions.alpha(.5f, 0));
	}

	public static void touchUp_Alpha(Actor actor) {
		actor.addAction(Actions.alpha(1f, 0));
	}

	/**
	 * 设置透明按钮touch
	 */
	public static void touch_alpha(final Actor actor, final Runnable clickedRunnable) {
		// Dims on touch down and restores on touch up whether or not the touch becomes a click;
		// clickedRunnable runs only on a click.
		actor.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				touchDown_Alpha(actor);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				clickedRunnable.run();
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				touchUp_Alpha(actor);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	/**
	 * 电视关闭，返回Action
	 */
	public static Action turnOffTheTV(Action action) {
		final Action mAction;
		if (action == null) {
			mAction = Actions.run(new Runnable() {
				@Override
				public void run() {
				}
			});
		}else {
			mAction = action;
		}
		// Shrinks both axes to 0 over 0.8 s, then runs the follow-up.
		return Actions.sequence(Actions.scaleTo(0, 0, .8f, Interpolation.swing), mAction);
	}

	/**
	 * 电视关闭
	 */
	public static void turnOffTheTV(final Actor actor, Action action) {
		final Action mAction;
		if (action == null) {
			mAction = Actions.run(new Runnable() {
				@Override
				public void run() {
				}
			});
		}else {
			mAction = action;
		}
		// Flattens the width only over 0.2 s, then sets both scales to 0 so the actor stays
		// hidden, then runs the follow-up.
		actor.addAction(Actions.sequence(Actions.scaleTo(0, 1, .2f, Interpolation.swing),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						actor.setScale(0);
					}
				}),
				mAction));
	}

	/**
	 * 电视打开
	 */
	public static Action turnOnTheTV() {
		return turnOnTheTV((Action)null);
	}
	/**
	 * 电视打开，返回Action
	 */
	public static Action turnOnTheTV(Action action) {
		final Action mAction;
		if (action == null) {
			mAction = Actions.run(new Runnable() {
				@Override
				public void run() {
				}
			});
		}else {
			mAction = action;
		}
		
		// Snaps to scale 0 first, so the grow always starts from nothing whatever the actor's
		// current scale.
		return Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, .8f, Interpolation.swing), mAction);
	}
	
	/**
	 * 电视打开
	 */
	public static void turnOnTheTV(Actor actor) {
		// Mirror of the actor form of turnOffTheTV: starts flat in width and widens to full size
		// over 0.2 s.
		actor.setScale(0, 1);
		actor.addAction(Actions.sequence(Actions.scaleTo(1, 1, .2f, Interpolation.swing)));
	}
}
