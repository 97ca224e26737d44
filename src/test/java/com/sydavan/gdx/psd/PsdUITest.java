/*
 * Checks the UI built from layout files. On the world-choice page it checks which actor type each
 * named layer becomes and how each world folder holds its own lock image. It also checks that an
 * ignored layer is left out of the actor tree while its recorded size stays readable. A second
 * test builds a panel that starts shown and checks that the back key hides it.
 */
package com.sydavan.gdx.psd;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sydavan.gdx.scene2d.LeActor;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.ui.ADOver;
import com.zalnerex.shaw.game.ui.ChoosePage;
import com.zalnerex.shaw.game.ui.ToastDiamond;
import com.zalnerex.shaw.widget.EffeStar;
import org.junit.Test;

public class PsdUITest {

    @Test
    public void layoutsBuildButtonsLabelsGroupsImagesAndSkipIgnoredLayers() {
        GameHarness h = GameHarness.startToMenu();
        h.game.setScreen(ChooseScreen.class);
        h.frame();
        ChoosePage page = ((ChooseScreen) h.game.getScreen()).choosePage;
        assertEquals("Choose", page.getName());
        assertTrue(page.findActor("btnShop") instanceof LeButton);
        assertTrue("a folder named *Btn* is a button", page.findActor("groupBtnGet") instanceof LeButton);
        LeButton diamond = page.findActor("groupDiamond");
        assertTrue(diamond.findActor("fntDiamondNum") instanceof LeLabel);
        assertTrue(diamond.findActor("icoPlus") instanceof LeActor);
        assertTrue(page.findActor("effStar") instanceof EffeStar);
        for (String world : new String[]{"groupForest", "groupDesert", "groupIce", "groupNight", "groupVolcano"}) {
            // Each world folder is looked up on its own, so a lock image placed in the wrong
            // folder shows up as a wrong child count.
            Group group = page.findActor(world);
            assertEquals(LeGroupUI.class, group.getClass());
            assertEquals("each imgLock joins only its own folder", 2, group.getChildren().size);
            assertNotNull(group.findActor("imgLock"));
        }
        // findInfo reads the recorded layer data, not a built actor; 15 is the index recorded for
        // the layer named imgLock.
        assertEquals(15, page.findInfo("imgLock").index);

        // The overlay comes through UIUtils, which the harness empties between games, so it is
        // built anew here.
        ADOver over = UIUtils.obtain(ADOver.class);
        assertNull("an ignored layer is not built", over.findActor("ad"));
        // The ignored layer's info is still kept: its width of 300 can be read although no actor
        // exists for it.
        assertEquals(300, over.findInfo("ad").width, 0);
        assertTrue(over.findActor("groupToast") instanceof ToastDiamond);
    }

    @Test
    public void panelMadeShowingClosesOnBack() {
        new GameHarness();
        // The true argument is expected to make the panel visible from the start; the empty
        // overrides keep the test to the back-key path alone.
        PsdUISecondaryUI panel = new PsdUISecondaryUI("Tip.pson", true) {
            public void initialize() { }
            public void initializeEvent() { }
            public void statementUI() { }
            public Action initializeHiddenAction(Action action) { return null; }
            public Action initializeShowAction(Action action) { return null; }
        };
        panel.onBackKeyDown();
        assertFalse(panel.isVisible());
    }
}
