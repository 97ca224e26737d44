package com.zalnerex.shaw.box2d.utils.contact;

import com.badlogic.gdx.utils.Array;

/**
 * A fixture's identity: its name and the fixture names it collides with (see CollisionRule).
 */
public class FixtureFilter {

    private final String name;
    private final Array<String> collideWith = new Array<String>();
    private boolean noIdentityCollide;
    private boolean neverCollide;

    public FixtureFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    void addCollideWith(String fixtureName) {
        if (!collideWith.contains(fixtureName, false)) collideWith.add(fixtureName);
    }

    void setCollideWithNoIdentity(boolean noIdentityCollide) {
        this.noIdentityCollide = noIdentityCollide;
    }

    public boolean shouldCollide(FixtureFilter other) {
        return !neverCollide && !other.neverCollide && collideWith.contains(other.name, false);
    }

    /**
     * For a fixture that carries no FixtureFilter, such as the level's walls.
     */
    public boolean collideWithNoIdentity() {
        return !neverCollide && noIdentityCollide;
    }

    public FixtureFilter setNeverCollide(boolean neverCollide) {
        this.neverCollide = neverCollide;
        return this;
    }
}
