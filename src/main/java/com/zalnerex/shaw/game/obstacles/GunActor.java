/*
 * A spring gun obstacle. It adds a sensor fixture to its base body and, when the player meets it
 * under the right conditions, plays the gun animation and fires an impulse at the player. The
 * strength of that impulse is picked from the current frame rate. The hit is recorded in flags on
 * MessageCenter and on the player.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.DataUtils;
import com.zalnerex.shaw.game.obstacles.animation.GunAnimation;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;

/**
 * 弹簧枪
 */

public class GunActor extends OrganBasis{
    GunAnimation gunAnimation;
    public GunActor(CellInfo cellInfo) {
        super(cellInfo);
        // The cast needs the base class to have created a GunAnimation for this cell; any other
        // model type throws ClassCastException here.
        gunAnimation=(GunAnimation)animationModel;

    }

    @Override
    public void bodyInstance(float delta) {
        super.bodyInstance(delta);

        //开枪的碰撞刚体

        PolygonShape polygonShape = LeBox2DShape.createBox(
                getWidth() * 0.1f,
                getHeight(),
                new Vector2(54 + getWidth() * -0.7f, 0), 0);
        // This is a sensor, so it reports contacts without pushing anything; its user data is set
        // on the fixture below.
        FixtureInfo gunFixtureInfo = new FixtureInfo("gunContactFixture").setSensor(true);
        FixtureDef gunFixtureDef = LeBox2DBody.getFixtureDef(polygonShape, gunFixtureInfo);
        Fixture fixture = body.createFixture(gunFixtureDef);
        fixture.setUserData(gunFixtureInfo.userData);


    }
    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState) {

    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, PlayerActor p) {
        if(p.isDie())return;

        // Only the last branch fires the gun. A player moving right, or one standing left of the
        // first 30% of the gun's width, only produces a log line.
        if (p.getBody().getLinearVelocity().x > 0) {
            DeBug.Log(getClass(), "弹簧第三个" + p.getBody().getLinearVelocity().x);
        }else if (p.getX() < getX() + (getWidth() * 0.3f)) {
            DeBug.Log(getClass(), "弹簧第四个");
        } else {
            // The isPlay check stops repeated contact callbacks from firing again while the
            // animation is still running.
            if(!gunAnimation.isPlay()) {
                MessageCenter.fps = Gdx.graphics.getFramesPerSecond();
                SoundManager.playSound("sounds/collisionSpring");
                gunAnimation.play();

                // The thresholds run from high to low and each one overwrites the last, so the
                // lowest matching bracket wins. At 35 fps the 50 and 40 tests pass and the 30 test
                // fails, which gives gunVector2fpsSmaller40.
                Vector2 impulse=DataUtils.gunVector2fpsBigger50;
                if(MessageCenter.fps<50)
                    impulse=DataUtils.gunVector2fpsSmaller50;
                if(MessageCenter.fps<40)
                    impulse=DataUtils.gunVector2fpsSmaller40;
                if(MessageCenter.fps<30)
                    impulse=DataUtils.gunVector2fpsSmaller30;
                if(MessageCenter.fps<20)
                    impulse=DataUtils.gunVector2fpsSmaller20;

                LeBox2DBody.moveBodyApplyLinearImpulse
                        (p.getBody(),
                                new Vector2(impulse.x, impulse.y * p.cacheDir));
                p.banJump = true;
                MessageCenter.collisionGun = true;
            }
        }
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, Object o) {

    }
}
