package com.zalnerex.shaw.game.brick;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zalnerex.shaw.game.animation.AnimationModel;

/**
 * 砖块动画: loops its frames while Bool.brickFlashing is on; Brick pins frame 0 otherwise.
 */
public class BrickAnimation extends AnimationModel {
	public BrickAnimation(TextureRegion textureRegion, Integer cols) {
		super(textureRegion, cols);
	}
}
