/*
 * Plays a Spine skeleton as a scene2d actor. The constructors build or share the atlas and
 * skeleton data, play picks an animation on track 0, and draw advances the state by the frame
 * delta and poses the skeleton at the actor's position, rotation and scale. It then renders with
 * its own PolygonSpriteBatch, pausing the stage batch, which must therefore be between begin and
 * end when draw is called.
 */
package com.game.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

import java.util.HashMap;

public class SpineWidget extends Actor {

    private AnimationState.AnimationStateListener listener;

    private boolean refresh;
    private SkeletonRenderer renderer = new SkeletonRenderer();

    /**
     * Keys and values are both animation names, so the map serves only as a lookup set and as the
     * source of a default animation.
     */
    private HashMap<String, String> animations = new HashMap<>();
    public String currentAnimName = "null";

    /**
     * Last rotation pushed to the root bone; because it starts at 0, an actor rotation of 0 is
     * never pushed.
     */
    private float angle = 0;
    private float scale = 1;
    Color color = new Color();

    public GameTexture atlas;
    public SkeletonData skeletonData;
    private Skeleton skeleton;
    private AnimationState state;
    private PolygonSpriteBatch polygonSpriteBatch;

    public SpineWidget(String path, String skel) {
        this(path, skel, 0);
    }

    public SpineWidget(String path, String skel, float s) {
        renderer.setPremultipliedAlpha(true);
        atlas = new GameTexture(Gdx.files.internal(path));

        SkeletonJson json = new SkeletonJson(atlas);
        // Here s scales the skeleton data as it is read, unlike the data constructor, which keeps
        // the data and scales the root bone at draw time.
        if (s != 0) {
            json.setScale(s);
        }
        skeletonData = json.readSkeletonData(Gdx.files.internal(skel));

        animations.clear();
        for (Animation animation : skeletonData.getAnimations()) {
            animations.put(animation.getName(), animation.getName());
        }

        skeleton = new Skeleton(skeletonData);
        state = new AnimationState(new AnimationStateData(skeletonData));

        polygonSpriteBatch = new PolygonSpriteBatch();
    }

    public SpineWidget(SpineWidget widget) {
        // Shares the other widget's atlas and skeleton data but gets its own skeleton, state and
        // batch, unscaled.
        this(widget.atlas, widget.skeletonData, 0);
    }

    public SpineWidget(GameTexture atlas, SkeletonData data, float s) {
        renderer.setPremultipliedAlpha(true);

        this.atlas = atlas;
        this.skeletonData = data;
        animations.clear();
        for (Animation animation : this.skeletonData.getAnimations()) {
            animations.put(animation.getName(), animation.getName());
        }

        skeleton = new Skeleton(this.skeletonData);
        state = new AnimationState(new AnimationStateData(this.skeletonData));

        polygonSpriteBatch = new PolygonSpriteBatch();

        if (s != 0) {
            setSkeletonScale(s);
        }
    }

    /**
     * Keeps at most one listener on the state: the previous one is removed before the new one is
     * added, so passing null just clears it.
     */
    private final void setAnimationStateListener(AnimationState.AnimationStateListener listener) {
        if (this.listener != null) { state.removeListener(this.listener); }
        this.listener = listener;
        if (this.listener != null) { state.addListener(this.listener); }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Example: actor alpha 0.8 under a parent alpha of 0.5 tints the skeleton at 0.4.
        alpha *= getColor().a;
        Color batchColor = getColor();
        color.set(batchColor.r, batchColor.g, batchColor.b, alpha);

        state.update(Gdx.graphics.getDeltaTime());
        state.apply(skeleton);
        skeleton.setPosition(getX(), getY());

        // Rotation reaches the root bone only when getRotation() differs from the last value
        // applied to it.
        if (angle != getRotation()) { skeleton.getRootBone().setRotation(angle = getRotation());}
        if (scale != skeleton.getRootBone().getScaleX()) { skeleton.getRootBone().setScale(scale); }

        skeleton.updateWorldTransform();
        skeleton.setColor(color);

        // Ending the stage batch flushes its pending sprites before the skeleton draws; the
        // polygon batch copies its projection and transform so the skeleton lands in the same
        // space, and the stage batch is reopened after.
        batch.end();
        {
            polygonSpriteBatch.begin();
            polygonSpriteBatch.setProjectionMatrix(batch.getProjectionMatrix());
            polygonSpriteBatch.setTransformMatrix(batch.getTransformMatrix());

            // A render exception is printed and swallowed so end still runs and the stage batch is
            // reopened.
            try {
                renderer.draw(polygonSpriteBatch, skeleton);
            } catch (Exception e) {
                e.printStackTrace();
            }

            polygonSpriteBatch.end();
        }
        batch.begin();
    }

    /** Frees this widget's batch; the atlas and skeleton data may be shared, so they stay. */
    public void dispose() {
        polygonSpriteBatch.dispose();
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public final boolean hasAnimation(String key) {
        return animations.containsKey(key);
    }

    public String getCurrentAnimName() {
        return currentAnimName;
    }

    public boolean isPlay(String key) {
        return currentAnimName.equals(key);
    }

    public final void play() {
        if (animations.size() > 0) {
            // Loops whichever name the HashMap iterates first, which need not be the first
            // animation in the data.
            this.play(animations.keySet().iterator().next(), true, null);
        }
    }

    public final void play(AnimationState.AnimationStateListener listener) {
        if (animations.size() > 0) {
            this.play(animations.keySet().iterator().next(), false, listener);
        } else {
            // With no animations the listener is completed at once with a null entry, so it must
            // not be null here.
            listener.complete(null);
        }
    }

    public final void play(String key, AnimationState.AnimationStateListener listener) {
        this.play(key, false, listener);
    }

    public final void play(String key, boolean loop) {
        this.play(key, loop, null);
    }

    public final void play(String key, boolean loop, AnimationState.AnimationStateListener listener) {
        // Replaying the current animation does nothing unless refresh is set, and refresh is
        // cleared once a call gets past this check. An unknown key leaves the current animation
        // playing and only completes the listener.
        if (refresh || !isPlay(key)) { refresh = false;
            if (animations.containsKey(key)) {
                currentAnimName = key;
                this.setAnimationStateListener(listener);
                state.setAnimation(0, key, loop);
            } else if (listener != null) {
                listener.complete(null);
            }
        }
    }

    public final void play(String key, boolean loop, boolean refresh) {
        this.refresh = refresh;
        this.play(key, loop, null);
    }

    public final void setFlipX(boolean flip) {
        skeleton.setFlipX(flip);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    @Override
    public void setRotation(float degrees) {
        super.setRotation(degrees);
    }

    public final void setSkeletonScale(float scale) {
        this.scale = scale;
    }

    public final void setTimeScale(float scale) {
        state.setTimeScale(scale);
    }
}
