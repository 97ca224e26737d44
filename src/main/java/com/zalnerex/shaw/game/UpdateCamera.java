package com.zalnerex.shaw.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;

/**
 * Moves the level camera (worldCamera, in pixels) after the player, kept inside the map.
 */
public class UpdateCamera {
	/** Debug (Z key): while set the camera stays where it is. */
	public static boolean beChange = false;

	public Vector3 cacheStagePosition = new Vector3();
	public OrthographicCamera worldCamera;
	private GameScreen gameScreen;

	public UpdateCamera(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
		worldCamera = (OrthographicCamera) gameScreen.tiledStage.getCamera();
	}

	/**
	 * @param immediately jump onto the player instead of easing towards it
	 */
	public void update(float delta, boolean immediately) {
		PlayerActor playerActor = gameScreen.playerActor;
		if (!beChange) {
			float halfWidth = worldCamera.viewportWidth * 0.5f, halfHeight = worldCamera.viewportHeight * 0.5f;
			float x = Math.max(halfWidth, Math.min(playerActor.getX(Align.center), TiledMapManager.mapPixelWidth - halfWidth));
			float y = Math.max(halfHeight, Math.min(playerActor.getY(Align.center), TiledMapManager.mapPixelHeight - halfHeight));
			float lerp = immediately ? 1 : Math.min(1, delta * 5);
			worldCamera.position.add((x - worldCamera.position.x) * lerp, (y - worldCamera.position.y) * lerp, 0);
		}
		worldCamera.update();
		cacheStagePosition.set(worldCamera.position);
	}
}
