/*
 * Holds fixed physics templates for five monster kinds, keyed by tile ID, filled once by Init and
 * read with findMonsterTemplate. Each template gathers body size, sensor size and positions, wheel
 * offsets, radius, vertical offset and speed, and most of these are derived from the body size
 * inside Init. Init has to run before any lookup, because the map starts empty and a lookup of an
 * unfilled ID returns null.
 */
package com.zalnerex.shaw.game.monster.utils;

import com.badlogic.gdx.math.Vector2;
import com.zalnerex.shaw.game.data.TiledID;

import java.util.HashMap;

/**
 * 怪物的工具类，里面存放怪物的眼睛传感器，轮子的偏移量等等参数
 */

public class MonsterUtils implements TiledID {

    /**
     * A plain mutable holder. findMonsterTemplate returns the stored instance itself, so a change
     * made by one caller is seen by every later lookup of that ID.
     */
    public static class MonsterTemplate {
        public Vector2 bodySizeVector2;//怪物的body刚体半径的大小
        public Vector2 leftSensorPosition;//怪物的左侧眼睛传感器
        public Vector2 rightSensorPosition;//怪物的右侧眼睛传感器
        public Vector2 leftOffsetWheelVector2;//怪物的左侧车轮的偏移
        public Vector2 rightOffsetWheelVector2;//怪物的右侧车轮的偏移
        public Vector2 sensorSize;//眼睛传感器刚体的尺寸
        public float radius;//车身轮跟碰撞刚体的尺寸
        public float offsetY;
        public float speed;


    }

    /**
     * The keys are the tile IDs 23, 26, 27, 36 and 37; any other ID has no entry.
     */
    static private HashMap<Integer, MonsterTemplate> monsterHashMap = new HashMap<>();

    /**
     * Calling Init again builds fresh templates, and put replaces the earlier ones under the same
     * keys.
     */
    static public void Init() {
        MonsterTemplate drill = new MonsterTemplate();
        // Both sides are scaled by 0.8: 23 × 0.8 = 18.4 and 34.5 × 0.8 = 27.6.
        drill.bodySizeVector2 = new Vector2(23 * 0.8f, 34.5f * 0.8f);
        drill.sensorSize = new Vector2(2.0f, 10.0f);

        // Each sensor sits a fifth of the body width behind the centre and 8 past the body edge in
        // y. For drill that gives (-3.68, 35.6) and (-3.68, -35.6); the pair is mirrored, and so
        // are the wheel offsets.
        drill.leftSensorPosition = new Vector2(-drill.bodySizeVector2.x * 0.2f, drill.bodySizeVector2.y + 8);
        drill.rightSensorPosition = new Vector2(-drill.bodySizeVector2.x * 0.2f, -drill.bodySizeVector2.y - 8);

        drill.leftOffsetWheelVector2 = new Vector2(-5, 17);
        drill.rightOffsetWheelVector2 = new Vector2(-5, -17);

        // The radius is 2.1 times the body width: 2.1 × 18.4 = 38.64 for drill and 2.1 × 23.6 =
        // 49.56 for snail.
        drill.radius = 2.1f * drill.bodySizeVector2.x;
        drill.offsetY = 4;
        drill.speed = 3;

        MonsterTemplate snail = new MonsterTemplate();
        snail.bodySizeVector2 = new Vector2(23.6f, 30.300001f);
        snail.sensorSize = new Vector2(2.0f, 10.0f);

        snail.leftSensorPosition = new Vector2(-snail.bodySizeVector2.x * 0.2f, snail.bodySizeVector2.y + 10);
        snail.rightSensorPosition = new Vector2(-snail.bodySizeVector2.x * 0.2f, -snail.bodySizeVector2.y - 10);

        snail.leftOffsetWheelVector2 = new Vector2(-5, 17);
        snail.rightOffsetWheelVector2 = new Vector2(-5, -17);

        snail.radius = 2.1f * snail.bodySizeVector2.x;
        snail.offsetY = 0;
        snail.speed = 3;

        MonsterTemplate hedgehog = new MonsterTemplate();
        hedgehog.bodySizeVector2 = new Vector2(29.6f, 33.9f);
        hedgehog.sensorSize = new Vector2(2.0f, 10.0f);

        hedgehog.leftSensorPosition = new Vector2(-hedgehog.bodySizeVector2.x * 0.2f, hedgehog.bodySizeVector2.y + 13);
        hedgehog.rightSensorPosition = new Vector2(-hedgehog.bodySizeVector2.x * 0.2f, -hedgehog.bodySizeVector2.y - 13);

        hedgehog.leftOffsetWheelVector2 = new Vector2(-5, 18);
        hedgehog.rightOffsetWheelVector2 = new Vector2(-5, -18);

        hedgehog.radius = 2.1f * hedgehog.bodySizeVector2.x;
        hedgehog.offsetY = -1;
        hedgehog.speed = 3;


        // springtails sets only the sensor size (69.12 x 7.04) and the sensor positions. Its
        // bodySizeVector2 and wheel offsets are null, and radius, offsetY and speed are 0.
        MonsterTemplate springtails = new MonsterTemplate();
        springtails.sensorSize = new Vector2(86.4f * 0.8f, 8.8f * 0.8f);
        springtails.leftSensorPosition = new Vector2(0, 35.2f);
        springtails.rightSensorPosition = new Vector2(0, -35.2f);

        MonsterTemplate ironBeetle = new MonsterTemplate();
        ironBeetle.bodySizeVector2 = new Vector2(20.805f, 47.7f);
        ironBeetle.sensorSize = new Vector2(2.0f, 10.0f);

        ironBeetle.leftSensorPosition = new Vector2(-ironBeetle.bodySizeVector2.x * 0.2f, ironBeetle.bodySizeVector2.y + 8);
        ironBeetle.rightSensorPosition = new Vector2(-ironBeetle.bodySizeVector2.x * 0.2f, -ironBeetle.bodySizeVector2.y - 8);

        ironBeetle.leftOffsetWheelVector2 = new Vector2(-5, 35);
        ironBeetle.rightOffsetWheelVector2 = new Vector2(-5, -35);

        ironBeetle.radius = 2.1f * ironBeetle.bodySizeVector2.x;
        ironBeetle.offsetY = 0;
        ironBeetle.speed = 3;
        monsterHashMap.put(23, drill);
        monsterHashMap.put(26, snail);
        monsterHashMap.put(27, hedgehog);
        monsterHashMap.put(36, ironBeetle);
        monsterHashMap.put(37, springtails);
    }

    public static MonsterTemplate findMonsterTemplate(int ID) {
        // Returns null for an ID that is not in the map, including any ID before Init has run.
        return monsterHashMap.get(ID);
    }


}
