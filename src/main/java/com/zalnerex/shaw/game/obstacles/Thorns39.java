/*
 * A timed thorn trap built from a map object as cell ID 39. A hidden image slides between x =
 * noShow and x = 0 in a loop, with a delay read from the map property 延迟 (3 by default), and
 * showState tracks the phase. draw shows the texture cropped by that x. The body follows the
 * image. In any phase but hide, a recorded player to the right of the actor is hurt every frame.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.LeMapProperties;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.utils.Tools;

/**
 * 前园的陷阱
 */
public class Thorns39 extends OrganBasis {
    /**
     * show and hide are the resting ends; showing and hiding cover the 0.5 s slides between them.
     */
    enum ShowState {
        show, showing, hide, hiding

    }

    ShowState showState = ShowState.hide;
    Image image;
    Texture texture;
    Action hiddenAction;
    Action showAction;
    float delay;
    float noShow;

    public Thorns39(TextureMapObject textureMapObject) {
        super(getCellInfo(textureMapObject, 39));
        updatePositionFromActor = true;
        delay = LeMapProperties.getFloat(textureMapObject, "延迟", 3);

        texture = Tools.loadTexture("object/da39_1.png");
        image = G2dUtils.createActor("object/da39_1.png");
        // noShow is 22 minus the image width, so a 100-wide image rests at -78.
        noShow = 22 + -image.getWidth();
        image.setPosition(noShow, getHeight() * 0.5f, Align.left);
        // The image goes in at index 0 of the children but stays invisible, because draw renders
        // its texture directly.
        childs.insert(0, image);
        image.setVisible(false);

        maxW = Math.max(image.getWidth(), getWidth());
        maxH = Math.max(image.getHeight(), getHeight());

        // This is called directly once the image exists; bodyInstance returns early while image is
        // null.
        bodyInstance(-1);
        image.addAction(Actions.forever(
                Actions.sequence(
                        Actions.delay(delay, showAction()),
                        Actions.delay(delay, hiddenAction())
                )));
    }

    /**
     * Each call builds a new sequence and also stores it in hiddenAction, so the field holds only
     * the latest one. showAction works the same way.
     */
    private Action hiddenAction() {
        {
            hiddenAction = Actions.sequence(
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            showState = ShowState.hiding;
                        }
                    }),
                    Actions.moveTo(noShow, image.getY(), 0.5f),

                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            showState = ShowState.hide;
                        }
                    })
            );
        }
        return hiddenAction;
    }

    private Action showAction() {
        {
            showAction = Actions.sequence(
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            showState = ShowState.showing;
                        }
                    }),
                    Actions.moveTo(0, image.getY(), 0.5f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            showState = ShowState.show;
                        }
                    })
            );
        }
        return showAction;
    }
    PlayerActor playerActor;
    @Override
    public void act(float delta) {
        super.act(delta);
        // The hurt test uses x only: a recorded player to the right of the actor's x is hurt
        // during show, showing and hiding.
        if(playerActor!=null&&showState != ShowState.hide)
            if(playerActor.getX()>getX()) playerActor.setHurt();
    }

    @Override
    public void bodyInstance(float delta) {

        if(image==null) return;
        // Clears any running loop and puts the image back at the hidden x, so a rebuilt body
        // starts from the hidden pose with a fresh delay.
        image.clearActions();
        image.setPosition(noShow, image.getY());
        image.addAction(Actions.forever(

                Actions.sequence(

                        Actions.delay(delay, showAction()),
                        Actions.delay(delay, hiddenAction())
                )


        ));
        fixtureInfo.setSensor(true);
        // The main body is a gravity-free dynamic sensor 80% of the image width and 30% of its
        // height, centred half an image width to the right.
        body = LeBox2DBody.createBox(getX() + image.getWidth() * 0.5f, getY() + getHeight() * 0.5f,
                image.getWidth() * 0.8f, image.getHeight() * 0.3f, fixtureInfo, BodyDef.BodyType.DynamicBody, false);
        body.setUserData(this);

        FixtureInfo fixtureInfo2 = new FixtureInfo("obstaclesSensorFixture");
        // A narrow second fixture, 5% of the image width, shifted right by half the image width.
        // The ground check in collision looks for its name.
        FixtureDef fixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(
                image.getWidth() * 0.05f, image.getHeight() * 0.3f, new Vector2(image.getWidth() * 0.5f, 0), 0), fixtureInfo2);
        Fixture fixture = body.createFixture(fixtureDef);
        fixture.setUserData(fixtureInfo2.userData);


        body.setGravityScale(0);
        body.setSleepingAllowed(false);
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState) {

    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, PlayerActor p) {
        playerActor=p;
        if(contactState== ContactClassification.ContactState.endContact){
            playerActor=null;
        }
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, Object c) {
        if (contactState == ContactClassification.ContactState.beginContact
                && (CollisionListener.isGround(contact.getFixtureA()) || CollisionListener.isGround(contact.getFixtureB()))) {
            // This reacts only while the image is sliding out. The state jumps to show, and the
            // loop restarts with the hide step first, so the thorn stays out for one delay and
            // then retracts.
            if (showState == ShowState.showing && LeBox2DWorldListener.haveTheBits(contact, "obstaclesSensorFixture")) {
                showState = ShowState.show;
                image.clearActions();
                image.addAction(Actions.forever(
                        Actions.sequence(
                                Actions.delay(delay, hiddenAction()),
                                Actions.delay(delay, showAction())
                        )));
            }
        }
    }

    float maxW, maxH;

    @Override
    public void draw(Batch batch, float parentAlpha) {

        Color c=getColor();
        batch.setColor(c.r,c.g,c.b,c.a*parentAlpha);

        // The crop starts at the absolute image x. With a 100-wide texture at x = -78 only the
        // last 22 pixels are drawn; at x = 0 the whole texture is drawn.
        float x = Math.abs(image.getX());
        batch.draw(new TextureRegion(texture, (int)x, 0, (int)(texture.getWidth() - x), texture.getHeight()),
                getX(),
                getY() - texture.getHeight() * 0.5f + 27);
        super.draw(batch, parentAlpha);
    }

    @Override
    public void updatePosition() {
        if (updatePositionFromActor && body != null) {
            // The body centre is in world units, pixel values divided by 32. With getX 200, image
            // x -78, maxW 100 and an offset of 0, this gives (200 - 78 + 50) / 32 = 5.375.
            setTransform(new Vector2((getX() + image.getX() + maxW * 0.5f + offsetVector2.x) / 32,
                    (getY() + maxH * 0.5f + offsetVector2.y) / 32), getRotation());

        }
    }
}
