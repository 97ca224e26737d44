/*
 * Wraps a ParticleEffectWidget in a group that starts hidden and ignores touches. play shows the
 * group and finish hides it. Every visibility change is passed on to the widget, whose
 * setVisible(true) resets the effect, so each play starts it over.
 */
package com.sydavan.gdx.scene2d.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class ParticleEffectActor extends Group {

	ParticleEffectWidget particleEffectWidget;

	private ParticleEffectActor(FileHandle effectFile) {
		this(effectFile, effectFile.parent());
	}

	public ParticleEffectActor(FileHandle effectFile, FileHandle imagesDir) {
		particleEffectWidget = new ParticleEffectWidget(effectFile, imagesDir);
		addActor(particleEffectWidget);
		// Runs the override below, so the widget must already be assigned on the line above.
		setVisible(false);
		setTouchable(Touchable.disabled);
	}

	public ParticleEffectActor(String effectFile) {
		this(Gdx.files.internal(effectFile));
	}

	public void finish() {
		particleEffectWidget.finish();
		setVisible(false);
	}

	public boolean isComplete() {
		return particleEffectWidget.isComplete();
	}

	public boolean isLoop() {
		return particleEffectWidget.isLoop();
	}

	public void play() {
		particleEffectWidget.play();
		setVisible(true);
	}

	public void setLoop(boolean loop) {
		particleEffectWidget.setLoop(loop);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		particleEffectWidget.setVisible(visible);
	}

}
