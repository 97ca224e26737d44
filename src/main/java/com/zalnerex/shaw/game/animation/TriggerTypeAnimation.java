/*
 * Plays the looping animation for a given number of passes and then stops and runs endRunnable.
 * act counts a pass each time stateTime runs past the animation's length: it resets stateTime,
 * lowers time, and stops once time reaches 0 or less, so play(2) gives two passes and play(0)
 * still gives one. While stopped, stateTime is held at 0.
 */
package com.zalnerex.shaw.game.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class TriggerTypeAnimation extends AnimationModel {

	/*** 动画结束执行的代码 */
	private Runnable endRunnable;

	/*** 是否播放 */
	protected boolean play;
	
	/*** true表示为动画已经播放完 */
	private boolean isFinished = false;

	/**
	 * Passes left; lowered once per finished pass.
	 */
	private int time;

	public TriggerTypeAnimation(TextureRegion texture, Integer cellCount) {
		super(texture, cellCount);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(play){
			if (animation.isAnimationFinished(stateTime)) {
				// isFinished lets a pass be counted only once; it is cleared again on the next act
				// that is back inside the animation.
				if(!isFinished) {
					stateTime = 0;
					isFinished = true;
					time--;
				}
				if(time<=0) {
					play = false;
					if (endRunnable != null) {
						endRunnable.run();
					}
				}

			} else {
				isFinished = false;
			}
		}else{
			stateTime=0;
		}
	}

	public void foreverLoop(float delay){
		foreverLoop(delay,1);
	}
	/**
	 * Every delay seconds, forever, play(time) is called again, which resets stateTime and the
	 * pass count even if earlier passes are still running.
	 */
	public void foreverLoop(float delay, final int time) {
		addAction(
				Actions.forever(
						Actions.sequence(
								Actions.delay(delay,
										Actions.run(new Runnable() {
											@Override
											public void run() {
												play(time);
											}
										}))
						)
				));
	}

	
	/**
	 * 是否正在播放
	 * @return
	 */
	public boolean isPlay() {
		return play;
	}
	
	/**
	 * 播放动画
	 */
	public void play() {
		play(null);
	}

	public void play(int time) {
		play = true;
		this.setVisible(true);
		stateTime = 0;
		this.time = time;
	}

	/**
	 * The runnable runs at once, before playback starts; it is not stored as endRunnable.
	 */
	public void play(Runnable runnable) {
		if (runnable != null) {
			runnable.run();
		}
		play(1);
	}
	
	public void setEndRunnable(Runnable runnable) {
		this.endRunnable = runnable;
	}
}
