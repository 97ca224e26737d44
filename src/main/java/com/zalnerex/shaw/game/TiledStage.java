/*
 * Creates the physics world in its constructor and publishes it through LeBox2DWorld.world, so
 * bodies can only be built after the stage exists. The six groups are added in order, so later
 * groups draw over earlier ones. Background, prospect and scene actors are inserted at the root
 * ahead of those groups. act steps the world before the actors act, so each frame's actors read
 * the new body positions. draw moves the prospect, draws the stage, then draws the map masks and
 * an optional debug overlay.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.contact.CustomContactFilter;
import com.zalnerex.shaw.widget.SnowEffectParticle;
import com.zalnerex.shaw.widget.TmxWidget;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.LeGame;

/**
 * 关卡舞台: owns the Box2D world (gravity along -x, one step per act) and draws, from the back, the
 * background, the prospects, the tile map and the groups from scene objects up to the player, then
 * the map's cover layers over them.
 */
public class TiledStage extends Stage {
	/**
	 * Static, so it switches debug drawing for every stage at once.
	 */
	public static boolean debugBox2dRender = false;

	/**
	 * Added to the root in this order by the constructor, which sets their draw order.
	 */
	public Group sceneGroup = new Group(), obstaclesGroup = new Group(), brickGroup = new Group(),
			propsGroup = new Group(), monsterGroup = new Group(), playerGroup = new Group();
	public Actor sceneActor;
	private Actor prospectActor;
	private World world;
	private Box2DDebugRenderer debugRenderer;
	private Matrix4 debugMatrix = new Matrix4();

	public TiledStage() {
		super(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
		// Gravity of 10 m/s² along negative x; true lets resting bodies sleep.
		world = new World(new Vector2(-10, 0), true);
		world.setContactFilter(new CustomContactFilter());
		// The static handle used by LeBox2DBody and LeBox2DWorld; building a new stage replaces
		// the previous world there.
		LeBox2DWorld.world = world;
		addActor(sceneGroup);
		addActor(obstaclesGroup);
		addActor(brickGroup);
		addActor(propsGroup);
		addActor(monsterGroup);
		addActor(playerGroup);
	}

	public World getWorld() {
		return world;
	}

	public void setBackgroudActor(Actor actor) {
		// Index 0 puts it behind everything, including the prospect and scene actors.
		getRoot().addActorAt(0, actor);
	}

	/** Kept on the camera's view, behind the map. */
	public void setProspectActor(Actor actor) {
		prospectActor = actor;
		// If setSceneActor is called later, the scene actor still goes before sceneGroup, so the
		// prospect stays behind the map either way.
		getRoot().addActorBefore(sceneActor != null ? sceneActor : sceneGroup, actor);
	}

	public void setSceneActor(Actor actor) {
		sceneActor = actor;
		getRoot().addActorBefore(sceneGroup, actor);
	}

	/** Snow emitters run only while near the screen. */
	public void updateSnow(Array<SnowEffectParticle> snowArray) {
		for (SnowEffectParticle snow : snowArray) {
			// play is called only while the emitter is hidden and finish only while it is visible.
			boolean inScreen = MessageCenter.normelScreenRect.isInScreenByPixel(snow);
			if (inScreen && !snow.isVisible()) snow.play();
			if (!inScreen && snow.isVisible()) snow.finish();
		}
	}

	@Override
	public void act(float delta) {
		// Uses a fixed step from MessageCenter rather than delta, with 6 velocity and 2 position
		// iterations.
		world.step(MessageCenter.worldStep, 6, 2);
		super.act(delta);
	}

	@Override
	public void draw() {
		if (prospectActor != null) {
			Camera camera = getCamera();
			// Moves its lower-left corner to the camera view's lower-left corner, so it covers the
			// view wherever the camera goes.
			prospectActor.setPosition(camera.position.x - camera.viewportWidth * 0.5f, camera.position.y - camera.viewportHeight * 0.5f);
		}
		super.draw();
		// Drawn after super.draw so the cover layers sit above every actor.
		if (sceneActor instanceof TmxWidget) ((TmxWidget) sceneActor).drawMasks();
		if (debugBox2dRender) {
			// Created lazily, so nothing is allocated unless debug drawing is switched on.
			if (debugRenderer == null) debugRenderer = new Box2DDebugRenderer();
			// Box2D works in metres, 32 px each.
			debugRenderer.render(world, debugMatrix.set(getCamera().combined).scl(32));
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		if (debugRenderer != null) debugRenderer.dispose();
		// Only a TmxWidget scene has a map renderer to release.
		if (sceneActor instanceof TmxWidget) ((TmxWidget) sceneActor).getMapRenderer().dispose();
	}
}
