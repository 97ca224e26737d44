/*
 * Holds one tiled-map cell's grid position, pixel position, size, tile, layer and attached user
 * data. Grid and pixel coordinates are kept in step through TiledMapManager's tile size. setX and
 * setY derive pixels from grid indices, while setPixX and setPixY derive indices by truncating.
 * The constructor reads the tile, properties and region size from a non-null cell. copy makes a
 * shallow clone that shares every referenced object.
 */
package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class CellInfo implements Cloneable {

    private float pixX;
    private float pixY;
    private float width;
    private float hight;
    private int id;
    private int x;
    private int y;
    private float rotation;
    private TextureRegion textureRegion;
    private TiledMapTile tiledMapTile;
    private TiledMapTileLayer.Cell cell;
    private TiledMapTileLayer tiledMapLayer;
    /**
     * Stays KinematicBody unless setBodyType changes it.
     */
    private BodyDef.BodyType bodyType = BodyDef.BodyType.KinematicBody;
    private MapProperties properties;
    private boolean hasBeUsed;
    private Object userData;
    private Group userDataParent;

    /**
     * With a null cell, the tile, properties and region stay null and the width and height stay 0.
     * Pixel positions use whatever tile size TiledMapManager holds when this runs.
     */
    public CellInfo(int x, int y, TiledMapTileLayer.Cell c, TiledMapTileLayer tiledMapLayer) {
        setX(x);
        setY(y);
        this.cell = c;
        this.tiledMapLayer = tiledMapLayer;
        if (c != null) {
            tiledMapTile = c.getTile();
            properties = tiledMapTile.getProperties();
            textureRegion = tiledMapTile.getTextureRegion();
            this.width = textureRegion.getRegionWidth();
            this.hight = textureRegion.getRegionHeight();
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns null only if clone throws; otherwise the copy shares the cell, layer, region and
     * user data.
     */
    public CellInfo copy() {
        CellInfo cl = null;

        try {
            cl = (CellInfo) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return cl;
    }

    public TiledMapTileLayer getTiledMapLayer() {
        return tiledMapLayer;
    }

    public TiledMapTile getTiledMapTile() {
        return tiledMapTile;
    }

    public BodyDef.BodyType getBodyType() {
        return bodyType;
    }

    public void setBodyType(BodyDef.BodyType bodyType) {
        this.bodyType = bodyType;
    }

    public float getHight() {
        return hight;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getWidth() {
        return width;
    }

    public TiledMapTileLayer.Cell getCell() {
        return cell;
    }

    public void setCell(TiledMapTileLayer.Cell cell) {
        this.cell = cell;
    }

    public MapProperties getProperties() {
        return properties;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
        // For example, with a tile width of 32, x = 3 gives pixX = 96.
        this.pixX = TiledMapManager.tilePixelWidth * x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
        this.pixY = TiledMapManager.tilePixelHeight * y;
    }

    public float getRotation() {
        return rotation;
    }

    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
        this.width = textureRegion.getRegionWidth();
        this.hight = textureRegion.getRegionHeight();
    }

    public TextureRegion getTextureRegion() {
        return textureRegion;
    }

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public boolean isHasBeUsed() {
        return hasBeUsed;
    }

    public void setHasBeUsed(boolean hasBeUsed) {
        this.hasBeUsed = hasBeUsed;
    }

    /**
     * Converts a pixel value without changing any state, truncating toward zero; for example, 70
     * with a tile width of 32 gives 2.
     */
    public int getX(float pixX) {
        return (int) (pixX / TiledMapManager.tilePixelWidth);
    }

    public int getY(float pixY) {
        return (int) (pixY / TiledMapManager.tilePixelHeight);
    }

    public void setPixX(float pixX) {
        this.pixX = pixX;
        // The pixel value is kept as given and is not snapped to the tile, so a pixX of 95 with
        // width 32 stores x = 2 but pixX stays 95.
        this.x = (int) (pixX / TiledMapManager.tilePixelWidth);
    }

    public void setPixY(float pixY) {
        this.pixY = pixY;
        this.y = (int) (pixY / TiledMapManager.tilePixelHeight);
    }

    public float getPixY() {
        return pixY;
    }

    public float getPixX() {
        return pixX;
    }

    public void setCell2Null() {
        // Empties the layer's cell at the stored grid x and y, but leaves this object's cell field
        // unchanged.
        if (tiledMapLayer != null) tiledMapLayer.setCell(x, y, null);
    }

    public void setTiledMapLayer(TiledMapTileLayer tiledMapLayer) {
        this.tiledMapLayer = tiledMapLayer;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
        // The parent is captured only at the time of this call, so later reparenting is not seen.
        // A value that is not an Actor leaves any earlier userDataParent in place.
        if (userData instanceof Actor) {
            Actor actor = (Actor) userData;
            userDataParent = actor.getParent();

        }
    }

    public Object getUserData() {
        return userData;
    }

    public Group getUserDataParent() {
        return userDataParent;
    }
}
