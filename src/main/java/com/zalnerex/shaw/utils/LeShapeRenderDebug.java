/*
 * Static debug drawing helper around one shared ShapeRenderer. Every drawing method returns at
 * once unless the static debug flag is true. When debug is on, init must run first, because the
 * other methods use shapeRenderer without a null check. Call adapter with a stage before drawing
 * so shapes use the stage batch's projection and transform and line up with actors.
 */
package com.zalnerex.shaw.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;

public class LeShapeRenderDebug {
    
    /**
     * 设定是否开启Debug模式
     */
    public static boolean debug = false;
    
    public static ShapeRenderer shapeRenderer;
    
    public static void begin(ShapeRenderer.ShapeType type) {
        if (!debug) {
            return;
        }
        
        // ShapeRenderer refuses a second begin while already drawing, so an open batch is ended
        // first and the renderer restarts with the new shape type.
        if (!shapeRenderer.isDrawing()) {
            shapeRenderer.begin(type);
        } else {
            end();
            shapeRenderer.begin(type);
        }
    }
    
    public static void drawTiledMapTile(){
        if (!debug) {
            return;
        }
        begin(ShapeRenderer.ShapeType.Line);
        // Tile height is used as both cell sides, giving square cells; for example, a
        // 1080-pixel-wide map with 54-pixel tiles gives c = 20 columns.
        float w = TiledMapManager.tilePixelHeight;
        float h = w;
        float c = TiledMapManager.mapPixelWidth / w;
        float r = TiledMapManager.mapPixelHeight / h;
        shapeRenderer.setColor(Color.PURPLE);
        // The counts are floats, so a fractional count such as 20.5 still draws 21 columns, the
        // last one running past the map edge.
        for (int i = 0 ; i < c ; i++) {
            for (int j = 0 ; j < r; j++) {
                float x = w * i;
                float y = h * j;
                shapeRenderer.rect(x, y, w, h);
            }
        }
        // The batch is always closed here, so the caller must begin again before drawing anything
        // else.
        end();
    }
    
    public static void end() {
        if (!debug) {
            return;
        }
        
        if (shapeRenderer.isDrawing()) {
            shapeRenderer.end();
        }
    }
    
    public static void adapter(Stage stage){
        if (!debug) {
            return;
        }
        
        shapeRenderer.setProjectionMatrix(stage.getBatch().getProjectionMatrix());
        shapeRenderer.setTransformMatrix(stage.getBatch().getTransformMatrix());
    }

    public static void init() {
        shapeRenderer = new ShapeRenderer();
    }
    
    public static void setColor(float r, float g, float b, float a) {
        if (!debug) {
            return;
        }
        
        shapeRenderer.setColor(r, g, b, a);
    }
    
    public static void setColor(Color c) {
        if (!debug) {
            return;
        }
        
        shapeRenderer.setColor(c);
    }

}
