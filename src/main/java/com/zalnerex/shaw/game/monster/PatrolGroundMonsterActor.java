/*
 * Drives a ground monster built from a main body and two wheel bodies joined by revolute joints,
 * which patrols back and forth and reverses when its sensors meet ground, when it stops moving, or
 * when it touches a fixture named monsterSensorGroundFixture. bodyInstance builds this rig through
 * create. bodyDestory tears it down and saves the wheel positions, so the next create rebuilds the
 * wheels where they were. Each frame, update pushes the body, checkChangeDir locks or frees its
 * rotation, and updatePosition copies the body pose back to the actor. Every turn goes through
 * switchDir, whose 100 ms guard merges triggers that fire together, and dropDie and setDie hand
 * their body changes to LeBox2DWorld.run and change the collision rules that the collision
 * overloads apply.
 */
package com.zalnerex.shaw.game.monster;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.data.GameVariableUtils;
import com.zalnerex.shaw.game.monster.utils.MonsterUtils;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.player.PlayerBullet;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;

import java.util.ArrayList;

/**
 * 地面巡逻
 *
 */
public abstract class PatrolGroundMonsterActor extends MonsterBasis {

	/**是否向右移动*/
	boolean moveNormal = true;
	/**切换时间*/
	long cacheSwitchTime;
	/**当前位置*/
	long currentPositionTime;
	/**缓存位置*/
	Vector2 cachePositionVector2 = new Vector2();
	/**死亡掉落*/
	boolean dieDrop;
	/**创建刚体时用到*/
	MonsterUtils.MonsterTemplate monsterTemplate;
	/**刚体集合*/
	protected ArrayList<Body> bodies;
	/**关节集合*/
	protected ArrayList<Joint> joints;
	
	/**死亡保存轮子的位置，若存在下次进来直接使用*/
	protected ArrayList<Vector2> bodyPosition;
	/**当前设置的原点对齐方式*/
	int origin = -1;
	ArrayList<Vector2> packUp = new ArrayList<Vector2>();
	
	public PatrolGroundMonsterActor(CellInfo cellInfo) {
		super(cellInfo);
	}
	
	@Override
	public void bodyDestory(float delta) {
		// Undoes the x part of offsetVector2, which updatePosition adds when it places the actor
		// from the body.
		destoryOwn();
		moveBy(-offsetVector2.x, 0);
		
		//储存轮子的位置
		for (Body body : bodies) {
			// The main body gains three extra fixtures in create, so only the wheels pass this
			// one-fixture test. With bodies kept in main, left, right order, bodyPosition ends up
			// as left then right, the indices create reads back; the values are world units that
			// create scales by 32.
			if(body.getFixtureList().size == 1){
				bodyPosition.add(body.getPosition().cpy());
			}
			
			LeBox2DWorld.destoryBodies(body);
		}
		// Emptied so the next create appends a fresh main, left, right triple.
		bodies.clear();
	}
	
	
	@Override
	public void bodyInstance(float delta) {
		// super.bodyInstance runs first because create reads and reshapes the main body that
		// already exists.
		super.bodyInstance(delta);
		create();
	}
	
	/**
	 * 检查边缘来转向
	 */
	protected void checkChangeDir(){
		//旋转角度小于20度时才检查
		if(!die && (body == null || !(Math.abs(body.getAngle() * MathUtils.radiansToDegrees) >= 20f))){
			//检查左侧一格是否存在地形
			int startX = cellInfo.getX(getX(Align.center));
			// The probe sits one column left of the actor's centre, on the row of its top edge
			// while moveNormal is true and of its bottom edge otherwise.
			int startY = cellInfo.getY(getY(moveNormal ? Align.top : Align.bottom));
			startX = startX - 1;
			int normal = 0;
			// Counts how many of the terrain layers named in GameVariableUtils.TERRAIN_STRINGS
			// hold a cell at that spot.
			for (int i = 0;i < GameVariableUtils.TERRAIN_STRINGS.length; i++) {
				TiledMapTileLayer tiledMapTileLayer = (TiledMapTileLayer) TiledMapManager.tiledMap.getLayers().get(GameVariableUtils.TERRAIN_STRINGS[i]);
				if(tiledMapTileLayer.getCell(startX, startY) != null){
					normal++;
				}
			}
			// With no terrain at the probe the body keeps its current angle; with terrain in any
			// layer it is free to rotate again.
			if(normal == 0){
				body.setFixedRotation(true);
			}else{
				body.setFixedRotation(false);
			}
		}
	}
	
