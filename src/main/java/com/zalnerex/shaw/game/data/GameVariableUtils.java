package com.zalnerex.shaw.game.data;

/**
 * Tile layer names of a level map.
 */
public class GameVariableUtils {
    /**
     * Tile layers whose tiles with a "编号" property become objects: obstacles (bricks, organs,
     * bridges, monsters) and props. A prop tile under a brick tile is the prop inside that brick.
     */
    public static String[] tiledmap_tiledObjectLayer = {"障碍", "道具"};

    /**
     * Tile layers that count as terrain ahead of a ground monster; every map needs each of them.
     */
    public static String[] TERRAIN_STRINGS = {"地面", "障碍"};
}
