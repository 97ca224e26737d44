package com.sydavan.gdx.able;

/**
 * A secondary UI (dialog); implementations are Actors.
 */
public interface SecondaryUI {
	void show();

	void hidden(boolean useAction);

	void hiddenOwn(boolean useAction);

	boolean isShow();

	boolean onBackKeyDown();

	boolean onMenuKeyDown();
}
