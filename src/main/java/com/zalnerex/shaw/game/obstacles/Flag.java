/*
 * Places a flag that plays a two-frame child animation and ends the game when the player touches
 * it. The body is sized just before it is built: its width is the animation model's width and its
 * height is twice the model's height. All other contacts are disabled, so the flag pushes nothing.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.animation.AnimationModel;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.utils.Tools;

/**
 * 旗帜
 */
public class Flag extends OrganBasis {
    AnimationModel flagAnimationModel = new AnimationModel(new TextureRegion(Tools.loadTexture("flag1.png")), 2);

    public Flag(CellInfo cellInfo) {
        super(cellInfo);
        //动画效果
        addActor(flagAnimationModel);
        flagAnimationModel.getAnimation().setFrameDuration(0.2f);
        flagAnimationModel.setPosition(57, -85);

        updatePositionFromActor = true;
        // This is a negative y offset of 70% of the animation model's height.
        setOffsetVector2(0, animationModel.getHeight() * -0.7f);
    }

    @Override
    public void bodyInstance(float delta) {
        setSize(animationModel.getWidth(), animationModel.getHeight() * 2);
        super.bodyInstance(delta);
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState) {
        contact.setEnabled(false);

    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, PlayerActor p) {
        p.gameUI.gameOver(true);
    }
}
