/*
 * A respawn point that starts on frame 0. On player contact it resets its animation, plays a sound
 * and registers itself with MessageCenter. sleep puts it back on frame 0.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.audio.SoundManager;

/**
 * 重生点
 */

public class SpawnPointActor extends OrganBasis {
    public SpawnPointActor(CellInfo cellInfo) {
        super(cellInfo);
        animationModel.setFrameIndex(0);
        setUpdatePositionFromActor(true);
    }

    @Override
    public void bodyInstance(float delta) {
        // The body is 30% of the animation's width and its full height.
        setSize(animationModel.getWidth() * 0.3f, animationModel.getHeight());
        super.bodyInstance(delta);
    }
    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState) {

    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, PlayerActor p) {
        // The whole activation is skipped while the frame index equals Integer.MAX_VALUE, so the
        // sound and the registration are skipped too.
        if (animationModel.getFrameIndex() != Integer.MAX_VALUE) {
            animationModel.resetFrameIndex();
            SoundManager.playSound("sounds/spawnPoints");
            MessageCenter.activationSpawnPoint(this);
        }
    }
    public void sleep(){
        animationModel.setFrameIndex(0);
    }

}
