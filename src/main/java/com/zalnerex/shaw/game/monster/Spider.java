/*
 * A stationary monster with a kinematic box body, 80% of the actor's size and centred on it. hurt,
 * killWithPlayerNiubility, update and object collisions do nothing, so only the base class's
 * behaviour applies.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.tiled.utils.CellInfo;

public class Spider extends MonsterBasis{

	Vector2 originalLocation = new Vector2();
	public Spider(CellInfo cellInfo) {
		super(cellInfo);
		originalLocation.set(getX(),getY());
	}
	
	@Override
	public void bodyInstance(float delta) {
		// A kinematic body is never moved by gravity or contacts.
		body = LeBox2DBody.createBox(getX() + getWidth() * 0.5f, getY() + getHeight() * 0.5f, getWidth() * 0.8f, getHeight() * 0.8f, fixtureInfo, BodyDef.BodyType.KinematicBody,false);
		body.setUserData(this);
	}

	@Override
	public void hurt() {
		
	}
	
	@Override
	protected void update() {
	}
	
	@Override
	public void killWithPlayerNiubility() {
	}
	
	@Override
	public void collision(Contact contact, ContactClassification.ContactState cs, Object data) {
	}
}
