/*
 * Builds invisible trip sensors for monsters from Tiled map data. Each sensor is a dynamic body
 * carrying one sensor box fixture, held by a prismatic joint to a new static body at the same
 * place. switchSensor puts two tile-sized sensors just past both ends of a rectangle's longer
 * axis. switchSensorGround puts one 54x54 sensor named monsterSensorGroundFixture, on which
 * Springtails reverses.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.Constants;

/**
 * 主要设置怪物的绊线
 */

public class SwitchSensor implements Constants {


    private static Body createBox(float x, float y, float width, float height, FixtureInfo info, BodyDef.BodyType type){

        Body body = LeBox2DBody.getEmptyBody(x, y, 0, type);
        FixtureDef fixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(width, height), info);
        // The sensor flag is forced on whatever info specifies, so these boxes detect contacts but
        // never block bodies.
        fixtureDef.isSensor = true;
        final Fixture fixture = body.createFixture(fixtureDef);
        fixture.setUserData(info.userData);

        return body;

    }

    private static void createJoint(Body body){

        // The anchor body is placed at the sensor body's position multiplied by 32.
        final Body body2 = LeBox2DBody.getEmptyBody(body.getPosition().x * 32f, body.getPosition().y * 32f, BodyDef.BodyType.StaticBody);
        final PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
        prismaticJointDef.bodyA = body;
        prismaticJointDef.bodyB = body2;
        prismaticJointDef.enableMotor = false;
        // The limit is enabled and the translation limits are left at their defaults.
        prismaticJointDef.enableLimit = true;

        LeBox2DWorld.world.createJoint(prismaticJointDef);
    }

    public static void switchSensor(RectangleMapObject object){

        Rectangle rectangle = object.getRectangle();


        // Ties count as horizontal, so a 32x32 square gets left and right sensors, and a 96x32
        // rectangle is horizontal too.
        boolean horizontal = false;
        if(Math.max(rectangle.width, rectangle.height) == rectangle.width) horizontal = true;
        float width = TiledMapManager.tilePixelWidth;
        float height = TiledMapManager.tilePixelHeight;


        // Both sensors of a pair share this FixtureInfo and so the same name and user data.
        FixtureInfo fixtureInfo = new FixtureInfo("monsterSensorFixture");

        if(horizontal) {
            // With x=100, width=96 and 32-px tiles, the left sensor is centred at 100-16-5=79 and
            // the right one at 100+96+16+5=217. Both sit at the rectangle's vertical middle,
            // leaving a 5-px gap beyond each end.
            Body body1 = createBox(rectangle.x - width * 1 / 2 - 5, rectangle.y + rectangle.height * 1 / 2, width, height, fixtureInfo, BodyDef.BodyType.DynamicBody);
            createJoint(body1);

            Body body2 = createBox(rectangle.x + rectangle.width + width * 1 / 2 + 5, rectangle.y + rectangle.height * 1 / 2, width, height, fixtureInfo, BodyDef.BodyType.DynamicBody);
            createJoint(body2);
        }
        else{

            // The vertical case works the same way, placing the sensors below and above the
            // rectangle with the same 5-px gap.
            Body body1 = createBox(rectangle.x + rectangle.width * 1 / 2, rectangle.y - height * 1 / 2 - 5, width, height, fixtureInfo, BodyDef.BodyType.DynamicBody);
            createJoint(body1);

            Body body2 = createBox(rectangle.x + rectangle.width * 1 / 2, rectangle.y + rectangle.height + height * 1 / 2 + 5, width, height, fixtureInfo, BodyDef.BodyType.DynamicBody);
            createJoint(body2);
        }

    }

    public static void switchSensorGround(CellInfo info){
        FixtureInfo fixtureInfo = new FixtureInfo("monsterSensorGroundFixture");
        // The centre is offset 27 px, half the 54-px size, from the cell's pixel coordinates on
        // each axis.
        final Body body = createBox(info.getPixX() + 27f, info.getPixY() + 27f, 54f, 54f, fixtureInfo, BodyDef.BodyType.DynamicBody);

        // The name is also stored as body user data, in addition to the fixture user data set in
        // createBox.
        body.setUserData("monsterSensorGroundFixture");
        createJoint(body);
    }
}
