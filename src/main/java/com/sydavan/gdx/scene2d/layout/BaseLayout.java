/*
 * Base for layouts that place their children and treat Checkable children as a single-choice
 * group. Each added child gets a start position chosen by the subclass. It also gets a click
 * listener that unchecks the other Checkable children. Then every child is placed again through
 * childPositionUpdate.
 */
package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.able.Checkable;
import com.sydavan.gdx.scene2d.LeGroup;
import com.sydavan.gdx.utils.ScreenStyle;

public abstract class BaseLayout extends LeGroup {

	protected float space = 0;
	protected ScreenStyle screenStyle = ScreenStyle.normal;

	public BaseLayout() {
		screenStyle = LeApplicationConfiguration.screenStyle;
	}

	/**
	 * 自动排列
	 * 
	 * @param actors
	 */
	public BaseLayout(Actor... actors) {
		this();
		addActors(actors);
	}

	@Override
	public void addActor(final Actor actor) {
		// Runs before the child joins, so a subclass reading getChildren().size sees the index the
		// new child will take.
		initializeChildrenPosition(actor);
		super.addActor(actor);

		if (getCheck() == null && actor instanceof Checkable) {
			((Checkable) actor).setCheck(true);
		}
		actor.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				check(actor);
			}

		});
		childPositionUpdate();
	}

	/**
	 * Only a checked Checkable clears the others; clicking an unchecked one changes nothing here.
	 */
	public void check(Actor actor) {
		if (actor instanceof Checkable) {
			if (((Checkable) actor).isCheck()) {
				for (Actor c : getChildren()) {
					if (actor.equals(c)) {
					} else if (c instanceof Checkable) {
						((Checkable) c).setCheck(false);
					}
				}
			}
		}
	}

	abstract protected void childPositionUpdate();

	/**
	 * 获取当前选中的子项
	 * 
	 * @return
	 */
	public Actor getCheck() {

		for (Actor actor : getChildren()) {
			if (actor instanceof Checkable) {
				Checkable check = (Checkable) actor;
				if (check.isCheck()) {
					return actor;
				}
			}
		}

		// Null when no Checkable child is checked; with several checked, the first in child order
		// wins.
		return null;
	}

	/**
	 * 数据变化时请刷新布局
	 */
	abstract public void refresh();

	/**
	 * 设置Actor间隔
	 * 
	 * @param space
	 *            间隔（比例）
	 * @return
	 */
	@SuppressWarnings("unused")
	public BaseLayout setSpace(float space) {
		// Scaled by the global proportion: space 10 with proportion 1.5 stores 15.
		this.space = space * LeApplicationConfiguration.proportion;
		childPositionUpdate();
		return this;
	}

	abstract protected void initializeChildrenPosition(final Actor actor);
}
