/*
 * Checks planks on shipped forest levels through Level: ordinary planks sink under the hero and
 * only id 21 returns, a plank met first by the foot sensor still sinks, a vanishing plank drops
 * its fixtures for a while, and moving planks trace their line and carry the hero. X is read as
 * height and Y as distance along the run, as Level.put takes them.
 */
package com.zalnerex.shaw.game.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.game.Level;
import org.junit.Test;

/** Sinking, vanishing and moving planks on shipped forest levels. */
public class BridgeTest {

    /** Drops the hero onto the plank from a little above, as a landing does. */
    private static void stepOn(Level l, Actor plank) {
        // 40 px above the plank's X and one 54 px tile along it.
        l.put(plank.getX() + 40, plank.getY() + 54);
    }

    @Test
    public void planksSinkUnderTheHeroAndOnly21ComesBack() {
        for (String level : new String[] {"forest7", "forest11"}) {
            Level l = new Level(level);
            Bridge bridge = l.actor(Bridge.class);
            float x = bridge.getX();
            stepOn(l, bridge);
            l.h.frames(20);
            // Sinking lowers X, the height, by more than 20 px within 20 frames.
            assertTrue(bridge.getX() < x - 20);
            l.put(108, 108);
            l.h.frames(30);
            // Passes when returning and id 21 agree: a plank with id 21 must come back within 1
            // px, and any other must not.
            assertEquals(bridge.getCellInfo().getID() == 21, Math.abs(bridge.getX() - x) < 1);
        }
    }

    @Test
    public void aHeldPlankMetFirstByTheFootSensorStaysUnderTheHero() {
        Level l = new Level("forest11");
        Bridge bridge = l.actor(Bridge.class);
        float x = bridge.getX();
        // 1 px above the plank: the foot sensor, 4 px below the hero's circle, touches it a step first
        l.put(x + bridge.getWidth() + 1, bridge.getY() + 40);
        l.h.frames(10);
        // It sank, but by less than one 54 px tile.
        assertTrue(bridge.getX() + " sinks from where it stood", bridge.getX() > x - 54 && bridge.getX() < x);
    }

    @Test
    public void vanishingPlankDropsTheHeroForASecond() {
        Level l = new Level("forest13");
        Bridge bridge = l.actor(Bridge.class);
        stepOn(l, bridge);
        l.h.frames(45);
        // The hero's X settles 27 px above the plank's.
        assertEquals("still stands after blinking", bridge.getX() + 27, l.hero.getX(), 2);
        l.h.framesUntil(() -> bridge.getBody().getFixtureList().size == 0, 0.5f);
        l.h.frames(10);
        assertTrue("falls through", l.hero.getX() < bridge.getX());
        l.h.frames(20);
        assertEquals(0, bridge.getBody().getFixtureList().size);
        l.h.framesUntil(() -> bridge.getBody().getFixtureList().size == 2, 0.5f);
    }

    @Test
    public void movingPlanksFollowTheirLineAndCarryTheHero() {
        Level l = new Level("forest9");
        BridgeMove plank = l.actor(BridgeMove.class);
        // Min starts at Float.MAX_VALUE and max at 0, so the first sample sets both.
        float[] range = {Float.MAX_VALUE, 0};
        for (int i = 0; i < 150; i++) {
            l.h.frame();
            range[0] = Math.min(range[0], plank.getY());
            range[1] = Math.max(range[1], plank.getY());
        }
        // its line runs four rows along the run, between the centres of the plank's ends
        assertEquals(4 * 54, range[1] - range[0], 20);
        stepOn(l, plank);
        l.h.frames(10);
        float y = l.hero.getY(), plankY = plank.getY();
        l.h.frames(30);
        // Over 30 frames the hero's Y must change as the plank's does, within 5 px, and the hero
        // must stay grounded.
        assertEquals("rides it", plank.getY() - plankY, l.hero.getY() - y, 5);
        assertTrue(l.hero.isTouchingGround);

        l = new Level("forest14");
        plank = l.actor(BridgeMove.class);
        float top = 0;
        for (int i = 0; i < 150; i++) {
            l.h.frame();
            // The tracked value is X + 13.5, a quarter of a 54 px tile above the plank's X.
            top = Math.max(top, plank.getX() + 13.5f);
        }
        assertEquals("through its middle point, two tiles up", 4 * 54, top, 2);
    }
}
