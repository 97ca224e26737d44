package com.zalnerex.shaw.game.monster.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sydavan.gdx.utils.Tools;

/**
 * 钻地虫动画: on death it plays object/g0over.png (95 px frames) once and holds the last frame.
 */
public class WormMonsterAnimation extends MonsterAnimation {
    Animation overAnimation;

    public WormMonsterAnimation(TextureRegion textureRegion, Integer frameRate) {
        super(textureRegion, frameRate);
        Texture texture = Tools.loadTexture("object/g0over.png");
        float max = Math.max(texture.getWidth(), texture.getHeight());
        overAnimation = new Animation(0.1f, Tools.split(texture, (int) (max / 95)));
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
            textureRegion = (TextureRegion) overAnimation.getKeyFrame(stateTime);
        }
    }
}
