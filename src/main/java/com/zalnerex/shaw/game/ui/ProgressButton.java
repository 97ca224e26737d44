/*
 * A vertical slide button. Strip and point are centered horizontally in the background, and the
 * point's y runs between on and off positions derived from the strip.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Vector2;
import com.sydavan.gdx.scene2d.SlideButton;
import com.sydavan.gdx.utils.ScreenStyle;

public class ProgressButton extends SlideButton {
    public ProgressButton(String bg, String stripOn, String stripOff, String point, ScreenStyle screenStyle) {
        super(bg, stripOn, stripOff, point, screenStyle);
    }

    @Override
    public float pointFixPosition() {
        // Centers the point horizontally on the strip.
        return stripOffPosition().x + stripOn.getWidth() * 0.5f - point.getWidth() * 0.5f;
    }

    @Override
    public float pointOffPosition() {
        // The point's top sits 0.1 of its height above the strip's top.
        return stripOffPosition().y + stripOn.getHeight() - point.getHeight() * 0.9f;
    }

    @Override
    public float pointOnPosition() {
        // The point's bottom sits 0.1 of its height below the strip's bottom.
        return stripOffPosition().y - point.getHeight() * 0.1f;
    }

    @Override
    public Vector2 stripOffPosition() {
        // Centered horizontally and raised by 20% of the strip height. A new vector is made on
        // each call.
        return new Vector2(bg.getWidth() * 0.5f - stripOff.getWidth() * 0.5f,
                stripOff.getHeight() * 0.2f);
    }

    @Override
    public Vector2 stripOnPosition() {
        // The on and off strips share one position.
        return stripOffPosition();
    }
}
