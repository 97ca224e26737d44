/*
 * Actor tied to a Box2D body that keeps its own list of child actors and acts and draws them
 * itself, instead of being a Group. updatePosition turns the body's centre in metres into the
 * actor's lower-left corner in pixels, at 32 pixels per metre plus offsetVector2. Children are
 * drawn with this actor's position, rotation and scale added for the draw call only, then their
 * own values are restored.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.able.Box2DBodyable;
import com.zalnerex.shaw.utils.Constants;

public class Box2DBasisActor extends Actor implements Box2DBodyable, Constants {

	public Vector2 position = new Vector2();
	
	/**
	 * 合体时的b2d偏移
	 */
	public Vector2 offsetVector2 = new Vector2();

	public float angle;

	/**
	 * 只能回收
	 */
	protected Array<Actor> childs = new Array<Actor>();

	public Body body;

	private boolean first;

	int rootFlag = -1;

	@Override
	public void draw(Batch batch, float parentAlpha) {

		drawChildren(batch, parentAlpha);
	}

	protected void drawChildren(Batch batch, float parentAlpha) {
		
		// This actor's own alpha is multiplied in before it is passed to the children.
		parentAlpha *= getColor().a;
		
		float oldX = getX();
		float oldY = getY();
		float oldScaleX = getScaleX();
		float oldScaleY = getScaleY();
		float oldRotation = getRotation();

		for (Actor child : childs) {
			if(!child.isVisible())continue;
			
			float childOldX = child.getX();
			float childOldY = child.getY();
			float childScaleX = child.getScaleX();
			float childScaleY = child.getScaleY();
			float childOldRotation = child.getRotation();
			
			child.setX(childOldX + oldX);
			child.setY(childOldY + oldY);
			child.setRotation(childOldRotation + oldRotation);
			
			// Each child's origin is overwritten with this actor's origin and is not restored
			// afterwards.
			child.setOrigin(getOriginX(), getOriginY());

			child.setScale(childScaleX * oldScaleX, childScaleY * oldScaleY);

			child.draw(batch, parentAlpha);

			// Restoring the values keeps each child's stored transform relative to this actor
			// between frames.
			child.setScale(childScaleX, childScaleY);
			child.setX(childOldX);
			child.setY(childOldY);
			child.setRotation(childOldRotation);
		}

	}

	public void setOffsetVector2(float x,float y){
		offsetVector2.set(x, y);
	}
	
	public void setOffsetVector2(Vector2 point){
		offsetVector2.set(point);
	}
	
	/**
	 * 设定Box2DModel位置
	 */
	public void setTransform(Vector2 position, float angle) {
		if (body != null) {

			body.setTransform(position, angle);
		}
	}

	@Override
	public void updatePosition() {
		
		if (body != null) {
			
			// 避免setPosition offset
			if (rootFlag != 1) {
				 rootFlag = 1;
				 // Alignment 1 is Align.center, so the origin moves to the middle of the current
				 // size and rotation pivots around the body centre; this runs only on the first
				 // update with a body.
				 setOrigin(1);
			}
			
			position.x = body.getPosition().x;
			position.y = body.getPosition().y;
			
			// For example, a body at (2,3) m with a 64×32 actor and zero offset gives position
			// (32, 80).
			setPosition(position.x * 32.0f - getWidth() * 0.5f + offsetVector2.x, position.y * 32.0f - getHeight() * 0.5f + offsetVector2.y);
		}
	}

	@Override
	public void act(float delta) {

		super.act(delta);
		for (Actor x : childs) {
			x.act(delta);
		}
	}

	public void addActor(Actor x) {
		childs.add(x);
	}

	@Override
	public void clear() {
		// Only drops the reference. The Box2D body itself is not destroyed here. The children are
		// cleared as they are dropped, as a group's would be, so they free what they hold.
		body = null;
		super.clear();
		for (Actor child : childs) child.clear();
		childs.clear();
	}

	public Body getBody() {
		return body;
	}

	public float getBodyX() {
		// Returns 0 when there is no body, which is indistinguishable from a body at the origin.
		return body != null ? body.getPosition().x : 0;
	}

	public float getBodyY() {
		return body != null ? body.getPosition().y : 0;
	}

	@Override
	public Body getbody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
		// The body must be non-null; its user data is pointed back at this actor.
		this.body.setUserData(this);
	}
}
