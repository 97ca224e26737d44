/*
 * One-shot pooled effect animation at 0.07 seconds per frame. Once the animation finishes, it
 * frees itself to its Pools pool, whose reset rewinds it and detaches it from its parent.
 */
package com.zalnerex.shaw.game.props.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.game.animation.AnimationModel;

public class PropEffectsAnimation extends AnimationModel implements Pool.Poolable{
	public PropEffectsAnimation(TextureRegion textureRegion,Integer cols) {
		super(textureRegion,cols);
		animation.setFrameDuration(0.07F);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (animation.isAnimationFinished(stateTime)){
			Pools.free(this);
		}
	}
	@Override
	public void reset() {
		stateTime = 0F;
		this.remove();
	}
}
