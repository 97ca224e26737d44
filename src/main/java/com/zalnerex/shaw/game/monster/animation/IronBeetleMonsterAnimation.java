package com.zalnerex.shaw.game.monster.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sydavan.gdx.utils.Tools;

/**
 * 铁甲虫动画: while stunned (dieAnim until normalAnim) it plays object/g7over.png (159 px frames)
 * once and holds the last frame, unflipped, so it walks on upright after reviving.
 */
public class IronBeetleMonsterAnimation extends MonsterAnimation {
    Animation overAnimation;

    public IronBeetleMonsterAnimation(TextureRegion textureRegion, Integer frameRate) {
        super(textureRegion, frameRate);
        Texture texture = Tools.loadTexture("object/g7over.png");
        float max = Math.max(texture.getWidth(), texture.getHeight());
        overAnimation = new Animation(0.1f, Tools.split(texture, (int) (max / 159)));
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
