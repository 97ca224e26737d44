package com.zalnerex.shaw.box2d.utils.contact;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * The fixture names of a level and which of them collide. Pairs are registered on both sides.
 */
public class CollisionRule {

    private static final String[] PLAYER = {"playerFixture", "playerDownFixture", "playerDownSensorFixture",
            "playerHeadCollisionFixture"};
    private static final String[] TERRAIN = {"groundFixture", "oneWayGroundFixture", "brickFixture",
            "platformFixture", "platformGroundFixture"};
    private static final String[] MONSTER = {"monsterFixture", "monsterFootFixture", "monsterHeadFixture"};

    private static final ObjectMap<String, FixtureFilter> fixtureFilters = new ObjectMap<String, FixtureFilter>();

    /**
     * Builds the rules once per level; clear() lets the next call build them again.
     */
    public static void init() {
        if (fixtureFilters.size > 0) return;
        collide(PLAYER, TERRAIN);
        collide(PLAYER, MONSTER);
        collide(PLAYER, "brickCollisionWithHeadFixture", "obstaclesFixture", "gunContactFixture");
        collide(MONSTER, TERRAIN);
        collide(MONSTER, "monsterSensorFixture", "monsterSensorGroundFixture", "obstaclesFixture",
                "playerBulletFixture", "propFixture", "brickBatFixture");
        collide(TERRAIN, "playerBulletFixture", "propFixture", "brickBatFixture", "obstaclesSensorFixture");
        collide(new String[] {"magnetScopeFixture"}, "propFixture");
        filter("platformPowerFixture");
        // A fixture without a name (the walls, or an unnamed player body) collides like the player.
        for (String[] names : new String[][] {PLAYER, TERRAIN, MONSTER,
                {"brickCollisionWithHeadFixture", "obstaclesFixture", "gunContactFixture"}}) {
            for (String name : names) {
                filter(name).setCollideWithNoIdentity(true);
            }
        }
    }

    private static void collide(String[] names, String... others) {
        for (String name : names) {
            for (String other : others) {
                filter(name).addCollideWith(other);
                filter(other).addCollideWith(name);
            }
        }
    }

    private static FixtureFilter filter(String name) {
        FixtureFilter fixtureFilter = fixtureFilters.get(name);
        if (fixtureFilter == null) {
            fixtureFilter = new FixtureFilter(name);
            fixtureFilters.put(name, fixtureFilter);
        }
        return fixtureFilter;
    }

    public static void clear() {
        fixtureFilters.clear();
    }

    /**
     * Null for a name the rules do not know.
     */
    public static FixtureFilter findFixtureFilter(String name) {
        init();
        return fixtureFilters.get(name);
    }
}
