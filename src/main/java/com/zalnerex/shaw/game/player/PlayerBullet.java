/*
 * Models a bullet fired straight up or down from the player, depending on the player's cacheDir.
 * It flies with gravity off until its first hit. On that hit it plays a sound and an effect,
 * damages a monster or triggers a brick, and bounces back. It then fades out after 0.1 s and has
 * its body destroyed. From 100 ms after the hit, the contact callbacks let it touch only ground,
 * and updateSize gives it gravity scale 2. It is also destroyed when it leaves the screen.
 */
package com.zalnerex.shaw.game.player;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.box2d.utils.BodyPool;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.animation.AnimationModel;
import com.zalnerex.shaw.game.animation.TriggerTypeAnimation;
import com.zalnerex.shaw.game.brick.Brick;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.widget.Box2DBasisModel;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.Tools;

/**
 * 子弹
 */
public class PlayerBullet extends Box2DBasisModel implements Collisionable {
	/**
	 * 休眠时间
	 */
	private long collisionBegin,collisionEnd;
	/**
	 * 首次碰撞超过100毫秒后为true，此后只与地面发生碰撞
	 */
	public boolean sleep=false;
	/**
	 * 速度
	 */
	private Vector2 speed = new Vector2();
	/**
	 * 角色
	 */
	private PlayerActor playerActor;
	/**
	 * 子弹移动方向
	 */
	private int dir;
	/**
	 * 动画
	 */
	private AnimationModel animationModel;
	/**
	 * 是否在空中
	 */
	private boolean fly;

	/**
	 * @param playerActor 发射子弹的角色
	 */
	public PlayerBullet(PlayerActor playerActor) {
		this.playerActor = playerActor;
		// dir is compared with 1 below: 1 fires upward, flips the sprite and spawns above the
		// player, and any other value spawns below.
		dir = playerActor.cacheDir;
		Texture texture = Tools.loadTexture("object/playerBullet.png");
		TextureRegion textureRegion = new TextureRegion(texture);
		animationModel = new AnimationModel(textureRegion, Math.max(textureRegion.getRegionWidth(), textureRegion.getRegionHeight()) / 45);
		addActor(animationModel);
		// Size must be set before bodyInstance, whose spawn y uses getHeight(); body is still null
		// here, so no impulse is applied yet.
		updateSize();
		bodyInstance(0);
		fly = true;
		setOrigin(Align.center);
		// Spins one full turn every half second in the direction given by cacheDir, then snaps
		// back to 0 and repeats.
		addAction(Actions.forever(Actions.sequence(Actions.rotateTo(playerActor.cacheDir * 360, 0.5f), Actions.rotateTo(0))));
	}


	/**
	 * 击中时出现的效果
	 */
	private void addEffect() {
		final TriggerTypeAnimation triggerTypeAnimation = Pools.obtain(TriggerTypeAnimation.class);
		getStage().addActor(triggerTypeAnimation);
		triggerTypeAnimation.setPosition(getX(), getY() + (dir == 1 ? 15 : -15));
		triggerTypeAnimation.setFrameDuration(0.03f);
		triggerTypeAnimation.setVisible(false);
		triggerTypeAnimation.setEndRunnable(new Runnable() {
			@Override
			public void run() {
				triggerTypeAnimation.setVisible(false);
			}
		});
		// The effect stays hidden until the runnable handed to play makes it opaque and visible;
		// the end runnable hides it again.
		triggerTypeAnimation.play(new Runnable() {
			@Override
			public void run() {
				triggerTypeAnimation.setColor(1, 1, 1, 1);
				triggerTypeAnimation.setVisible(true);
			}
		});
	}

	@Override
	public void bodyDestory(float delta) {
		remove();
		LeBox2DWorld.destoryBodies(body);
	}

	@Override
	public void bodyInstance(float delta) {
		FixtureInfo fixtureInfo = new FixtureInfo("playerBulletFixture").setRestitution(0.3f).setFriction(1);
		Vector2[] vector2s;
		// Six-vertex outline in pixels; the second set is the first flipped vertically and shifted
		// down by 1.
		if (dir == 1) {
			vector2s = new Vector2[] {
					new Vector2(-19, 2.5f),
					new Vector2(-16, -15.5f),
					new Vector2(-1, -22.5f),
					new Vector2(14, -15.5f),
					new Vector2(18, 2.5f),
					new Vector2(-1, 21.5f)
			};
		} else {
			vector2s = new Vector2[] {
					new Vector2(18, -3.5f),
					new Vector2(14, 14.5f),
					new Vector2(-1, 21.5f),
					new Vector2(-16, 14.5f),
					new Vector2(-19, -3.5f),
					new Vector2(-1, -22.5f)
			};
		}
		for (Vector2 vector2 : vector2s) {
			// 0.03125 is 1/32 and converts pixels to metres, so -19 px becomes -0.59375 m.
			vector2.scl(0.03125f);
		}
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.set(vector2s);
		FixtureDef fixtureDef = LeBox2DBody.getFixtureDef(polygonShape, fixtureInfo);
		// Spawn y for player y 100, height 40 and bullet height 30: 155 when firing up, 85 when
		// firing down.
		body = BodyPool.obtain(playerActor.getBodyX() * 32, playerActor.getY() + (dir == -1 ? 0.5f * -getHeight() : playerActor.getHeight() + 0.5f * getHeight()), BodyDef.BodyType.DynamicBody);
		body.createFixture(fixtureDef).setUserData(fixtureInfo.userData);
		// Box2D copies the shape into the fixture, so the native shape can be freed here.
		polygonShape.dispose();
		body.setBullet(true);
		body.setUserData(this);
	}


