/*
 * Checks bricks on shipped forest levels through Level: head hits and bullets break ordinary
 * bricks and release what they hold, a cement brick withstands a bullet, and a hidden brick
 * appears and becomes solid. Each test builds a fresh Level for each map, finds bricks by id with
 * brick(), drives the hero with headHit() or shoot(), and then reads the stage, the tile layer or
 * the actor counts.
 */
package com.zalnerex.shaw.game.brick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.zalnerex.shaw.box2d.utils.contact.FixtureFilter;
import com.zalnerex.shaw.game.Level;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.props.PropsBasis;
import com.zalnerex.shaw.game.props.TiledProps;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import org.junit.Test;

/** Breakable, cement and hidden bricks on shipped forest levels. */
public class BrickTest {

    private static Brick brick(Level l, int id) {
        for (Brick brick : l.actors(Brick.class)) {
            if (brick.getId() == id) return brick;
        }
        throw new AssertionError("no brick " + id);
    }

    /** The hero jumps from the ground under the brick. */
    private static void headHit(Level l, Brick brick) {
        // The hero stands at height 108 px at the brick's place along the run. It gets 5 frames to
        // settle, W held for 8 frames makes it jump, and 30 frames let the hit resolve.
        l.put(108, brick.getY());
        l.h.frames(5);
        l.hold(Input.Keys.W, 8);
        l.h.frames(30);
    }

    /** The hero, in the air at the brick's height two tiles before it, shoots. */
    private static void shoot(Level l, Brick brick) {
        l.put(brick.getX(), brick.getY() - 108);
        l.h.key(Input.Keys.SPACE);
        // 10 frames give the bullet time to reach the brick.
        l.h.frames(10);
    }

    @Test
    public void headHitBreaksABrickAndPopsWhatItHolds() {
        Level l = new Level("forest2");
        Brick brick = brick(l, 3);
        headHit(l, brick);
        assertNull(brick.getStage());
        TiledMapTileLayer layer = (TiledMapTileLayer) TiledMapManager.tiledMap.getLayers().get("障碍");
        // The tile goes too: a brick at Y 540 clears row 10 of column 5 in the named layer.
        assertNull(layer.getCell(5, (int) (brick.getY() / 54)));
        assertEquals("the clock inside", 7, l.actor(TiledProps.class).getId());

        l = new Level("forest6");
        headHit(l, brick(l, 17));
        // The brick's coin must be counted, raising gold to 1.
        l.h.framesUntil(() -> UserData.numGold == 1, 2);

        l = new Level("forest4");
        headHit(l, brick(l, 16));
        assertFalse("an empty 16 gives a buff prop", l.actors(TiledProps.class).isEmpty());
    }

    @Test
    public void bulletsBreakBricksButCementStands() {
        Level l = new Level("forest7");
        Brick brick = brick(l, 18), cement = brick(l, 33);
        int props = l.actors(PropsBasis.class).size();
        shoot(l, brick);
        assertNull(brick.getStage());
        // The bullet pickup freed from the brick adds one PropsBasis to the stage.
        assertEquals("the bullet inside", props + 1, l.actors(PropsBasis.class).size());
        shoot(l, cement);
        headHit(l, brick(l, 34));
        // Exactly two Brick actors must remain after the bullet on cement 33 and the head hit on
        // 34.
        assertEquals(2, l.actors(Brick.class).size());
    }

    @Test
    public void hiddenBrickShowsAndTurnsSolidOnAHeadHit() {
        Level l = new Level("forest10");
        Brick brick = brick(l, 40);
        assertFalse(brick.isVisible());
        headHit(l, brick);
        assertTrue(brick.isVisible());
        int solid = 0;
        for (Fixture fixture : brick.getBody().getFixtureList()) {
            // Each fixture's user data must be a FixtureFilter or the cast throws. Sensors with
            // the same name are not counted.
            if ("brickFixture".equals(((FixtureFilter) fixture.getUserData()).getName()) && !fixture.isSensor()) solid++;
        }
        assertEquals("the brick's own fixture is solid", 1, solid);
    }
}
