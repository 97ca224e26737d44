/*
 * Drives the plot screen frame by frame through the harness and checks the order of its scenes,
 * the stored flag marking the plot as seen, and that the skip button leads to the world choice. A
 * helper looks for the showing scene on both of the screen's stages, so scenes in the dialog layer
 * are found too.
 */
package com.raltaria.slide;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.Tools;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.PlotScreen;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PlotTest {

    @Test
    public void playsFourScenesThenWorldChoice() {
        GameHarness h = plot();
        List<String> shown = new ArrayList<>();
        h.framesUntil(() -> {
            AbstractScene scene = current(h);
            String name = scene == null ? null : scene.getClass().getSimpleName();
            // A scene is recorded only when it differs from the last recorded one, so a scene
            // shown over many frames counts once: ten frames of Scene1 then one of Scene2 give the
            // list Scene1, Scene2.
            if (name != null && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(name))) shown.add(name);
            return h.game.getScreen() instanceof ChooseScreen;
        }, 40);
        assertEquals(List.of("Scene1", "Scene2", "Scene3", "Scene4"), shown);
        // The seen flag is read from the shared preferences with false as default, so it passes
        // only if the run stored true.
        assertTrue(Global.getShp().loadBooleanSharedPreference("plot", false));
    }

    @Test
    public void skipGoesToWorldChoiceFromThePlotAndFromTheDialogLayer() {
        for (Class<?> scene : new Class<?>[]{Scene1.class, Scene3.class}) {
            // Each scene gets a fresh game, because the first tap leaves the game on the choice
            // screen.
            GameHarness h = plot();
            h.framesUntil(() -> scene.isInstance(current(h)), 30);
            h.tap(current(h).findActor("skip"));
            assertTrue(scene.getSimpleName(), h.game.getScreen() instanceof ChooseScreen);
        }
    }

    private static GameHarness plot() {
        GameHarness h = GameHarness.startToMenu();
        h.game.setScreen(PlotScreen.class);
        h.frame();
        return h;
    }

    /** The scene showing now, on the plot or in the screen's dialog layer. */
    private static AbstractScene current(GameHarness h) {
        if (!(h.game.getScreen() instanceof LeScreen)) return null;
        LeScreen screen = (LeScreen) h.game.getScreen();
        for (Stage stage : new Stage[]{screen.uiStage, screen.mStage}) {
            for (Actor actor : Tools.getGroupAllChildren(stage.getRoot())) {
                if (actor instanceof AbstractScene && ((AbstractScene) actor).isShow()) return (AbstractScene) actor;
            }
        }
        return null;
    }
}
