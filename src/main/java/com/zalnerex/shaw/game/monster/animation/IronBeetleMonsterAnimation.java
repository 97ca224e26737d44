package com.zalnerex.shaw.game.monster.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 铁甲虫动画: while stunned (dieAnim until normalAnim) it plays object/g7over.png (159 px frames)
 * once and holds the last frame, unflipped, so it walks on upright after reviving.
 */
public class IronBeetleMonsterAnimation extends WormMonsterAnimation {
    public IronBeetleMonsterAnimation(TextureRegion textureRegion, Integer frameRate) {
        super(textureRegion, frameRate, "object/g7over.png", 159);
    }
}
