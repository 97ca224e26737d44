/*
 * Tests drive the real game through GameHarness from loading to the menu. They check that the
 * loading screen ignores Back and lasts about nine seconds, that the three ad windows each
 * register their "ad" info under the slots "over", "pause" and "win" in ADAgent.adSizeHashMap, and
 * that the menu's buttons lead to the world choice or to SDK calls. The SDK is replaced by a
 * dynamic proxy that records method names in order, so each tap's calls can be asserted exactly.
 */
package com.zalnerex.shaw.game.screen;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cydarix.engine.AbsSDK;
import com.cydarix.engine.SDK;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.utils.UIUtils;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.ui.ADOver;
import com.zalnerex.shaw.game.ui.ADPause;
import com.zalnerex.shaw.game.ui.ADWin;
import org.junit.Test;
import sdk.game.shaw.ADAgent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class MenuScreenTest {

    @Test
    public void startLoadsForNineSecondsThenShowsMenuWithAdSlots() {
        GameHarness h = new GameHarness();
        assertTrue(h.game.getScreen() instanceof LoadingScreen);
        h.key(Input.Keys.BACK);
        // 8.5 s turned into a frame count by dividing by GameHarness.FRAME, just short of the nine
        // seconds, so the screen must still be loading despite the Back key.
        h.frames((int) (8.5f / GameHarness.FRAME));
        assertTrue("back is swallowed and the steps take 9 s", h.game.getScreen() instanceof LoadingScreen);
        // The switch to MenuScreen must come within framesUntil's bound of 2 on top of the 8.5 s
        // already run.
        h.framesUntil(() -> h.game.getScreen() instanceof MenuScreen, 2);
        PsdUI[] windows = {UIUtils.obtain(ADOver.class), UIUtils.obtain(ADPause.class), UIUtils.obtain(ADWin.class)};
        String[] slots = {"over", "pause", "win"};
        for (int i = 0; i < slots.length; i++) {
            assertNotNull(windows[i].findInfo("ad"));
            // assertSame: the window's info must be the very object stored for its slot, not an
            // equal copy.
            assertSame(windows[i].findInfo("ad"), ADAgent.adSizeHashMap.get(slots[i]));
        }
    }

    @Test
    public void startButtonGoesToWorldChoice() {
        GameHarness h = menu();
        h.tap(GameHarness.find("btnStart", ((LeScreen) h.game.getScreen()).mStage));
        assertTrue(h.game.getScreen() instanceof ChooseScreen);
    }

    @Test
    public void rateGoesToSdkPopularizeDoesNothingBackExitsThroughSdk() {
        GameHarness h = menu();
        List<String> calls = new ArrayList<>();
        SDK.init((AbsSDK) Proxy.newProxyInstance(AbsSDK.class.getClassLoader(), new Class<?>[]{AbsSDK.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        LeScreen menu = (LeScreen) h.game.getScreen();
        h.tap(GameHarness.find("btnEvaluation", menu.mStage));
        assertEquals(List.of("onRate"), calls);
        Actor popularize = GameHarness.find("btnPopularize", menu.mStage);
        assertTrue(popularize.isVisible() && GameHarness.find("fntNew", menu.mStage).isVisible());
        h.tap(popularize);
        // The popularize button and its "fntNew" label are shown, yet tapping it adds no SDK call.
        assertEquals(List.of("onRate"), calls);
        h.key(Input.Keys.BACK);
        // Back on the menu only asks the SDK to exit; the screen itself stays the same object.
        assertEquals(List.of("onRate", "onExit"), calls);
        assertSame(menu, h.game.getScreen());
    }

    /** The menu after its buttons have scaled in. */
    static GameHarness menu() {
        GameHarness h = GameHarness.startToMenu();
        h.frames(30);
        return h;
    }
}
