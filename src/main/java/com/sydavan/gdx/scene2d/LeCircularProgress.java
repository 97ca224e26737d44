package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * LeProgressCircle driven by a fraction from 0 to 1.
 */
public class LeCircularProgress extends LeProgressCircle {

	public LeCircularProgress(TextureRegion texture) {
		super(texture);
	}

	/** 0.7 shows 70 percent of the circle. */
	public void setPercent(float percent) {
		setPercentage(percent * 100);
	}
}
