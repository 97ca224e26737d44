/*
 * Lays its children out in one horizontal row and lets them be dragged sideways like a pager,
 * snapping to child positions and springing back at the ends. childrenChanged computes the row,
 * the scroll limits and the snap stops in minX, while nowScrollXY.x tracks the scroll offset,
 * which grows as the row moves left. touchDown, touchDragged and touchUp move the children
 * directly, and touchUp, next and last start timed slides through moveXY. moveTimeLen and isTouch
 * keep a new slide or drag from starting until the last slide ends, with act counting moveTimeLen
 * down. A short tap is reported to the listener with the child under it.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

public class LeScrollView extends LeGroup {
	private float padCol, padLeft, padRight;
	/**
	 * x starts at padLeft and rises by the distance the row is dragged left; y is the row's y.
	 */
	public Vector3 nowScrollXY = new Vector3();
	private Vector3 lastMoveXY = new Vector3();
	private Vector3 downXY = new Vector3();
	/**
	 * minMoveXY.x and maxMoveXY.x bound nowScrollXY.x; outside them drags are damped and touchUp
	 * slides back.
	 */
	private Vector3 minMoveXY = new Vector3();
	private Vector3 maxMoveXY = new Vector3();
	/**
	 * Id of the tracked pointer, or -1 when none; other pointers are ignored.
	 */
	private int pointer = -1;
	/**
	 * False while a slide runs, so touchDown will not start tracking a new pointer.
	 */
	private boolean isTouch = true;
	/**
	 * Seconds left of the current slide; moveXY, next and last refuse to start another while it is
	 * positive.
	 */
	private float moveTimeLen;
	private boolean isAutoMin = true;
	private Le_IScrollView listener;
	public int minNum;
	/**
	 * Each child's laid-out x, which equals the offset at which that child sits at padLeft; minNum
	 * indexes the current stop.
	 */
	private float[] minX;
	private boolean disableSiling;

	public LeScrollView(float width, float height) {
		setWidth(width);
		setHeight(height);
	}

	/**
	 * 查询当前点击区域中包含的控件
	 *
	 * @param children
	 *            被查询的控件数组
	 * @param stageX
	 *            相对于{@code children}所在容器的x
	 * @param stageY
	 *            相对于{@code children}所在容器的y
	 * @return 包含{@code stageX},{@code stageY}的控件<br>
	 *         没有包含{@code stageX},{@code stageY}的控件<br>
	 *         返回null
	 */
	private Actor hit(float stageX, float stageY, SnapshotArray<Actor> children) {
		// Children are walked from last to first so the one drawn on top wins, with edges
		// excluded. A hit group is searched in its own coordinates and that result is returned as
		// is, so an empty spot in a group gives null and a group itself is never returned.
		for (int i = children.size - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (child.isVisible() && stageX > child.getX() && stageX < child.getX() + child.getWidth()
					&& stageY > child.getY() && stageY < child.getY() + child.getHeight()) {
				if (child instanceof Group) {
					child = hit(
							stageX - child.getX(),
							stageY - child.getY(),
							((Group) child).getChildren()
					);
				}
				return child;
			}
		}
		return null;
	}

	private void moveXY(float x, float y) {
		if (moveTimeLen > 0) {
			return;
		}
		for (Actor childe : getChildren()) {
			// Only x is animated, at 1800 units per second: a 90 unit shift takes 0.05 s. The y
			// argument only adds to the duration.
			childe.addAction(Actions.moveTo(childe.getX() + x, childe.getY(), Math.abs(x + y) / 1800));
		}
		moveTimeLen = Math.abs(x + y) / 1800;
		// isTouch returns to true only once the slide's duration has passed.
		addAction(Actions.sequence(Actions.delay(Math.abs(x + y) / 1800), Actions.run(new Runnable() {
			@Override
			public void run() {
				isTouch = true;
			}
		})));
	}

	private void setChildXY(float x, float y) {
		// Children shift by x and the offset moves the opposite way, keeping it a count of
		// distance moved left; y is ignored.
		nowScrollXY.x -= x;
		for (Actor childe : getChildren()) {
			childe.setX(childe.getX() + x);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		moveTimeLen -= delta;
	}

	// 添加控件
	public void addActor(Actor... actor) {
		for (Actor arr : actor) {
			addActor(arr);
		}
	}

	@Override
	protected void childrenChanged() {
		super.childrenChanged();
		// Layout restarts from the left padding, so any scroll is dropped and the current stop
		// becomes 0 whenever children, padding or width change.
		minMoveXY.x = padLeft;
		nowScrollXY.x = padLeft;
		minNum = 0;
		SnapshotArray<Actor> children = getChildren();
		if (isAutoMin) {
			minX = new float[children.size];
		}
		for (int i = 0; i < children.size; i++) {
			if (i != 0) {
				// Each later child starts at the previous child's right edge plus padCol, on the
				// same y.
				children.get(i).setX(children.get(i - 1).getX() + children.get(i - 1).getWidth() + padCol);
				children.get(i).setY(nowScrollXY.y);
			} else {
				// 第一个控件放在起始位置
				children.get(0).setPosition(nowScrollXY.x, nowScrollXY.y);
			}
			if (i + 1 == children.size) {// 最后一个坐标
				// Largest offset, where the last child's right edge plus padRight meets the view's
				// right edge: padLeft 10, last x 410, width 100, padRight 10 and view 300 give
				// 230.
				maxMoveXY.x = (children.get(i).getX() + minMoveXY.x) + children.get(i).getWidth() + padRight - getWidth();
			}
			if (isAutoMin) {
				minX[i] = children.get(i).getX();
			}
		}
	}

	/**
	 * 禁止滑动
	 */
	public void disableSliding(boolean disableSiling) {
		this.disableSiling = disableSiling;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// What the parent drew so far is flushed unclipped. A view of zero size or outside the clip
		// area pushes no clip and draws nothing.
		batch.flush();
		if (clipBegin(getX(), getY(), getWidth(), getHeight())) {
			super.draw(batch, parentAlpha);
			clipEnd();
		}
	}

	public Actor hit(float stageX, float stageY) {
		// Points outside the view's own bounds hit nothing; inside, they are made relative to the
		// view before the children are searched.
		if (stageX < getX()) {
			return null;
		} else if (stageX > getX() + getWidth()) {
			return null;
		} else if (stageY < getY()) {
			return null;
		} else if (stageY > getY() + getHeight()) {
			return null;
		}
		return hit(stageX - getX(), stageY - getY(), getChildren());
	}

	@Override
	public Actor hit(float stageX, float stageY, boolean touchable) {
		return null;
	}

	/**
	 * 跳转到上一张
	 * 
	 * @return 如果已经到最左边,再次调用返回值为true
	 */
	public boolean last() {
		// It also returns false when refused during a slide, so false does not mean a move
		// happened.
		if (moveTimeLen > 0) {
			return false;
		}
		if (minNum - 1 >= 0) {
			isTouch = false;
			minNum--;
			// Slides by the gap between the current offset and the previous stop, then records
			// that stop as the offset.
			moveXY(nowScrollXY.x - minX[minNum], 0);
			nowScrollXY.x = minX[minNum];
			return false;
		}
		return true;
	}

	/**
	 * 跳转到下一张
	 * 
	 * @return 如果已经到最右边,再次调用返回值为true
	 */
	public boolean next() {
		if (moveTimeLen > 0) {
			return false;
		}
		if (minNum + 1 < minX.length) {
			isTouch = false;
			minNum++;
			moveXY(nowScrollXY.x - minX[minNum], 0);
			nowScrollXY.x = minX[minNum];
			return false;
		}
		return true;
	}

	public void setAutoMin(boolean isAutoMin) {
		this.isAutoMin = isAutoMin;
		// Turning it on re-runs layout to rebuild the stops, which also resets the scroll to the
		// start.
		if (isAutoMin) {
			childrenChanged();
		} else {
			minX = null;
		}
	}

	public void setListener(Le_IScrollView listener) {
		this.listener = listener;
	}

	public void setPadCol(float padCol) {
		this.padCol = padCol;
		childrenChanged();
	}

	public void setPadLeft(float padLeft) {
		this.padLeft = padLeft;
		childrenChanged();
	}

	public void setPadRight(float padRight) {
		this.padRight = padRight;
		childrenChanged();
	}

	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		childrenChanged();
	}

	public boolean touchDown(float x, float y, int pointer) {
		if (disableSiling) {
			return false;
		}
		// A touch is tracked only when none is and no slide is running; the down point is kept for
		// tap detection in touchUp.
		if (this.pointer == -1 && isTouch) {
			this.pointer = pointer;
			lastMoveXY.x = x;
			lastMoveXY.y = y;
			downXY.x = x;
			downXY.y = y;
		}
		return false;
	}

	public boolean touchDragged(float x, float y, int pointer) {
		if (disableSiling) {
			return false;
		}
		// Only the tracked pointer moves the row; the last position is updated after each step so
		// every move is incremental.
		if (this.pointer != pointer) {
			return false;
		}
		// Rubber band past a limit: drag is scaled by 10 over the overshoot, at most full speed, e.g.
		// 20 past gives half speed.
		if (nowScrollXY.x < minMoveXY.x) {
			setChildXY((x - lastMoveXY.x) * Math.min(1, 10 / Math.abs(nowScrollXY.x - minMoveXY.x)), y - lastMoveXY.y);
		} else if (nowScrollXY.x > maxMoveXY.x) {
			setChildXY((x - lastMoveXY.x) * Math.min(1, 10 / Math.abs(maxMoveXY.x - nowScrollXY.x)), y - lastMoveXY.y);
		} else {
			setChildXY(x - lastMoveXY.x, y - lastMoveXY.y);
		}
		lastMoveXY.x = x;
		lastMoveXY.y = y;
		return false;
	}

	public boolean touchUp(float x, float y, int pointer) {
		if (disableSiling) {
			return false;
		}
		if (this.pointer != pointer) {
			return false;
		}
		this.pointer = -1;
		// Releasing past a limit slides back to it; inside the limits, with stops, it slides to
		// the nearest stop.
		if (nowScrollXY.x < minMoveXY.x) {// 左边界
			moveXY(nowScrollXY.x - minMoveXY.x, 0);
			nowScrollXY.x = minMoveXY.x;
			minNum = 0;
			isTouch = false;
		} else if (nowScrollXY.x > maxMoveXY.x) {// 右边界
			moveXY(nowScrollXY.x - maxMoveXY.x, 0);
			nowScrollXY.x = maxMoveXY.x;
			// At the right limit the last stop is the current one.
			minNum = minX == null ? 0 : minX.length - 1;
			isTouch = false;
		} else if (isAutoMin && minX.length > 0) {// 滑动惯性  只有在listview没有大于当前范围的状态下才拥有
			// Stops 10, 120, 230 with offset 150 give distances 140, 30, 80, so stop 1 wins and
			// the row slides 30 to the right; ties keep the earlier stop.
			float mind = 99999;
			for (int i = 0; i < minX.length; i++) {
				if (Math.abs(minX[i] - nowScrollXY.x) < mind) {
					mind = Math.abs(minX[i] - nowScrollXY.x);
					minNum = i;// 收集下标
				}
			}
			moveXY(nowScrollXY.x - minX[minNum], 0);
			nowScrollXY.x = minX[minNum];
			isTouch = false;
		}
		// A tap is a release less than 3 units, x plus y distance, from the down point.
		if (3 > Math.abs(downXY.x - x) + Math.abs(downXY.y - y)) {
			// listener for items of listview
			if (listener != null) {
				Actor item = hit(x, y);
				if (item != null) {
					listener.onHitForScroll(item);
				}
			}
		}
		return false;
	}

	// 允许点击的listener event
	public interface Le_IScrollView {
		public void onHitForScroll(Actor hit);
	}
}
