/*
 * Checks three widget behaviours. A right-button press on a menu button must not leave it drawn
 * pressed. A button draws its own image before its child actors. A label aligned top-left is
 * placed at the left and top of a rectangle. Input goes through the harness's processor in screen
 * coordinates, and drawing goes through a batch that only records regions.
 */
package com.sydavan.gdx.scene2d;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.utils.ScreenStyle;
import com.zalnerex.shaw.game.GameHarness;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LeWidgetsTest {

    @Test
    public void rightClickLeavesTheButtonUnpressed() {
        GameHarness h = GameHarness.startToMenu();
        // Thirty frames, one simulated second, run before the button is measured.
        h.frames(30);
        LeScreen menu = (LeScreen) h.game.getScreen();
        LeButton set = GameHarness.find("btnSet", menu.mStage);
        // The button's centre is converted from local to stage to screen coordinates, since the
        // processor takes screen pixels.
        Vector2 p = menu.mStage.stageToScreenCoordinates(set.localToStageCoordinates(new Vector2(set.getWidth() / 2, set.getHeight() / 2)));
        Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, Input.Buttons.RIGHT);
        Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, Input.Buttons.RIGHT);
        h.frame();
        // getCacheScaleX is taken as the resting scale; an equal current scale means no press
        // effect is left.
        assertEquals("not drawn shrunk as if held", set.getCacheScaleX(), set.getScaleX(), 0);
    }

    @Test
    public void buttonDrawsItsImageUnderItsChildren() {
        new GameHarness();
        TextureRegion image = region(), child = region();
        LeButton button = new LeButton(new TextureRegionDrawable(image));
        button.addActor(new LeActor(child));
        List<TextureRegion> drawn = new ArrayList<>();
        // Both draw overloads record the region instead of drawing, so the list holds the order in
        // which the button and its child drew.
        SpriteBatch batch = new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float width, float height) {
                drawn.add(region);
            }

            @Override
            public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
                             float height, float scaleX, float scaleY, float rotation) {
                drawn.add(region);
            }
        };
        batch.begin();
        button.draw(batch, 1);
        batch.end();
        assertEquals(List.of(image, child), drawn);
    }

    @Test
    public void topLeftLabelKeepsToTheLeftEdge() {
        new GameHarness();
        LeLabel label = new LeLabel("12", new Label.LabelStyle(new BitmapFont(), null), ScreenStyle.normal);
        label.setAlignment(Align.topLeft);
        // For a rectangle at (100, 200) sized 300 by 80 the top edge is 200 + 80 = 280, so
        // top-left alignment gives x 100 and y 280 minus the label's height.
        Vector2 p = label.getPosition(new Rectangle(100, 200, 300, 80));
        assertEquals(100, p.x, 0);
        assertEquals(280 - label.getHeight(), p.y, 0);
    }

    private static TextureRegion region() {
        // Each call makes a new 1 by 1 texture, so the image and child regions are distinct
        // objects.
        return new TextureRegion(new Texture(new Pixmap(1, 1, Pixmap.Format.RGBA8888)));
    }
}
