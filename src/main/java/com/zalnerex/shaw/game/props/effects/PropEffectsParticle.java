/*
 * Pooled particle-effect widget that frees itself to Pools once its effect completes after an act
 * step. The reset that follows detaches it from the stage.
 */
package com.zalnerex.shaw.game.props.effects;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.sydavan.gdx.scene2d.effect.ParticleEffectWidget;

public class PropEffectsParticle extends ParticleEffectWidget implements Pool.Poolable{
	public PropEffectsParticle(String effectPath){
		super(effectPath);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isComplete()){
			Pools.free(this);
		}
	}
	@Override
	public void reset() {
		this.remove();
	}
}
