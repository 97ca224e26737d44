/*
 * Opens the settings dialog from the menu's btnSet button and works its controls. It drags the
 * sound and music slider handles to their ends, taps the smooth toggle, then closes the dialog and
 * reopens it. The checks read the GDXSound pool and back volumes, the Global percentages, the
 * bSmooth shared preference and the visibility of the dialog's groups.
 */
package com.zalnerex.shaw.game.ui;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.Global;
import com.zalnerex.audio.GDXSound;
import com.zalnerex.shaw.game.GameHarness;
import org.junit.Test;

public class SetDialogTest {

    @Test
    public void settingsSlidersAndSmoothAreKeptAndCloseReturns() throws InterruptedException {
        GameHarness h = GameHarness.startToMenu();
        GDXSound audio = new GDXSound();
        // The GDXSound is installed before the dialog opens, so the slider changes reach the
        // fields read below.
        SoundManager.initGDXAudio(audio);
        h.frames(30);
        LeScreen menu = (LeScreen) h.game.getScreen();
        h.tap(GameHarness.find("btnSet", menu.mStage));
        h.frames(30);
        SetDialog set = (SetDialog) menu.getCurrrentUI();
        assertTrue(set.isShowComplete() && set.findActor("groupSet").isVisible() && !set.findActor("groupPause").isVisible());

        // A 1000 px vertical drag carries each handle past the end of its bar, and both sliders
        // end at 0.
        h.drag(handle(set, "groupSound"), 0, 1000);
        h.drag(handle(set, "groupMusic"), 0, 1000);
        assertEquals(0, audio.TiPoolVolume, 0);
        assertEquals(0, audio.TiBackVolume, 0);
        assertEquals(0, Global.getSoundPercent(), 0);
        assertEquals(0, Global.getMusicPercent(), 0);

        h.tap(set.findActor("groupSmooth"));
        // The preference is read with false as its default, so a true result means the tap stored
        // it.
        assertTrue(Global.getShp().loadBooleanSharedPreference("bSmooth", false));
        assertTrue(set.findActor("groupPopOn").isVisible() && !set.findActor("groupPopOff").isVisible());

        h.tap(set.findActor("btnClose"));
        h.frames(30);
        assertTrue(menu.haveNoDialog());
        Thread.sleep(150); // LeButton drops a second click on it within 100 ms
        h.tap(GameHarness.find("btnSet", menu.mStage));
        // The same SetDialog instance shows again, so reopening the dialog reuses it rather than
        // building a new one.
        assertTrue("the menu takes taps again and the dialog reopens", set.isShow());
    }

    /** The drag handle of the slider SetDialog adds to the group. */
    private static Actor handle(SetDialog set, String group) {
        // The slider is the group's last child, and its handle is the bar's last child.
        Group bar = (Group) ((Group) set.findActor(group)).getChildren().peek();
        return bar.getChildren().peek();
    }
}
