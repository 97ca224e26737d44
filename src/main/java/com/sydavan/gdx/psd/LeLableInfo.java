/*
 * Chainable holder for a label's style, alignment and text. Each setter returns this, and
 * PsdUI.asLabel reads all three when building a LeLabel.
 */
package com.sydavan.gdx.psd;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class LeLableInfo {

	public Label.LabelStyle labelStyle;
	public int align = Align.center;
	public String text = "";

	public LeLableInfo setAlign(int align) {
		this.align = align;
		return this;
	}

	public LeLableInfo setLabelStyle(Label.LabelStyle labelStyle) {
		this.labelStyle = labelStyle;
		return this;
	}

	public LeLableInfo setText(String text) {
		this.text = text;
		return this;
	}

}
