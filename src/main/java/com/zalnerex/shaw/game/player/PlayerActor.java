package com.zalnerex.shaw.game.player;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.ai.StackStateMachine;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DShape;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.animation.TriggerTypeAnimation;
import com.zalnerex.shaw.game.manager.SpineGenerator;
import com.zalnerex.shaw.game.ui.GameUI;
import com.zalnerex.shaw.widget.Box2DBasisActor;
import com.zalnerex.shaw.widget.SpineActor;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.Tools;

/**
 * 玩家角色: a one-tile hero on a rolling circle body (turned by PlayerCircle) with a foot and a head
 * sensor, drawn by the role Spine skeleton. Up is +x, so jumps set the x velocity.
 */
public class PlayerActor extends Box2DBasisActor {
	/** Size in pixels, radius of the rolling circle, reach of the magnet buff. */
	private static final float SIZE = 54, RADIUS = 26, MAGNET_RADIUS = 160;
	/** Jump and stomp bounce speed in m/s, and how long a held jump button keeps the jump speed. */
	private static final float JUMP_SPEED = 12, STOMP_SPEED = 10, JUMP_HOLD_TIME = 0.2f;

	public float gravityFall = 8, gravityJump = 3;
	public boolean isTouchingGround, isSecondJump, justPressJump, touchMonster, banJump;
	public int dir, cacheDir = 1;
	/** 0 normal, 1 dead until hasLifeRestar, 2 blinking and unhurt after a restart. */
	public int healthState;
	/** Seconds the running jump may still be held; 0 when none runs. */
	public float jumpTime;
	public StackStateMachine<PlayerActor> stateMachine;
	public TriggerTypeAnimation yanwuAnimation;
	public GameUI gameUI;
	public BtnState leftBtnState = new BtnState(), rightBtnState = new BtnState(), jumpBtnState = new BtnState();

	private PlayerCircle playerCircle;
	private SpineActor spineActor;
	private Vector2 startPoint = new Vector2();
	private boolean niubility, jumpBuff;
	private Fixture magnetScopeFixture;

	public PlayerActor(MapObject mapObject, World world) {
		// The map object's bottom-left corner is the start point, in pixels.
		startPoint.set(mapObject.getProperties().get("x", Float.class), mapObject.getProperties().get("y", Float.class));
		setSize(SIZE, SIZE);
		body = LeBox2DBody.getEmptyBody(startPoint.x + SIZE * 0.5f, startPoint.y + SIZE * 0.5f, BodyDef.BodyType.DynamicBody);
		body.setUserData(this);
		createFixture(LeBox2DShape.createCircle(RADIUS * 2), new FixtureInfo("playerDownFixture").setFriction(1), 0.5f);
		createFixture(LeBox2DShape.createBox(8, RADIUS, new Vector2(-RADIUS, 0), 0), new FixtureInfo("playerDownSensorFixture").setSensor(true), 0);
		// The head reaches 16 px over the circle, more than a jump's step, so a one-way bridge meets it
		// before the circle and lets the circle through (OneWayPlatform).
		createFixture(LeBox2DShape.createBox(20, RADIUS, new Vector2(RADIUS + 6, 0), 0), new FixtureInfo("playerHeadCollisionFixture").setSensor(true), 0);
		playerCircle = new PlayerCircle(body);
		stateMachine = new StackStateMachine<PlayerActor>(this, PlayerState.GROUNDED);

		// The skeleton is authored lying down (head towards +x, facing +y) with its root at the feet.
		spineActor = new SpineActor(SpineGenerator.getInstance().playerSpineWidget);
		spineActor.spineWidget.setPosition(0, SIZE * 0.5f);
		addActor(spineActor);
		TextureRegion yanwu = new TextureRegion(Tools.loadTexture("yanwu.png"));
		yanwuAnimation = new TriggerTypeAnimation(yanwu, Math.max(yanwu.getRegionWidth(), yanwu.getRegionHeight())
				/ Math.min(yanwu.getRegionWidth(), yanwu.getRegionHeight()));
		yanwuAnimation.setPosition(0, (SIZE - yanwuAnimation.getHeight()) * 0.5f);
		yanwuAnimation.setVisible(false);
		yanwuAnimation.setEndRunnable(new Runnable() {
			@Override
			public void run() {
				yanwuAnimation.setVisible(false);
			}
		});
		addActor(yanwuAnimation);

		// Level-wide effects of the last level end with it.
		MessageCenter.scaleSpeed = MessageCenter.scaleSpeedNormel;
		MessageCenter.applyGravityForProps = false;
		updatePosition();
	}

	private Fixture createFixture(Shape shape, FixtureInfo fixtureInfo, float density) {
		FixtureDef fixtureDef = LeBox2DBody.getFixtureDef(shape, fixtureInfo);
		fixtureDef.density = density;
		Fixture fixture = body.createFixture(fixtureDef);
		fixture.setUserData(fixtureInfo.userData);
		shape.dispose();
		return fixture;
	}

