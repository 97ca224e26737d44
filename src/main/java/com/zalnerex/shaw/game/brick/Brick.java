/*
 * A map brick as a static Box2D actor, built from a tile cell with an optional prop inside. The
 * cell id decides its kind: ids 33, 34 and 40 are cement and never break, and id 40 starts hidden
 * with sensor-only fixtures. A player head contact made while moving right or standing still acts
 * on the brick and clears MessageCenter.canPushBrick, so no other brick reacts until that flag is
 * set true again. A hidden brick is then revealed and made solid. A breakable brick clears its map
 * tile, spawns four fragment bodies, pops its prop out and destroys its body.
 */
package com.zalnerex.shaw.game.brick;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.manager.GameObjectManager;
import com.zalnerex.shaw.game.manager.HashMapManager;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.game.monster.SpiderObject;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.player.PlayerState;
import com.zalnerex.shaw.game.props.PropInfo;
import com.zalnerex.shaw.game.props.PropsBasis;
import com.zalnerex.shaw.game.props.TiledProps;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.widget.Box2DAnimationActor;
import com.sydavan.gdx.audio.SoundManager;

/**
 * 砖块
 *
 */
public class Brick extends Box2DAnimationActor implements Collisionable {

	/** 父容器 */
	Group parent;

	/** 打碎 */
	boolean broken = false;
	
	/**
	 * 纯水泥
	 */
	boolean cement = false;

	/** A hidden brick (40) found by a head hit; until then screen culling may not show it. */
	boolean found = false;

	@Override
	public void setVisible(boolean visible) {
		// Any call that would show an id-40 brick is ignored until found is set, so visibility
		// updates from outside keep it hidden.
		super.setVisible(visible && (id != 40 || found));
	}
	
	/**
	 * 砖块里面的道具的信息
	 */
	PropInfo propInfo;
	
	public Brick(CellInfo cellInfo, PropInfo propInfo) {
		super(cellInfo, 54, new FixtureInfo("brickFixture"), BrickAnimation.class);

		this.propInfo = propInfo;
		
		int id = cellInfo.getID();
		// These ids are cement: createBrickBatActor does nothing for them, and the head contact
		// never breaks them.
		if(id==33||id==34||id==40){
			cement = true;
		}
		
		//如果是空的
		if(id==40){
			setVisible(false);
		}
	}


	private void bodyInstanceI(float delta) {
		super.bodyInstance(delta);
		
		//如果不是水泥
		if(id!=33&&id!=34) {
			FixtureInfo brickCollisionWithHeadFixture = new FixtureInfo("brickCollisionWithHeadFixture").setSensor(true);
			float w = getWidth()*0.1f;
			float h = getHeight()*1f;
			FixtureDef fixtureDef = LeBox2DBody.getFixtureDef(
					LeBox2DShape.createBox(w,h,new Vector2(-( getWidth()*0.5f-w*0.5f),( getHeight()*0.5f-0.5f*h)), 0),
					brickCollisionWithHeadFixture
			);
			Fixture fixture = body.createFixture(fixtureDef);
			fixture.setUserData(brickCollisionWithHeadFixture.userData);
		}
		
		
		// The type is set only after all fixtures exist, so the added head sensor is part of the
		// static body too.
		body.setType(BodyDef.BodyType.StaticBody);

		// A hidden id-40 brick, or one built with delta -1, gets only sensor fixtures, so
		// nothing bumps or stands on it until a head hit makes them solid.
		if (id == 40) {
			for (Fixture fixture : body.getFixtureList()) {
				if (delta==-1||!isVisible()) {
					fixture.setSensor(true);
				}
			}
		}
	}
	
	@Override
	public void bodyInstance(final float delta) {
		//不是砖块闪烁时 执行
		if(!Bool.brickFlashing) {
			// Outside brick flashing the frame is pinned to 0; during flashing the animation keeps
			// following stateTime.
			animationModel.setFrameIndex(0);
		}

		//如果是正常运行的
		if(delta==0) {
			// With delta 0 the fixtures are built through LeBox2DWorld.run; with any other delta,
			// including -1, they are built at once.
			LeBox2DWorld.run(new Runnable() {
				@Override
				public void run() {
					bodyInstanceI(delta);
				}
			});
		} else{
			bodyInstanceI(delta);
		}
	}

