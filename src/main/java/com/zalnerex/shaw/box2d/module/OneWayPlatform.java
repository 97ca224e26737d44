/*
 * Decides, for each player contact, whether the platform contact stays enabled, so the player can
 * pass through it from some directions and land on it from others. One shared instance keeps two
 * flags across calls. flag is the last enable decision. down is set when the player's
 * playerDownFixture begins touching and cleared when it stops. Only the PlayerActor overload acts;
 * the other two overloads do nothing. Because flag persists, a contact that makes no new decision
 * reuses the previous outcome.
 */
package com.zalnerex.shaw.box2d.module;

import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.player.PlayerActor;

/**
 * 单向平台
 * 设置一个接触状态的变量flag，true表示要接触，false表示不接触。
 */
public class OneWayPlatform implements Collisionable {
    /**
     * Created eagerly; getInstance returns this one object, so every platform that uses it shares
     * flag and down.
     */
    private static OneWayPlatform oneWayPlatform = new OneWayPlatform();
    //true表示玩家是从上面过去的
    public boolean flag = true;

    /**
     * While true, beginContact returns early and leaves both flag and the contact's enabled state
     * untouched.
     */
    private boolean down = false;

    private OneWayPlatform() {

    }

    public static OneWayPlatform getInstance() {
        return oneWayPlatform;
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state) {

    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state, PlayerActor playerActor) {
        //先判断是碰撞到底板了吗，碰到底板就没地方让我走了
        if (state == ContactClassification.ContactState.beginContact) {
            // A contact in which haveTheBits finds playerDownSensorFixture switches collision back
            // on.
            if (LeBox2DWorldListener.haveTheBits(contact, "playerDownSensorFixture")) {
                flag = true;
            } else {
                //左移时down=true
                if (playerActor.getbody().getLinearVelocity().x < 0) {
                    if (LeBox2DWorldListener.haveTheBits(contact.getFixtureA(), contact.getFixtureB(), "playerDownFixture")) {
                        //左移到右边
                        flag = true;
                        down = true;

                        return;
                    }
                } else {
                    // Any velocity of zero or more clears down, so the checks below start fresh.
                    down = false;
                }

                if (LeBox2DWorldListener.haveTheBits(contact.getFixtureA(), contact.getFixtureB(), "playerDownFixture")) {
                    //进入到左边
                    down = true;
                }

                if (down) {
                    return;
                }

                // Reached only when down is false. Example: the player moves right at x velocity 2
                // and touches with a fixture other than the down fixtures, so down stays false and
                // the contact is disabled.
                flag = false;
            }

        } else if (state == ContactClassification.ContactState.endContact) {

            // Only the end of the down fixture's contact clears down; flag itself is reapplied
            // unchanged.
            if (LeBox2DWorldListener.haveTheBits(contact.getFixtureA(), contact.getFixtureB(), "playerDownFixture")) {
                down = false;
            }

        }

        // Reached by the beginContact paths that don't return early, by endContact and by any
        // other state.
        contact.setEnabled(flag);
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state, Object object) {

    }
}
