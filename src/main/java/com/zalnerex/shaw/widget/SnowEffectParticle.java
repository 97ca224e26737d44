package com.zalnerex.shaw.widget;

import com.zalnerex.shaw.game.props.effects.PropEffectsParticle;

/**
 * Pooled snowfall emitter of the ice worlds (PoolsManager registers its pool); it loops while shown.
 */
public class SnowEffectParticle extends PropEffectsParticle {
	public SnowEffectParticle(String effectPath) {
		super(effectPath);
		setLoop(true);
	}
}
