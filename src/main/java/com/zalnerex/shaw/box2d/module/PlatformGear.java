/*
 * Builds a platform that slides on a prismatic joint, linked by a gear joint to a revolute joint
 * holding a circular power body. Construction goes create → createGearJoint. That step makes a
 * kinematic helper body, getRevoluteJoint pins the power circle to it, getPrismaticJoint makes a
 * gravity-free dynamic platform sliding along x, and the gear joint couples the two joints. Each
 * update picks down, up or stop from haveBody, the power angle, banUp and the platform's x. It
 * then drives the power body's spin or snaps both bodies into place, and records finishAngle.
 */
package com.zalnerex.shaw.box2d.module;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.GearJoint;
import com.badlogic.gdx.physics.box2d.joints.GearJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;
import com.zalnerex.shaw.game.MessageCenter;

public class PlatformGear extends Platform {
    /**
     * 存停止时的角度，当横板继续动的时候将重物的角度恢复就行了
     */
    public float finishAngle;
    private boolean banUp;
    private boolean pauseRun;
    /**
     * Values for state, which update recomputes every frame.
     */
    final int down = 0;
    final int up = 1;
    final int stop = 2;
    int state;

    //辅助物体
    Body emptyBody;
    //动力发源体
    Body powerBody;
    RevoluteJoint revoluteJoint;
    GearJoint gearJoint;

    /**
     * The platform's position right after construction. update treats any x at or right of it as
     * the rest point and resets the platform to it.
     */
    Vector2 initialPosition = new Vector2();

    public PlatformGear(Vector2 replaceBodyPosition, Vector2 size, Vector2 relativePosition) {
        super(replaceBodyPosition, size);

        // finishAngle has not been assigned yet, so it still holds its default of 0.
        create(replaceBodyPosition, size, relativePosition, finishAngle);

        initialPosition.set(platformBody.getPosition());
    }

    private void createGearJoint(Vector2 position, Vector2 size, Vector2 relativePosition, float finishAngle) {
        // The helper body sits 100 units to the right of the platform position.
        float emptyBodyPosX = position.x + 100;
        float emptyBodyPosY = position.y;

        if (emptyBody == null) {
            emptyBody = LeBox2DBody.getEmptyBody(emptyBodyPosX, emptyBodyPosY, BodyDef.BodyType.KinematicBody);
        }

        // Order matters. The revolute step creates powerBody, which the gear joint needs, and both
        // steps need emptyBody to exist first.
        RevoluteJoint revoluteJoint = getRevoluteJoint(emptyBodyPosX, emptyBodyPosY);
        PrismaticJoint prismaticJoint = getPrismaticJoint(position, size);


        GearJointDef gearJointDef = new GearJointDef();
        gearJointDef.joint1 = revoluteJoint;
        gearJointDef.joint2 = prismaticJoint;
        gearJointDef.bodyA = powerBody;
        gearJointDef.bodyB = emptyBody;

        gearJoint = (GearJoint) LeBox2DWorld.world.createJoint(gearJointDef);
        this.revoluteJoint = revoluteJoint;
    }

    private PrismaticJoint getPrismaticJoint(Vector2 position, Vector2 size) {
        FixtureInfo fixtureInfo = new FixtureInfo("platformFixture");
        // Dynamic so the joints can move it; its gravity scale is set to 0 so only the joints move
        // it.
        Body platformBody = LeBox2DBody.createBox(position.x, position.y, size.x, size.y, fixtureInfo, BodyDef.BodyType
                .DynamicBody, false);
        platformBody.setGravityScale(0);

        //增加脚垫
        //创建可以踩踏平台的脚垫
        FixtureInfo groundFixtureInfo = new FixtureInfo("platformGroundFixture");
        FixtureDef groundFixtureDef =
                LeBox2DBody.getFixtureDef(
                        LeBox2DShape.createBox(size.x * 0.05f, size.y, new Vector2(size.x * 0.95f * 0.5f, 0), 0),
                        groundFixtureInfo
                );
        Fixture fixture = platformBody.createFixture(groundFixtureDef);
        fixture.setUserData(groundFixtureInfo.userData);

        // Scales by 1/32. Example: position (320, 64) becomes (10, 2).
        Vector2 localAnchorA = new Vector2(position.x, position.y).scl(0.03125f);
        Vector2 localAnchorB = new Vector2(1, 0);
        PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
        // PrismaticJointDef.initialize takes a world anchor and a world axis, so the vector (1, 0)
        // limits sliding to the x axis.
        prismaticJointDef.initialize(emptyBody, platformBody, localAnchorA, localAnchorB);
        PrismaticJoint prismaticJoint = (PrismaticJoint) LeBox2DWorld.world.createJoint(prismaticJointDef);


        // The local variable shadows the field, so this assignment is what publishes the new body.
        this.platformBody = platformBody;


        this.platformBody.setFixedRotation(true);
        platformBody.setUserData(this);
        return prismaticJoint;
    }

