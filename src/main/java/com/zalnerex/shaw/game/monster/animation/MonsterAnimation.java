/*
 * Adds a death display to the base animation model. Once dieAnim sets the flag, every key-frame
 * update replaces the chosen frame with the last key frame, flipped horizontally, until normalAnim
 * clears it.
 */
package com.zalnerex.shaw.game.monster.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zalnerex.shaw.game.animation.AnimationModel;

public class MonsterAnimation extends AnimationModel {
    public MonsterAnimation(TextureRegion textureRegion, Integer frameRate) {
        super(textureRegion, frameRate);
    }


    protected boolean dieAnim;

    /**
     * 播放死亡动画
     */
    public void dieAnim() {
        dieAnim = true;
    }


    /**
     * 死亡动画：停在最后一帧并水平翻转
     */
    protected void dieFrame() {
        if(dieAnim){

            // This runs after super.getKeyFrame, so it overrides whatever frame the base class
            // picked.
            textureRegion = animation.getKeyFrames()[animation.getKeyFrames().length - 1];
            setFilpX(true);
        }
    }

    @Override
    protected void getKeyFrame() {
        super.getKeyFrame();
        dieFrame();
    }

    public void normalAnim(){
        dieAnim = false;
    }
}
