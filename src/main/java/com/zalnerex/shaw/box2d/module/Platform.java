/*
 * Base for platforms that own one body in the shared LeBox2DWorld.world. It keeps copies of the
 * spawn position and size for subclasses to build or rebuild from, plus a haveBody flag that
 * subclasses read in update.
 */
package com.zalnerex.shaw.box2d.module;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.able.Updateable;
import com.zalnerex.shaw.utils.Constants;

public abstract class Platform implements Constants, Updateable {
    protected boolean haveBody;
    public Body platformBody;

    Vector2 platformPosition;
    Vector2 platformSize;

    public Platform(Vector2 platformPosition, Vector2 platformSize) {
        // Copies are kept, so later changes to the caller's vectors don't move or resize the
        // platform.
        this.platformPosition = new Vector2(platformPosition);
        this.platformSize = new Vector2(platformSize);
    }

    public void destorySelf() {
        // The field is nulled after destruction, which subclasses check before using the body.
        LeBox2DWorld.world.destroyBody(platformBody);
        platformBody = null;
    }

    public boolean isHaveBody() {
        return haveBody;
    }

    public void setHaveBody(boolean haveBody) {
        this.haveBody = haveBody;
    }

    @Override
    public abstract void update(float delta);
}
