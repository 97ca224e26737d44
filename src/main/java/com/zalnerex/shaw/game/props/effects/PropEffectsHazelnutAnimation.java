/*
 * Hazelnut effect variant; its timing, pooling and self-removal all come unchanged from
 * PropEffectsAnimation.
 */
package com.zalnerex.shaw.game.props.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PropEffectsHazelnutAnimation extends PropEffectsAnimation {
	public PropEffectsHazelnutAnimation(TextureRegion textureRegion, Integer cols) {
		super(textureRegion, cols);
	}

}