	@Override
	public void act(float delta) {
		// Only the circle spins; turning the angle back keeps the sensors below and above it.
		if (body.getAngle() != 0) body.setTransform(body.getPosition(), 0);
		updatePosition();
		super.act(delta);
		if (isTouchingGround) {
			MessageCenter.canPushBrick = true;
			if (body.getLinearVelocity().x <= 0) banJump = false;
		}
		// A gun launch is not steered; the held direction comes back on landing (PlayerState).
		if (banJump) leftBtnState.suspend = rightBtnState.suspend = true;
		dir = (rightBtnState.isPress() ? 1 : 0) - (leftBtnState.isPress() ? 1 : 0);
		if (dir != 0) cacheDir = dir;
		playerCircle.update(dir);
		if (jumpTime > 0) {
			if (jumpBtnState.isPress()) body.setLinearVelocity(jumpSpeed(), body.getLinearVelocity().y);
			jumpTime = Math.max(0, jumpTime - delta);
		}
		stateMachine.getCurrentState().update(this);
		spineActor.spineWidget.getSkeleton().setFlipY(cacheDir < 0);
		// Falling out below the map costs a life.
		if (getX() + getWidth() < 0 && healthState != 1) loseLife();
	}

	public void addBuff(String name) {
		for (String[] prop : propsStrings) {
			if (prop[1].equals(name)) gameUI.buffIcoGroup.addBuffIco(prop[0].replace(".png", ""), this);
		}
		setBuff(name, true);
	}

	public void removeBuff(String name) {
		setBuff(name, false);
	}

	private void setBuff(String name, final boolean on) {
		switch (name) {
			case "niubility":
				niubility = on;
				break;
			case "jump":
				jumpBuff = on;
				break;
			case "run":
				MessageCenter.scaleSpeed = on ? MessageCenter.scaleSpeedUp : MessageCenter.scaleSpeedNormel;
				break;
			case "magnet":
				// Props touching this sensor fly to the player (PropsBasis).
				LeBox2DWorld.run(new Runnable() {
					@Override
					public void run() {
						if (on && magnetScopeFixture == null) {
							magnetScopeFixture = createFixture(LeBox2DShape.createCircle(MAGNET_RADIUS * 2), new FixtureInfo("magnetScopeFixture").setSensor(true), 0);
						} else if (!on && magnetScopeFixture != null) {
							body.destroyFixture(magnetScopeFixture);
							magnetScopeFixture = null;
						}
					}
				});
				break;
		}
	}

	/**
	 * A press on the ground (or within PlayerState's 0.15 s after leaving it) jumps; one more press
	 * in the air jumps again.
	 */
	public void jump() {
		if (banJump || healthState == 1) return;
		if (stateMachine.getCurrentState() == PlayerState.GROUNDED && !justPressJump) {
			justPressJump = true;
		} else if (!isSecondJump) {
			isSecondJump = true;
		} else {
			return;
		}
		jumpTime = JUMP_HOLD_TIME;
		SoundManager.playSound(jumpBuff ? "sounds/jumpBuff" : "sounds/jump");
		body.setLinearVelocity(jumpSpeed(), body.getLinearVelocity().y);
	}

	private float jumpSpeed() {
		return jumpBuff ? JUMP_SPEED * 1.3f : JUMP_SPEED;
	}

	/** The jump shoe shows the hero half transparent while airborne. */
	public void jumpBuffGhost(boolean ghost) {
		spineActor.getColor().a = ghost && jumpBuff ? 0.5f : 1;
	}

	public void play(String animationName, boolean refresh) {
		spineActor.play(animationName, true, refresh);
	}

	public void setGameUI(GameUI gameUI) {
		this.gameUI = gameUI;
	}

	/** Lets every prop on screen fall (PropsBasis reads the flag). */
	public void setAwakeGarvity() {
		MessageCenter.applyGravityForProps = true;
	}

	public void touchMonster() {
		touchMonster = true;
		jumpTime = 0;
		body.setLinearVelocity(STOMP_SPEED, body.getLinearVelocity().y);
	}

	public boolean niubilityKillMonster() {
		return niubility;
	}

	public boolean isDie() {
		return healthState == 1;
	}

	public void setHurt() {
		if (healthState == 0 && !niubility) loseLife();
	}

	/** GameUI then shows DropDie, Revive or the over window, which end in hasLifeRestar or a new level. */
	private void loseLife() {
		if (MessageCenter.gameOver) return;
		healthState = 1;
		SoundManager.playSound("sounds/playerHurt");
		gameUI.changeLifeNum(false);
		gameUI.gameOver(false);
	}

	/** Back to the last checkpoint (or the start), blinking and unhurt for 2 s. */
	public void hasLifeRestar() {
		Vector2 point = MessageCenter.spawnPoint.isZero() ? startPoint : MessageCenter.spawnPoint;
		body.setTransform((point.x + SIZE * 0.5f) / 32f, (point.y + SIZE * 0.5f) / 32f, 0);
		body.setLinearVelocity(0, 0);
		body.setAngularVelocity(0);
		body.setAwake(true);
		updatePosition();
		jumpTime = 0;
		isSecondJump = banJump = touchMonster = false;
		leftBtnState.resume();
		rightBtnState.resume();
		jumpBtnState.btnUp();
		healthState = 2;
		clearActions();
		getColor().a = 1;
		addAction(Actions.sequence(Actions.repeat(10, Actions.sequence(Actions.alpha(0.3f, 0.1f), Actions.alpha(1, 0.1f))),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						healthState = 0;
					}
				})));
	}

	/** One control button; a gun launch suspends a held direction until resume. */
	public static class BtnState {
		boolean down, suspend;

		public void btnDown() {
			down = true;
		}

		public void btnUp() {
			down = false;
		}

		public void resume() {
			suspend = false;
		}

		public boolean isPress() {
			return down && !suspend;
		}
	}
}
