/*
 * A spinning gear hazard: it rotates forever, and once any player contact has been reported it
 * hurts that player on every frame their actor bounds intersect its own.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.Tools;

/**
 * 齿轮
 */
public class ToothedWheel extends OrganBasis {
    /**
     * Set on the first player contact of any state and never reset, so act keeps testing overlap
     * from then on.
     */
    PlayerActor playerActor;

    public ToothedWheel(CellInfo cellInfo) {
        super(cellInfo);
        LeFixedActions.forverRotate(this,3f);
    }

    @Override
    public void act(float delta) {
        if (playerActor!=null){
            if (Tools.isIntersection(this,playerActor)) {
                playerActor.setHurt();
            }
        }
        super.act(delta);
    }

    @Override
    public void bodyInstance(float delta) {
        // A sensor on a static circle body centred on the actor, sized at 85% of its width.
        fixtureInfo.isSensor = true;
        //齿轮
        body = LeBox2DBody.createCircle(getX() + getWidth() * 0.5f,
                getY() + getHeight() * 0.5f,
                getWidth() * 0.85f, fixtureInfo, BodyDef.BodyType.StaticBody, false);
        body.setUserData(this);
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state) {

    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state,PlayerActor playerActor) {
        this.playerActor=playerActor;
    }
}
