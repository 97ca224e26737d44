/*
 * Sets the inherited prop animation to 0.1 seconds per frame, ten frames a second, played in
 * reverse and looped endlessly.
 */
package com.zalnerex.shaw.game.props.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zalnerex.shaw.game.animation.AnimationModel;

public class PropAnimation extends AnimationModel {
	public PropAnimation(TextureRegion textureRegion,Integer cols) {
		super(textureRegion,cols);
		animation.setFrameDuration(0.1F);
		animation.setPlayMode(Animation.PlayMode.LOOP_REVERSED);
	}
}
