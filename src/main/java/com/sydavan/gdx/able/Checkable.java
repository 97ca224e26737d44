package com.sydavan.gdx.able;

/**
 * A layout child that can be checked.
 */
public interface Checkable {
	void setCheck(boolean check);

	boolean isCheck();
}
