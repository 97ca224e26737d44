/*
 * Base for actors with a Box2D body and a fixed per-frame order in act. Each frame it updates the
 * size, syncs the body and the actor in the direction set by the flag, acts the children, and then
 * destroys the body once the actor leaves the screen. Subclasses supply updateSize and the body
 * creation and destruction.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.math.Vector2;
import com.zalnerex.shaw.game.manager.DynamicParseMap;
import com.zalnerex.shaw.utils.Constants;

public abstract class Box2DBasisModel extends Box2DBasisActor implements Constants {

	/**
	 * When true, the body is kept alive while the actor is off screen.
	 */
	protected boolean zaiactorchulepingmubujinxingdestory = false;

	protected boolean updatePositionFromActor = false;

	/**
	 * 如果updateActor ,必须改变player指向的bullet
	 * 
	 * @param updatePositionFromActor
	 */
	public void setUpdatePositionFromActor(boolean updatePositionFromActor) {
		this.updatePositionFromActor = updatePositionFromActor;
	}

	@Override
	public void updatePosition() {
		
		if(body==null)return;
		
		if (updatePositionFromActor) {
			// The actor's centre in pixels is divided by 32 to give metres; for example, an actor
			// at (32,80) with size 64×32 maps to (2,3).
			Vector2 vector2 = new Vector2((getX() + getWidth() * 0.5f + offsetVector2.x) / 32.0f,
					(getY() + getHeight() * 0.5f + offsetVector2.y) / 32.0f);
			setTransform(vector2, getRotation());
		} else {
			super.updatePosition();
		}
	}

	@Override
	public void act(float delta) {

		updateSize();
		updatePosition();

		super.act(delta);

		// This step runs last, so a body destroyed here was already synced for this frame.
		bodyInstanceOrDestory(delta);

	}

	public abstract void updateSize();

	/**
	 * 创建b2dBody
	 */
	public abstract void bodyInstance(float delta);

	/**
	 * 当销毁时b2dbody ，必须在preset中记录信息
	 */
	public abstract void bodyDestory(float delta);

	protected void bodyInstanceOrDestory(float delta) {
		
		if (body == null) return;
		
		// 正常生成和销毁b2dBody的方式
		if (DynamicParseMap.isInScreen(this)) {

			setVisible(DynamicParseMap.isDrawInScreen(this));

		} else {
			if (body != null) {
				if (!zaiactorchulepingmubujinxingdestory) {
					// Once body is null, updatePosition and this method return early on every
					// later frame.
					bodyDestory(delta);
					body=null;
				}

			}
		}

	}
}
