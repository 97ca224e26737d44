/*
 * Central registry mapping integer tile IDs to the classes and frame values used to build props,
 * monsters and obstacles. init() must run before any lookup, because the maps start empty and are
 * filled only there. Getters differ on a miss. Some log and fall back to a default class or value.
 * getMonsterMap, getObstaclesAnimationMap and getPropEffectsAnimationMap log and return null,
 * which callers receive as is. getPropAnimationMap falls back without logging.
 */
package com.zalnerex.shaw.game.manager;

import com.zalnerex.shaw.game.data.FixtureName;
import com.zalnerex.shaw.game.data.TiledID;
import com.zalnerex.shaw.game.monster.CorpseFlowerMonster;
import com.zalnerex.shaw.game.monster.HedgehogMonster;
import com.zalnerex.shaw.game.monster.IronBeetle;
import com.zalnerex.shaw.game.monster.PatrolAirMonsterActor;
import com.zalnerex.shaw.game.monster.SnailMonster;
import com.zalnerex.shaw.game.monster.Spider;
import com.zalnerex.shaw.game.monster.Springtails;
import com.zalnerex.shaw.game.monster.WaspsMonster;
import com.zalnerex.shaw.game.monster.WormMonster;
import com.zalnerex.shaw.game.monster.animation.IronBeetleMonsterAnimation;
import com.zalnerex.shaw.game.monster.animation.MonsterAnimation;
import com.zalnerex.shaw.game.monster.animation.SnailMonsterAnimation;
import com.zalnerex.shaw.game.monster.animation.WormMonsterAnimation;
import com.zalnerex.shaw.game.monster.utils.MonsterUtils;
import com.zalnerex.shaw.game.obstacles.Flag;
import com.zalnerex.shaw.game.obstacles.GunActor;
import com.zalnerex.shaw.game.obstacles.ObstaclesActor;
import com.zalnerex.shaw.game.obstacles.OrganBasis;
import com.zalnerex.shaw.game.obstacles.SpawnPointActor;
import com.zalnerex.shaw.game.obstacles.ToothedWheel;
import com.zalnerex.shaw.game.obstacles.animation.GunAnimation;
import com.zalnerex.shaw.game.props.PropInfo;
import com.zalnerex.shaw.game.props.animation.PropAnimation;
import com.zalnerex.shaw.game.props.animation.PropDingAnimation;
import com.zalnerex.shaw.game.props.effects.PropEffectsCoinAnimation;
import com.zalnerex.shaw.game.props.effects.PropEffectsHazelnutAnimation;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.sydavan.gdx.utils.DeBug;

import java.util.HashMap;

public class HashMapManager implements TiledID, FixtureName {

	/**
	 * The three prop maps split IDs by kind: life 0, 9, 11; assist 5, 7, 8, 10, 12; coin 1, 2, 6.
	 * They have no getter in this class.
	 */
	public static HashMap<Integer, Class<?>> assistPropMap = new HashMap<>();
	public static HashMap<Integer, Class<?>> coinPropMap = new HashMap<>();
	public static HashMap<Integer, Class<?>> lifePropMap = new HashMap<>();
	public static HashMap<Integer, Class<?>> propAnimationMap = new HashMap<>();
	public static HashMap<Integer, Class<?>> propEffectsAnimationMap = new HashMap<>();
	public static HashMap<Integer, Class<?>> monsterAnimationMap = new HashMap<>();
	public static HashMap<Integer, Class<?>> monsterMap = new HashMap<>();
	public static HashMap<Integer, Class<?>> obstaclesAnimationMap = new HashMap<>();
	public static HashMap<Integer, Class<?>> obstaclesMap = new HashMap<>();
	/**
	 * Keyed by the same IDs as the monster and obstacle maps; ID 4, for example, appears in
	 * frames, obstacles and obstacle animations.
	 */
	public static HashMap<Integer, Integer> frameMap = new HashMap<>();
	/**
	 * getFrameMap(23) returns 95. An unlisted ID such as 30 logs an error and returns
	 * TiledMapManager.tilePixelWidth as read at call time.
	 */
	public static Integer getFrameMap(int name) {
		Integer frameWidth = frameMap.get(name);
		if (frameWidth == null) {
			frameWidth = TiledMapManager.tilePixelWidth;
			DeBug.error(HashMapManager.class, "帧数值不存在 ："+name+"      使用默认值: "+frameWidth);
		}
		return frameWidth;
	}
	/**
	 * Only 23, 26 and 36 have their own animation class. Any other ID logs and gets
	 * MonsterAnimation, even a registered monster such as 27.
	 */
	public static Class<?> getMonsterAnimationMap(int name) {
		Class<?> cls = monsterAnimationMap.get(name);
		if (cls == null) {
			DeBug.error(HashMapManager.class, "怪物动作不存在："+name);
			cls = MonsterAnimation.class;
		}
		return cls;
	}
	/**
	 * A miss logs and returns null, with no fallback class.
	 */
	public static Class<?> getMonsterMap(int name) {
		Class<?> cls = monsterMap.get(name);
		if (cls == null) {
			DeBug.error(HashMapManager.class, "怪物不存在："+name);
		}
		return cls;
	}
	/**
	 * Only ID 4 is registered, so every other ID logs and returns null.
	 */
	public static Class<?> getObstaclesAnimationMap(int name) {
		Class<?> cls = obstaclesAnimationMap.get(name);
		if (cls == null) {
			DeBug.error(HashMapManager.class, "障碍动画不存在："+name+"  -- ");
		}
		return cls;
	}
	/**
	 * A miss logs and returns OrganBasis, so an unregistered ID still yields an obstacle class.
	 */
	public static Class<?> getObstaclesMap(int name) {
		Class<?> cls = obstaclesMap.get(name);
		if (cls == null) {
			DeBug.error(HashMapManager.class, "障碍类不存在使用默认值："+name+"  -- "+OrganBasis.class);
			cls = OrganBasis.class;
		}
		return cls;
	}
	/**
	 * Falls back to PropAnimation without logging; only ID 6 maps to PropDingAnimation.
	 */
	public static Class<?> getPropAnimationMap(int name) {
		Class<?> cls = propAnimationMap.get(name);
		return cls != null ? cls : PropAnimation.class;
	}
	/**
	 * IDs 1 and 6 share the coin effect; any other ID logs and returns null.
	 */
	public static Class<?> getPropEffectsAnimationMap(int name) {
		Class<?> cls = propEffectsAnimationMap.get(name);
		if (cls == null) {
			DeBug.error(HashMapManager.class, "道具特效名称不存在："+name);
		}
		return cls;
	}

