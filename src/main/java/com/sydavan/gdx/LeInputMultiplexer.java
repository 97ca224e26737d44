/*
 * Input multiplexer that runs the back and menu callbacks once per press, then forwards every key
 * to its processors. BACK and ESCAPE share one flag. Any key release clears both flags, which
 * allows the next press to fire again.
 */
package com.sydavan.gdx;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;

/**
 * 管理手机系统按键
 *  返回键、menu键
 */
public class LeInputMultiplexer extends InputMultiplexer {
	
	//按下才执行一次，不能一直按的
	private boolean backKeyDown = false;
	/**
	 * These flags keep held or repeated key-downs from re-running a callback until a keyUp
	 * arrives.
	 */
	private boolean menuKeyDown = false;
	private Runnable keyBackRunnable;
	private Runnable keyMenuRunnable;
	
	@Override
	public boolean keyDown(int keycode) {

		switch (keycode) {
		case Keys.MENU:
			if (!menuKeyDown){
				menuKeyDown = true;
				if (keyMenuRunnable != null) keyMenuRunnable.run();
			}
			break;
		case Keys.BACK:
		case Keys.ESCAPE:
			if (!backKeyDown){
				backKeyDown = true;
				if (keyBackRunnable != null) keyBackRunnable.run();
			}
			break;
		}
			
		// The key is still forwarded to the stages after the callback, and the result is theirs.
		return super.keyDown(keycode);
	}

	@Override
	public boolean keyUp(int keycode) {
		// Any key release clears both flags, not only the key that set them.
		backKeyDown = false;
		menuKeyDown = false;
		return super.keyUp(keycode);
	}

	public void setKeyMenuRunnable(Runnable keyMenuRunnable) {
		this.keyMenuRunnable = keyMenuRunnable;
	}

	public void setKeyBackRunnable(Runnable keyBackRunnable) {
		this.keyBackRunnable = keyBackRunnable;
	}

	/**
	 * Called on every screen show, so a flag left set by a press without its release does not
	 * block the next press.
	 */
	public void reset() {
		backKeyDown = false;
		menuKeyDown = false;
	}
}
