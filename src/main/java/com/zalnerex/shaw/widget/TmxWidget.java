package com.zalnerex.shaw.widget;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthoCachedTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.zalnerex.shaw.game.data.GameVariableUtils;
import com.zalnerex.shaw.game.data.UserData;

/**
 * Draws the level map's visible tile layers with the stage camera, in pixels. The object layers are
 * left out: their tiles are drawn by the actors made from them. The cover layers (UserData.masks)
 * are drawn apart, above the actors, by drawMasks().
 */
public class TmxWidget extends Actor {
	private OrthoCachedTiledMapRenderer mapRenderer;
	private int[] layers, masks;

	public TmxWidget(TiledMap tiledMap) {
		// 8191 is the largest SpriteCache; the cache holds the view and half a view around it.
		mapRenderer = new OrthoCachedTiledMapRenderer(tiledMap, 1, 8191);
		mapRenderer.setBlending(true);
		Array<String> objectLayers = new Array<String>(GameVariableUtils.tiledmap_tiledObjectLayer);
		MapLayers mapLayers = tiledMap.getLayers();
		masks = UserData.masks;
		IntArray maskIndices = IntArray.with(masks), indices = new IntArray();
		for (int i = 0; i < mapLayers.getCount(); i++) {
			if (!objectLayers.contains(mapLayers.get(i).getName(), false) && !maskIndices.contains(i)) indices.add(i);
		}
		layers = indices.toArray();
	}

	public OrthoCachedTiledMapRenderer getMapRenderer() {
		return mapRenderer;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.end();
		mapRenderer.setView((OrthographicCamera) getStage().getCamera());
		mapRenderer.render(layers);
		batch.begin();
	}

	/** Called by TiledStage after its actors are drawn, outside the batch, in the view draw() set. */
	public void drawMasks() {
		mapRenderer.render(masks);
	}
}
