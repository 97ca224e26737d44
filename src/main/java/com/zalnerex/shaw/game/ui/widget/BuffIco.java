/*
 * Shows a timed buff icon: a background, the buff picture at 70% size, a circular progress ring
 * and a half-transparent full mask. setTime stores the duration, and startTime begins the
 * countdown that act runs each frame while it updates the ring. When about a second is left, the
 * icon blinks and then calls end, which removes the buff from the player by this actor's name, and
 * then runs the end runnable. setTime must come before timing starts, because act divides by the
 * stored duration.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.scene2d.LeCircularProgress;
import com.sydavan.gdx.utils.Tools;

public class BuffIco extends Group {
	Image bg;
	Image ico;
	Image maskImage;
	Group group;
	LeCircularProgress leCircularProgress;

	float time;

	/**
	 * Full duration kept by setTime; restart copies it back into time, and act uses it as the
	 * divisor for the ring's percent.
	 */
	float cacheTime;

	PlayerActor playerActor;

	Runnable theEndRunnable;

	boolean timing;

	public BuffIco(String name) {
		bg = G2dUtils.createActor("rectYellow.png");
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());

		ico = G2dUtils.createActor("rectYellow.png");
		addActor(ico);

		ico.setAlign(Align.center);
		ico.setSize(ico.getWidth() * 0.7f, ico.getHeight() * 0.7f);

		Tools.setCenter(bg, ico);

		ico.setScaling(Scaling.stretch);

		maskImage = new Image(Tools.loadTexture("rectMask.png"));
		maskImage.setColor(1, 1, 1, 0.5f);

		group = new Group();
		leCircularProgress = new LeCircularProgress(new TextureRegion(Tools.loadTexture("rectMask.png")));
		group.addActor(leCircularProgress);
		leCircularProgress.setColor(1, 1, 1, 0.5f);
		group.setSize(maskImage.getWidth(), maskImage.getHeight());
		group.setOrigin(Align.center);

		// The ring and the full mask get the same rotation and offset so they lie on top of each
		// other.
		group.setRotation(270);

		group.setPosition(3f, 2f);

		maskImage.setOrigin(Align.center);
		maskImage.setRotation(270);

		maskImage.setPosition(3f, 2f);

		addActor(group);
		addActor(maskImage);

		setSize(getWidth() * LeApplicationConfiguration.proportion, getHeight() * LeApplicationConfiguration.proportion);
		setScale(LeApplicationConfiguration.proportion);
		setName(name);
	}

	boolean whileEnd;

	@Override
	public void act(float delta) {
		super.act(delta);
		// Example: duration 10 with 4 left gives 0.6. The full mask shows only at 0 (fresh or
		// restarted) or 1 and above (time run past zero); in between, the ring alone shows.
		float percent = 1 - time / cacheTime;
		leCircularProgress.setPercent(percent);
		if (percent > 0 && percent < 1) {
			maskImage.setVisible(false);
		} else {
			maskImage.setVisible(true);
		}
		if (timing) {
			time -= delta;

			// whileEnd makes sure the blink is queued only once per run. Four fade-out/fade-in
			// pairs of 0.2 s each take 0.8 s, and time keeps dropping during that.
			if (time <= 1 && !whileEnd) {
				whileEnd = true;
				addAction(Actions.sequence(
						Actions.repeat(4,
								Actions.sequence(Actions.alpha(0f, 0.1f), Actions.alpha(1, 0.1f))),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								end();
								theEndRunnable.run();
							}

						})));
			}
		}
	}

	/**
	 * Does nothing when the icon is detached. Resetting time puts the ring back at 0 before timing
	 * stops, and clearing actions and alpha cancels a blink that is still running.
	 */
	public void end() {
		if (getParent() != null) {
			restart();
			clearActions();
			setColor(1, 1, 1, 1);
			if (playerActor != null) {
				playerActor.removeBuff(getName());
			}
			timing = false;
		}
	}

	public BuffIco restart() {
		time = cacheTime;
		return this;
	}

	public BuffIco setIco(String ico) {
		this.ico.setDrawable(new TextureRegionDrawable(new TextureRegion(Tools.loadTexture(ico))));
		return this;
	}

	public void setPlayerActor(PlayerActor playerActor) {
		this.playerActor = playerActor;
	}

	public BuffIco setTheEndRunnable(Runnable theEndRunnable) {
		this.theEndRunnable = theEndRunnable;
		return this;
	}

	public BuffIco setTime(float time) {
		this.time = time;
		this.cacheTime = time;
		return this;
	}

	/**
	 * Re-arms the blink guard and cancels any earlier blink, but leaves time as it is, so callers
	 * chain restart when they need a full countdown.
	 */
	public BuffIco startTime() {
		timing = true;
		whileEnd = false;
		clearActions();
		setColor(1, 1, 1, 1);
		return this;
	}
}
