/*
 * Builds a trigger-type prop animation from a sprite strip and passes 3.5F to foreverLoop when it
 * is constructed.
 */
package com.zalnerex.shaw.game.props.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zalnerex.shaw.game.animation.TriggerTypeAnimation;

public class PropDingAnimation extends  TriggerTypeAnimation{
	public PropDingAnimation(TextureRegion textureRegion,Integer cols) {
		super(textureRegion,cols);
		foreverLoop(3.5F);
	}
}
