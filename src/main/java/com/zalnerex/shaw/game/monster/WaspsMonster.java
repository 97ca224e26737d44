/*
 * A flying monster that rises at a constant speed while alive and dies from any hit. Its physics
 * size is 60% of its animation frame's width and 80% of its height. After death, the
 * three-argument collision disables every contact it sees.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.tiled.utils.CellInfo;

public class WaspsMonster extends MonsterBasis {
    public WaspsMonster(CellInfo info) {
        super(info);
    }

    @Override
    public void bodyInstance(float dt) {

        float width = animationModel.getWidth();
        float height = animationModel.getHeight();

        // The size is set before super.bodyInstance runs, so the base body setup sees the reduced
        // dimensions.
        setSize(width * 0.6f, height * 0.8f);
        super.bodyInstance(dt);
    }

    /**
     * 更新
     */
    @Override
    protected void update() {

        // The velocity is overwritten on every update, cancelling gravity and impulses. The null
        // check skips frames that run before the body exists.
        if (!isDie() && body != null)
            body.setLinearVelocity(0, 2.5f);
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState status) {
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState status, Object userData) {
        if(die)
            contact.setEnabled(false);
    }

    @Override
    public void hurt() {
        setDie(true);
    }

    @Override
    public void killWithPlayerNiubility() {
        // It dies the same way as from an ordinary hit.
        hurt();

    }
}
