/*
 * A kinematic platform whose fixtures can be removed and rebuilt while the body itself stays. The
 * constructor builds the body once, with a full platform box and a narrow ground pad.
 * changeBodysState queues work through LeBox2DWorld.run that either destroys every fixture or
 * recreates both from the stored position and size. Each setHaveBody(true) call runs the touchDown
 * callback.
 */
package com.zalnerex.shaw.box2d.module;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;

/**
 * 可以移除和重建夹具的平台
 */
public class PlatformDisappear extends Platform {
    /**
     * Set at once when changeBodysState is called, even though the fixture change happens only
     * when the queued runnable runs.
     */
    private boolean sleep;

    public Runnable touchDown;

    public PlatformDisappear(Vector2 position, Vector2 size, Runnable touchDown) {
        super(position, size);
        create(position, size, touchDown);
    }

    private void createFixture(Vector2 position, Vector2 size) {
        //创建增加平台
        FixtureInfo fixtureInfo = new FixtureInfo("platformFixture");
        FixtureDef fixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(size.x, size.y), fixtureInfo);
        Fixture fixture = platformBody.createFixture(fixtureDef);
        fixture.setUserData(fixtureInfo.userData);

        //创建可以踩踏平台的脚垫
        FixtureInfo groundFixtureInfo = new FixtureInfo("platformGroundFixture");
        // The pad is 5% of the platform's width, shifted along x by 0.95 × 0.5 × size.x. Example:
        // size.x 100 gives a width argument of 5 and an offset of 47.5.
        FixtureDef groundFixtureDef =
                LeBox2DBody.getFixtureDef(
                        LeBox2DShape.createBox(size.x * 0.05f, size.y, new Vector2(size.x * 0.95f * 0.5f, 0), 0),
                        groundFixtureInfo
                );
        fixture = platformBody.createFixture(groundFixtureDef);
        fixture.setUserData(groundFixtureInfo.userData);

    }

    public void changeBodysState(boolean sleep) {
        this.sleep = sleep;
        if (sleep) {
            LeBox2DWorld.run(new Runnable() {
                @Override
                public void run() {
                    // Iterates over a copy, so destroying fixtures doesn't change the list being
                    // walked.
                    Array<Fixture> fixtures = new Array<>(platformBody.getFixtureList());
                    for (Fixture fixture : fixtures) {
                        platformBody.destroyFixture(fixture);
                    }
                }
            });
        } else {

            LeBox2DWorld.run(new Runnable() {
                @Override
                public void run() {
                    // Rebuilds from the stored copies rather than from the constructor arguments.
                    createFixture(platformPosition, platformSize);
                }
            });
        }
    }

    public void create(Vector2 position, Vector2 size, Runnable touchDown) {
        // Runs only when there is no body yet; a later call does nothing, and touchDown is not
        // replaced.
        if (platformBody == null) {
            this.touchDown = touchDown;
            platformBody = LeBox2DBody.getEmptyBody(position.x, position.y, 0, BodyDef.BodyType.KinematicBody);
            // The user data points back here, so contact code can find the platform from the body.
            platformBody.setUserData(this);
            platformBody.setFixedRotation(true);
            createFixture(position, size);
        }
    }

    @Override
    public void update(float delta) {

    }

    public boolean isSleep() {
        return sleep;
    }

    @Override
    public void setHaveBody(boolean haveBody) {
        super.setHaveBody(haveBody);
        // Runs touchDown on every true call, so it must be non-null by then and may run more than
        // once.
        if (haveBody) {
            touchDown.run();
        }
    }
}
