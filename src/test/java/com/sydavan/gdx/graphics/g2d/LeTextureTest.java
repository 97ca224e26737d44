/*
 * Checks that making a gray pixmap from a texture loaded from a file disposes the pixmap that the
 * texture data read from the file.
 */
package com.sydavan.gdx.graphics.g2d;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.zalnerex.shaw.game.GameHarness;
import org.junit.Test;

public class LeTextureTest {

    @Test
    public void grayCopyOfAFileTextureFreesThePixmapItLoaded() {
        new GameHarness();
        Pixmap[] loaded = new Pixmap[1];
        // The texture data is subclassed to capture the pixmap each consumePixmap call returns;
        // the one-slot array lets the anonymous class store it.
        Texture texture = new Texture(new FileTextureData(Gdx.files.internal("particle/star.png"), null, null, false) {
            @Override
            public Pixmap consumePixmap() {
                return loaded[0] = super.consumePixmap();
            }
        });
        LeTexture.getGrayPixmap(texture, 0, 0, 1, 1);
        assertTrue(loaded[0].isDisposed());
    }
}
