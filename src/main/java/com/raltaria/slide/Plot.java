package com.raltaria.slide;

import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.utils.UIUtils;

/**
 * Hosts the story slideshow. It opens Scene1; each scene then asks its parent LeGroupUI to change
 * to the next one.
 */
public class Plot extends LeGroupUI {
	public Plot() {
		addDialog(UIUtils.obtain(Scene1.class), false);
	}
}