	@Override
	protected void bodyInstanceOrDestory(float delta) {
		if (body != null) {
			// Destroyed once off screen unless zaiactorchulepingmubujinxingdestory is set; setting
			// body to null stops later attempts to destroy it again.
			if (!MessageCenter.normelScreenRect.isInScreenByArray(this)
					&& !zaiactorchulepingmubujinxingdestory) {
				bodyDestory(delta);
				body = null;
			}
		}
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state) {
		if (!fly) {
			// Before the first hit nothing is filtered; afterwards each contact re-checks the
			// elapsed time until 100 ms have passed.
			if (!sleep){
				//首次碰撞后超过限定时间，sleep设为true
				collisionEnd=System.currentTimeMillis();
				if (collisionEnd-collisionBegin>100){
					sleep=true;
				}
			}else {
				// The second entry of the sorted pair is tested; a null result leaves the contact
				// as it is.
				Fixture[] sortFixtures = LeBox2DWorldListener.sortByOneFixture(contact, "playerBulletFixture");
				if (sortFixtures != null) {
					//只与地面发生碰撞
					if (CollisionListener.isGround(sortFixtures[1])) {
						contact.setEnabled(true);
					}else {
						contact.setEnabled(false);
					}
				}
			}
		}
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state, PlayerActor playerActor) {

	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state, Object other) {
		// Dead monsters are passed through and do not count as a hit.
		if (other != null && other instanceof MonsterBasis && ((MonsterBasis) other).isDie()) {
			contact.setEnabled(false);
		} else {
			// Only the first hit deals damage and starts the fade; once fly is false, later hits
			// skip this block.
			if (fly) {
				SoundManager.playSound("sounds/bullethit");
				fly = false;
				addEffect();
				// Keeps the horizontal velocity and pushes against the direction of flight: dir 1
				// gives a y impulse of -8.
				LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(body.getLinearVelocity().x, -dir * 8));
				if (other != null) {
					if (other instanceof Brick) {
						((Brick) other).createBrickBatActor();
					}
					if (other instanceof MonsterBasis) {
						((MonsterBasis) other).hurt();
					}
				}
				//记录首次碰撞的时间
				collisionBegin=System.currentTimeMillis();
				addAction(Actions.delay(0.1f,
						Actions.sequence(
								Actions.alpha(0, 0.5f)
								, Actions.run(new Runnable() {
									@Override
									public void run() {
										LeBox2DWorld.destoryBodies(body);
									}
								})
						)
				));
				if (other instanceof Actor) {
					// The bullet is drawn just under the hit actor: a z-index of 3 gives 2, and 0
					// or 1 give 0.
					setZIndex(((Actor) other).getZIndex() - 1 <= 0 ? 0 : ((Actor) other).getZIndex() - 1);
				}
			}
		}
	}

	@Override
	public void updatePosition() {
		if (body != null) {
			position.x = body.getPosition().x;
			position.y = body.getPosition().y;
		}
		// Body position in metres times 32, shifted by half the size so the actor is centred on
		// the body; with no body the last position is reused.
		setPosition(position.x * 32 - getWidth() * 0.5f - offsetVector2.x
				, position.y * 32 - getHeight() * 0.5f - offsetVector2.y);
	}

	@Override
	public void updateSize() {
		setSize(animationModel.getWidth(), animationModel.getHeight());
		if (body != null) {
			// While flying, gravity is off and a (0, 30*dir) impulse is applied on each call;
			// after the hit, gravity scale 2 makes it drop.
			if (fly) {
				body.setGravityScale(0);
				LeBox2DBody.moveBodyApplyLinearImpulse(body, speed.set(0, 30 * dir));
				animationModel.setFilpY(dir == 1);
			} else {
				body.setGravityScale(2);
			}
		}
	}

}
