/*
 * Wraps a scene2d Image with two PSD index numbers, its own and its parent's, kept as plain fields
 * for PsdIndexable. It can also rescale its size by the application-wide proportion.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.able.PsdIndexable;

public class LeActor extends Image implements PsdIndexable {

	int psdIndex, parentPsdIndex;

	public LeActor() {
		super();
	}

	public LeActor(Texture texture) {
		super(texture);
	}

	public LeActor(TextureRegion region) {
		super(region);
	}

	public LeActor(Drawable drawable) {
		super(drawable);
	}

	@Override
	public int getParentPsdIndex() {
		return parentPsdIndex;
	}

	@Override
	public int getPsdIndex() {
		return psdIndex;
	}

	/**
	 * Multiplies the current size, not a stored base size, so calls compound: with proportion 0.5
	 * a 100x40 actor becomes 50x20, and a second call makes it 25x10.
	 */
	public void proportion() {
		float proportion = LeApplicationConfiguration.proportion;
		setSize(getWidth() * proportion, getHeight() * proportion);
	}

	@Override
	public void setParentPsdIndex(int parentPsdIndex) {
		this.parentPsdIndex = parentPsdIndex;
	}

	@Override
	public void setPsdIndex(int psdIndex) {
		this.psdIndex = psdIndex;
	}
}
