/*
 * Lays children out in a grid of same-size cells. Normal style fills rows left to right from the
 * top, and special style fills columns top to bottom from the right. Gaps between cells come from
 * the enclosing LeScrollPane's size, so the widget must have a parent before any child is added.
 * Each add gives the child a provisional spot, then childPositionUpdate places all children again
 * by index.
 */
package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.scene2d.LeScrollPane;
import com.sydavan.gdx.utils.ScreenStyle;
import com.sydavan.gdx.utils.Tools;

public class GridLayoutWidget extends BaseLayout {
	private int cols = 4; // 列
	private int rows = 3; // 行
	private float spaceWidth = 0; // 水平之间的宽度
	private float spaceHight = 0; // 垂直之间的高度

	public GridLayoutWidget(int cols, int rows) {
		this.cols = cols;
		this.rows = rows;
		screenStyle = LeApplicationConfiguration.screenStyle;
	}

	@Override
	public void addActor(Actor actor) {
		actor.setPosition(0, 0);
		if (getParent() == null) {
			// Thrown before the child is added, since the gap sizes are taken from the parent.
			throw new Error("请先将当前部件加入到parent");
		}
		super.addActor(actor);
	}

	@Override
	protected void childPositionUpdate() {
		Array<Actor> actors = getChildren();

		Rectangle groupMaxSize = Tools.groupMaxSize(this, false);
		setBounds(groupMaxSize.x, groupMaxSize.y, groupMaxSize.width, groupMaxSize.height);

		if (screenStyle == ScreenStyle.special) {
			for (int i = 0; i < actors.size; i++) {
				Actor actor = actors.get(i);
				// Special style: with cols 4, child 5 goes in the second column from the right and
				// the second cell from the top.
				float x = getWidth() - actor.getWidth() - (actor.getWidth() + spaceWidth) * (i / cols);
				float y = getHeight() - actor.getHeight() - (actor.getHeight() + spaceHight) * (i % cols);
				actor.setPosition(x, y);
			}
		} else if (screenStyle == ScreenStyle.normal) {
			for (int i = 0; i < actors.size; i++) {
				Actor actor = actors.get(i);
				// Normal style: with cols 4, cell width 80 and gap 20, child 5 sits in column 1 at
				// x = 100, one row below the top.
				float x = (actor.getWidth() + spaceWidth) * (i % cols);
				float y = getHeight() - actor.getHeight() - (actor.getHeight() + spaceHight) * (i / cols);

				actor.setPosition(x, y);
			}
		}
	}

	@Override
	public void clearChildren() {
		super.clearChildren();
		// Leaves an empty grid with zero size.
		setBounds(0, 0, 0, 0);
	}

	@Override
	protected void initializeChildrenPosition(Actor actor) {
		// Counted before the child is added, so this is the new child's index.
		int size = getChildren().size; // 子项个数
		setSpace(actor);

		if (screenStyle == ScreenStyle.special) {
			float x = (actor.getWidth() + spaceWidth) * (size / cols);
			float y = (actor.getHeight() + spaceHight) * (size % cols);
			actor.setPosition(x, y);

		} else {
			float x = (actor.getWidth() + spaceWidth) * (size % cols);
			float y = (actor.getHeight() + spaceHight) * (size / cols);
			actor.setPosition(x, y);
		}
	}

	/**
	 * 请将该组件包含在ScrollPane中
	 */
	@Override
	public void refresh() {

	}

	/**
	 * 设置每行多少个
	 * 
	 * @return
	 */
	public GridLayoutWidget setCols(int cols) {
		// Existing children keep their places until the next add places them again.
		this.cols = cols;
		return this;
	}

	public void setScreenStyle(ScreenStyle screenStyle) {
		this.screenStyle = screenStyle;
	}

	@Override
	@Deprecated
	public BaseLayout setSpace(float space) {
		return super.setSpace(space);
	}

	void setSpace(Actor actor) {
		if (getParent() instanceof LeScrollPane) {
			LeScrollPane parent = (LeScrollPane) getParent();

			float r = rows;
			float c = cols;
			float w = parent.getWidth();
			float h = parent.getHeight();

			float sh = 0;
			float sv = 0;

			if (screenStyle == ScreenStyle.special) {
				c = cols;
				sh = parent.getScrollBarHeight();
			} else if (screenStyle == ScreenStyle.normal) {
				// In normal style r counts cells across the width and c counts cells down the
				// height; the scroll bar width is taken off the width.
				c = rows;
				r = cols;
				sv = parent.getScrollBarWidth();
			}

			// With w=400, sv=20, a cell width of 80 and r=4, the gap is (400-20-320)/3=20. A single
			// cell across takes the whole rest as its gap.
			spaceWidth = (w - sv - actor.getWidth() * r) / Math.max(r - 1, 1);
			spaceHight = (h - sh - actor.getHeight() * c) / Math.max(c - 1, 1);
		}
	}

	/**
	 * 设置行之间的高度
	 * 
	 * @param spaceHight
	 * @return
	 */
	@SuppressWarnings("unused")
	public GridLayoutWidget setSpaceHight(float spaceHight) {
		this.spaceHight = spaceHight;
		return this;
	}

	/**
	 * 设置列之间的宽度
	 * 
	 * @param spaceWidth
	 * @return
	 */
	@SuppressWarnings("unused")
	public GridLayoutWidget setSpaceWidth(float spaceWidth) {
		this.spaceWidth = spaceWidth;
		return this;
	}
}
