/*
 * Checks that a widget's rotation reaches the skeleton's root bone after one draw, with the
 * harness supplying GL and files.
 */
package com.game.spine;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalnerex.shaw.game.GameHarness;
import org.junit.Test;

public class SpineWidgetTest {

    @Test
    public void rotationTurnsTheRootBone() {
        new GameHarness();
        SpineWidget widget = new SpineWidget("spine/role.atlas", "spine/role.json");
        widget.setRotation(90);
        SpriteBatch batch = new SpriteBatch();
        batch.begin();
        // The bone is read only after a draw, so the rotation is expected to be copied onto the
        // skeleton while drawing.
        widget.draw(batch, 1);
        batch.end();
        assertEquals(90, widget.getSkeleton().getRootBone().getRotation(), 0);
    }
}
