/*
 * Draws a texture region as a pie-shaped slice and can run a countdown that shrinks that slice.
 * setPercentage turns a percent into a polygon in fv: a ray from the center, at an angle measured
 * counterclockwise from straight up, is clipped to the border by IntersectPoint, and the corners
 * passed on the way become vertices. draw hands fv to drawMe, which triangulates it and renders it
 * through a PolygonSpriteBatch shared by every instance while the stage batch is paused. act
 * drives the countdown set up by setCoolTime and startTime, updating the percent each frame and
 * calling the end runnable when time runs out.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ShortArray;

/**
 * 圆形进度条控件
 */
public class LeProgressCircle extends LeActor {
	/**
	 * Shared by every instance and created by the first constructor call; drawMe gives it the
	 * stage batch's matrices before each use.
	 */
	public static PolygonSpriteBatch polyBatch;
	TextureRegion texture;
	float percent;
	Vector2 progressPoint;
	/**
	 * Which edge the last IntersectPoint call hit; setPercentage reads it right after that call to
	 * choose the vertex list.
	 */
	IntersectAt intersectAt;
	/**
	 * Outline points in local coordinates, computed once from the size at construction; later size
	 * changes do not move them.
	 */
	Vector2 center, centerTop, leftTop, leftBottom, rightBottom, rightTop;
	/**
	 * Polygon vertices as x,y pairs starting at the center; null means draw renders nothing.
	 */
	float[] fv;

	public enum IntersectAt {
		NONE, TOP, BOTTOM, LEFT, RIGHT
	}

	public LeProgressCircle(Texture texture) {
		this(new TextureRegion(texture));
	}

	public LeProgressCircle(TextureRegion texture) {
		super(texture);
		if (polyBatch == null) {
			polyBatch = new PolygonSpriteBatch();
		}
		this.texture = texture;
		center = new Vector2(getWidth() / 2f, getHeight() / 2f);
		centerTop = new Vector2(getWidth() / 2f, getHeight());
		leftTop = new Vector2(0, getHeight());
		leftBottom = new Vector2(0, 0);
		rightBottom = new Vector2(getWidth(), 0);
		rightTop = new Vector2(getWidth(), getHeight());
		progressPoint = new Vector2(getWidth() / 2f, getHeight() / 2f);
		setPercentage(0f);
	}

	/**
	 * Tests the segment from center to p against the edges in the order top, bottom, left, right,
	 * so a ray through a top or bottom corner counts as TOP or BOTTOM; with no crossing it sets
	 * NONE and returns null.
	 */
	private Vector2 IntersectPoint(Vector2 p) {
		Vector2 re = new Vector2();
		if (Intersector.intersectSegments(leftTop, rightTop, center, p, re)) {
			intersectAt = IntersectAt.TOP;
		} else if (Intersector.intersectSegments(leftBottom, rightBottom, center, p, re)) {
			intersectAt = IntersectAt.BOTTOM;
		} else if (Intersector.intersectSegments(leftTop, leftBottom, center, p, re)) {
			intersectAt = IntersectAt.LEFT;
		} else if (Intersector.intersectSegments(rightTop, rightBottom, center, p, re)) {
			intersectAt = IntersectAt.RIGHT;
		} else {
			intersectAt = IntersectAt.NONE;
			re = null;
		}
		return re;
	}

