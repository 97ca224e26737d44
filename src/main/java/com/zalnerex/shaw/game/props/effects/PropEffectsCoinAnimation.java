/*
 * Coin effect variant; it keeps the parent's pooled one-shot playback and self-freeing unchanged.
 */
package com.zalnerex.shaw.game.props.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PropEffectsCoinAnimation extends PropEffectsAnimation {
	public PropEffectsCoinAnimation(TextureRegion textureRegion, Integer cols) {
		super(textureRegion, cols);
	}
}
