/*
 * Checks pickups on shipped forest levels through Level. Coins and the chest add gold, and bullets
 * fill only up to the ceiling. The clock and life give amounts set by shop levels passed as Level
 * preferences. Run shoes, jump shoes, invincibility, the magnet and anti-gravity change play for a
 * time. take() puts the hero on a prop found by id, and seconds() runs frames for a span of game
 * time.
 */
package com.zalnerex.shaw.game.props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.Level;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.monster.PatrolAirMonsterActor;
import org.junit.Test;

/** Coins, bullets, the chest and the buff props on shipped forest levels, with the shop's values. */
public class PropsTest {

    private static PropsBasis prop(Level l, int id) {
        // Returns the first prop with the id, so a repeated take() of an id takes whichever prop
        // matches first at that moment.
        for (PropsBasis prop : l.actors(PropsBasis.class)) {
            if (prop.getId() == id) return prop;
        }
        throw new AssertionError("no prop " + id);
    }

    /** Puts the hero on the prop, then lets its icon fly to the HUD. */
    private static void take(Level l, int id) {
        PropsBasis prop = prop(l, id);
        l.put(prop.getX(), prop.getY());
        l.h.frames(20);
    }

    private static void seconds(Level l, float seconds) {
        l.h.frames((int) (seconds / GameHarness.FRAME));
    }

    @Test
    public void coinsBulletsAndTheChestAddUp() {
        Level l = new Level("forest2");
        take(l, 1);
        assertEquals(1, UserData.numGold);
        assertEquals("1/" + UserData.gameTotalGold, l.game.playerController.gameUI.fntGameGoldNum.getText().toString());
        int ceiling = UserData.numBulletCeiling;
        take(l, 2);
        // The clip is already full, so this pickup must leave the count at the ceiling.
        assertEquals("a full clip takes no more", ceiling, UserData.numBullet);
        l.h.key(Input.Keys.SPACE);
        // One shot frees a slot, and a second id-2 pickup must bring the count back to the
        // ceiling.
        take(l, 2);
        assertEquals(ceiling, UserData.numBullet);

        l = new Level("forest3");
        take(l, 6);
        // The chest, id 6, must raise gold to 15 within the limit.
        l.h.framesUntil(() -> UserData.numGold == 15, 4);
    }

    @Test
    public void clockAndLifeGiveWhatTheirShopLevelGives() {
        Level l = new Level("forest10", prefs -> prefs.putInteger("time", 2));
        float time = UserData.gameTime;
        take(l, 7);
        // At shop level 2 for time, the clock prop adds 20 s, within 1 s.
        assertEquals(time + 20, UserData.gameTime, 1);
        l = new Level("forest5", prefs -> prefs.putInteger("life", 1));
        take(l, 11);
        assertEquals(5, UserData.numLife);
    }

    @Test
    public void runAndJumpShoesLastTheirShopTime() {
        Level l = new Level("forest6", prefs -> prefs.putInteger("run", 2));
        take(l, 5);
        assertEquals(MessageCenter.scaleSpeedUp, MessageCenter.scaleSpeed, 0);
        seconds(l, 6.4f);
        // Still fast at 6.4 s and normal by 7.0 s, so run shoes at shop level 2 last between the
        // two.
        assertEquals(MessageCenter.scaleSpeedUp, MessageCenter.scaleSpeed, 0);
        seconds(l, 0.6f);
        assertEquals(MessageCenter.scaleSpeedNormel, MessageCenter.scaleSpeed, 0);

        l = new Level("forest8");
        take(l, 10);
        l.hold(Input.Keys.W, 1);
        // X is the height axis, so this is the launch speed after one frame of W: 15.6 with the
        // shoes, and 12 once 5 s have passed.
        assertEquals("a higher jump", 15.6f, l.hero.getBody().getLinearVelocity().x, 0.5f);
        seconds(l, 5);
        l.hold(Input.Keys.W, 1);
        assertEquals(12, l.hero.getBody().getLinearVelocity().x, 0.5f);
    }

    @Test
    public void invincibleHeroKillsTheMonstersItTouches() {
        Level l = new Level("forest9");
        take(l, 9);
        int lives = UserData.numLife;
        PatrolAirMonsterActor monster = l.actor(PatrolAirMonsterActor.class);
        l.put(monster.getX(), monster.getY());
        l.h.frames(3);
        assertTrue(monster.isDie());
        assertEquals(lives, UserData.numLife);
    }

    @Test
    public void magnetPullsCoinsAndAntiGravityDropsProps() {
        Level l = new Level("forest11");
        take(l, 12);
        l.hold(Input.Keys.D, 45);
        // Holding D for 45 frames without jumping must still gather the 3 coins above.
        assertEquals("the coins above, not jumped for", 3, UserData.numGold);

        l = new Level("forest13");
        PropsBasis coin = prop(l, 1);
        float x = coin.getX();
        seconds(l, 1);
        assertEquals("hangs in the air", x, coin.getX(), 1);
        take(l, 8);
        l.h.frames(30);
        // Below 162 px (three 54 px rows): the coin has fallen since the anti-gravity prop was
        // taken.
        assertTrue(coin.getX() < 162);
        assertFalse(l.hero.isDie());
    }
}
