/*
 * A patrolling ground monster whose Box2D body and movement are driven entirely by contacts, since
 * update does nothing. bodyInstance builds one dynamic box with two thin side fixtures and two
 * sensor boxes placed from monster template 37. collision then applies impulses and flips
 * direction when those fixtures touch ground or trip sensors. Once the monster is both dead and
 * dropped, every contact except one with a PlayerBullet is disabled.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.monster.utils.MonsterUtils;
import com.zalnerex.shaw.game.player.PlayerBullet;
import com.zalnerex.shaw.tiled.utils.CellInfo;

import java.util.ArrayList;

/**
 * 跳虫
 */

public class Springtails extends PatrolGroundMonsterActor {

    @Override
    protected void update() {
    }


    public Springtails(CellInfo info) {
        // body is dereferenced right after super(info), so the base constructor must already have
        // created it; bodyInstance sets the same gravity scale of 8 again.
        super(info);
        offsetVector2.x = 10f;
        body.setGravityScale(8f);
    }

    @Override
    public void bodyInstance(float dt) {

        // The template is looked up once and cached in the field; its sensorSize and left/right
        // sensor positions size the two sensor fixtures below.
        if (monsterTemplate == null)
            monsterTemplate = MonsterUtils.findMonsterTemplate(37);

        if (bodies == null)
            bodies = new ArrayList<>();


        // The main box is 80% of the actor's size, centred on the actor's centre, so a 50x40 actor
        // gets a 40x32 box centred at (x+25, y+20).
        float pistonWidth = getWidth() * 0.8f;
        float pistonHeight = getHeight() * 0.8f;
        // fixtureInfo here is the inherited field, because the local of the same name is only
        // declared further down.
        body = LeBox2DBody.createBox(
                getX() + getWidth() * 1 / 2,
                getY() + getHeight() * 1 / 2,
                pistonWidth,
                pistonHeight,
                fixtureInfo,
                BodyDef.BodyType.DynamicBody, false);

        body.setUserData(this);
        body.setFixedRotation(true);
        bodies.add(body);

        // A thin box offset 0.4 of the width to the left of centre; a 100-px-wide actor puts it at
        // x = -40 relative to the body.
        FixtureInfo fixtureInfo = new FixtureInfo("monsterFootFixture");
        FixtureDef fixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(getWidth() * 0.05f, getHeight() * 0.79f,
                new Vector2(-getWidth() * 0.4f, 0), 0), fixtureInfo);
        Fixture fixture = body.createFixture(fixtureDef);
        fixture.setUserData(fixtureInfo.userData);


        // Mirror of the foot fixture, offset 0.4 of the width to the right.
        fixtureInfo = new FixtureInfo("monsterHeadFixture");
        fixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(getWidth() * 0.05f, getHeight() * 0.79f,
                new Vector2(getWidth() * 0.4f, 0), 0), fixtureInfo);
        fixture = body.createFixture(fixtureDef);
        fixture.setUserData(fixtureInfo.userData);


        // Both sensors share this one FixtureInfo, so they carry the same name and user data and
        // collision cannot tell them apart.
        fixtureInfo = new FixtureInfo("monsterFixture").setSensor(true);
        fixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(monsterTemplate.sensorSize.x, monsterTemplate.sensorSize.y,
                monsterTemplate.leftSensorPosition, 0), fixtureInfo);
        fixture = body.createFixture(fixtureDef);
        fixture.setUserData(fixtureInfo.userData);


        fixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(monsterTemplate.sensorSize.x, monsterTemplate.sensorSize.y,
                monsterTemplate.rightSensorPosition, 0), fixtureInfo);
        fixture = body.createFixture(fixtureDef);
        fixture.setUserData(fixtureInfo.userData);

        // 设置重力倍数
        body.setGravityScale(8f);
    }

    @Override
    public void hurt() {
        // Any hurt goes straight to the drop-death path rather than through hit points.
        dropDie();
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState status, Object userData) {


        // Movement logic runs unless die and dieDrop are both true; only then does the else branch
        // below take over.
        if (!die || !dieDrop) {
            Fixture[] footFixtures = LeBox2DWorldListener.sortByOneFixture(contact, "monsterFootFixture");
            if (footFixtures != null) {
                if (CollisionListener.isGround(footFixtures[1])) {
                    // The x impulse is always 30 whatever the direction; only the vertical part
                    // follows moveNormal, giving (30, 10) when true and (30, -10) when false.
                    float y = moveNormal ? 10 * 1 : 10 * -1;
                    LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(30, y));
                }
            }

            Fixture[] fixtures = LeBox2DWorldListener.beginContactWith(contact, status, "monsterFixture");
            if (fixtures != null) {
                Fixture fixtureA = fixtures[0];
                Fixture fixtureB = fixtures[1];


                // Both branches do the same thing, turning the monster around and pushing it with
                // its current x velocity plus a vertical ±10. The first branch covers the ground
                // trip sensors made by SwitchSensor.switchSensorGround.
                if (LeBox2DWorldListener.getFixtureName(fixtureB).equals("monsterSensorGroundFixture")) {
                    switchDir();
                    float y = moveNormal ? 10 * 1 : 10 * -1;
                    LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(body.getLinearVelocity().x, y));
                } else if (fixtureA.isSensor() && CollisionListener.isGround(fixtureB)) {
                    switchDir();
                    float y = moveNormal ? 10 * 1 : 10 * -1;
                    LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(body.getLinearVelocity().x, y));
                }

            }
        } else
            if (!(userData instanceof PlayerBullet)) {
                // Disabling the contact lets the dead body fall through everything except player
                // bullets.
                contact.setEnabled(false);
            }
    }

}