	/**
	 * 打碎砖块，生成碎片并弹出里面的道具
	 */
	public void createBrickBatActor() {
		if (!cement) {
			SoundManager.playSound("sounds/brickBroken");

			// Removes the tile from the layer named 障碍 so that the broken brick's tile is no
			// longer in that layer.
			TiledMapTileLayer tileLayer = (TiledMapTileLayer) TiledMapManager.tiledMap.getLayers().get("障碍");
			tileLayer.setCell(cellInfo.getX(), cellInfo.getY(), null);

			//创建4个碎片演员
			for(int i=0;i<4;i++){
				// Fragment body infos are made from this body with indexes 0 to 3.
				LeBox2DWorld.createBodies(GameObjectManager.createBrickBatBodyInfo(body,i));
			}
			
			if (propInfo != null) {
				// The prop is built later through LeBox2DWorld.run. Props whose id is in
				// coinPropMap are PropsBasis with the stored frame width; all others are
				// TiledProps. It is added to the saved parent field, which keeps its value after
				// remove() below, because setParent ignores null.
				LeBox2DWorld.run(new Runnable() {
					@Override
					public void run() {

						PropsBasis prop;
						if (HashMapManager.coinPropMap.containsKey(propInfo.id)) {
							prop = new PropsBasis(propInfo.cellInfo, propInfo.frameW);
						} else {
							prop = new TiledProps(propInfo.cellInfo);
						}
						prop.jacking();
						parent.addActor(prop);
						prop.toFront();
						// A prop with id 1 starts magnet() 0.15 s after it appears.
						if (prop.getId() == 1){
							final PropsBasis propsBasis = prop;
							prop.addAction(Actions.delay(0.15f, Actions.run(new Runnable() {
								@Override
								public void run() {
									propsBasis.magnet();
								}
							})));
						}
					}
				});

			}
			
			// The body is destroyed before the actor leaves the stage; remove() calls
			// setParent(null), which leaves the parent field untouched.
			LeBox2DWorld.destoryBodies(body);
			remove();
		}
	}

	@Override
	protected void destoryOwn() {
		super.destoryOwn();
		// A brick that held a prop marks that prop's cell as used and writes it back to
		// MapObjectLayer.
		if(propInfo!=null) {
			propInfo.cellInfo.setHasBeUsed(true);
			MapObjectLayer.getInstance().setCellBox(propInfo.cellInfo);
		}
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		// remove() passes null here; skipping it keeps the last real parent for the queued prop
		// spawn.
		if(parent!=null){
			this.parent = parent;
		}
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state) {

	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state, PlayerActor playerActor) {
		// Non-null only for a beginning contact that involves the player's head fixture.
		Fixture[] fixtures = LeBox2DWorldListener.beginContactWith(contact, state, "playerHeadCollisionFixture");
		if(fixtures!=null){
			//顶到砖块的X轴向只能 从砖块左 到 砖块的右边
			boolean left2right = playerActor.body.getLinearVelocity().x >= 0;
			//如果为水泥
			if(cement){

				// The hidden brick reveals itself only when hit from below with a non-negative x
				// velocity while canPushBrick is set; the fixtures turn solid through
				// LeBox2DWorld.run.
				if(id==40 && left2right && MessageCenter.canPushBrick) {

					MessageCenter.canPushBrick = false;

					found = true;
					setVisible(true);
					LeBox2DWorld.run(new Runnable() {
						@Override
						public void run() {
							for(Fixture fixture: Brick.this.body.getFixtureList()){
								fixture.setSensor(false);
							}
						}
					});
				}

				// Any head contact with cement releases the jump button, whether or not a hidden
				// brick was revealed.
				playerActor.jumpBtnState.btnUp();
			}

			else{
				// A break needs all three: fixtures[1] is the brick's head sensor, canPushBrick is
				// set, and x velocity is non-negative. broken is set before createBrickBatActor so
				// that later monster contacts can see it.
				if(CollisionListener.getFixtureName(fixtures[1]).equals("brickCollisionWithHeadFixture") && MessageCenter.canPushBrick && left2right) {
					MessageCenter.canPushBrick = false;
					broken = true;
					createBrickBatActor();
					playerActor.jumpBtnState.btnUp();
				}

				// For breakable bricks, a contact that involves playerDownFixture is switched off
				// while the player is AIRBORN.
				if(playerActor.stateMachine.getCurrentState()==PlayerState.AIRBORN&&LeBox2DWorldListener.
						haveTheBits(contact,"playerDownFixture")){
					contact.setEnabled(false);
				}
			}
		}
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state, Object object) {
		// Hidden bricks pass through every non-player object.
		if(!isVisible()){
			contact.setEnabled(false);
		}
		//被打碎时，砖块上的怪（蜘蛛除外）掉落死亡
		if(broken && object instanceof MonsterBasis && !(object instanceof SpiderObject)){
			((MonsterBasis) object).dropDie();
		}
	}
}
