/*
 * Decides for each pair of fixtures whether Box2D should let them collide, using a FixtureFilter
 * stored as each fixture's user data. If neither fixture has one, the standard group, category and
 * mask rule decides. If both have one, approval from either side is enough. If only one has one,
 * its collideWithNoIdentity() result decides.
 */
package com.zalnerex.shaw.box2d.utils.contact;

import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;

public class CustomContactFilter implements ContactFilter {

    public CustomContactFilter () {
        CollisionRule.init();
    }

    private boolean defaultFilter (Fixture fixtureA, Fixture fixtureB) {
        Filter filterA = fixtureA.getFilterData();
        Filter filterB = fixtureB.getFilterData();
        boolean collide;
        // A shared nonzero group index overrides the masks: positive means collide, negative means
        // never collide, so two fixtures both in group -2 never touch.
        if (filterA.groupIndex == filterB.groupIndex && filterA.groupIndex != 0) {
            collide = (filterA.groupIndex > 0);
        } else {
            // Both directions must match. For example, A with category 0x1 and mask 0x2, and B
            // with category 0x2 and mask 0x0, gives collideA true and collideB false, so they
            // don't collide.
            boolean collideA = (filterA.maskBits & filterB.categoryBits) != 0;
            boolean collideB = (filterA.categoryBits & filterB.maskBits) != 0;
            collide = (collideA && collideB);
        }
        return collide;
    }

    @Override
    public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
        if (fixtureA == null || fixtureB == null) return false;
        // The cast requires user data to be null or a FixtureFilter; any other type throws
        // ClassCastException.
        FixtureFilter filterA = (FixtureFilter) fixtureA.getUserData();
        FixtureFilter filterB = (FixtureFilter) fixtureB.getUserData();

        if (filterA == null && filterB == null) {
            return defaultFilter(fixtureA, fixtureB);
        } else if (filterA != null && filterB != null) {
            if (filterA.shouldCollide(filterB) || filterB.shouldCollide(filterA)) {
                return true;
            }
        } else if (filterA != null && filterB == null) {
            return filterA.collideWithNoIdentity();
        } else if (filterB != null && filterA == null) {
            return filterB.collideWithNoIdentity();
        }
        return false;
    }


}
