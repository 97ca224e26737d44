/*
 * Opens the forest level-choice window through the game harness and checks two things about its
 * level grid. A drag scrolls the grid and is held at the grid's left end. With local map loading
 * on, the grid builds its level points from the .tmx file names in the working folder. Both tests
 * reach the window through openForest.
 */
package com.zalnerex.shaw.game.ui;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.scene2d.LeScrollPane;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class LvChooseWindowTest {

    @Test
    public void levelGridScrollsByDragAndStopsAtItsEnd() {
        GameHarness h = GameHarness.startToMenu();
        LvChooseWindow window = openForest(h);
        LeScrollPane pane = window.scrollPane;
        Actor grid = pane.getChildren().first();
        // The grid's right edge lines up with the pane's right edge, so the window opens with the
        // grid's far right end showing.
        assertEquals("opens on level 1's end", pane.getWidth(), grid.getX() + grid.getWidth(), 0.01f);
        float start = grid.getX();
        h.drag(pane, 200, 0);
        // The grid follows the drag one to one: x moves from start to start + 200.
        assertEquals(start + 200, grid.getX(), 0.01f);
        // The current UI is still this window, so releasing the drag was not taken as a tap on a
        // level point.
        assertSame("a drag opens no level", window, ((ChooseScreen) h.game.getScreen()).getCurrrentUI());
        h.drag(pane, 2000, 0);
        // The 2000 px drag would carry x past 0, and the grid stops with its left edge against the
        // pane's.
        assertEquals(0, grid.getX(), 0.01f);
    }

    @Test
    public void localMapsListLevelsFromFileNames() throws Exception {
        // Two forest maps and one desert map go into a map folder inside a temporary folder.
        File dir = Files.createTempDirectory("maps").toFile();
        new File(dir, "map").mkdir();
        for (String name : new String[]{"forest12.tmx", "forest3.tmx", "desert1.tmx"}) {
            new File(dir, "map/" + name).createNewFile();
        }
        String userDir = System.getProperty("user.dir");
        try {
            GameHarness h = GameHarness.startToMenu();
            // The working folder and the flag are changed only after the harness has started, and
            // finally restores both so later tests see the real maps.
            System.setProperty("user.dir", dir.getPath());
            Bool.loadMapFormLocal = true;
            List<String> levels = new ArrayList<>();
            // Each child of the grid is one level point, and its fntLvID label holds the level
            // number.
            for (Actor point : ((Group) openForest(h).scrollPane.getChildren().first()).getChildren()) {
                levels.add(((LeLabel) ((Group) point).findActor("fntLvID")).getText());
            }
            // desert1 is left out, and 3 comes before 12 in number order, where string order would
            // put "12" first.
            assertEquals(List.of("3", "12"), levels);
        } finally {
            Bool.loadMapFormLocal = false;
            System.setProperty("user.dir", userDir);
            for (File file : new File(dir, "map").listFiles()) file.delete();
        }
    }

    private static LvChooseWindow openForest(GameHarness h) {
        h.game.setScreen(ChooseScreen.class);
        h.frames(30);
        ChooseScreen choose = (ChooseScreen) h.game.getScreen();
        h.tap(GameHarness.find("levelForest", choose.mStage));
        h.frames(30);
        return (LvChooseWindow) choose.getCurrrentUI();
    }
}
