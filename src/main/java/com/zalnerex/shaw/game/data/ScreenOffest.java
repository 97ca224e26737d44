/*
 * Reads the stage viewport once in init to derive a vertical offset and a width-based scale, then
 * moves actors' Y positions with them. init must run before either changePosition method, because
 * screenOffestVector2 stays null until then and both methods read its y.
 */
package com.zalnerex.shaw.game.data;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.utils.DeBug;

public class ScreenOffest implements Constants {

    /**
     * sc is set by init to 1536 divided by the viewport screen height; scale is min(768, width) /
     * max(768, width), so it is at most 1.
     */
    public static float sc = 0, scale = 0;
    //将UI,图片等上下位置错误的移正;
    public static Vector2 screenOffestVector2;

    /**
     * The Y flag picks the mapping. With v = 256, offset abs = 100 and actor y = 300, Y = true
     * gives 1536 - 100 - (256 + 1024 - 300) = 456, and Y = false gives 300 - 256 + 100 = 144.
     */
    public static void changePosition(Actor actor, boolean Y) {
        float v = (1536.0f - 1024.0f) / 2.0f;
        float abs = Math.abs(screenOffestVector2.y);
        float c = Y ? 1536.0f - abs - (v + 1024.0f - actor.getY()) : actor.getY() - v + abs;
        actor.setY(c);
    }

    public static void changePosition_(Actor actor, boolean Y) {
        float v = (1536.0f - 1024.0f) / 2.0f;
        float abs = Math.abs(screenOffestVector2.y);
        float c;
        if (Y) {
            c = 1536.0f - abs - (v + 1024.0f - actor.getY());
        } else {
            float gap = actor.getY() - v;
            c = gap + abs;
            DeBug.Log(ScreenOffest.class, "ScreenOffest转化之前：" + c + "       " + (1 - scale));
            // This grows c by its own magnitude times (1 - scale) and then multiplies by scale.
            // With c = 144 and scale 0.5, this gives 144 + 72 = 216, then 108.
            c += Math.abs(c) * (1 - scale);
            c *= scale;
            DeBug.Log(ScreenOffest.class, "ScreenOffest转化之后：" + c + "       " + v / abs);
            DeBug.Log(ScreenOffest.class, "ScreenOffest   位置间隔：" + actor.getName() + "          " + gap + "         真没显示的的边：" + abs);
        }

        actor.setY(c);
    }

    public static void init(Stage stage) {
        Viewport vp = stage.getViewport();
        float x = vp.getScreenX();
        float y = vp.getScreenY();
        float w = vp.getScreenWidth();
        float h = vp.getScreenHeight();
        DeBug.Log(ScreenOffest.class, "  ScreenOffest         X:" + x + "  Y:" + y + "  W:" + w + "    H:" + h);
        scale = Math.min(768.0f, w) / Math.max(768.0f, w);
        sc = 1536.0f / h;
        // Both screen offsets are multiplied by sc, so the stored vector holds scaled viewport x
        // and y.
        float v1 = y * sc;
        float v2 = x * sc;
        DeBug.Log(ScreenOffest.class, "ScreenOffest比例：  " + sc);
        screenOffestVector2 = new Vector2(v2, v1);
    }
}
