package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

/**
 * Reads the properties of a cell's tile.
 */
public class TileCellManager {

    /**
     * @return the property as text, or null when the tile does not have it
     */
    public static String getPropertieValue(TiledMapTileLayer.Cell cell, String key) {
        Object value = cell.getTile().getProperties().get(key);
        return value == null ? null : value.toString();
    }
}
