/*
 * Loads every level of every world at the path the level grid builds, and checks each map. A map
 * must have one object in its 玩家 layer, 道具 as layer 1, a 游戏时间 long enough for the map's height,
 * and a tile whose 编号 is 32. For each world it collects the object layer names and tile 编号 values.
 * Every world must hold the same set as the first world, and that set must equal a fixed list.
 */
package com.zalnerex.shaw.tiled.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.sydavan.gdx.math.ValueConverter;
import com.zalnerex.shaw.game.GameHarness;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.utils.Constants;
import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

/** The level grid's maps, at the paths LvChooseWindow builds, loaded as GameScreen loads them. */
public class LevelMapsTest {

    @Test
    public void everyLevelLoadsWithSpawnFlagAndTimeAndEachWorldHoldsEveryObject() {
        GameHarness.startToMenu();
        String all = null;
        // sceneID counts from 1, and each entry of sceneStrings gives the world name at index 0
        // and its level count at index 1.
        for (int sceneID = 1; sceneID <= SceneUtils.sceneStrings.length; sceneID++) {
            // An entry "levelX" gives "X", so level 3 of scene 2 loads map/MAP_2_X/ followed by
            // the scene's level prefix and 3.tmx.
            String world = SceneUtils.sceneStrings[sceneID - 1][0].replace("level", "");
            Set<String> held = new TreeSet<>();
            for (int lv = 1; lv <= Integer.parseInt(SceneUtils.sceneStrings[sceneID - 1][1]); lv++) {
                String path = "map/MAP_" + sceneID + "_" + world + "/" + Constants.sceneLvString[sceneID - 1] + lv + ".tmx";
                TiledMapManager.choose(path);
                // choose only sets the path, and reLoad then loads it into
                // TiledMapManager.tiledMap.
                TiledMapManager.reLoad();
                assertEquals(path, 1, TiledMapManager.tiledMap.getLayers().get("玩家").getObjects().getCount());
                // GameScreen draws layer 1 above the hero: the props layer, whose tiles all become actors.
                assertEquals(path, "道具", TiledMapManager.tiledMap.getLayers().get(1).getName());
                int time = ValueConverter.getInt(TiledMapManager.tiledMap.getProperties().get("游戏时间"));
                // The division is on ints: a map 2700 px high gives 2 * 2700 / 135 = 40, so its
                // time must be at least 41.
                assertTrue(path + " gives time to walk it twice at 135 px/s", time > 2 * TiledMapManager.mapPixelHeight / 135);
                Set<String> ids = new TreeSet<>();
                for (MapLayer layer : TiledMapManager.tiledMap.getLayers()) {
                    if (layer instanceof TiledMapTileLayer) {
                        TiledMapTileLayer tiles = (TiledMapTileLayer) layer;
                        for (int x = 0; x < tiles.getWidth(); x++) {
                            for (int y = 0; y < tiles.getHeight(); y++) {
                                TiledMapTileLayer.Cell cell = tiles.getCell(x, y);
                                // Empty cells are null, and tiles without a 编号 property give null;
                                // neither is counted.
                                String id = cell == null ? null : TileCellManager.getPropertieValue(cell, "编号");
                                if (id != null) ids.add(id);
                            }
                        }
                    } else {
                        for (MapObject object : layer.getObjects()) {
                            // Polyline objects get a " line" suffix, so a layer holding both kinds
                            // appears twice, as 飞行怪物移动范围 does in the expected list.
                            held.add(layer.getName() + (object instanceof PolylineMapObject ? " line" : ""));
                        }
                    }
                }
                assertTrue(path + " has the goal flag", ids.contains("32"));
                held.addAll(ids);
            }
            // The first world's set becomes the reference for all the later worlds.
            if (all == null) all = held.toString();
            assertEquals(world, all, held.toString());
        }
        // A TreeSet prints in string order, which is why 10 to 18 come before 2.
        assertEquals("[0, 1, 10, 11, 12, 14, 15, 16, 17, 18, 2, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 3, 30, 31, 32, 33, "
                + "34, 35, 36, 37, 4, 40, 5, 6, 7, 8, 9, 地面碰撞区, 引导, 玩家, 蜘蛛, 链桥穿透碰撞 line, 长刺39, 长刺41, "
                + "飞行怪物移动范围, 飞行怪物移动范围 line]", all);
    }
}
