/*
 * Holds one PSD layer entry as parsed from the JSON: its rectangle, name, layer type, its own
 * index and its parent's name and index. PsdUI turns each one into an actor and keeps it by name.
 * The aligned getters compute anchor points inside the rectangle, and isFolder and isPSD classify
 * the entry.
 */
package com.sydavan.gdx.psd;

import com.badlogic.gdx.utils.Align;
import com.sydavan.gdx.utils.Tools;

/**
 * psd的每个图层对应的详细信息，包含名字 坐标等等 <br>
 */
public class Info {

	/**
	 * x and y are the lower-left corner: getX and getY add width or height to reach the right and
	 * top edges.
	 */
	public float x = 0;

	public float y = 0;

	public float width = 0;

	public float height = 0;

	public int index = 0;

	public int parentIndex = 0;

	/**
	 * Default strings are non-null, so getName, getParent and getLayerType can be used in string
	 * checks without null tests.
	 */
	public String parent = "null";
	public String name = "null";

	public String layerType = "null";

	public Info() {

	}

	/**
	 * PsdUI.asLabel builds one from a parsed Info and then overwrites its x and y.
	 */
	public Info(Info info) {
		Tools.copyPropertysWithoutNull(this, info);
	}

	public float getHeight() {
		return height;
	}

	public int getIndex() {
		return index;
	}

	public String getLayerType() {
		return layerType;
	}

	public String getName() {
		return name;
	}

	public String getParent() {
		return parent;
	}

	public int getParentIndex() {
		return parentIndex;
	}

	public float getWidth() {
		return width;
	}

	public float getX() {
		return x;
	}
	
	/**
	 * Example: x 100 and width 40 give 140 for right, 100 for left, and 120 when neither bit is
	 * set.
	 */
	public float getX(int align) {
		float x = this.x;
		if ((align & Align.right) != 0) {
			x += width;
		} else if ((align & Align.left) == 0) // Second from left.
			x += width / 2;
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * Same rule vertically: y 50 and height 20 give 70 for top, 50 for bottom, and 60 for centre.
	 */
	public float getY(int align) {
		float y = this.y;
		if ((align & Align.top) != 0) {
			y += height;
		} else if ((align & Align.bottom) == 0) // Second from bottom.
			y += height /2;
		return y;
	}

	public boolean isFolder() {
		return getLayerType().equals(LayerType.FOLDER.toString());
	}

	public boolean isPSD() {
		// PsdUI treats the entry whose name ends in ".psd" as the document root and sizes itself
		// from it.
		return getName().endsWith(".psd");
	}

	public void setHight(float height) {
		this.height = height;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLayerType(String layerType) {
		this.layerType = layerType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public void setParentIndex(int parentIndex) {
		this.parentIndex = parentIndex;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	@Override
	public String toString() {
		return this.getClass() + "[ name: " + name + ", x: " + x + ", y: " + y + ", width: "
				+ width + ", hight: " + height + ", parent: " + parent + ", layerType: " + layerType
				+ "]";
	}

}