	/**
	 * Contacts reported without a player or an object have no rule for this monster.
	 */
	@Override
	public void collision(Contact contact, ContactClassification.ContactState cs) {
	}
	@Override
	public void collision(Contact contact, ContactClassification.ContactState cs, PlayerActor playerActor) {
		// Only the head sensor reacts to the player. While alive the base class handles that
		// contact; once dead, or on any other fixture of this monster, the contact is disabled so
		// the player passes through.
		if(LeBox2DWorldListener.beginContactWith(contact, cs, "monsterHeadFixture") != null){
			if(!die){
				super.collision(contact, cs, playerActor);
			}else{
				contact.setEnabled(false);
			}
		}else{
			contact.setEnabled(false);
		}
	}
	@Override
	public void collision(Contact contact, ContactClassification.ContactState cs, Object object) {
		//掉落死亡后只与子弹碰撞
		if(die && dieDrop){
			// After a drop death the falling monster keeps only bullet contacts enabled.
			if(!(object instanceof PlayerBullet)){
				contact.setEnabled(false);
			}
		}else{
			// Both turning sensors and both wheels are built with the monsterFixture info in
			// create, so a contact on any of them can match here.
			Fixture[] fixtures = LeBox2DWorldListener.beginContactWith(contact, cs, "monsterFixture");
			if(fixtures != null){
				Fixture fix = fixtures[0];
				Fixture fix2 = fixtures[1];

				// Both checks can hold for one contact; in that case the second switchDir call
				// falls inside the 100 ms guard and is ignored, so the monster turns only once.
				if(LeBox2DWorldListener.getFixtureName(fix2).equals("monsterSensorGroundFixture")){
					this.switchDir();
				}

				if(fix.isSensor() && CollisionListener.isGround(fix2)){
					this.switchDir();
				}
			}
			
		}
	}
	
	/**
	 * Builds the wheeled rig around the existing main body. The template is looked up once per
	 * actor; then the main box is resized, the head and turning sensors are added, and two wheel
	 * bodies are jointed on.
	 */
	public void create(){
		if(monsterTemplate == null){
			monsterTemplate = MonsterUtils.findMonsterTemplate(cellInfo.getID());
			//初始offsetVector2
			offsetVector2.set(monsterTemplate.offsetY,0);
		}
		
		if(joints == null){
			joints = new ArrayList<Joint>();
		}
		if(bodies == null){
			bodies = new ArrayList<Body>();
		}
		if(bodyPosition == null){
			bodyPosition = new ArrayList<Vector2>();
		}
		
		//初始轮子位置
		Vector2 leftWheelTexCenter = null;
		Vector2 rightWheelTexCenter = null;
		
		// On first build the wheels are placed by template offsets from the body centre, and after
		// bodyDestory they reuse the saved positions. Both branches work in pixels: a body at (10,
		// 3) world units becomes (320, 96) before the offsets are added.
		if(bodyPosition.isEmpty()){
			Vector2 bodyPositionVector2 = body.getPosition().cpy().scl(32f);
			
			leftWheelTexCenter = monsterTemplate.leftOffsetWheelVector2.cpy().add(bodyPositionVector2);
			rightWheelTexCenter = monsterTemplate.rightOffsetWheelVector2.cpy().add(bodyPositionVector2);
		}else{
			// scl scales the stored vectors themselves; they are not used again because
			// bodyPosition is cleared at the end of create.
			leftWheelTexCenter = bodyPosition.get(0).scl(32f);
			rightWheelTexCenter = bodyPosition.get(1).scl(32f);
		}
		
		// Takes the main body's first fixture, the one that exists before create runs, and resizes
		// it only if it is a polygon.
		Fixture bodyFixture = body.getFixtureList().get(0);
		Shape bodyShape = bodyFixture.getShape();
		if(bodyShape instanceof PolygonShape){
			// 0.03125 is 1/32 and turns the template's pixel size into world units, so a size of
			// 64 x 32 gives setAsBox(2, 1).
			Vector2 bodySize = monsterTemplate.bodySizeVector2.cpy().scl(0.03125f);
			((PolygonShape) bodyShape).setAsBox(bodySize.x, bodySize.y);
		}
		
		//设置一个可以造成伤害的区域
		FixtureInfo fixtureInfo = new FixtureInfo("monsterHeadFixture");
		Vector2 bodySize = monsterTemplate.bodySizeVector2.cpy();
		// The head area is what the player collision overload accepts as a hit. It is a sensor, so
		// it reports contacts without pushing anything.
		FixtureDef rectangle = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(5, 1.8f * bodySize.y, new Vector2(bodySize.x,0), 0), fixtureInfo);
		rectangle.isSensor = true;
		body.createFixture(rectangle).setUserData(fixtureInfo.userData);
		
