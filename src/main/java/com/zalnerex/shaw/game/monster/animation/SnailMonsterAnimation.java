/*
 * A small state machine for the snail's frames. normel plays the base animation, hurt plays the
 * hit animation forward, and hurt2Normel plays it in reverse, returning to normel when it ends.
 * die holds the hit animation's last frame. changeState records the previous state and restarts
 * stateTime.
 */
package com.zalnerex.shaw.game.monster.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sydavan.gdx.utils.Tools;

public class SnailMonsterAnimation extends MonsterAnimation {
    //保存各种动画状态
    public static final int normel = 0;
    public static final int hurt = 1;
    public static final int hurt2Normel = 2;
    public static final int die = 3;

    //被击中是的动画
    Animation<TextureRegion> beHitAnimation;
    //现在的状态
    public int oldState = 0;
    public int currentState = 0;

    public SnailMonsterAnimation(TextureRegion textureRegion, Integer frameRate) {
        super(textureRegion, frameRate);


        Texture texture = Tools.loadTexture("object/g3over.png");
        float max = Math.max(texture.getWidth(), texture.getHeight());
        // The tile size is the texture's longer side divided by 101 and truncated to an int, so a
        // 2020-px side gives 20-px frames.
        beHitAnimation = new Animation(0.1f, Tools.split(Tools.loadTexture("object/g3over.png"), (int)(max / 101)));
        beHitAnimation.setPlayMode(Animation.PlayMode.NORMAL);
    }

    public void changeState(int state) {
        oldState = currentState;
        currentState = state;

        // Resetting stateTime makes each new state start at its first frame, and the finished
        // check in hurt2Normel depends on this.
        stateTime = 0;
    }

    @Override
    public void dieAnim() {
        super.dieAnim();
    }

    @Override
    protected void dieFrame() {
        // This only runs from the normel branch, via the base getKeyFrame. When dieAnim is set it
        // switches to die, so later frames take the die case. Unlike the base class, it does not
        // flip the frame.
        if(dieAnim){
            changeState(die);
            textureRegion = beHitAnimation.getKeyFrames()[beHitAnimation.getKeyFrames().length - 1];
        }
    }

    @Override
    protected void getKeyFrame() {

        switch (currentState) {
            case normel:
                super.getKeyFrame();
                break;
            case hurt:
                // The mode is reset because hurt2Normel switches the shared animation to REVERSED.
                beHitAnimation.setPlayMode(Animation.PlayMode.NORMAL);
                // Because looping is off, the frame stays on the last hit frame once the animation
                // ends.
                textureRegion = beHitAnimation.getKeyFrame(stateTime, false);
                break;

            case hurt2Normel:

                beHitAnimation.setPlayMode(Animation.PlayMode.REVERSED);
                textureRegion = beHitAnimation.getKeyFrame(stateTime, false);

                // Once the reversed playthrough ends, the snail returns to its normal animation
                // with stateTime reset.
                if (beHitAnimation.isAnimationFinished(stateTime))
                    changeState(normel);
                break;

            case die:
                textureRegion = beHitAnimation.getKeyFrames()[beHitAnimation.getKeyFrames().length - 1];

                break;
        }
    }
}
