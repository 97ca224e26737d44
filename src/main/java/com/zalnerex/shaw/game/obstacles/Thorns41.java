/*
 * Drives a spike trap that slides out to the left of its tile and back again on a timer, and hurts
 * the player while it is out. An invisible Image child carries the motion: a forever action
 * alternates a show sequence and a hide sequence, each after a delay read from the map, and each
 * sequence sets showState at its start and end. draw paints a strip of the spike texture from the
 * image's x, and updatePosition moves the Box2D sensor body to follow that x. Contact callbacks
 * store the touching player for act, and a ground hit while extending reverses the cycle.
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
 * 定时伸出、缩回的刺
 */
public class Thorns41 extends OrganBasis {
    /**
     * Moves through hide, showing, show and hiding in step with the actions; act treats every
     * state except hide as dangerous.
     */
    Thorns39.ShowState showState = Thorns39.ShowState.hide;
    float delay;
    Texture texture;
    /**
     * Image x when fully retracted is the actor's width, so the image's left edge sits on the
     * actor's right edge.
     */
    float noShow;
    Image image;
    Action hiddenAction;
    Action showAction;
    /**
     * Larger of image and actor size on each axis; updatePosition adds half of each to centre the
     * body.
     */
    float maxW,maxH;
    PlayerActor playerActor;

    public Thorns41(TextureMapObject textureMapObject) {
        super(getCellInfo(textureMapObject, 41));
        updatePositionFromActor = true;
        delay = LeMapProperties.getFloat(textureMapObject, "延迟", 3);
        texture = Tools.loadTexture("object/da41_1.png");
        image = G2dUtils.createActor("object/da41_1.png");
        noShow = getWidth();
        image.setPosition(noShow, getHeight() * 0.5f, Align.left);
        childs.insert(0, image);
        // The image itself is never drawn; draw and updatePosition only read its x, which the
        // actions animate.
        image.setVisible(false);
        maxW = Math.max(image.getWidth(), getWidth());
        maxH = Math.max(image.getHeight(), getHeight());
        bodyInstance(-1);
        // With the default delay of 3, one cycle takes 7 s: wait 3, extend over 0.5, wait 3,
        // retract over 0.5.
        image.addAction(Actions.forever(Actions.sequence(Actions.delay(delay, showAction()),
                Actions.delay(delay, hiddenAction()))));
    }


    private Action hiddenAction() {
        hiddenAction = Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                showState = Thorns39.ShowState.hiding;
            }
        }), Actions.moveTo(noShow, image.getY(), 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                showState = Thorns39.ShowState.hide;
            }
        }));
        return hiddenAction;
    }

    /**
     * Slides the image so its right edge lines up with the actor's right edge: for an actor 40
     * wide and an image 120 wide, x goes from 40 to -80.
     */
    private Action showAction() {
        showAction = Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                showState = Thorns39.ShowState.showing;
            }
        }), Actions.moveTo(-image.getWidth() + getWidth(), image.getY(), 0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                showState = Thorns39.ShowState.show;
            }
        }));
        return showAction;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // While the spike is out, a stored player whose x is left of this actor's x is hurt on
        // every frame.
        if (playerActor != null && showState != Thorns39.ShowState.hide) {
            if (playerActor.getX() < getX()) {
                playerActor.setHurt();
            }
        }
    }

    @Override
    public void bodyInstance(float delta) {
        if (image != null) {
            // Drops any running actions and snaps the image back to retracted, so the new body
            // begins the show-first loop from that position.
            image.clearActions();
            image.setPosition(noShow, image.getY());
            image.addAction(Actions.forever(Actions.sequence(Actions.delay(delay, showAction()),
                    Actions.delay(delay, hiddenAction()))));
            fixtureInfo.setSensor(true);
            // Main sensor box is 80% of the image width and 30% of its height, centred half an
            // image width right of getX().
            body = LeBox2DBody.createBox(getX() + image.getWidth() * 0.5f,
                    getY() + (getHeight()) * 0.5f,
                    image.getWidth() * 0.8f, image.getHeight() * 0.3f, fixtureInfo, BodyDef.BodyType.DynamicBody, false);
            body.setUserData(this);
            // This local shadows the fixtureInfo field used for the box above; collision looks for
            // its tag when it checks for ground.
            FixtureInfo fixtureInfo = new FixtureInfo("obstaclesSensorFixture");
            //尖刺作为传感器
            FixtureDef fixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(image.getWidth() * 0.05f, image.getHeight() * 0.3f, new Vector2(-image.getWidth() * 0.5f, 0f), 0), fixtureInfo);
            // Thin fixture, 5% of the image width, offset half an image width left of the body
            // centre, which puts it at the spike's tip.
            body.createFixture(fixtureDef).setUserData(fixtureInfo.userData);
            //设置body不受重力影响
            body.setGravityScale(0);
            // Keeps the body awake so contacts keep being reported while updatePosition moves it
            // by transform.
            body.setSleepingAllowed(false);
        }
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state) {
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state, PlayerActor playerActor) {
        this.playerActor = playerActor;
        if (state == ContactClassification.ContactState.endContact) {
            this.playerActor = null;
        }
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState state, Object other) {
        if (state == ContactClassification.ContactState.beginContact) {
            if (CollisionListener.isGround(contact.getFixtureA()) || CollisionListener.isGround(contact.getFixtureB())) {
                //伸出时碰到地面，立即视为已伸出，并改为先缩回的循环
                if (showState == Thorns39.ShowState.showing) {
                    // Only a contact on the thin tip fixture stops the extension; the image halts
                    // wherever it is.
                    if (LeBox2DWorldListener.haveTheBits(contact, "obstaclesSensorFixture")) {
                        showState = Thorns39.ShowState.show;
                        image.clearActions();
                        image.addAction(Actions.forever(Actions.sequence(Actions.delay(delay, hiddenAction()),
                                Actions.delay(delay, showAction()))));
                    }
                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        // Strip width is the distance of the image x from 54: at -80 it is 134 px, and at 54 it is
        // empty.
        float regionWidth = Math.abs(image.getX() - 54);
        batch.draw(new TextureRegion(texture, 0, 0,
                (int) (regionWidth), texture.getHeight()), getX() + image.getX()
                , getY() + (27 - texture.getHeight() * 0.5f));
        super.draw(batch, parentAlpha);
    }

    @Override
    public void updatePosition() {
        if (body != null && updatePositionFromActor) {
            // Body centre in metres, at 32 px each, follows the image x plus half of maxW and
            // maxH.
            setTransform(new Vector2(
                    (getX() + image.getX() + maxW * 0.5f + offsetVector2.x) / 32
                    , (getY() + maxH * 0.5f + offsetVector2.y) / 32), getRotation());
        }
    }
}