    private RevoluteJoint getRevoluteJoint(float bodyA_posX, float bodyA_posY) {
        float powerRadius = 50;
        //主动力物体
        FixtureInfo powerFixtureInfo = new FixtureInfo(CollisionRule.findFixtureFilter("platformPowerFixture").setNeverCollide(true)).setMaskBits((short) 0);
        Body powerBody = LeBox2DBody.createCircle(bodyA_posX, bodyA_posY, powerRadius, powerFixtureInfo, BodyDef.BodyType
                .DynamicBody, false);

        // Anchoring at the circle's own centre makes it spin in place.
        Vector2 localAnchorB = powerBody.getPosition();

        for (Fixture fixture : powerBody.getFixtureList()) {
            fixture.setSensor(true);
        }

        RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
        revoluteJointDef.initialize(emptyBody, powerBody, localAnchorB);
        // The motor stays off; update drives the spin directly with setAngularVelocity.
        revoluteJointDef.enableMotor = false;
        revoluteJointDef.motorSpeed = 0;
        revoluteJointDef.maxMotorTorque = 0;
        RevoluteJoint revoluteJoint = (RevoluteJoint) LeBox2DWorld.world.createJoint(revoluteJointDef);

        this.powerBody = powerBody;
        this.powerBody.setUserData(this);
        Vector2 userPosition = this.powerBody.getPosition();
        this.powerBody.setTransform(userPosition, finishAngle);
        return revoluteJoint;
    }

    /**
     * The first call builds everything. Later calls only reactivate the existing bodies in the
     * simulation.
     */
    public void create(Vector2 position, Vector2 size, Vector2 relativePosition, float finishAngle) {
        if (emptyBody == null) {
            createGearJoint(position, size, relativePosition, finishAngle);
        } else {
            platformBody.setActive(true);
            emptyBody.setActive(true);
            powerBody.setActive(true);
        }
    }


    @Override
    public void destorySelf() {

    }

    @Override
    public void update(float deltaTime) {
        if (platformBody == null) {
            System.out.println("平台是空的");
            return;
        }
        Vector2 usePosition = new Vector2();
        float usefinishAngle = 0;

        // A body on the platform means down. The angle and position captured here are only used if
        // the x check below turns this into stop.
        if (haveBody) {
            state = down;
            usefinishAngle = powerBody.getAngle();
            usePosition.set(platformBody.getPosition());
        } else {
            // An angle of 0 or less means the wheel is back at its start. banUp freezes the
            // platform where it is. Both cases record the current angle and position for the stop
            // branch.
            if (powerBody.getAngle() <= 0 || banUp) {
                state = stop;
                usefinishAngle = powerBody.getAngle();
                usePosition.set(platformBody.getPosition());
            } else {
                state = up;
                usePosition.set(platformBody.getPosition());
            }
        }

        // Reaching the initial x overrides down or up with stop.
        if (platformBody.getPosition().x >= initialPosition.x) {
            state = stop;
        }

        float speed = 14;
        float upSpeed = speed;
        // Left of x = -10 the return spin jumps to 1500. If MessageCenter.rebirth is also set, the
        // platform is forced to go up. Example: at x = -12 with rebirth true, the power body gets
        // angular velocity -1500 unless its angle is already 0 or less.
        if (platformBody.getPosition().x < -10) {
            upSpeed = 1.5f*1000;
        }
        if (platformBody.getPosition().x < -10 && MessageCenter.rebirth) {
            state = up;
        }
        switch (state) {
            case down:
                // Down applies no drive. It only caps leftward speed, so an x velocity of -20
                // becomes -15 and the y velocity is kept.
                if (platformBody.getLinearVelocity().x < -15) {
                    platformBody.setLinearVelocity(-15, platformBody.getLinearVelocity().y);
                }
                break;
            case up:
                // Spin stops once the angle is back at 0 or below.
                if (powerBody.getAngle() <= 0) {
                    upSpeed = 0;
                }
                powerBody.setAngularVelocity(-upSpeed);
                break;
            case stop:
                if (!banUp) {
                    // Without banUp, stop resets the wheel to angle 0 and puts the platform back
                    // at initialPosition.
                    powerBody.setTransform(powerBody.getPosition(), 0);
                    powerBody.setAngularVelocity(0);

                    platformBody.setLinearVelocity(0, 0);
                    platformBody.setTransform(initialPosition, 0);
                } else {
                    powerBody.setAngularVelocity(0);
                    platformBody.setLinearVelocity(0, 0);
                    //用来归位的
                    powerBody.setTransform(powerBody.getPosition(), usefinishAngle);
                    platformBody.setTransform(usePosition, 0);
                }
                break;
        }

        // Read back in getRevoluteJoint when the power body is rebuilt.
        this.finishAngle = powerBody.getAngle();
    }

    public void dispose() {

    }

    public boolean isBanUp() {
        return banUp;
    }

    public void setBanUp(boolean banUp) {
        this.banUp = banUp;
    }
    public void setPauseRun(boolean pauseRun) {
        this.pauseRun = pauseRun;
    }
}
