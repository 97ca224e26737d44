package com.zalnerex.shaw.box2d.module;

import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.player.PlayerActor;

/**
 * 当玩家碰撞到下方就让玩家自由
 * 增加一个变量flag，表示是否启用接触
 */
public class PlatformEntity implements Collisionable {
    /**
     * Lazily created single instance; flag and down are shared by every contact routed here.
     */
    private static PlatformEntity platformEntity;

    //true表示玩家是从上面过去的
    private boolean flag = true;

    private boolean down = false;

    public static PlatformEntity getPlatformEntity() {
        if (platformEntity == null) {
            platformEntity = new PlatformEntity();
        }
        return platformEntity;
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state) {

    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state, PlayerActor playerActor) {
        //先判断是碰撞到底板了吗，碰到底板就没地方让我走了
        if (state == ContactClassification.ContactState.beginContact) {
            if (LeBox2DWorldListener.haveTheBits(contact.getFixtureA(), contact.getFixtureB(), "playerDownSensorFixture")) {
                flag = true;
            } else {
                // Unlike OneWayPlatform, a non-negative x velocity does not clear down; only an
                // endContact of the foot fixture does.
                if (playerActor.getbody().getLinearVelocity().x < 0) {
                    if (LeBox2DWorldListener.haveTheBits(contact.getFixtureA(), contact.getFixtureB(), "playerDownFixture")) {
                        //左移到右边
                        flag = true;
                        down = true;
                        // Returns before setEnabled, so this event leaves the contact's enabled
                        // state unchanged.
                        return;
                    }
                }
                if (LeBox2DWorldListener.haveTheBits(contact.getFixtureA(), contact.getFixtureB(), "playerDownFixture")) {
                    //进入到左边
                    down = true;
                }


                // While down is set, flag stays at its previous value and setEnabled is skipped.
                if (down) {
                    return;
                }

                flag = false;
            }

        } else if (state == ContactClassification.ContactState.endContact) {
            if (LeBox2DWorldListener.haveTheBits(contact.getFixtureA(), contact.getFixtureB(), "playerDownFixture")) {
                down = false;
            }

        }

        // flag persists across calls, so an endContact reapplies the last beginContact decision.
        contact.setEnabled(flag);
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state, Object object) {

    }
}
