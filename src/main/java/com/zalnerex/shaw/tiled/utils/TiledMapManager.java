package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.zalnerex.shaw.game.data.Bool;

/**
 * Holds the chosen level map and its sizes in pixels and tiles.
 */
public class TiledMapManager {

    public static TiledMap tiledMap;
    public static int tilePixelWidth;
    public static int tilePixelHeight;
    public static int mapTileHeight;
    public static int mapPixelWidth;
    public static int mapPixelHeight;

    private static String tmxPath;

    /**
     * @param path e.g. "map/MAP_1_Forest/forest1.tmx"
     */
    public static void choose(String path) {
        tmxPath = path;
    }

    /**
     * Loads the chosen map, disposing the one before. With Bool.loadMapFormLocal the file of the
     * same name is read from map/ in the working directory.
     */
    public static void reLoad() {
        if (tiledMap != null) tiledMap.dispose();
        if (Bool.loadMapFormLocal) {
            tiledMap = new TmxMapLoader(new LocalFileHandleResolver()).load("map/" + Gdx.files.internal(tmxPath).name());
        } else {
            tiledMap = new TmxMapLoader().load(tmxPath);
        }
        MapProperties properties = tiledMap.getProperties();
        tilePixelWidth = properties.get("tilewidth", Integer.class);
        tilePixelHeight = properties.get("tileheight", Integer.class);
        mapTileHeight = properties.get("height", Integer.class);
        mapPixelWidth = properties.get("width", Integer.class) * tilePixelWidth;
        mapPixelHeight = mapTileHeight * tilePixelHeight;
    }

    /**
     * The Prospects layout of the map's world, e.g. "mapForest_1.pson" for map/MAP_1_Forest/.
     */
    public static String getSceneImage() {
        String folder = Gdx.files.internal(tmxPath).parent().name();
        return "map" + folder.substring(folder.lastIndexOf('_') + 1) + "_1.pson";
    }
}
