package com.sydavan.gdx.utils;

/**
 * Screen layout: normal as laid out; special rotated 270 degrees, with the axes swapped.
 */
public enum ScreenStyle {
	normal, special
}
