/*
 * Runs one level of a tile-map platformer. show builds the stages and input multiplexer once.
 * initGame then reloads the Tiled map, reads its properties and mask layers, and creates the
 * stage, physics world, player, controller and camera. startGame resets per-level counters and
 * builds terrain collision. Each frame advances the stage, camera and snow only while nothing is
 * paused, over or showing a dialog, but always draws and fades mask layers. hide tears down the
 * stage and world and clears the static managers.
 */
package com.zalnerex.shaw.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.game.spine.GameTexture;
import com.zalnerex.shaw.box2d.module.OneWayPlatform;
import com.zalnerex.shaw.box2d.utils.BodyPool;
import com.zalnerex.shaw.box2d.utils.MagnetUtils;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.UpdateCamera;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.DynamicParseMap;
import com.zalnerex.shaw.game.manager.HashMapManager;
import com.zalnerex.shaw.game.manager.MapObjectGenerator;
import com.zalnerex.shaw.game.manager.SpineGenerator;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.player.PlayerController;
import com.zalnerex.shaw.game.ui.ADPause;
import com.zalnerex.shaw.game.ui.Prospects;
import com.zalnerex.shaw.game.ui.Revive;
import com.zalnerex.shaw.game.ui.SetDialog;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.gameActor.Background;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;
import com.zalnerex.shaw.tiled.utils.TerrainCollisionGenerator;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.LeShapeRenderDebug;
import com.zalnerex.shaw.widget.SnowEffectParticle;
import com.zalnerex.shaw.widget.TmxWidget;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.LeInputMultiplexer;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.GraphicsRender;
import com.sydavan.gdx.math.ValueConverter;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class GameScreen extends LeScreen {
	public UpdateCamera updateCamera;
	public PlayerController playerController;
	public TiledMap map;
	public PlayerActor playerActor;
	public TiledStage tiledStage;
	public GameTexture uiText;
	public World world;
	/**
	 * Filled from the Pools pool by addSnow; hide frees the particles and empties the list so they
	 * are not freed twice.
	 */
	Array<SnowEffectParticle> snowArray = new Array<SnowEffectParticle>();

	/**
	 * Built anew in each startGame, and render calls bodyDormancy on it, so render must not run
	 * before startGame.
	 */
	TerrainCollisionGenerator levelCollisionGenerator;
	MapObjectGenerator mapObjectGenerator;

	public GameScreen() {
	}


	/**
	 * Only in the ice scene with Global.bSmooth off, this adds one particle per 1536 pixels of map
	 * height, plus one, at x 768. A 4000-pixel map gives 4000/1536 = 2, so three particles at y 0,
	 * 1536 and 3072.
	 */
	private void addSnow() {
		if (!Global.bSmooth && SceneUtils.isScene("ice")) {
			int add = TiledMapManager.mapPixelHeight / 1536 + 1;
			for (int y = 0; y < add; y++) {
				SnowEffectParticle effect = Pools.obtain(SnowEffectParticle.class);
				effect.setPosition(768, 1536 * y);
				tiledStage.playerGroup.addActor(effect);
				snowArray.add(effect);
			}
		}
	}

	@Override
	public void cleanGame() {
	}

	/**
	 * Must run after TiledMapManager.reLoad so it reads the new map. gameTime starts from the
	 * cached map value and resultTime restarts at zero.
	 */
	private void getMapProperties() {
		UserData.resultTime = 0;
		UserData.gameTimeCache = ValueConverter.getInt(TiledMapManager.tiledMap.getProperties().get("游戏时间"));
		UserData.gameTime = UserData.gameTimeCache;

		Object brickFlashing = TiledMapManager.tiledMap.getProperties().get("砖块是否闪烁");
		// An absent or empty property turns Bool.brickFlashing on; any other value turns it off,
		// which makes initGame skip the background and prospect actors.
		if (brickFlashing == null) {
			Bool.brickFlashing = true;
		} else if (brickFlashing.equals("")) {
			Bool.brickFlashing = true;
		} else {
			Bool.brickFlashing = false;
		}
	}

	/**
	 * Collects every layer whose name contains the mask marker into mapLayerArray, clearing the
	 * old entries first. Their indices follow a leading 1 in UserData.masks, so matches at layers
	 * 3 and 5 give {1, 3, 5}.
	 */
	private void getMasks() {
		UserData.mapLayerArray.clear();
		Array temp = new Array();
		temp.add(1);
		MapLayers mapLayers = TiledMapManager.tiledMap.getLayers();
		for (int i = 0; i < mapLayers.getCount(); i++) {
			MapLayer mapLayer = mapLayers.get(i);
			if (mapLayer.getName().contains("地面遮盖")) {
				temp.add(i);
				UserData.mapLayerArray.add(mapLayer);
			}
		}
		UserData.masks = ValueConverter.toInt(temp.shrink());
	}


	/**
	 * Releases what initGame and startGame built, then clears the static managers so their state
	 * does not carry into the next level.
	 */
	@Override
	public void hide() {
		DeBug.Log(getClass(), "hide");
		dispose();
		// 删除弹窗所有ui
		for (Actor actor : dialogUi.getChildren().toArray()) {
			actor.setVisible(false);
			actor.remove();
		}
		playerController.dispose();
		// 清理ui
		for (Actor actor : Tools.getGroupAllChildren(tiledStage.getRoot())) {
			// Actor.clear drops the actions and listeners of every descendant of both stage roots.
			actor.clear();
		}
		for (Actor actor : Tools.getGroupAllChildren(playerController.getRoot())) {
			actor.clear();
		}
		// 清理舞台
		tiledStage.dispose();
		// 清理世界
		world.dispose();
		// 清理雪花
		Pools.freeAll(snowArray);
		snowArray.clear();

		CollisionRule.clear();
		MessageCenter.clearData();
		BodyPool.clear();
		MapObjectLayer.getInstance().clear();
		MagnetUtils.clear();
	}

	@Override
	public void initGame() {
		SoundManager.playBgm("sounds/gameBG");
		TiledMapManager.reLoad();
		getMapProperties();
		getMasks();
		uiText = new GameTexture("uiText_en.txt");
		MessageCenter.init();
		LeShapeRenderDebug.init();
		SpineGenerator.getInstance().initSpine();
		HashMapManager.init();

		tiledStage = new TiledStage();
		world = tiledStage.getWorld();
		map = TiledMapManager.tiledMap;

		mapObjectGenerator = new MapObjectGenerator(this);
		if (Bool.brickFlashing) {
			tiledStage.setBackgroudActor(new Background());
			tiledStage.setProspectActor(new Prospects(TiledMapManager.getSceneImage()));
		}
		tiledStage.setSceneActor(new TmxWidget(TiledMapManager.tiledMap));
		// 创建人物
		playerActor =  mapObjectGenerator.createPlayer();

		// The controller and camera are built after the player exists, and the CollisionListener
		// receives that same player.
		playerController = new PlayerController(this);
		updateCamera = new UpdateCamera(this);

		world.setContactListener(new CollisionListener(playerActor));
		// GameDialog时输入处理器
		multiplexer.addProcessor(playerController);
		// 游戏场景输入处理器
		multiplexer.addProcessor(tiledStage);

		BodyPool.init(10);


	}

	/**
	 * Returning true consumes the key. A start UI or guide swallows it, and an open ADPause or
	 * SetDialog has it forwarded. With no current UI and no dialog, a pause dialog opens; every
	 * other case goes to the base handler.
	 */
	@Override
	public boolean onBackKeyDown() {
		if (StartUI.show || MessageCenter.isGuide)
			return true;

		PsdUISecondaryUI secondaryUI = (PsdUISecondaryUI) Global.getScreen().getCurrrentUI();
		if (secondaryUI != null) {
			if ((secondaryUI instanceof ADPause || secondaryUI instanceof SetDialog) && secondaryUI.isShow()) {
				secondaryUI.onBackKeyDown();
				return true;
			}
		} else if (haveNoDialog()) {
			// A true result from ADAgent.setPause shows the ad pause dialog; otherwise the
			// settings dialog opens in asSet(false) mode.
			if (ADAgent.setPause()) {
				ADPause pause = UIUtils.obtain(ADPause.class);
				addDialog(pause, true);
			} else {
				SetDialog set = UIUtils.obtain(SetDialog.class);
				set.asSet(false);
				addDialog(set, true);
			}

			DeBug.Log(getClass(), "GmaeUI   onBackKeyDown  暂停");
			return true;
		}
		return super.onBackKeyDown();
	}

	/**
	 * Focus and held button touches on both stages are dropped so no press stays active. A
	 * settings dialog is then shown, unless a guide or dialog is already up.
	 */
	@Override
	public void pause() {
		super.pause();
		DeBug.Log(getClass(), "pause");
		playerController.unfocusAll();
		tiledStage.unfocusAll();

		Tools.cancelLeButtonTouchFocus(playerController.getRoot());
		Tools.cancelLeButtonTouchFocus(tiledStage.getRoot());

		if (!MessageCenter.isGuide && haveNoDialog()) {
			SetDialog set = UIUtils.obtain(SetDialog.class);
			set.asSet(false);
			playerController.gameUI.changeSecondaryUI(set);
		}
	}

	@Override
	public void render(float delta) {
		GraphicsRender.clear(0, 0, 0, 0);
		// Computed before the gate below, so a dialog opened last frame freezes game logic this
		// frame.
		MessageCenter.guiHasChild = dialogUi.getChildren().size != 0;
		// 游戏逻辑
		if (!MessageCenter.gamePause && !MessageCenter.gameOver && !MessageCenter.guiHasChild) {
			tiledStage.act();
			tiledStage.updateSnow(snowArray);
			updateCamera.update(Gdx.graphics.getDeltaTime(), false);
		} else {
			// While frozen, the camera is pinned to the cached position so the view does not
			// drift.
			tiledStage.getCamera().position.set(updateCamera.cacheStagePosition);
		}
		// Runs every frame, frozen or not.
		MessageCenter.logic(tiledStage.getCamera());

		// The map stage is drawn first, the controller stage is advanced and drawn over it, and
		// then drawUIStage receives both.
		tiledStage.draw();
		playerController.act();
		playerController.draw();
		drawUIStage(tiledStage, playerController);
		levelCollisionGenerator.bodyDormancy(updateCamera.worldCamera);
		LeShapeRenderDebug.adapter(tiledStage);

		if (Bool.renderTiledMapTile) {
			LeShapeRenderDebug.drawTiledMapTile();
		}
		LeShapeRenderDebug.setColor(Color.TEAL);
		updateAfterRender(delta);
		// Accumulates every frame, including while paused, over or showing a dialog.
		MessageCenter.goldDropTime += delta;
	}


	@Override
	public void resize(int width, int height) {
		DeBug.Log(getClass(), "resize");
		// Both viewports take the new size and recentre their cameras.
		tiledStage.getViewport().update(width, height, true);
		playerController.getViewport().update(width, height, true);
	}


	/**
	 * The isHave flag limits creation of the stages, multiplexer and dialog layer to the first
	 * show. Every show still refreshes the scaling, reports the viewport size and offset to
	 * OpenGame, registers input, and then runs initGame followed by startGame.
	 */
	@Override
	public void show() {
		LoadingScreen.loadSound();
		if (!isHave) {
			isHave = true;
			mStage = new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
			uiStage = new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
			multiplexer = new LeInputMultiplexer();
			multiplexer.setKeyBackRunnable(new Runnable() {
				@Override
				public void run() {
					onBackKeyDown();
				}
			});
			multiplexer.setKeyMenuRunnable(new Runnable() {
				@Override
				public void run() {
					onMenuKeyDown();
				}
			});
			dialogUi = new LeGroupUI();
		}
		ScalingViewport viewport2 = (ScalingViewport) mStage.getViewport();
		viewport2.setScaling(LeApplicationConfiguration.getScaling());
		OpenGame.setScreenSize(viewport2.getScreenWidth(), viewport2.getScreenHeight());
		OpenGame.setOffset(viewport2.getScreenX(), viewport2.getScreenY());
		//调用手机事件处理类
		setInputProcessor();
		initGame();
		startGame();
	}

	/**
	 * Relies on initGame having created mapObjectGenerator, world, tiledStage and updateCamera.
	 */
	@Override
	public void startGame() {
		long mills = TimeUtils.millis();
		DynamicParseMap.initScreenArray();
		// 创建输入管理类
		setInputProcessor();
		// The level key joins StartUI.getString of the scene value, the literal _0, and
		// StartUI.getString of the level id.
		OpenGame.startLevel(StartUI.getString(SceneUtils.getSceneValue()) + "_0" + StartUI.getString(UserData.lvID));

		Revive.canPlayVideo = true;
		Revive.timing = 10;

		MessageCenter.clearSpawnPointArray();

		if (playerActor == null) {
			playerActor =  mapObjectGenerator.createPlayer();
		}

		UserData.numLife = UserData.getInstance().getPropCurrentResult("life");

		UserData.numBulletCeiling = UserData.getInstance().getPropCurrentResult("bullet");
		// Bullets start full, set to the ceiling read from the bullet prop.
		UserData.numBullet = UserData.numBulletCeiling;

		mapObjectGenerator.startGame();

		// 创建地图碰撞信息
		levelCollisionGenerator = new TerrainCollisionGenerator(world, tiledStage);
		// The ground layer is used twice: once for walls and once for solid bodies with the ground
		// filter. The bridge layer gets the one-way filter plus OneWayPlatform.
		levelCollisionGenerator.addWall(map, "地面碰撞区");
		levelCollisionGenerator.createPhysics(map, "地面碰撞区", CollisionRule.findFixtureFilter("groundFixture"));
		levelCollisionGenerator.createPhysics(map, "链桥穿透碰撞", CollisionRule.findFixtureFilter("oneWayGroundFixture"), OneWayPlatform.getInstance());
		tiledStage.playerGroup.addActor(playerActor);


		updateCamera.update(0,true);
		long mills2 = TimeUtils.millis();
		DeBug.Log(this.getClass(),"游戏开始前加载地图时间：" +(mills2-mills));
	}

	// 地图贴图遮罩table
	Array<Vector2> positions = new Array<Vector2>();
	/**
	 * Kept as fields and reused by updateMasks, so after warm-up it allocates no Vector2 each
	 * frame.
	 */
	Pool<Vector2> vector2Pool = new Pool<Vector2>(){
		@Override
		protected Vector2 newObject() {
			return new Vector2();
		}
	};

	Action addFireworks;

	@Override
	public void updateAfterRender(float delta) {
		updateMasks();
	}

	@Override
	public void updateBeforeRender(float delta) {

	}

	/**
	 * Samples the tile at the player's origin and the tile 10 pixels above the head. With 32-pixel
	 * tiles, a player at (100, 64) of height 50 gives tiles (3, 2) and (3, 124/32 = 3). A mask
	 * layer with a cell at either point fades toward 0.3 opacity; the other layers fade back
	 * toward 1.
	 */
	public void updateMasks(){
		// 地图块X,Y
		float tilePixelWidth = TiledMapManager.tilePixelWidth;
		float tilePixelHeight = TiledMapManager.tilePixelHeight;
		// 点1：腰部以下
		int point1X = (int) (playerActor.getX() / tilePixelWidth);
		int point1Y = (int) ((playerActor.getY()) / tilePixelHeight);
		positions.add(vector2Pool.obtain().set(point1X,point1Y));
		// 点2：头部以上
		int point2X = (int) (playerActor.getX()  / tilePixelWidth);
		int point2Y = (int) ((playerActor.getY() + playerActor.getHeight() + 10) / tilePixelHeight);
		positions.add(vector2Pool.obtain().set(point2X,point2Y));

		for (MapLayer mapLayer : UserData.mapLayerArray) {
			// Every layer in mapLayerArray must be a TiledMapTileLayer, or this cast throws.
			TiledMapTileLayer tileLayer = (TiledMapTileLayer) mapLayer;
			boolean coverEffect = false;
			for (Vector2 position : positions) {
				// getCell returns null outside the layer, so a player past the map edge counts as
				// uncovered.
				if (tileLayer.getCell((int) position.x, (int) position.y) != null) {
					coverEffect = true;
				} else {
					coverEffect = false;
				}
				if(coverEffect)break;
			}
			if (coverEffect) {
				// The cache is invalidated only while opacity still has to move, so cached tiles
				// are redrawn with the new value.
				if (tileLayer.getOpacity() != 0.3f) {
					((TmxWidget)tiledStage.sceneActor).getMapRenderer().invalidateCache();
				}
				// Falling 0.05 per frame, full opacity reaches the 0.3 floor in roughly 14 frames.
				tileLayer.setOpacity(Math.max(0.3f, tileLayer.getOpacity() - 0.05f));
			} else {
				if (tileLayer.getOpacity() != 1f) {
					((TmxWidget)tiledStage.sceneActor).getMapRenderer().invalidateCache();
				}
				tileLayer.setOpacity(Math.min(1f, tileLayer.getOpacity() + 0.05f));
			}
		}

		// The vectors go back to the pool and the list is emptied, so the next call samples
		// exactly two points.
		vector2Pool.freeAll(positions);
		positions.clear();
	}
}
