/*
 * Keeps a culling rectangle in two forms: pixel coordinates, and tile indices within the map.
 * setCullingArea rebuilds both from the camera and must be called before the isInScreen tests give
 * meaningful results. If debugging is switched on, it also draws outlines of the two rectangles.
 */
package com.zalnerex.shaw.game.manager;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.LeShapeRenderDebug;
import com.zalnerex.shaw.utils.Vector4;

/**
 * 屏幕的矩形区域，分为像素坐标系和数组坐标系两种
 */
public class ScreenRect {
    
    public Vector4 objectPixelRectangle = new Vector4();
    public Vector4 objectArrayRectangle = new Vector4();
    /**
     * These flags are set only when the static debugRender is true at construction time; turning
     * debugRender on later does not affect existing instances.
     */
    public boolean renderPixelScreen = false;
    public boolean renderArrayScreen = false;
    public static boolean debugRender = false;
    
    public ScreenRect(boolean setPixel, boolean setArray) {
        if (debugRender) {
            this.renderPixelScreen = setPixel;
            this.renderArrayScreen = setArray;
        }
    }

    /**
     * 绘制屏幕区域，像素坐标系和数组坐标系分开绘制
     */
    private void drawScreen(Camera camera, boolean isPixel) {
        if (isPixel ? renderPixelScreen : renderArrayScreen) {//只绘制开启了调试的区域
            Vector4 rect;
            if (isPixel) {
                rect = objectPixelRectangle;
            }else {
                rect = objectArrayRectangle;
            }
            // Both x2 and y2 being zero is taken to mean that setCullingArea has not run yet, and
            // an error is thrown.
            if (rect.x2 == 0 && rect.y2 == 0) {
                throw new IllegalAccessError("没有设定对象的存在范围 " + isPixel);
            }
            // Tile rectangles are scaled back to pixels for drawing; pixel rectangles use a scale
            // of 1.
            float singleWidth = isPixel ? 1 : TiledMapManager.tilePixelWidth;
            float singleHeight = isPixel ? 1 : TiledMapManager.tilePixelHeight;
            
            float x1 = rect.x1 * singleWidth;
            float y1 = rect.y1 * singleHeight;
            float x2 = rect.x2 * singleWidth;
            float y2 = rect.y2 * singleHeight;
            
            LeShapeRenderDebug.begin(ShapeRenderer.ShapeType.Line);
            ShapeRenderer shapeRenderer = LeShapeRenderDebug.shapeRenderer;
            shapeRenderer.line(x1, y1, x2, y1);
            shapeRenderer.line(x1, y2, x2, y2);
            shapeRenderer.line(x1, y1, x1, y2);
            shapeRenderer.line(x2, y1, x2, y2);
            LeShapeRenderDebug.end();
        }
    }
    
    private boolean isInScreen(Actor actor, boolean isPixel) {
        return isInScreen(actor.getX(), actor.getY(), isPixel);
    }
    
    public boolean isInScreen(float x, float y, boolean isPixel) {
        //获取单个格子的大小
        float singleWidth = isPixel ? 1 : TiledMapManager.tilePixelWidth;
        float singleHeight = isPixel ? 1 : TiledMapManager.tilePixelHeight;
        Vector4 rect;
        if (isPixel) {
            rect = objectPixelRectangle;
        }else {
            rect = objectArrayRectangle;
        }
        float w = x / singleWidth;
        float h = y / singleHeight;
        // The test is x1 <= w < x2 and y1 <= h < y2.
        float bottom = rect.y1;//y1
        float left = rect.x1;//x1
        float top = rect.y2;//y2
        float right = rect.x2;//x2
        if (!isPixel) {
            //数组坐标系取整
            h = (int) h;
            w = (int) w;
        }

        // Uses half-open bounds, so a point on the right or top edge counts as outside. For
        // example, with 32-pixel tiles, x = 70 becomes 2.18, truncated to 2, which is inside tile
        // columns 0 to 3. x = 96 becomes 3, which is outside.
        return !(w < left || h < bottom || h >= top || w >= right);
        
    }
    
    /**
     * 角色是否在屏幕上
     * @param actor
     * @return
     */
    public boolean isInScreenByArray(Actor actor) {
        return isInScreen(actor, false);
    }
    
    public boolean isInScreenByPixel(Actor actor) {
        return isInScreen(actor, true);
    }
    
    /**
     * 设置可视的范围
     * @param margin   视口大小的倍数
     */
    public void setCullingArea(Camera camera, float margin) {
        // The margin scales the full viewport size, not half of it. Camera x 400, viewport width
        // 800 and margin 1 give left -400 and right 1200.
        float left = camera.position.x - camera.viewportWidth * margin;
        float bottom = camera.position.y - camera.viewportHeight * margin;
        float right = camera.position.x + camera.viewportWidth * margin;
        float top = camera.position.y + camera.viewportHeight * margin;
        
        float tileWidth = TiledMapManager.tilePixelWidth;
        float tileHeight = TiledMapManager.tilePixelHeight;
        // Only the tile rectangle is clamped to the map. With 32-pixel tiles, left -400 gives x1 =
        // max(0, -12.5) = 0 and right 1200 gives x2 = 37 if the map is wider. The top is clamped
        // to mapTileHeight. The pixel rectangle keeps the unclamped values.
        int x1 = (int) Math.max(0, left / tileWidth);
        int x2 = (int) Math.min(TiledMapManager.mapPixelWidth / tileWidth, right / tileWidth);
        int y1 = (int) Math.max(0, bottom / tileHeight);
        int y2 = (int) Math.min(TiledMapManager.mapTileHeight, top / tileHeight);
        
        objectArrayRectangle.set(x1, y1, x2, y2);
        objectPixelRectangle.set(left, bottom, right, top);
        
        drawScreen(camera, true);
        drawScreen(camera, false);
    }
    
}
