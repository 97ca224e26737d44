/*
 * Moves a platform along one direction. A kinematic power wheel is tied to the platform by a
 * distance joint, and a prismatic joint to a static helper body keeps the platform on the
 * relativePosition axis. Turning the wheel pushes or pulls the platform. update spins it forward
 * while haveBody is true, until half a turn, and backward otherwise, until angle 0. When
 * alwaysMove is set it spins forward without limit. speed is PI/time, so a half turn takes time
 * seconds, and finishAngle records the wheel angle so create can restore it.
 */
package com.zalnerex.shaw.box2d.module;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;

/**
 * 向某个方向移动的平台
 * <p>
 * 需求，这个类的需求：1.表示向下动  2.表示向上动  3.表示停止运动
 */


public class PlatformMove extends Platform {
    /**
     * When set, haveBody, banUp and pauseRun are all ignored.
     */
    private boolean alwaysMove;
    private boolean banUp;
    private float speed;
    public float time;
    float bodyGoneDelta;

    public float finishAngle;

    private Body emptyBody;
    //动力发源体
    private Body powerBody;


    /**
     * @param replaceBodyPosition 替代物体
     * @param size
     * @param relativePosition    指示可以动的方向
     * @param maxPathLength       转轮的半径
     * @param time                走完路径的时间
     */
    public PlatformMove(Vector2 replaceBodyPosition, Vector2 size, Vector2 relativePosition, float maxPathLength, float time) {
        super(replaceBodyPosition, size);
        create(replaceBodyPosition, size, relativePosition, maxPathLength, time,0);
    }

    /**
     * 往下移动
     */
    private void down() {
        // MathUtils.radiansToDegrees converts radians to degrees. Moving down stops once the wheel reaches 180
        // degrees, a half turn, or while pauseRun is set.
        if (MathUtils.radiansToDegrees * powerBody.getAngle() < 180f && !pauseRun) {
            // Example: with time 2, speed is PI/2, so the wheel goes from 0 to 180 degrees in 2
            // seconds.
            powerBody.setAngularVelocity(speed);
        } else {
            powerBody.setAngularVelocity(0);
        }
    }

    /**
     * 往上移动
     */
    private void up() {
        // Reverses until the wheel is back at angle 0; banUp holds it where it is instead.
        if (MathUtils.radiansToDegrees * powerBody.getAngle() > 0 && !banUp) {
            powerBody.setAngularVelocity(-speed);
        } else {
            powerBody.setAngularVelocity(0);
        }
    }

    /**
     * 创建平台
     *
     * @param position         位置
     * @param size             平台的尺寸
     * @param relativePosition 设置方向
     * @param maxPathLength    转轮的半径
     * @param time             每个方块行走的时间
     */
    public void create(Vector2 position, Vector2 size, Vector2 relativePosition, float maxPathLength, float time,float finishAngle) {
        this.time = time;
        //每秒完成多少个pi才能走完1单位的长度
        speed = MathUtils.PI / time;

        //derection是在图上看到的方向要移动多少个路径上的点位
        Vector2 direction = relativePosition;

        //powerPosition 转轮的位置，此时更改刚体的位置
        Vector2 powerPosition = new Vector2(position.x - (0.5f * size.x + maxPathLength + maxPathLength) * direction.x, position.y - (0.5f * size.y + maxPathLength + maxPathLength) * direction.y);

        // cpy leaves the caller's vector unchanged. Scaling by 1/32 turns (100, 50) into (3.125,
        // 1.5625).
        Vector2 positionAnchor = position.cpy();
        positionAnchor.scl(0.03125f);
        //powerPosition 转轮的位置，此时更改刚体的位置,设置锚点
        Vector2 powerAnchor = new Vector2(0.03125f * (powerPosition.x + 0.5f * (direction.x * maxPathLength)), 0.03125f * (powerPosition.y + 0.5f * (direction.y * maxPathLength)));

        //创建辅助物体
        Body emptyBody = LeBox2DBody.getEmptyBody(this.platformPosition.x, this.platformPosition.y, BodyDef.BodyType.StaticBody);

        //创建物体平台
        FixtureInfo fixtureInfo = new FixtureInfo("platformFixture");
        Body platformBody = LeBox2DBody.createBox(position.x, position.y, size.x, size.y, fixtureInfo, BodyDef.BodyType
                .DynamicBody, false);

        //创建脚垫
        FixtureInfo groundFixtureInfo = new FixtureInfo("platformGroundFixture");
        Fixture fixture = platformBody.createFixture(LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(size.x * 0.05f, size.y, new Vector2(size.x * 0.95f * 0.5f, 0), 0), groundFixtureInfo));
        fixture.setUserData(groundFixtureInfo.userData);

        //主动力物体
        FixtureInfo powerFixtureInfo = new FixtureInfo(CollisionRule.findFixtureFilter("platformPowerFixture").setNeverCollide(true)).setMaskBits((short) 0);
        // Kinematic, so it turns only at the angular velocity update sets and isn't pushed back by
        // the joints.
        Body powerBody = LeBox2DBody.createCircle(powerPosition.x, powerPosition.y, maxPathLength, powerFixtureInfo, BodyDef.BodyType.KinematicBody, false);


        this.emptyBody = emptyBody;
        this.platformBody = platformBody;
        this.powerBody = powerBody;


        this.platformBody.setFixedRotation(true);
        DistanceJointDef distanceJointDef = new DistanceJointDef();
        // DistanceJointDef.initialize takes world anchors and fixes the joint length at the gap
        // between them, 1.9375 in the example.
        distanceJointDef.initialize(platformBody, powerBody, positionAnchor, powerAnchor);
        LeBox2DWorld.world.createJoint(distanceJointDef);

        Vector2 localAnchorA = platformBody.getPosition();

        PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
        // The axis is direction, so the platform can slide only along relativePosition.
        prismaticJointDef.initialize(platformBody, emptyBody, localAnchorA, direction);
        LeBox2DWorld.world.createJoint(prismaticJointDef);

        platformBody.setUserData(this);

        this.powerBody.setUserData(this);

        Vector2 userPosition = this.powerBody.getPosition();
        // The constructor passes 0, so a new wheel starts at its rest angle.
        this.powerBody.setTransform(userPosition,finishAngle);
    }

    @Override
    public void destorySelf() {
        super.destorySelf();
        // Destroying a body also destroys its joints, so both joints go away with these calls.
        LeBox2DWorld.world.destroyBody(emptyBody);
        LeBox2DWorld.world.destroyBody(powerBody);
        emptyBody = null;
        powerBody = null;
    }


    public boolean isBanUp() {
        return banUp;
    }

    public void setAlwaysMove(boolean alwaysMove) {
        this.alwaysMove = alwaysMove;
    }

    public void setBanUp(boolean banUp) {
        this.banUp = banUp;
    }
    public void setPauseRun(boolean pauseRun) {
        this.pauseRun = pauseRun;
    }

    /**
     * Replaces the value derived from time until the next create recomputes it.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Checked only in down; up ignores it.
     */
    private boolean pauseRun;

    @Override
    public void update(float deltaTime) {
        // After destorySelf the body is null and updates stop.
        if (platformBody != null) {
            if (alwaysMove) {
                powerBody.setAngularVelocity(speed);
                //一直更新夹角位置的
            } else {
                if (haveBody) {
                    down();
                } else {
                    up();
                }
            }
            // Kept so the angle can be passed back into create.
            finishAngle = powerBody.getAngle();
        }
    }
}
