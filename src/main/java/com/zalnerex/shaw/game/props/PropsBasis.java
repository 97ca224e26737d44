/*
 * Implements a physical collectible as a Box2D circle tied to an animated actor, with behaviour
 * chosen by id. Each frame, act may switch on gravity, keeps a magnet flight aimed at the player
 * and checks overlap with the player. Overlap calls collision() once, which plays a sound, updates
 * UserData and spawns a particle effect that destroys the body. A prop touching the player's
 * magnet-scope fixture calls magnet(), which moves it into the player group and runs a 0.3 second
 * move toward the player that ends in collision(). Id 6 is instead kicked forward and later bursts
 * into 15 coins.
 */
package com.zalnerex.shaw.game.props;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.MagnetUtils;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.bridge.BridgeBasis;
import com.zalnerex.shaw.game.bridge.BridgeMove;
import com.zalnerex.shaw.game.data.FixtureName;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.HashMapManager;
import com.zalnerex.shaw.game.manager.MapObjectGenerator;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.props.effects.PropEffectsParticle;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.widget.Box2DAnimationActor;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.Tools;

public class PropsBasis extends Box2DAnimationActor implements FixtureName,Collisionable{
	
	/**
	 * Name used on beginContact to pick out this prop's fixture from the contact.
	 */
	String propFixtureName="propFixture";
	
	public PropsBasis(CellInfo newCellInfo) {
		this(newCellInfo, 54);
	}
	
	public PropsBasis(CellInfo newCellInfo,int newFrameW) {
		super(newCellInfo, newFrameW, new FixtureInfo("propFixture").setRestitution(0.3f),HashMapManager.getPropAnimationMap(newCellInfo.getID()));
		setFrameDuration(0.15f);
		propFixtureName="propFixture";
		body.setFixedRotation(true);
		body.setType(BodyDef.BodyType.DynamicBody);
		// Read from the generator's static field at construction, so the player must exist before
		// props are built.
		playerActor=MapObjectGenerator.playerActor;
	}

	@Override
	public void bodyInstance(float delta) {
		// The half size is 27 (54/2) unless id is 1 and delta is not -1. In that case it is half
		// the width, for example 47 gives 23.5.
		final float halfSize=delta==-1||id!=1?27:getWidth()*.5f;
		body=LeBox2DBody.createCircle(cellInfo.getPixX()+halfSize,cellInfo.getPixY()+halfSize,getWidth(),fixtureInfo,cellInfo.getBodyType(),false);
		body.setUserData(this);
		body.setFixedRotation(true);
		// Bodies start weightless and float until applyGravity raises the scale to 2.
		body.setGravityScale(0f);
		// Id 2 shrinks every circle fixture by a fifth, for example radius 10 becomes 8.
		if(id==2){
			for(Fixture fixture:body.getFixtureList()){
				CircleShape cs=(CircleShape)fixture.getShape();
				cs.setRadius(cs.getRadius()*.8f);
			}
		}
		// When a prop that was already falling gets a rebuilt body, gravity is applied again at
		// once.
		if(awake)applyGravity();
		updatePosition();
	}
	MoveToAction moveToAction;
	@Override
	public void collision(Contact contact,ContactClassification.ContactState contactState,Object object) {
		if(object instanceof MonsterBasis){
			contact.setEnabled(false);
		}
		
		if (object instanceof BridgeMove || object instanceof BridgeBasis) {// 设置道具不与桥的碰撞
			contact.setEnabled(false);
		}
		
		//开始接触且没有关节时 移到后层
		if(contactState==ContactClassification.ContactState.beginContact&&body!=null&&body.getJointList().size==0){
			toBack();
		}
		
		// Landing: the prop is awake, one fixture is ground, and the contact does not carry the
		// platformGroundFixture bits.
		if(awake&&(CollisionListener.isGround(contact.getFixtureA())||CollisionListener.isGround(contact.getFixtureB()))
				&&!LeBox2DWorldListener.haveTheBits(contact, "platformGroundFixture")){
			zaiactorchulepingmubujinxingdestory=false;
			if(!goldDrop){
				goldDrop=true;
				/**金币*/
				if(MessageCenter.goldDropTime>=0.1f&&UserData.resultTime>1){
					// Resetting the global timer stops other props that land within 0.1 seconds
					// from replaying the sound.
					MessageCenter.goldDropTime=0;
					if(MessageCenter.normelScreenRect.isInScreenByPixel(this))
						SoundManager.playSound("sounds/goldDrop");
				}
			}
		}
	}

