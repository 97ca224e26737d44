package com.zalnerex.shaw.game.data;

import com.badlogic.gdx.math.Vector2;

/**
 * Velocities (metres per second; x is up, y is along the level) the spring gun gives the player,
 * by the frame rate at launch; slower frame rates launch a little harder.
 */
public class DataUtils {
    public static Vector2 gunVector2fpsBigger50 = new Vector2(25, 5);
    public static Vector2 gunVector2fpsSmaller50 = new Vector2(26, 5);
    public static Vector2 gunVector2fpsSmaller40 = new Vector2(27, 5);
    public static Vector2 gunVector2fpsSmaller30 = new Vector2(28, 5);
    public static Vector2 gunVector2fpsSmaller20 = new Vector2(30, 5);
}
