/*
 * Checks hazards on shipped forest levels through Level: the spring gun launches the hero, spikes
 * and the gear always hurt, retracting spikes and thorns hurt only while out, and the sign opens
 * its tip and stops the clock. The hurts() helpers wait until the obstacle is in the requested
 * state, place the hero and compare UserData.numLife. After a hurt they wait for the dialog to
 * close, so the next call on the same level starts clear.
 */
package com.zalnerex.shaw.game.obstacles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.game.Level;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.ui.Tip;
import com.sydavan.gdx.utils.Global;
import org.junit.Test;

import java.util.function.BooleanSupplier;

/** Spring gun, spikes, gear, thorns and sign on shipped forest levels. */
public class ObstaclesTest {

    @Test
    public void springGunLaunchesAHeroComingDownOnIt() {
        Level l = new Level("forest5");
        GunActor gun = l.actor(GunActor.class);
        // The hero starts 40 px above the gun's height at its place along the run. banJump must
        // turn true first, then the height must pass 400 px.
        l.put(gun.getX() + 40, gun.getY());
        l.h.framesUntil(() -> l.hero.banJump, 1);
        l.h.framesUntil(() -> l.hero.getX() > 400, 2);
    }

    @Test
    public void spikesAndTheGearHurtOnTouch() {
        hurts("forest3", ObstaclesActor.class, 0, 40, () -> true, true);
        hurts("forest11", ToothedWheel.class, 0, 0, () -> true, true);
    }

    @Test
    public void retractingSpikesAndThornsHurtOnlyWhileOut() {
        Level l = new Level("forest5");
        ObstaclesActor spikes = l.actor(ObstaclesActor.class);
        // Each pair runs on one Level in order, so the harmless check starts after the hurting
        // call's dialog is gone.
        hurts(l, spikes, 0, 0, () -> spikes.show, true);
        hurts(l, spikes, 0, 0, () -> !spikes.show, false);
        l = new Level("forest8");
        Thorns41 thorns41 = l.actor(Thorns41.class);
        // -162 puts the hero three 54 px tiles below the thorns' X; Thorns41's state is read
        // through the Thorns39.ShowState enum.
        hurts(l, thorns41, -162, 0, () -> thorns41.showState == Thorns39.ShowState.show, true);
        hurts(l, thorns41, -162, 0, () -> thorns41.showState == Thorns39.ShowState.hide, false);
        l = new Level("forest12");
        Thorns39 thorns39 = l.actor(Thorns39.class);
        hurts(l, thorns39, 100, 0, () -> thorns39.showState == Thorns39.ShowState.show, true);
        hurts(l, thorns39, 100, 0, () -> thorns39.showState == Thorns39.ShowState.hide, false);
    }

    private static void hurts(String level, Class<? extends Actor> type, float dx, float dy, BooleanSupplier when, boolean hurt) {
        Level l = new Level(level);
        hurts(l, l.actor(type), dx, dy, when, hurt);
    }

    /** Once the obstacle is as asked, puts the hero at (dx, dy) from it and sees whether a life goes. */
    private static void hurts(Level l, Actor obstacle, float dx, float dy, BooleanSupplier when, boolean hurt) {
        // Waits up to 8 for hero.healthState 0 and the requested state together, so both hold when
        // the hero is placed.
        l.h.framesUntil(() -> l.hero.healthState == 0 && when.getAsBoolean(), 8);
        int lives = UserData.numLife;
        l.put(obstacle.getX() + dx, obstacle.getY() + dy);
        l.h.frames(3);
        // Three frames after placing, exactly one life must be gone when hurt, and none otherwise.
        assertEquals(obstacle.getClass().getSimpleName(), lives - (hurt ? 1 : 0), UserData.numLife);
        if (hurt) l.h.framesUntil(() -> Global.getScreen().haveNoDialog(), 4);
    }

    @Test
    public void signOpensItsTip() {
        Level l = new Level("forest5");
        Sign sign = l.actor(Sign.class);
        // The hero is at the sign's height, 60 px before it; holding D walks it into the sign.
        l.put(sign.getX(), sign.getY() - 60);
        l.hold(Input.Keys.D, 20);
        assertTrue(l.showing(Tip.class));
        Tip tip = (Tip) Global.getScreen().getCurrrentUI();
        assertTrue(tip.findActor("tipSpring").isVisible() && !tip.findActor("tipJump").isVisible());
        float time = UserData.gameTime;
        l.h.frames(30);
        // A delta of 0 means gameTime must not change at all.
        assertEquals("the clock stands while the tip is up", time, UserData.gameTime, 0);
        l.h.tap(tip);
        l.h.frames(30);
        assertTrue(Global.getScreen().haveNoDialog() && !MessageCenter.gamePause);
        // Less than before the tip, so the clock is counting down again.
        assertTrue(UserData.gameTime < time);
    }
}
