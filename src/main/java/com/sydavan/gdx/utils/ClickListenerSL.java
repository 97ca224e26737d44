package com.sydavan.gdx.utils;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * ClickListener for buttons pressed by sliding a finger onto them (enter) and off them (exit).
 */
public class ClickListenerSL extends ClickListener {
}
