/*
 * Checks each monster type on the shipped forest level that holds it, through Level: patrols and
 * turns, what a stomp or a bullet does, a tipped worm set upright, the snail's shell, the beetle's
 * stun, the corpse flower's cycle and the spider's drop. watch() samples a monster frame by frame
 * into a min, a max and a turn count. stomp() drops the hero onto a monster and waits for the
 * contact. isDie() is read for death or stun, and UserData.numLife shows whether a hit cost a
 * life.
 */
package com.zalnerex.shaw.game.monster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.Level;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.monster.animation.SnailMonsterAnimation;
import org.junit.Test;

/** Each monster as its class has it, on the shipped forest level that holds it. */
public class MonsterTest {

    private static void seconds(Level l, float seconds) {
        // GameHarness.FRAME is the seconds per frame, so seconds / FRAME is the frame count,
        // truncated.
        l.h.frames((int) (seconds / GameHarness.FRAME));
    }

    /**
     * Watches a monster for the seconds: its fewest and most run coordinate (y) or height (x),
     * and its turns. With paced, frames are 4 ms apart: a ground patroller turns at most once per
     * 100 ms of real time (switchDir), about 3 frames on a device, which faster frames outrun.
     */
    private static float[] watch(Level l, MonsterBasis monster, boolean alongX, float seconds, boolean paced) {
        // The slots are min, max and turns. Min starts at Float.MAX_VALUE and max at
        // -Float.MAX_VALUE, so the first sample sets both.
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE, 0};
        for (int i = 0; i < seconds / GameHarness.FRAME; i++) {
            boolean last = normal(monster);
            l.h.frame();
            try {
                Thread.sleep(paced ? 4 : 0);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            range[0] = Math.min(range[0], alongX ? monster.getX() : monster.getY());
            range[1] = Math.max(range[1], alongX ? monster.getX() : monster.getY());
            // A turn is a flip of the move flag between frames: flags true, true, false, false,
            // true count 2.
            if (normal(monster) != last) range[2]++;
        }
        return range;
    }

    private static boolean normal(MonsterBasis monster) {
        // Any monster that is not an air patroller is cast to a ground patroller, so only these
        // two kinds can be watched.
        return monster instanceof PatrolAirMonsterActor ? ((PatrolAirMonsterActor) monster).isMoveNormal()
                : ((PatrolGroundMonsterActor) monster).isMoveNormal();
    }

    /** Drops the hero onto the monster from high enough to be airborne when it lands. */
    private static void stomp(Level l, MonsterBasis monster) {
        l.hero.touchMonster = false;
        // The hero starts 100 px above the monster's top on X. Along the run its centre, y + 27,
        // lands on the monster's middle, Y + height / 2.
        l.put(monster.getX() + monster.getWidth() + 100, monster.getY() + monster.getHeight() / 2 - 27);
        // touchMonster is cleared first so that an earlier contact cannot end this wait; one more
        // frame then runs before the test reads the result.
        l.h.framesUntil(() -> l.hero.touchMonster || l.hero.isDie(), 2);
        l.h.frame();
    }

    @Test
    public void patrollersTurnAtTheirSensorsAndStayBetween() {
        Level l = null;
        for (Object[] patrol : new Object[][] {{"forest3", SnailMonster.class}, {"forest12", Springtails.class}}) {
            l = new Level((String) patrol[0]);
            MonsterBasis monster = (MonsterBasis) l.actor((Class<?>) patrol[1]);
            float start = monster.getY();
            float[] range = watch(l, monster, false, 8, true);
            assertTrue(patrol[1] + " turns", range[2] >= 2);
            // the turn sensors are 4 rows behind and 3 rows ahead of where it starts
            assertTrue(range[0] + ".." + range[1], range[0] > start - 5 * 54 && range[1] < start + 4 * 54);
        }
        // l is still the forest12 level from the last pass of the loop, where the wasp is.
        WaspsMonster wasp = l.actor(WaspsMonster.class);
        float y = wasp.getY();
        l.h.frames(60);
        // The expected distance is frames × step × 2.5 m/s × 32 px/m; with a 1/60 s step it would
        // be 80 px.
        assertEquals("the wasp flies on along the run at 2.5 m/s", 60 * MessageCenter.worldStep * 2.5f * 32, wasp.getY() - y, 5);
        l = new Level("forest6");
        float[] range = watch(l, l.actor(PatrolAirMonsterActor.class), false, 6, false);
        assertTrue("24 flies along the run and turns", range[2] >= 1 && range[1] - range[0] > 150);
        l = new Level("forest9");
        // alongX is true, so X (the height) is sampled: this span and top are vertical, and 10 *
        // 54 is 540 px.
        range = watch(l, l.actor(PatrolAirMonsterActor.class), true, 6, false);
        assertTrue("25 flies up and down and turns", range[2] >= 1 && range[1] - range[0] > 150);
        assertTrue("below the top of its range", range[1] < 10 * 54);
    }

