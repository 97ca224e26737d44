package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.maps.MapObject;

/**
 * Reads a map object's custom properties, which Tiled may store as text or typed values.
 */
public class LeMapProperties {

    public static float getFloat(MapObject mapObject, String key, float defaultValue) {
        Object value = mapObject.getProperties().get(key);
        return value == null ? defaultValue : Float.parseFloat(value.toString());
    }

    public static String getString(MapObject mapObject, String key, String defaultValue) {
        Object value = mapObject.getProperties().get(key);
        return value == null ? defaultValue : value.toString();
    }
}
