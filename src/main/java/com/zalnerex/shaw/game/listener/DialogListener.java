package com.zalnerex.shaw.game.listener;

/**
 * Set by the platform on MessageCenter; the menu calls it to show the platform's dialog.
 */
public interface DialogListener {

	void showDialog();
}
