/*
 * A monster that cycles through wait, down and up states, driven from update. down pushes the body
 * toward negative x until a ground contact stops it, up pushes it back until it reaches its
 * starting x, and a wait comes between each move. A white line image is stretched from the actor
 * to the start point every frame. Gravity is off, so the impulses are the only force that moves
 * it, and hurt or a kill sends it sliding off by the stage width before its body is destroyed.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.manager.DynamicParseMap;
import com.zalnerex.shaw.tiled.utils.LeMapProperties;
import com.sydavan.gdx.graphics.g2d.LeTexture;

public class SpiderObject extends MonsterBasis{

	Image line;
	Action moveUpAction;
	Vector2 originalLocation = new Vector2();
	
	public SpiderObject(TextureMapObject object) {
		super(getCellInfo(object, 38));
		
		originalLocation.set(getX(),getY());
		
		moveDown = true;
		
		// The wait before each descent, in seconds, read from the map property 延迟 with a default
		// of 3; the wait after a descent is fixed at 1.
		delay = LeMapProperties.getFloat(object, "延迟", 3);
		
		line = new Image(LeTexture.getTexturePixmap(255, 255, 255, 255, 5, 5));
		
		childs.insert(0, line);
		line.setPosition(getWidth(), getHeight() * 0.5f - line.getHeight() * 0.5f);
		
		body.setGravityScale(0);
	}

	private enum Astate{
		down,up,wait;
	}
	/**
	 * Starting in wait with lastState up makes the first move a descent, delay seconds after
	 * spawning.
	 */
	Astate state = Astate.wait,lastState = Astate.up;
	/**
	 * Records the state being left so wait knows which move follows; calling it again while
	 * already waiting keeps that record.
	 */
	private void stateToWait() {
		if(state != Astate.wait)
			lastState = state;
		state = Astate.wait;
	}
	
	@Override
	public void bodyInstance(float delta) {
		body = LeBox2DBody.createBox(getX() + getWidth() * 0.5f, getY() + getHeight() * 0.5f, getWidth() * 0.8f, getHeight() * 0.8f, fixtureInfo, BodyDef.BodyType.DynamicBody,false);
		body.setUserData(this);
		body.setGravityScale(0);
	}

	/**
	 * 原始位置离开屏幕时销毁刚体
	 */
	@Override
	protected void bodyInstanceOrDestory(float delta) {
		// The body is destroyed when the spawn point leaves the screen, not the current actor,
		// unless zaiactorchulepingmubujinxingdestory is set.
		if(body != null && !DynamicParseMap.screenRect.isInScreen(originalLocation.x, originalLocation.y, true)){
			if(!zaiactorchulepingmubujinxingdestory){
				bodyDestory(delta);
				body = null;
			}
		}
	}
	
	@Override
	public void collision(Contact contact, ContactClassification.ContactState cs, Object data) {
		if(!die){
			if(cs == ContactClassification.ContactState.beginContact){
				// Any ground contact while alive ends the current move, so a descent stops where
				// it meets ground.
				if(CollisionListener.isGround(contact.getFixtureA()) || CollisionListener.isGround(contact.getFixtureB())){
					stateToWait();
				}
			}
		}
	}

	@Override
	public void hurt() {
		// With updatePositionFromActor set, the moveBy action below drives the body; after one
		// second the body is destroyed.
		updatePositionFromActor = true;
		
		die = true;
		
		line.setVisible(false);
		
		getStage().addActor(this);
		
		clearActions();
		addAction(Actions.sequence(Actions.moveBy(-getStage().getWidth(), 0, 1),Actions.run(new Runnable() {
			@Override
			public void run() {
				clearActions();
				LeBox2DWorld.destoryBodies(body);
			}
		})));
	}
	
	boolean moveDown;
	float delay,waitTime,downTime;
	@Override
	public void killWithPlayerNiubility() {
		hurt();
	}
	
	@Override
	protected void update() {
		// The line width is the gap from the actor to its start x: start 400 and current 250 give
		// 150.
		line.setBounds(getWidth(), line.getY(), originalLocation.x - getX(), line.getHeight());
		if(body != null){
			switch (state) {
			case down:
				LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(-3, 0));
				break;
			case up:{
				LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(3, 0));
				
				if(getX() >= originalLocation.x){
					stateToWait();
				}
				break;
			}
			case wait:{
				LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2());
				waitTime += Gdx.graphics.getDeltaTime();
				// With delay 3, a descent is followed by a 1 s pause before rising, and a return
				// by a 3 s pause before the next descent; waitTime adds up frame times from
				// Gdx.graphics.
				float currentDelay = lastState == Astate.down ? 1 : delay;
				if(waitTime >= currentDelay){
					waitTime = 0;
					
					if(lastState == Astate.down){
						state = Astate.up;
					}else if(lastState == Astate.up){
						state = Astate.down;
					}
				}
				break;
			}
			default:
				break;
			}

		}
	}
}
