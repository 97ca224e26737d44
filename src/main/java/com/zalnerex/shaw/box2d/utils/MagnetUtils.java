/*
 * Pulls bodies toward a moving point using Box2D mouse joints, with one joint per pulled body kept
 * in a shared static map. createJoint adds a joint to LeBox2DWorld.world, so that world must exist
 * before it is called. magnetUpdate then moves every stored joint's target to a single body's
 * position, so all pulled bodies head for the same spot.
 */
package com.zalnerex.shaw.box2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.zalnerex.shaw.utils.Constants;

import java.util.HashMap;

public class MagnetUtils implements Constants{//所有创建的关节都放入到Hashmap中，统一更新目标位置
    /**
     * Keyed by the pulled body; each value is the MouseJoint made for it, so the map's values are
     * always MouseJoints.
     */
    private static HashMap<Body, Joint> jointHashMap = new HashMap<Body, Joint>();

    /**
     *为bodyA创建一个MouseJoint并放入map，已存在时不重复创建
     */
    public static void createJoint(Body bodyA, Body bodyB) {
        // A repeat call for the same body keeps the first joint, even if bodyB differs.
        if (!jointHashMap.containsKey(bodyA)) {
            jointHashMap.put(bodyA, createMouseJoint(bodyA, bodyB));//创建了MouseJoint，将其放入键值对
        }
    }

    /**
     *2.只在本类中的createJoint方法调用，创建一个MouseJoint对象
     */
    private static MouseJoint createMouseJoint(Body bodyA, Body bodyB) {
        MouseJointDef defM = new MouseJointDef();//定义鼠标关节
        defM.bodyA = bodyB;//关节的锚定刚体
        defM.bodyB = bodyA;//被关节拉动的刚体
        // With mass 2 and gravity (0, -10), the limit is 32 * 2 * 1.2 * 10 = 768, which scales
        // with both the body's weight and the stronger gravity axis.
        defM.maxForce = 32 * bodyA.getMass() * 1.2f * Math.max(Math.abs(LeBox2DWorld.world.getGravity().x),Math.abs(LeBox2DWorld.world.getGravity().y));//根据世界重力设定最大力
        defM.frequencyHz = 3f;//频率
        defM.target.x = bodyA.getPosition().x;
        defM.target.y = bodyA.getPosition().y;//初始目标为被拉动刚体的位置
        MouseJoint mouseJoint = (MouseJoint)LeBox2DWorld.world.createJoint(defM);//创建
        // The joint starts at the pulled body's own position and is then aimed at the anchor, so
        // it pulls toward bodyB from the first step.
        mouseJoint.setTarget(bodyB.getPosition());//创建后把目标设为锚定刚体的位置
        return mouseJoint;//创建一个MouseJoint
    }

    /**
     *判断jointHashMap中是否有该键key，返回boolean结果
     */
    public static boolean inMap(Body bodyA) {
        return jointHashMap.containsKey(bodyA);//判断一个Body是否在map中
    }

    /**
     *把所有关节的目标更新为bodyA的位置
     */
    public static void magnetUpdate(Body bodyA) {
        if (bodyA != null) {
            Vector2 position = bodyA.getPosition();
            if (position != null) {
                for (Joint joint : jointHashMap.values()) {
                    // This cast cannot fail, because createMouseJoint is the only source of map
                    // values.
                    MouseJoint tempMouseJoint = (MouseJoint)joint;//强制转换
                    tempMouseJoint.setTarget(position);//更新关节的目标位置
                }
            }
        }
    }

    public static void clear() {
        // Only the map's entries are dropped, so each body can get a new joint from a later
        // createJoint.
        jointHashMap.clear();//将map清空
    }

    public static void remove(Body b) {
        if (jointHashMap.containsKey(b)) {
            // Removing a body's entry lets createJoint make a fresh joint for it later.
            jointHashMap.remove(b);//先判断是否在关节hash容器中，再删除
        }
    }
}
