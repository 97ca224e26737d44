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

/**
 * Draws the level map's visible tile layers with the stage camera, in pixels. The object layers are
 * left out: their tiles are drawn by the actors made from them.
 */
public class TmxWidget extends Actor {
	private OrthoCachedTiledMapRenderer mapRenderer;
	private int[] layers;

	public TmxWidget(TiledMap tiledMap) {
		// 8191 is the largest SpriteCache; the cache holds the view and half a view around it.
		mapRenderer = new OrthoCachedTiledMapRenderer(tiledMap, 1, 8191);
		mapRenderer.setBlending(true);
		Array<String> objectLayers = new Array<String>(GameVariableUtils.tiledmap_tiledObjectLayer);
		MapLayers mapLayers = tiledMap.getLayers();
		IntArray indices = new IntArray();
		for (int i = 0; i < mapLayers.getCount(); i++) {
			if (!objectLayers.contains(mapLayers.get(i).getName(), false)) indices.add(i);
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
}
