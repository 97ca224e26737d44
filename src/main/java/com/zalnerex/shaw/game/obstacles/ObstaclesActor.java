/*
 * A map-cell hazard that hurts the player while the two overlap and the hazard is marked as shown.
 * Contacts only record which player touched it; the damage check itself runs every frame in act.
 * Cell ID 15 gets extra handling: it adds a base image and a separate texture, hides the animation
 * model and moves it in a loop, and draw crops that texture by how far the model has slid.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.utils.Tools;

/**
 * 各种各样的机关
 */

public class ObstaclesActor extends OrganBasis {

    public ObstaclesActor(CellInfo cellInfo) {
        super(cellInfo);
        setUpdatePositionFromActor(true);
        //手动添加的actor
        if(cellInfo.getID()==15){
            base=G2dUtils.createActor("object/da15_0.png");
            addActor(base);
            ciImage=Tools.loadTexture("object/da15.png");
            animationModel.setVisible(false);
        }
    }
    Image base;
    PlayerActor playerActor;
    @Override
    public void act(float delta) {
        // Forces z index 1 on any frame where it differs.
        if (getZIndex() != 1) {
            setZIndex(1);
        }
        // playerActor is set by a player contact and is not cleared in this class, so after the
        // first touch this overlap test runs every frame, gated by show.
        if (playerActor != null&&show) {
            if(Tools.isIntersection(this, playerActor)){
                // The sound plays only when healthState is 0, but setHurt is called either way.
                if(playerActor.healthState==0)
                    SoundManager.playSound("sounds/collisionSunkens");
                playerActor.setHurt();
            }
        }
        super.act(delta);
    }

    @Override
    public void bodyInstance(float delta) {

        if(cellInfo.getID()==15){
            animationModel.clearActions();
            animationModel.setPosition(0,0);
            // The ID 15 loop waits 0.5 s, slides left by 62% of the model width over 1 s, sets
            // show to false, waits 1 s, snaps back over 0.2 s and sets show to true again.
            animationModel.addAction(
                    Actions.forever(Actions.sequence(
                            Actions.delay(0.5f),
                            Actions.moveTo(animationModel.getWidth()*-0.62f,0,1),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    show=false;
                                }
                            }),
                            Actions.delay(1),
                            Actions.moveTo(0,0,0.2f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    show=true;
                                }
                            })
                    ))
            );
        }

        // The body is sized to 80% of the animation, set before super.bodyInstance runs.
        setSize(animationModel.getWidth()*0.8f,animationModel.getHeight()*0.8f);
        super.bodyInstance(delta);
        toBack();
    }
    Texture ciImage;
    boolean show=true;
    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState) {

    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, PlayerActor p) {
        playerActor = p;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(cellInfo.getID()==15){
            Color c=getColor();
            batch.setColor(c.r,c.g,c.b,c.a*parentAlpha);
            // The model only moves between 0 and a negative x, so the crop starts at its distance
            // from 0. For example, x = -20 draws from pixel 20 with the width reduced by 20.
            float x=Math.abs(animationModel.getX());
            batch.draw(
                    new TextureRegion(ciImage,(int)x,0,(int)(ciImage.getWidth()-x),ciImage.getHeight()),
                    getX(),getY()-ciImage.getHeight()*0.5f+27);
        }
        super.draw(batch, parentAlpha);
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        toBack();
    }
}
