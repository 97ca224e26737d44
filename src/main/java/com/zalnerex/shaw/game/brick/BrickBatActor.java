/*
 * A pooled brick fragment actor. Its body is made and freed through LeBox2DWorld, since
 * bodyInstance and bodyDestory do nothing here. init loads the fragment texture for an id, shows
 * one random tile of it, and after 2 s fades out over 0.5 s and frees itself to Pools. The pool
 * then calls reset, which parks the actor, frees its body, clears it and removes it. Contacts with
 * monsters are switched off, and the fragment is drawn behind them.
 */
package com.zalnerex.shaw.game.brick;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.widget.Box2DBasisModel;
import com.sydavan.gdx.utils.Tools;

public class BrickBatActor extends Box2DBasisModel implements Pool.Poolable, Collisionable {

	public BrickBatActor() {
		zaiactorchulepingmubujinxingdestory = true;
	}

	@Override
	public void bodyInstance(float delta) {

	}

	@Override
	public void bodyDestory(float delta) {

	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state) {
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state, PlayerActor player) {

	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state, Object object) {
		// Monster contacts are disabled, so fragments fall through monsters and are drawn behind
		// them.
		if(LeBox2DWorldListener.haveTheBits(contact.getFixtureA(),contact.getFixtureB(),"monsterFixture")){
			contact.setEnabled(false);
			toBack();
		}
	}

	/*** 图片演员 */
	Image image;

	public void init(int id){
		// Id 3 uses the brickdat18 texture.
		id = id==3?18:id;
		Texture texture = Tools.loadTexture("object/brickdat" + id + ".png");
		// Frame count is the texture's longer side divided by 30 and cut to an int; for example, a
		// 120x30 texture gives 4.
		int n = (int) (Math.max(texture.getWidth(), texture.getHeight()) / 30f);
		TextureRegion[] textureRegions = Tools.split(texture, n);

		// MathUtils.random(int) includes its bound, so any tile from 0 to length-1 can be chosen.
		image = new Image(new TextureRegionDrawable(textureRegions[MathUtils.random(textureRegions.length - 1)]));
		addActor(image);
		setSize(image.getWidth(),image.getHeight());
		setOrigin(Align.center);

		// Pooled fragments come back with alpha 0 from the last fade, so full opacity is restored
		// before each use.
		setColor(1, 1, 1, 1);
		addAction(
				Actions.delay(2, Actions.sequence(
						Actions.alpha(0,0.5f),
						Actions.run(new Runnable() {
			@Override
			public void run() {
				Pools.free(BrickBatActor.this);
			}
		}))));
	}

	@Override
	public void reset() {

		setPosition(-999,-999);
		body.setUserData(this);

		LeBox2DWorld.freeBodies(body);
		// clear drops the old image, its actions and its children, so the next init starts empty
		// and adds a fresh image.
		clear();
		remove();
	}

	@Override
	public void updateSize() {

		// Size follows the current image; a created body also gets double gravity so fragments
		// fall faster than normal.
		setSize(image.getWidth(),image.getHeight());
		if(body!=null)
			body.setGravityScale(2.0f);
	}
}