	/**
	 * HashMap.put overwrites, so calling init again re-puts the same pairs, though
	 * MonsterUtils.Init also runs again. MonsterUtils.Init is called last, after every map is
	 * filled.
	 */
	public static void init() {
		HashMapManager.lifePropMap.put(0, PropInfo.PropCloverInfo.class);
		HashMapManager.lifePropMap.put(9, PropInfo.PropInvincibleInfo.class);
		HashMapManager.lifePropMap.put(11, PropInfo.ProplifeInfo.class);
		HashMapManager.assistPropMap.put(5, PropInfo.PropRunShoeInfo.class);
		HashMapManager.assistPropMap.put(7, PropInfo.PropTimeInfo.class);
		HashMapManager.assistPropMap.put(8, PropInfo.PropTuoInfo.class);
		HashMapManager.assistPropMap.put(10, PropInfo.PropJumpShoeInfo.class);
		HashMapManager.assistPropMap.put(12, PropInfo.PropMagnetInfo.class);
		HashMapManager.coinPropMap.put(1, PropInfo.CoinInfo.class);
		HashMapManager.coinPropMap.put(2, PropInfo.BulletInfo.class);
		HashMapManager.coinPropMap.put(6, PropInfo.DingInfo.class);


		initMonsterMap();
		initMonsterAnimationMap();
		initFixtureName();
		initFrameMap();
		initPropAnimationMap();
		initPropEffectsAnimationMap();
		initObstaclesMap();
		initObstaclesAnimationMap();
		MonsterUtils.Init();
	}


	private static void initFixtureName() {
	}
	/**
	 * 初始化帧数值
	 */
	private static void initFrameMap() {
		frameMap.put(23, 95);
		frameMap.put(24, 106);
		frameMap.put(25, 106);
		frameMap.put(26, 115);
		frameMap.put(27, 142);
		frameMap.put(28, 108);
		frameMap.put(29, 115);
		frameMap.put(36, 159);
		frameMap.put(38, 119);
		frameMap.put(37, 88);
		frameMap.put(14, 54);
		frameMap.put(15, 54);
		frameMap.put(4, 54);
		frameMap.put(31, 54);
		frameMap.put(32, 162);
		frameMap.put(35, 149);
		frameMap.put(39, 54);
	}
	private static void initMonsterAnimationMap() {
		HashMapManager.monsterAnimationMap.put(23, WormMonsterAnimation.class);
		HashMapManager.monsterAnimationMap.put(26, SnailMonsterAnimation.class);
		HashMapManager.monsterAnimationMap.put(36, IronBeetleMonsterAnimation.class);
	}
	private static void initMonsterMap() {
		// IDs 24 and 25 share PatrolAirMonsterActor, so two tile IDs produce the same monster
		// class.
		HashMapManager.monsterMap.put(23, WormMonster.class);
		HashMapManager.monsterMap.put(24, PatrolAirMonsterActor.class);
		HashMapManager.monsterMap.put(25, PatrolAirMonsterActor.class);
		HashMapManager.monsterMap.put(26, SnailMonster.class);
		HashMapManager.monsterMap.put(27, HedgehogMonster.class);
		HashMapManager.monsterMap.put(28, CorpseFlowerMonster.class);
		HashMapManager.monsterMap.put(29, WaspsMonster.class);
		HashMapManager.monsterMap.put(37, Springtails.class);
		HashMapManager.monsterMap.put(38, Spider.class);
		HashMapManager.monsterMap.put(36, IronBeetle.class);


	}
	private static void initObstaclesAnimationMap() {
		HashMapManager.obstaclesAnimationMap.put(4, GunAnimation.class);
	}
	private static void initObstaclesMap() {
		// IDs 14 and 15 share ObstaclesActor.
		HashMapManager.obstaclesMap.put(14, ObstaclesActor.class);
		HashMapManager.obstaclesMap.put(15, ObstaclesActor.class);
		HashMapManager.obstaclesMap.put(4, GunActor.class);
		HashMapManager.obstaclesMap.put(31, SpawnPointActor.class);
		HashMapManager.obstaclesMap.put(32, Flag.class);
		HashMapManager.obstaclesMap.put(35, ToothedWheel.class);
	}
	private static void initPropAnimationMap() {
		propAnimationMap.put(6, PropDingAnimation.class);
	}

	private static void initPropEffectsAnimationMap() {
		propEffectsAnimationMap.put(1, PropEffectsCoinAnimation.class);
		propEffectsAnimationMap.put(6, PropEffectsCoinAnimation.class);
		propEffectsAnimationMap.put(2, PropEffectsHazelnutAnimation.class);
	}

}