    @Test
    public void stompsKillButAHedgehogHurtsAndASideTouchHurts() {
        for (Object[] kill : new Object[][] {{"forest4", WormMonster.class}, {"forest6", PatrolAirMonsterActor.class},
                {"forest12", Springtails.class}, {"forest12", WaspsMonster.class}, {"forest13", SpiderObject.class}}) {
            Level l = new Level((String) kill[0]);
            MonsterBasis monster = (MonsterBasis) l.actor((Class<?>) kill[1]);
            int lives = UserData.numLife;
            stomp(l, monster);
            assertTrue(kill[1] + " dies", monster.isDie());
            // A stomp that kills must not cost a life.
            assertEquals(lives, UserData.numLife);
        }
        Level l = new Level("forest7");
        MonsterBasis hedgehog = l.actor(HedgehogMonster.class);
        stomp(l, hedgehog);
        assertTrue(l.hero.isDie() && !hedgehog.isDie());
        Level side = new Level("forest4");
        MonsterBasis worm = side.actor(WormMonster.class);
        // The hero is placed at height 108, 10 px past the worm's far end along the run, and no
        // key is pressed; it must die within 5 from the side contact.
        side.put(108, worm.getY() + worm.getHeight() + 10);
        side.h.framesUntil(() -> side.hero.isDie(), 5);
    }

    @Test
    public void aGroundPatrollerTippedPast120DegreesIsSetUpright() {
        Level l = new Level("forest4");
        WormMonster worm = l.actor(WormMonster.class);
        // 2.5 rad is about 143°, past 120° (2.09 rad), so one frame must bring the angle back to
        // 0.
        worm.getBody().setTransform(worm.getBody().getPosition(), 2.5f);
        l.h.frame();
        assertEquals(0, worm.getBody().getAngle(), 0.01f);
    }

    @Test
    public void snailHidesInItsShellAndDiesOnASecondStomp() {
        Level l = new Level("forest3");
        SnailMonster snail = l.actor(SnailMonster.class);
        stomp(l, snail);
        assertEquals("in its shell", 1, ((SnailMonsterAnimation) snail.monsterAnimation).currentState);
        // 60 px before the snail along the run, at height 108, beside the shell.
        l.put(108, snail.getY() - 60);
        l.h.frames(10);
        assertFalse("a shell does not hurt", snail.isDie() || l.hero.isDie());
        l.put(108, 108);
        // Three seconds away from the snail; hurt false afterwards means it has come out.
        seconds(l, 3);
        assertFalse("out again", snail.hurt);
        stomp(l, snail);
        // The first stomp sends it back into its shell and the second kills it.
        stomp(l, snail);
        assertTrue(snail.isDie());
    }

    @Test
    public void ironBeetleIsStunnedForThreeSecondsByAStompOrABullet() {
        Level l = new Level("forest10");
        IronBeetle beetle = l.actor(IronBeetle.class);
        stomp(l, beetle);
        // isDie() reads true while the beetle is stunned and clears again after 3 s.
        assertTrue(beetle.isDie() && !l.hero.isDie());
        seconds(l, 3);
        assertFalse(beetle.isDie());
        l.put(108, beetle.getY() - 200);
        l.h.key(Input.Keys.SPACE);
        l.h.framesUntil(beetle::isDie, 2);
    }

    @Test
    public void bulletsKillAHedgehogAndDriveACorpseFlowerOff() {
        Level l = new Level("forest7");
        MonsterBasis hedgehog = l.actor(HedgehogMonster.class);
        l.put(108, hedgehog.getY() - 200);
        l.h.key(Input.Keys.SPACE);
        l.h.framesUntil(hedgehog::isDie, 2);

        l = new Level("forest8");
        CorpseFlowerMonster flower = l.actor(CorpseFlowerMonster.class);
        l.put(108, flower.getY() - 150);
        l.h.framesUntil(() -> flower.show, 4);
        l.h.key(Input.Keys.SPACE);
        l.h.framesUntil(flower::isDie, 2);
        l.h.framesUntil(() -> flower.getStage() == null, 2);
    }

    @Test
    public void corpseFlowerHurtsOnlyWhileOut() {
        Level l = new Level("forest8");
        CorpseFlowerMonster flower = l.actor(CorpseFlowerMonster.class);
        // Starting from the hidden phase makes the first 20 frames on top of it harmless.
        l.h.framesUntil(() -> !flower.show, 6);
        l.put(108, flower.getY());
        l.h.frames(20);
        assertFalse(l.hero.isDie());
        l.h.framesUntil(() -> l.hero.isDie(), 4);
        assertTrue(flower.show);
    }

    @Test
    public void spiderDropsToTheGroundWaitsAndClimbsBack() {
        Level l = new Level("forest13");
        SpiderObject spider = l.actor(SpiderObject.class);
        // The spider's first X is where it hangs; under 120 px counts as on the ground.
        float top = spider.getX();
        l.h.framesUntil(() -> spider.getX() < 120, 6);
        seconds(l, 0.5f);
        assertTrue("waits on the ground", spider.getX() < 120);
        l.h.framesUntil(() -> spider.getX() >= top, 10);
    }
}
