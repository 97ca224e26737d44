package com.sydavan.gdx.scene2d.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.scene2d.LeActor;

/**
 * Actor that draws a ParticleEffect. Becoming visible restarts the effect from the beginning, and
 * play() and looping rely on that.
 */
public class ParticleEffectWidget extends LeActor {
	ParticleEffect particleEffect;
	boolean loop;
	// False once setSprite has put a sprite loaded elsewhere in place of the effect's own images.
	boolean ownImages = true;

	private ParticleEffectWidget(FileHandle effectFile) {
		this(effectFile, effectFile.parent());
	}

	public ParticleEffectWidget(FileHandle effectFile, FileHandle imagesDir) {
		particleEffect = new ParticleEffect();
		particleEffect.load(effectFile, imagesDir);
		setVisible(false);
		setTouchable(Touchable.disabled);
	}

	public ParticleEffectWidget(String effectFile) {
		this(Gdx.files.internal(effectFile));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Each draw advances the effect by the frame delta. Hidden actors are not drawn, so the
		// effect only runs while visible.
		particleEffect.draw(batch, Gdx.graphics.getDeltaTime());
		if (isComplete()) {
			// A finished effect either hides itself or, when looping, is shown again. Showing it
			// again resets the effect and starts the next cycle.
			setVisible(loop);
		}
	}

	/** Frees the images the effect file brought; call it when the widget is discarded. */
	public void dispose() {
		if (ownImages) particleEffect.dispose();
	}

	public void finish() {
		setVisible(false);
	}

	public boolean isComplete() {
		return particleEffect.isComplete();
	}

	public boolean isLoop() {
		return loop;
	}

	public boolean isPlay() {
		return !particleEffect.isComplete();
	}

	public void play() {
		setVisible(true);
	}

	@Override
	protected void positionChanged() {
		// Keeps the particle origin at the actor's x/y.
		particleEffect.setPosition(getX(), getY());
	}

	public void setAdditive(boolean additive) {
		for (ParticleEmitter emitter : particleEffect.getEmitters()) {
			emitter.setAdditive(additive);
		}
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		super.setColor(r, g, b, a);
		float[] colors = { r, g, b };
		for (ParticleEmitter emitter : particleEffect.getEmitters()) {
			// Overwrites every emitter's tint with this one colour at a single timeline point, so
			// tints loaded from the effect file are lost. A tint holds no alpha.
			emitter.getTint().setTimeline(new float[] { 0 });
			emitter.getTint().setColors(colors);
		}
	}

	@Override
	public void setColor(Color tint) {
		setColor(tint.r, tint.g, tint.b, tint.a);
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	public void setPremultipliedAlpha(boolean premultipliedAlpha) {
		for (ParticleEmitter emitter : particleEffect.getEmitters()) {
			emitter.setPremultipliedAlpha(premultipliedAlpha);
			// This also turns additive blending off, so setAdditive(true) only takes effect when
			// called after this.
			emitter.setAdditive(false);
		}
	}

	public void setSprite(Sprite sprite) {
		// The effect's own images give way to the sprite and are freed; the sprite's texture stays
		// with whoever loaded it.
		dispose();
		ownImages = false;
		for (ParticleEmitter emitter : particleEffect.getEmitters()) {
			emitter.setSprites(Array.with(sprite));
		}
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible == true) {
			particleEffect.reset();
		}
		super.setVisible(visible);
	}

}
