/*
 * Fills the camera's whole view with one level texture each frame, so the image stays fixed on
 * screen while the world scrolls beneath it. The texture is picked once, at construction, from the
 * current scene name.
 */
package com.zalnerex.shaw.gameActor;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.sydavan.gdx.utils.Tools;

/**
 * Plain level background: the world's scene/scene&lt;World&gt;/tile.jpg stretched over the camera's view.
 */
public class Background extends Actor {
	private Texture texture;

	public Background() {
		// "levelIce" gives scene/sceneIce/tile.jpg.
		texture = Tools.loadTexture("scene/scene" + SceneUtils.getScene().substring(5) + "/tile.jpg");
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Camera camera = getStage().getCamera();
		// Multiplying by parentAlpha lets fades on a containing group reach the background.
		batch.setColor(1, 1, 1, getColor().a * parentAlpha);
		batch.draw(texture, camera.position.x - camera.viewportWidth * 0.5f, camera.position.y - camera.viewportHeight * 0.5f,
				camera.viewportWidth, camera.viewportHeight);
	}
}
