/*
 * Shared base for tile bridges: reads the size, texture and centre position from the cell, draws
 * the texture with the actor's colour, and destroys the body off screen unless a subclass set the
 * keep-alive flag.
 */
package com.zalnerex.shaw.game.bridge;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.manager.DynamicParseMap;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.widget.Box2DBasisModel;

public abstract class BridgeBasis extends Box2DBasisModel implements
		Collisionable {

	protected CellInfo cellInfo;
	protected TextureRegion textureRegion;
	protected Vector2 size;
	protected Vector2 position;

	public BridgeBasis(CellInfo cellInfo) {
		this.cellInfo = cellInfo;
		this.textureRegion = cellInfo.getTiledMapTile().getTextureRegion();
		size = new Vector2(cellInfo.getWidth(), cellInfo.getHight());
		// Bodies are placed by their centre, so the position is the cell origin plus half its
		// size; a cell at pixX 64 with width 32 gives x 80.
		position = new Vector2(cellInfo.getPixX() + size.x * 0.5f,
				cellInfo.getPixY() + size.y * 0.5f);
	}

	@Override
	public void bodyInstance(float delta) {

	}

	@Override
	protected void bodyInstanceOrDestory(float delta) {
		// The body is nulled after bodyDestory so that later off-screen frames do not destroy it
		// again.
		if (body != null && !DynamicParseMap.isInScreen(this)
				&& !zaiactorchulepingmubujinxingdestory) {
			bodyDestory(delta);
			body = null;
		}
	}

	@Override
	public void draw(Batch spriteBatch, float alpha) {
		Color color = getColor();
		// Multiplying by the parent alpha lets alpha actions on the actor fade the tile.
		spriteBatch.setColor(color.r, color.g, color.b, color.a * alpha);
		if (textureRegion != null) {
			spriteBatch.draw(textureRegion, getX(), getY(), getOriginX(),
					getOriginY(), getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation());
		}
	}

	public CellInfo getCellInfo() {
		return cellInfo;
	}
	
	@Override
	public void updateSize() {
		setSize(size.x, size.y);
	}
}
