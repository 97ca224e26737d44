package com.zalnerex.shaw.game.obstacles.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zalnerex.shaw.game.animation.TriggerTypeAnimation;

/**
 * 弹簧枪动画: rests on the first frame and plays once each time the gun fires.
 */
public class GunAnimation extends TriggerTypeAnimation {
    public GunAnimation(TextureRegion textureRegion, Integer cols) {
        super(textureRegion, cols);
    }
}
