/*
 * Adds show and hide behaviour to a PSD-built UI used as a secondary menu. show and hidden flip
 * isShow immediately and run an optional subclass-supplied action. showComplete becomes true only
 * after the show action finishes. A finished hide makes the group invisible and removes it from
 * its parent. Back and menu keys go to the currently open child UI first.
 */
package com.sydavan.gdx.psd;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.scene2d.LeGroupUI;

public abstract class PsdUISecondaryUI extends PsdUI implements SecondaryUI {

	Action hiddenAction;
	Action showAction;

	/**
	 * isShow follows the last show or hide request, while showComplete waits for the show
	 * animation to end.
	 */
	boolean isShow, showComplete;

	private boolean asSecondary; //作为次级菜单
	protected float maskAlpha = 0.6f; //遮罩透明度属性

	private boolean useActionShow = true;

	public PsdUISecondaryUI(String name) {
		this(name, false);
	}

	public PsdUISecondaryUI(String name, boolean show) {
		super(name);
		setAsSecondary(true);
		// A UI built with show false starts invisible, so its first show() call is not skipped.
		setVisible(show);
		isShow = showComplete = show;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	@Override
	public void hidden(boolean useAction) {

		// A repeated hide request is ignored until the next show.
		if (!isShow) {
			return;
		}
		hiddenAllSecondary();
		isShow = false;

		// The subclass may return null, which hides and removes the UI at once, as does passing
		// useAction false.
		hiddenAction = initializeHiddenAction(hiddenAction);

		if (hiddenAction != null && useAction) {

			addAction(Actions.sequence(hiddenAction, Actions.run(new Runnable() {
				public void run() {
					setVisible(false);
					removeAction(hiddenAction);
					hiddenAction = null;
					remove();
				}
			})));
		} else {
			setVisible(false);
			PsdUISecondaryUI.this.remove();
		}
	}

	@Override
	public void hiddenOwn(boolean useAction) {
		Group parent = getParent();
		// The parent group switches back to its previous UI before this one hides.
		if (parent instanceof LeGroupUI) {
			((LeGroupUI) parent).revertToPreviousUI();
		}
		hidden(useAction);
	}

	public abstract Action initializeHiddenAction(Action hiddenAction2);

	public abstract Action initializeShowAction(Action showAction2);

	public boolean isAsSecondary() {
		return asSecondary;
	}

	@Override
	public boolean isShow() {
		return isShow;
	}

	public boolean isShowComplete() {
		return showComplete;
	}

	@Override
	public boolean onBackKeyDown() {
		// The key is always reported as handled. A UI still playing its show action ignores it.
		if (currrentUI != null) {
			currrentUI.onBackKeyDown();
		} else if (showComplete) {
			hiddenOwn(true);
		}
		return true;
	}

	@Override
	public boolean onMenuKeyDown() {
		if (currrentUI != null) {
			return currrentUI.onMenuKeyDown();
		}
		return false;
	}

	public void setAsSecondary(boolean can) {
		this.asSecondary = can;
	}

	public void setMaskAlpha(float alphaTemp) {
		this.maskAlpha = alphaTemp;
	}

	/**
	 * 关闭第二层UI的显示动作，默认开启
	 * 
	 * @param useActionShow
	 */
	public void setUseActionShow(boolean useActionShow) {
		this.useActionShow = useActionShow;
	}

	@Override
	public void show() {

		// Visibility, not isShow, gates showing. While a hide action is still running the group is
		// visible, so show() does nothing.
		if (isVisible()) {
			return;
		}
		// Clears any leftover show or hide sequence before starting a new one.
		clearActions();
		showComplete = false;
		isShow = true;
		setVisible(true);

		showAction = initializeShowAction(showAction);

		if (showAction != null && useActionShow) {
			addAction(Actions.sequence(showAction, Actions.run(new Runnable() {

				@Override
				public void run() {
					removeAction(showAction);
					showAction = null;
					showComplete = true;
				}
			})));
		} else {
			showComplete = true;
		}

		// setUseActionShow(false) therefore affects only the next show() that gets past the
		// visibility check.
		useActionShow = true;
	}
}
