/*
 * Draws a texture as a bar whose visible part follows a progress fraction. In normal style the
 * whole texture is stretched over width times fraction from the left; in special style over height
 * times fraction, pinned to the top edge. The first setPosition fixes the start point that
 * setRegion measures from. Each act resets the full size from info, or from the texture scaled by
 * the global proportion.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.utils.ScreenStyle;

public class LeProgress extends LeActor {
    /**
     * Visible height; together with width it is 0 until setProgress or setRegion runs, so the bar
     * draws at zero size before then.
     */
    float height;
    Info info;
    float progress;
    boolean start;
    float startX;
    float startY;
    Texture texture;
    float width;
    ScreenStyle style;

    public LeProgress(Texture texture, Info info, ScreenStyle style) {
        this(texture, style);
        setInfo(info);
        setSize(info.width, info.height);
    }

    public LeProgress(Texture texture, ScreenStyle style) {
        this.style = style;
        this.texture = texture;
        setSize(texture.getWidth() * LeApplicationConfiguration.proportion, texture.getHeight() * LeApplicationConfiguration.proportion);
    }

    /**
     * Draws the whole texture scaled into width by height rather than cropping it, using the
     * actor's origin, scale and rotation.
     */
    private void draw(Batch spriteBatch, Texture region, float x, float y, float width, float height) {
        spriteBatch.draw(region, x, y, getOriginX(), getOriginY(), width, height, getScaleX(), getScaleY(), getRotation(), 0, 0, region.getWidth(), region.getHeight(), false, false);
    }

    public void act(float delta) {
        super.act(delta);
        // Any size set from outside is replaced here on every frame.
        update();
    }

    public void draw(Batch spriteBatch, float parentAlpha) {
        draw(spriteBatch, this.texture, getX(), getY(), this.width, this.height);
    }

    public float getProgress() {
        // Recomputed from the visible region for normal and special; other styles return the last
        // stored value.
        if (this.style == ScreenStyle.special) {
            this.progress = this.height / getHeight();
        } else if (this.style == ScreenStyle.normal) {
            this.progress = this.width / getWidth();
        }
        return this.progress;
    }

    public float getSeeHeight() {
        return this.height;
    }

    public float getStartX() {
        return this.startX;
    }

    public float getStartY() {
        return this.startY;
    }

    public boolean isComplete() {
        return this.progress >= 1.0f;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Later calls keep the start, so setRegion moving the bar does not shift its origin; if
        // setRegion runs first, its own call becomes the origin.
        if (!this.start) {
            this.start = true;
            this.startX = x;
            this.startY = y;
        }
    }

    public void setProgress(float progress) {
        // Values above 1 become 1, so isComplete tests exactly 1.
        if (progress >= 1.0f) {
            progress = 1.0f;
        }
        this.progress = progress;
        float p = 0.0f;
        if (this.style == ScreenStyle.special) {
            // Example: height 100 and progress 0.3 give a 30-high region.
            p = getHeight() * progress;
        } else if (this.style == ScreenStyle.normal) {
            p = getWidth() * progress;
        }
        setRegion(p);
    }

    public void setRegion(float minRegion) {
        if (this.style == ScreenStyle.special) {
            this.width = getWidth();
            this.height = minRegion;
            // Example: full height 100 and region 30 put y at startY + 70, so the top edge stays
            // at startY + 100.
            setPosition(this.startX, this.startY + (getHeight() - this.height));
        } else if (this.style == ScreenStyle.normal) {
            this.width = minRegion;
            this.height = getHeight();
            setPosition(this.startX, this.startY);
        }
    }

    public void update() {
        if (this.info != null) {
            setSize(this.info.width, this.info.height);
        } else {
            setSize(this.texture.getWidth() * LeApplicationConfiguration.proportion, this.texture.getHeight() * LeApplicationConfiguration.proportion);
        }
    }
}
