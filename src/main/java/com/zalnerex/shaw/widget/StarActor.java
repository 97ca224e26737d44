/*
 * Star-burst effect made of five sprites copied from an image's region and placed near the image's
 * centre. draw drives a two-phase animation counted in frames. First the scale grows to 1.2 while
 * the sprites stay still; then each sprite drifts by a random step, grows, spins and fades over
 * duration until the actor is removed. The effect advances only when the actor is drawn.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sydavan.gdx.scene2d.LeActor;

public class StarActor extends LeActor {
    
    
    private int num = 5;
    
    float duration = 0.5f;
    
    // 单次效果精灵
    private Sprite[] coldSprite = new Sprite[num];
    
    private int[] xx = new int[num];
    private int[] yy = new int[num];
    
    private float eff_degrees;
    private float eff_alpha = 1f;
    private float eff_scaleXY = 1f;
    private int eff_state;
    
    public StarActor(Image image) {
        
        for(int i = 0 ; i < coldSprite.length ; i++) {
            TextureRegion tr = ((TextureRegionDrawable) image.getDrawable()).getRegion();
            coldSprite[i] = new Sprite(tr);
            // Each sprite is jittered by -10 to 10 pixels around the image's centre in the image's
            // own coordinates.
            int ex = MathUtils.random(-10, 10);
            int ey = MathUtils.random(-10, 10);
            coldSprite[i].setPosition(ex + image.getX() + image.getWidth() * 0.5f - coldSprite[i].getWidth() * 0.5f, ey + image.getY() + image.getHeight() * 0.5f - coldSprite[i].getHeight() * 0.5f);
            coldSprite[i].setOriginCenter();
            eff_state = 0;
        }
        
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        
        if (eff_state == 0) {
            // Starting from 1, the scale reaches 1.2 after about four frames; xx and yy are still
            // 0 then, so the sprites do not move.
            eff_scaleXY += 0.05f;
            if (eff_scaleXY >= 1.2f) {
                for (int i = 0; i < coldSprite.length; i++) {
                    coldSprite[i].setColor(Color.WHITE);
                    xx[i] = MathUtils.random(-50, 50);
                    yy[i] = MathUtils.random(-50, 50);
                }
                eff_state = 1;
            }
        } else {
            float deltaTime = Gdx.graphics.getDeltaTime();
            
            // Alpha falls by 1/duration per second; with duration 0.5 it drops 2 per second,
            // taking 0.4 s to go from 1 to 0.2.
            eff_alpha-=deltaTime*(1f/duration);
            eff_scaleXY += 0.1f;
            eff_degrees += 5f;
            
            if (eff_alpha <= 0.2f) {
                // remove does not stop this frame's drawing; the sprites still draw below.
                remove();
            }
        }
        
        for (int i = 0; i < coldSprite.length; i++) {
            // Each frame moves a sprite by -0.3 times its random step, up to 15 pixels per frame
            // for a step of 50.
            coldSprite[i].setPosition(coldSprite[i].getX()-xx[i]*0.3f, coldSprite[i].getY()-yy[i]*0.3f);
            coldSprite[i].setScale(eff_scaleXY);
            coldSprite[i].setRotation(eff_degrees);
            // eff_alpha is used in place of parentAlpha, so the parent's alpha is not applied.
            coldSprite[i].draw(batch, eff_alpha);
        }
        
    }
    
    public StarActor setDuration(float duration) {
        this.duration = duration;
        return this;
    }
    
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        for(int i = 0 ; i < coldSprite.length ; i++) {
            // Every sprite is moved to the actor's corner, which drops the jitter and the centring
            // on the image.
            coldSprite[i].setPosition(getX(), getY());
        }
    }

}
