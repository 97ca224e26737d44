package com.zalnerex.shaw.game.ui.widget;

import com.zalnerex.shaw.game.props.effects.PropEffectsParticle;

/**
 * Pooled upgrade burst (PoolsManager registers its pool); it frees itself when the effect ends.
 */
public class UpgradeEffect extends PropEffectsParticle {
	public UpgradeEffect(String effectPath) {
		super(effectPath);
	}
}
