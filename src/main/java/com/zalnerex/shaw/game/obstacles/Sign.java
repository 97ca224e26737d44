/*
 * A map-placed sign with a kinematic body that opens a tip panel when the player's lower fixture
 * touches it. The tip key comes from the map property 提示 and defaults to tipSpring. A two-second
 * timer and the bTip flag keep the panel from reopening on every contact. Contacts with other
 * objects are always disabled, so the sign does not block them.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.ui.Tip;
import com.zalnerex.shaw.tiled.utils.LeMapProperties;
import com.zalnerex.shaw.widget.Box2DBasisActor;
import com.sydavan.gdx.utils.UIUtils;

public class Sign extends Box2DBasisActor implements Collisionable {
    String tip;
    public Sign(TextureMapObject textureMapObject) {
        image=new Image(textureMapObject.getTextureRegion());
        addActor(image);
        setSize(image.getWidth(),image.getHeight());
        setPosition(textureMapObject.getX(),textureMapObject.getY());

        body = LeBox2DBody.createBox(this, new FixtureInfo("obstaclesFixture"), BodyDef.BodyType.KinematicBody, false);
        body.setUserData(this);

        tip= LeMapProperties.getString(textureMapObject,"提示","tipSpring");
    }
    Image image;

    @Override
    public void act(float delta) {
        super.act(delta);
        time+=delta;
    }

    /**
     * The timer starts at 3 so the first touch can show the tip at once; act adds delta to it
     * every frame.
     */
    float time=3;
    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState) {
        contact.setEnabled(false);
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, PlayerActor p) {
        if(LeBox2DWorldListener.haveTheBits(contact.getFixtureA(),contact.getFixtureB(),"playerDownFixture")) {
            // The tip opens only on beginContact, when no tip is open and at least 2 s have passed
            // since the last one. endContact clears bTip but leaves time unchanged.
            if (contactState == ContactClassification.ContactState.beginContact && !bTip&&time>=2) {
                time=0;
                Tip secondaryUI= UIUtils.obtain(Tip.class);
                secondaryUI.setTip(tip);
                p.gameUI.changeSecondaryUI(secondaryUI);
                contact.setEnabled(false);

                bTip=true;
            }
            if (contactState == ContactClassification.ContactState.endContact) {
                bTip = false;
            }
        }
    }
    boolean bTip;
    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, Object o) {
        contact.setEnabled(false);
        // A monster crossing the sign is moved one z step above it.
        if(o instanceof MonsterBasis){
            ((MonsterBasis) o).setZIndex(getZIndex()+1);
        }
    }
}