	private void drawMe(Batch batch) {
		// A new triangulation, region and sprite are built on every call because fv can change
		// each frame.
		final ShortArray triangles = new EarClippingTriangulator().computeTriangles(fv);
		final PolygonRegion polyRegion = new PolygonRegion(texture, fv, triangles.toArray());
		final PolygonSprite poly = new PolygonSprite(polyRegion);
		// The sprite takes the actor's position, origin, rotation and tint; the actor's scale is
		// not applied.
		poly.setOrigin(getOriginX(), getOriginY());
		poly.setPosition(getX(), getY());
		poly.setRotation(getRotation());
		poly.setColor(getColor());
		polyBatch.begin();
		// Reusing the stage batch's matrices puts the polygon in the same space as everything else
		// the stage draws.
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());
		poly.draw(polyBatch);
		polyBatch.end();
	}

	/**
	 * 把足总时间存下来供作比较
	 */
	float coolTimeCaChe;
	/**
	 * 当前时间
	 */
	float coolTime;
	/**
	 * 是否正在计数
	 */
	boolean timeIng;
	/**
	 * 计时完成后要执行的动作
	 */
	Runnable theEndRunnable;

	@Override
	public void act(float delta) {
		super.act(delta);
		// While not timing, the percent is overwritten every frame, so a value set from outside
		// lasts only until the next act.
		if (!timeIng) {
			setPercentage(0.0002f);// 基本为0
		} else {
			coolTime -= delta;// 扣时
			// Remaining over total time on a 0 to 100 scale: 4 s total with 1 s left gives 25, so
			// the slice shrinks as time runs out.
			setPercentage(100 * (coolTime / coolTimeCaChe));
			if (coolTime <= 0) { // 计时完成之后
				if (theEndRunnable == null) {
					throw new IllegalStateException("计时完成之后的run不能为null");
				} else {
					// clearTime runs before the runnable, so the runnable can call setCoolTime and
					// startTime again without that being undone.
					clearTime();
					theEndRunnable.run();
				}
			}
		}
	}

	/**
	 * 停止计时并隐藏,时间重置为总时间
	 */
	public LeProgressCircle clearTime() {
		timeIng = false;
		setVisible(false);
		coolTime = coolTimeCaChe;
		return this;
	}

	float convertToDegrees(float rads) {
		return 57.29578f * rads;
	}

	float convertToRadians(float degrees) {
		return MathUtils.degreesToRadians * degrees;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The stage batch is ended so the polygon batch can draw, then begun again for later
		// actors; parentAlpha is not applied.
		if (fv != null) {
			batch.end();
			drawMe(batch);
			batch.begin();
		}
	}

	public float getCoolTime() {
		return coolTimeCaChe;
	}

	public float getPercent() {
		return percent;
	}

	/**
	 * 重新开始计时,时间重置为总时间
	 */
	public LeProgressCircle restart() {
		// Only the remaining time is reset; counting state and visibility stay as they are.
		coolTime = coolTimeCaChe;
		return this;
	}

	/**
	 * 设置时间长度(秒)
	 * 
	 * @param coolTimeCaChe
	 *            时间长度(秒)
	 */
	public LeProgressCircle setCoolTime(float coolTimeCaChe) {
		// Sets both total and remaining time, so calling it mid-count restarts the countdown at
		// the new length.
		this.coolTimeCaChe = coolTimeCaChe;
		this.coolTime = coolTimeCaChe;
		return this;
	}

	/**
	 * 设置百分比<br>
	 * 范围为0到100
	 * 
	 * @param percent
	 *            百分比,范围为0到100
	 */
	public void setPercentage(float percent) {
		this.percent = percent;
		// The angle starts at straight up and grows counterclockwise with the percent: 25 gives
		// 180 degrees, pointing left.
		float startAngle = this.convertToRadians(90);
		float angle = startAngle;
		angle += this.convertToRadians(360 * percent / 100);
		float lineStrength;
		// Using the longer side as ray length makes the ray reach past the border for any nonzero
		// size, since the center-to-corner distance is half the diagonal.
		if (getWidth() > getHeight()) {
			lineStrength = getWidth();
		} else {
			lineStrength = getHeight();
		}
		float y = (float) (Math.sin(angle) * lineStrength);
		float x = (float) (lineStrength * Math.cos(angle));
		Vector2 p = IntersectPoint(new Vector2(x + center.x, y + center.y));
		// For 100 by 100, 25 percent hits the left edge at (0,50), giving center, top-center,
		// left-top, (0,50), a quarter; 50 percent hits the bottom at (50,0) and the BOTTOM list
		// adds left-bottom, a half.
		if (intersectAt == IntersectAt.TOP) {
			// A top-edge point right of center means the ray has gone almost all the way round, so
			// every corner is included; left of center it is the first thin slice.
			if (p.x >= getWidth() / 2f) {
				fv = new float[] {
						// 雷达结构
						center.x, center.y, // 中心
						centerTop.x, centerTop.y,
						leftTop.x, leftTop.y,
						leftBottom.x, leftBottom.y,
						rightBottom.x, rightBottom.y,
						rightTop.x, rightTop.y,
						p.x, p.y };
			} else {
				fv = new float[] {
						// 雷达结构
						center.x, center.y, // 中心
						centerTop.x, centerTop.y,
						p.x, p.y };
			}
		} else if (intersectAt == IntersectAt.BOTTOM) {
			fv = new float[] {
					// 雷达结构
					center.x, center.y, // 中心
					centerTop.x, centerTop.y,
					leftTop.x, leftTop.y,
					leftBottom.x, leftBottom.y,
					p.x, p.y };
		} else if (intersectAt == IntersectAt.LEFT) {
			fv = new float[] {
					// 雷达结构
					center.x, center.y, // 中心
					centerTop.x, centerTop.y,
					leftTop.x, leftTop.y,
					p.x, p.y };
		} else if (intersectAt == IntersectAt.RIGHT) {
			fv = new float[] {
					// 雷达结构
					center.x, center.y, // 中心
					centerTop.x, centerTop.y,
					leftTop.x, leftTop.y,
					leftBottom.x, leftBottom.y,
					rightBottom.x, rightBottom.y,
					p.x, p.y };
		} else {
			fv = null;
		}
	}

	/**
	 * 计时完成后要执行的动作
	 * 
	 * @param theEndRunnable
	 *            要运行的动作
	 */
	public LeProgressCircle setTheEndRunnable(Runnable theEndRunnable) {
		this.theEndRunnable = theEndRunnable;
		return this;
	}

	/**
	 * 开始计时
	 */
	public LeProgressCircle startTime() {
		setVisible(true);
		timeIng = true;
		return this;
	}

}
