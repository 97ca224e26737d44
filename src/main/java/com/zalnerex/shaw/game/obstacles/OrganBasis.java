/*
 * Base for map obstacles, each an animated Box2D actor built from a tile cell. Its frame count and
 * animation come from HashMapManager tables keyed by the cell's id, and its fixture is tagged
 * "obstaclesFixture". The three collision overloads do nothing, so a subclass overrides only the
 * contact kinds it reacts to.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.manager.HashMapManager;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.widget.Box2DAnimationActor;

/**
 * 机关的基类. The frame width and animation class come from HashMapManager by the cell's id.
 */
public class OrganBasis extends Box2DAnimationActor implements Collisionable {

    public OrganBasis(CellInfo cellInfo) {
        // If the frame lookup returns null, intValue() throws before the actor is built.
        super(cellInfo, HashMapManager.getFrameMap(cellInfo.getID()).intValue(),
                new FixtureInfo("obstaclesFixture"), HashMapManager.getObstaclesAnimationMap(cellInfo.getID()));
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState) {
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, PlayerActor p) {
    }

    @Override
    public void collision(Contact contact, ContactClassification.ContactState contactState, Object o) {
    }
}
