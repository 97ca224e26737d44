package com.sydavan.gdx.able;

/**
 * Holds the PSD layer index of an actor and that of its parent layer.
 */
public interface PsdIndexable {
	int getPsdIndex();

	void setPsdIndex(int psdIndex);

	int getParentPsdIndex();

	void setParentPsdIndex(int parentPsdIndex);
}
