/*
 * Builds a level and counts the multiplexer entries that are its game stage or UI stage; the
 * expected 2 means each stage appears once.
 */
package com.sydavan.gdx;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.InputProcessor;
import com.zalnerex.shaw.game.Level;
import com.zalnerex.shaw.game.screen.GameScreen;
import org.junit.Test;

public class LeScreenTest {

    @Test
    public void levelInputHoldsEachStageOnce() {
        GameScreen game = new Level("forest1").game;
        int stages = 0;
        for (InputProcessor processor : game.multiplexer.getProcessors()) {
            // Compared by identity, so other processors in the multiplexer are not counted.
            if (processor == game.mStage || processor == game.uiStage) stages++;
        }
        assertEquals("show and startGame both set the input", 2, stages);
    }
}
