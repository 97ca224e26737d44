/*
 * Global static flags toggling tile rendering, contact points, local map loading, brick flashing
 * and level unlocking; UserData.getUnLockLv reads loadMapFormLocal and openAllLevel.
 */
package com.zalnerex.shaw.game.data;

public class Bool {
    public static boolean tiled_object_collision = false;
    public static boolean renderTiledMapTile = false;
    public static boolean renderContactPoints = false;
    public static boolean loadMapFormLocal = false;
    public static boolean tiled_specified_objectLayer = true;
    public static boolean brickFlashing = true;
    public static boolean openAllLevel = false;//解锁每个关卡
    public static boolean showLvChooseWindow = false;
}
