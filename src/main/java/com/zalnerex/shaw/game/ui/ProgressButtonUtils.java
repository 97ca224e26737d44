/*
 * Builds vertical libGDX sliders from 0 to 100 in steps of 0.5, using the progress images flipped
 * to suit the vertical layout. Both factory methods build identical sliders, and their change
 * listeners only log the value under the UITest tag.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sydavan.gdx.utils.Tools;

public class ProgressButtonUtils {
    public static Slider getMusicSlider() {
        TextureRegionDrawable   knobDrawable = Tools.loadDrawable("progressNode.png");
        final Slider slider;
        // Flipping on both axes turns the knob image 180 degrees. The flip changes the region held
        // by the returned drawable.
        knobDrawable.getRegion().flip(true, true);
        TextureRegionDrawable background = Tools.loadDrawable("progressBG.png");
        background.getRegion().flip(true, true);
        Slider.SliderStyle sliderStyle = new Slider.SliderStyle(background, knobDrawable);
        // knobBefore is the fill drawn on the low side of the knob. It is flipped only vertically.
        sliderStyle.knobBefore = Tools.loadDrawable("progress.png");
        ((TextureRegionDrawable) sliderStyle.knobBefore).getRegion().flip(false, true);

        // The true argument makes the slider vertical, with range 0 to 100 and step 0.5.
        slider = new Slider(0, 100, 0.5f, true, sliderStyle);
        // Sized to the fill image's minimum size, so the bar matches the artwork.
        slider.setSize(sliderStyle.knobBefore.getMinWidth(), sliderStyle.knobBefore.getMinHeight());

        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Only logs the new value; nothing else reacts to the change.
                Gdx.app.log("UITest", "slider: " + slider.getValue());
            }
        });
        return slider;
    }

    /**
     * Built exactly like getMusicSlider: same images, flips, range, step and logging listener.
     */
    public static Slider getSoundSlider() {
        final Slider slider;
        TextureRegionDrawable   knobDrawable = Tools.loadDrawable("progressNode.png");
        knobDrawable.getRegion().flip(true, true);
        TextureRegionDrawable background = Tools.loadDrawable("progressBG.png");
        background.getRegion().flip(true, true);
        Slider.SliderStyle sliderStyle = new Slider.SliderStyle(background, knobDrawable);
        sliderStyle.knobBefore = Tools.loadDrawable("progress.png");
        ((TextureRegionDrawable) sliderStyle.knobBefore).getRegion().flip(false, true);

        slider = new Slider(0, 100, 0.5f, true, sliderStyle);
        slider.setSize(sliderStyle.knobBefore.getMinWidth(), sliderStyle.knobBefore.getMinHeight());

        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Gdx.app.log("UITest", "slider: " + slider.getValue());
            }
        });
        return slider;
    }
}
