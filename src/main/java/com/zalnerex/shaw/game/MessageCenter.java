/*
 * Static game-wide state read and written from anywhere: pause, guide and game-over flags, scroll
 * speeds, the respawn position and three camera-based culling rectangles. clearData() resets the
 * core flags through init(), zeroes the respawn point and reloads life and bullet limits from
 * UserData. logic(camera) refreshes the culling rectangles and then asks DynamicParseMap to
 * generate objects. Spawn points are registered once each, and activating one moves the respawn
 * position and sleeps the rest.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.listener.DialogListener;
import com.zalnerex.shaw.game.manager.DynamicParseMap;
import com.zalnerex.shaw.game.manager.ScreenRect;
import com.zalnerex.shaw.game.obstacles.SpawnPointActor;

public class MessageCenter {

    public static float worldStep = 1f/45f;
    public static boolean gamePause = false;
    public static boolean isGuide = false;
    public static boolean gameOver = false;
    public static boolean guiHasChild = false;
    public static boolean canPushBrick = false;
    public static boolean rebirth = false;
    public static boolean applyGravityForProps = false;
    public static float chooseLvScrollPercentX = 1;
    public static float goldDropTime = 0;


    public static DialogListener dialogListener;
    public static boolean collisionGun;//用于弹头碰撞状态

    public static float scaleSpeedNormel = 1.2f;
    public static float scaleSpeedUp = 2;
    /**
     * Copied from scaleSpeedNormel when the class loads, so it starts at 1.2; later changes to
     * scaleSpeedNormel do not carry over.
     */
    public static float scaleSpeed = scaleSpeedNormel;

    public static Vector2 spawnPoint = new Vector2();//重生点


    //屏幕刷新数
    public static int fps = 0;

    //普通屏幕渲染边界
    public static ScreenRect normelScreenRect = new ScreenRect(true, true);

    //obj屏幕渲染边界
    public static ScreenRect objectScreenRect = new ScreenRect(true, true);//物件管理

    public static ScreenRect objectDrawScreenRect = new ScreenRect(true, true);//物件渲染

    private static Array<SpawnPointActor> spawnPointArray = new Array<>();

    public static boolean ImmediatelyPass = false;//直接通关

    /**
     * The matching actor sets the respawn point 50 units to its right, so an actor at (200, 80)
     * gives (250, 80). Every other registered actor is slept. If the argument was never
     * registered, all are slept and spawnPoint is left unchanged.
     */
    public static void activationSpawnPoint(SpawnPointActor spawnPointActor) {
        for (SpawnPointActor pointActor : spawnPointArray) {
            if (pointActor.equals(spawnPointActor)) {
                spawnPoint.set(spawnPointActor.getX() + 50f, spawnPointActor.getY());
            } else {
                pointActor.sleep();
            }
        }
    }

    public static void addSpawnPointArray(SpawnPointActor spawnPointActor) {
        // The identity flag compares by reference, so the same instance is stored once, while
        // activationSpawnPoint matches with equals.
        if (!spawnPointArray.contains(spawnPointActor, true)) spawnPointArray.add(spawnPointActor);
    }

    public static void clearData() {
        // Only the four flags in init() are reset; rebirth, isGuide and the other flags keep their
        // values.
        init();
        spawnPoint.setZero();
        UserData.numLife = UserData.getInstance().getPropCurrentResult("life");
        UserData.numBulletCeiling = UserData.getInstance().getPropCurrentResult("bullet");
    }

    public static void clearSpawnPointArray() {
        spawnPointArray.clear();
    }

    public static void init() {
        gameOver = false;
        gamePause = false;
        canPushBrick = true;
        guiHasChild = false;
    }

    /**
     * The rectangles are set before object generation runs for this frame. The draw rectangle uses
     * the smaller 0.6 factor, against 1.5 for the other two.
     */
    public static void logic(Camera camera) {
        normelScreenRect.setCullingArea(camera, 1.5f);
        objectScreenRect.setCullingArea(camera, 1.5f);
        objectDrawScreenRect.setCullingArea(camera, 0.6f);
        DynamicParseMap.generateObjectWithScreen();
    }

}
