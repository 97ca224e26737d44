package com.sydavan.gdx.psd;

/**
 * PSD layer types, matched by name with the layerType string of a .pson entry.
 */
public enum LayerType {
	FOLDER
}