		//设置用于转身的传感检测器
		fixtureInfo = new FixtureInfo("monsterFixture");
		// The left and right turning sensors share one FixtureInfo, so collision cannot tell them
		// apart: either one meeting ground reverses the direction.
		Vector2 sensorSize = monsterTemplate.sensorSize.cpy();
		FixtureDef leftSensorFixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(sensorSize.x, sensorSize.y, monsterTemplate.leftSensorPosition,0), fixtureInfo);
		leftSensorFixtureDef.isSensor = true;
		body.createFixture(leftSensorFixtureDef).setUserData(fixtureInfo.userData);

		FixtureDef rightSensorFixtureDef = LeBox2DBody.getFixtureDef(LeBox2DShape.createBox(sensorSize.x, sensorSize.y, monsterTemplate.rightSensorPosition,0), fixtureInfo);
		rightSensorFixtureDef.isSensor = true;
		Fixture rightBodyFixture = body.createFixture(rightSensorFixtureDef);
		rightBodyFixture.setUserData(fixtureInfo.userData);
		
		body.setType(BodyDef.BodyType.DynamicBody);
		//轮子
		Body leftBody = LeBox2DBody.createCircle(leftWheelTexCenter.x, leftWheelTexCenter.y, monsterTemplate.radius, fixtureInfo,BodyDef.BodyType.DynamicBody, false);
		Body rightBody = LeBox2DBody.createCircle(rightWheelTexCenter.x, rightWheelTexCenter.y, monsterTemplate.radius, fixtureInfo,BodyDef.BodyType.DynamicBody, false);
		
		// One joint definition is reused. initialize rewrites its bodies and anchor before each
		// createJoint, pinning each wheel at its own centre so it can spin against the main body.
		RevoluteJointDef jointDef = new RevoluteJointDef();
		
		//将两个创建的轮子关节连接在主体body上
		jointDef.initialize(leftBody, body, leftBody.getPosition());
		joints.add(LeBox2DWorld.world.createJoint(jointDef));
        
        jointDef.initialize(rightBody, body, rightBody.getPosition());
        joints.add(LeBox2DWorld.world.createJoint(jointDef));
        
        // The wheel bodies point back to this actor, so code that reads body user data finds this
        // monster from a wheel too.
        leftBody.setUserData(this);
        rightBody.setUserData(this);
        
        // bodyDestory relies on this main, left, right order when it saves the wheel positions.
        bodies.add(body);
        bodies.add(leftBody);
        bodies.add(rightBody);
        
        //清空之前储存的数据
        bodyPosition.clear();
	}
	/**
	 * 掉落死亡
	 */
	@Override
	public void dropDie(){
		// dieDrop makes the Object collision overload ignore everything but bullets while the body
		// falls.
		die = true;
		dieDrop = true;
		// The body changes are queued on LeBox2DWorld.run rather than made here. Re-adding the
		// actor to its stage moves it to the end of the children, so it is drawn last.
		LeBox2DWorld.run(new Runnable() {
			@Override
			public void run() {
				getStage().addActor(PatrolGroundMonsterActor.this);
				for (Body body : bodies) {
					body.setType(BodyDef.BodyType.DynamicBody);
					//刚体旋转角度固定
					body.setFixedRotation(true);
					body.setGravityScale(4);
					// Every fixture of the main body and both wheels becomes a sensor, so the
					// monster falls through terrain at four times normal gravity.
					for (Fixture fixture : body.getFixtureList()) {
						//设置为感测器
						fixture.setSensor(true);
					}
				}
			}
		});
		monsterAnimation.setFilpX(true);
  		monsterAnimation.setPause(true);
		toFront();
	}
	
	public boolean isMoveNormal() {
		return moveNormal;
	}
	
	@Override
	public void killWithPlayerNiubility() {
		dropDie();
	}
	
	@Override
	public void setDie(final boolean drop) {
		// Unlike dropDie, this leaves dieDrop as it is, so a subclass that set it earlier, such as
		// the snail, gets the bullet-only contact rule after death.
		die = true;
		
		LeBox2DWorld.run(new Runnable() {
			@Override
			public void run() {
				
				// If drop is true, every fixture keeps its category and group but gets mask 0, so
				// it collides with nothing and falls. If drop is false, the main body turns static
				// and stays where it died.
				if(drop){
					Stage stage = getStage();
					if(stage != null){
						getStage().addActor(PatrolGroundMonsterActor.this);
					}
					for (Body body : bodies) {
						body.setType(BodyDef.BodyType.DynamicBody);
						for (Fixture fixture : body.getFixtureList()) {
							Filter filterData = fixture.getFilterData();
							Filter newFilter = new Filter();
							
							newFilter.groupIndex = filterData.groupIndex;
							newFilter.categoryBits = filterData.categoryBits;
							//不和任何实体碰撞
							newFilter.maskBits = 0;
							
							fixture.setFilterData(newFilter);
						}
					}
				}else{
					PatrolGroundMonsterActor.this.body.setType(BodyDef.BodyType.StaticBody);
				}
				
				
				//刚体旋转角度固定
				PatrolGroundMonsterActor.this.body.setFixedRotation(true);
				// Only the main body gets fixed rotation and the extra gravity; in the drop case
				// the wheels stay jointed to it.
				PatrolGroundMonsterActor.this.body.setGravityScale(4);
				
				PatrolGroundMonsterActor.this.monsterAnimation.dieAnim();
			}
		});
	}
	
	//切换前进方向
	public void switchDir() {
		// Accepts at most one turn per 100 ms: after a turn at 1000 ms, a call at 1050 ms is
		// ignored and a call at 1100 ms flips again. The sprite is mirrored whenever moveNormal is
		// false.
		long tm = TimeUtils.millis();
		if (Math.abs(cacheSwitchTime - tm) >= 100) {
			cacheSwitchTime = tm;
			moveNormal = !moveNormal;
			animationModel.setFilp(false, !moveNormal);
		}
	}
	@Override
	protected void update() {
		if(!isDie() && body != null){
			//按方向计算速度
			float speed = monsterTemplate.speed * (moveNormal ? 1 : -1);
			float speedX = body.getLinearVelocity().x < 0 ? speed * 0.5f : speed;
			
			LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(body.getLinearVelocity().x, speedX));
			
			checkChangeDir();
			// Stuck check: if the actor moved less than 0.1 on both axes since the previous
			// update, it reverses.
			float currentX = getX();
			float currentY = getY();
			float cacheX = cachePositionVector2.x;
			float cacheY = cachePositionVector2.y;
			
			cacheX = cacheX - currentX;
			cacheY = cacheY - currentY;
			
			//计算当前移动是否存在问题
			if(Math.abs(cacheX) < 0.1 && Math.abs(cacheY) < 0.1){
				switchDir();
			}
			
			//更新此次位置
			cachePositionVector2.set(currentX, currentY);
			
			
			//检查角度是否过大，过大就复为初始角度
			if(body.getAngle() * MathUtils.radiansToDegrees >= 120){
				// Only a positive angle of 120 degrees or more is reset; the body is set upright
				// at its current position.
				body.setTransform(body.getPosition(), 0);
			}
		}
	}
	
	/**
	 * Syncs in one of two directions. With updatePositionFromActor set, the actor's centre divided
	 * by 32 is written to the body. Otherwise the actor takes the body's pose, and its origin is
	 * moved to the centre only once, with origin caching that it was done.
	 */
	@Override
	public void updatePosition() {
		if(body != null){
			if(updatePositionFromActor){
				setTransform(new Vector2((this.getX() + this.getWidth() * 0.5f) / 32f, (this.getY() + this.getHeight() * 0.5f) / 32f), this.getRotation());
			}else{
				if(origin != Align.center){
					origin = Align.center;
					setOrigin(Align.center);
				}
				this.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
				// Body world coordinates times 32 plus offsetVector2 place the actor's centre: a
				// body at (5, 2) with offset (4, 0) centres the actor at (164, 64).
				this.setPosition(body.getPosition().x * 32f + offsetVector2.x,	body.getPosition().y * 32f + offsetVector2.y,Align.center);
			}
		}
	}
}