	PlayerActor playerActor;
	protected void collisionWithPlayer(){
		final int id=getId();
		// Applies only to id 6, on the first frame after collection that its x velocity turns
		// negative; the flag set on the next line keeps this from running again.
		if(id==6&&collision&&body!=null&&body.getLinearVelocity().x<0&&!updatePositionFromActor){//开始x小于0的时间点就是最高点
			setUpdatePositionFromActor(true);
			addAction(LeFixedActions.flashingDisappear(0.3f, 5, null));
			LeBox2DWorld.run(new Runnable() {
				
				@Override
				public void run() {
					// Fifteen coins are spawned 0.1 seconds apart, so the last one (index 14)
					// appears 1.4 seconds after the first.
					for(int i=0;i<15;i++){
						final int index=i;
						addAction(Actions.sequence(Actions.delay(0.1f*i),Actions.run(new Runnable() {
							
							@Override
							public void run() {
								CellInfo cellInfo1 = new CellInfo(cellInfo.getX(getX()+getWidth()*.8f),cellInfo.getY(getY()+getHeight()*.5f), null, null);
								cellInfo1.setTextureRegion(new TextureRegion(Tools.loadTexture("object/da1.png")));
								cellInfo1.setID(1);
								final PropsBasis propsBasis=new PropsBasis(cellInfo1, 47);
								getParent().addActor(propsBasis);
								float x=MathUtils.random(8, 15);
								// Impulse x is 8 to 15; y is either 1 or -5 to -8, with even odds.
								float y=MathUtils.randomBoolean()?1:MathUtils.random(5, 8)*-1;
								propsBasis.applyGravity();
								LeBox2DBody.moveBodyApplyLinearImpulse(propsBasis.body, new Vector2(x,y));
								/**延迟开始自吸*/
								propsBasis.addAction(Actions.delay(MathUtils.random(0.1f, 0.3f),Actions.run(new Runnable() {
									
									@Override
									public void run() {
										propsBasis.magnet();
									}
								})));
								// Only the last coin clears this prop's actions, which stops the
								// flashing, and adds its effect, which also destroys its body.
								if(index==15-1){
									clearActions();
									addEffect(playerActor,HashMapManager.getPropEffectsAnimationMap(id));
								}
							}
						})));
					}
				}
			});
		}
		
		// Checked every frame from act, so overlapping the player collects the prop even without a
		// magnet.
		if(Tools.isIntersection(this, playerActor)){
			collision();
		}
	}
	
	@Override
	public void collision() {
		if(!collision){//防止触发两次收集动作
			collision=true;
			MagnetUtils.remove(body);
			// Id 6 defers its effect, and the body destruction inside addEffect, to the last
			// spawned coin.
			if(getId()!=6)addEffect(playerActor,HashMapManager.getPropEffectsAnimationMap(id));
			switch (id) {
			case 1:
				SoundManager.playSound("sounds/getCoin02");
				++UserData.numGold;
				break;
			case 2:
				SoundManager.playSound("sounds/getBullet");
				// Bullets stop counting at numBulletCeiling, though the prop is still collected.
				if(UserData.numBullet<UserData.numBulletCeiling)
					++UserData.numBullet;
				break;
			case 6:
				SoundManager.playSound("sounds/getTreasureChest");
				setUpdatePositionFromActor(false);
				// Instead of disappearing, id 6 is pushed right under gravity 2;
				// collisionWithPlayer waits for it to start moving left.
				LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(10,0));
				body.setGravityScale(2f);
				break;
			}
		}
	}
	
	@Override
	public void collision(Contact contact,ContactClassification.ContactState contactState,PlayerActor playerActor) {
	}
	
	@Override
	public void collision(Contact contact,ContactClassification.ContactState contactState) {
		
		// For any state other than beginContact, a flying prop disables the contact so it passes
		// through things on its way to the player.
		if(contactState!=ContactClassification.ContactState.beginContact){
			if(fly){
				contact.setEnabled(false);
			}
			
		}else{
			Fixture[] fixtureArr=LeBox2DWorldListener.sortByOneFixture(contact, propFixtureName);
			if(fixtureArr!=null){
				Fixture b=fixtureArr[1];
				if(b.getUserData()!=null&&CollisionListener.getFixtureName(b).equals("magnetScopeFixture")){
					switch (getId()) {
					case 6:
						break;
					default:
						magnet();
						break;
					}
				}
			}
		}
	}
	
	protected void addEffect(PlayerActor playerActor,Class<?> animationClass){
		// The particle comes from a pool, is centred on this prop and is inserted in the root just
		// before the player's parent, so it draws beneath that group.
		PropEffectsParticle particle=Pools.obtain(PropEffectsParticle.class);
		Tools.setCenter(this, particle);
		particle.play();
		Stage stage=getStage();
		if(stage!=null){
			Group root=stage.getRoot();
			if(root!=null){
				if(playerActor!=null)root.addActorBefore(playerActor.getParent(), particle);
			}
		}
		// The body is destroyed even when there is no stage or player to show the effect.
		LeBox2DWorld.destoryBodies(body);
	}
	
	boolean fly;
	boolean goldDrop;
	
	private void fly(){
		// Retargets the move every frame to the player's centre, so the flight follows a moving
		// player.
		if(fly){
			float x=playerActor.getX(1);
			float y=playerActor.getY(1);
			moveToAction.setPosition(x, y);
		}
	}
	
	boolean collision=false;
	float speed=2;
	
	@Override
	public void setRotation(float degrees) {
		super.setRotation(0);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// While the global flag is set, any prop on screen starts falling.
		if(MessageCenter.applyGravityForProps&&MessageCenter.normelScreenRect.isInScreenByPixel(this))applyGravity();
		fly();
		collisionWithPlayer();
	}
	
	boolean awake;
	public void applyGravity(){
		if(this.body!=null){
			// Does nothing without a body; otherwise it marks the prop awake and sets gravity
			// scale 2.
			zaiactorchulepingmubujinxingdestory=true;
			awake=true;
			this.body.setAwake(true);
			body.setGravityScale(2f);
		}
	}
	
	public void jacking(){
		applyGravity();
		LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(12,MathUtils.randomBoolean()?-1:1));
	}
	
	//被吸状态
	public void magnet(){
		((TiledStage)getStage()).playerGroup.addActor(this);
		LeBox2DWorld.run(new Runnable() {
			
			@Override
			public void run() {
				applyGravity();
				fly=true;
				updatePositionFromActor=true;
				// The target starts at the player's current centre; fly() keeps updating it until
				// the 0.3 second move ends in collision().
				moveToAction=Actions.moveTo(playerActor.getX(1), playerActor.getY(1), 0.3f);
				Action sequence=Actions.sequence(moveToAction,Actions.run(new Runnable() {
					
					@Override
					public void run() {
						collision();
					}
				}));
				addAction(sequence);
			}
		});
		
	}
}
