package com.zalnerex.shaw.game.monster.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sydavan.gdx.utils.Tools;

/**
 * 钻地虫动画: on death it plays object/g0over.png (95 px frames) once and holds the last frame.
 */
public class WormMonsterAnimation extends MonsterAnimation {
    Animation<TextureRegion> overAnimation;

    public WormMonsterAnimation(TextureRegion textureRegion, Integer frameRate) {
        this(textureRegion, frameRate, "object/g0over.png", 95);
    }

    /** The "over" strip at overPath is cut into frames of frameWidth px along its longer side. */
    protected WormMonsterAnimation(TextureRegion textureRegion, Integer frameRate, String overPath, int frameWidth) {
        super(textureRegion, frameRate);
        Texture texture = Tools.loadTexture(overPath);
        float max = Math.max(texture.getWidth(), texture.getHeight());
        overAnimation = new Animation(0.1f, Tools.split(texture, (int) (max / frameWidth)));
        overAnimation.setPlayMode(Animation.PlayMode.NORMAL);
    }

    @Override
    public void dieAnim() {
        super.dieAnim();
        stateTime = 0;
    }

    @Override
    protected void dieFrame() {
        if (dieAnim) {
            textureRegion = overAnimation.getKeyFrame(stateTime);
        }
    }
}
