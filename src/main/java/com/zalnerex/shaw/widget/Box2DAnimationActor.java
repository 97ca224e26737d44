/*
 * Physics-backed animated actor built from a map cell. The constructor copies the cell, builds an
 * AnimationModel child, sizes, positions and rotates itself from the cell, then creates a Box2D
 * box body at once. Each frame, Box2DBasisModel.act resizes the actor and syncs it with the body.
 * When the actor leaves the screen, bodyDestory writes the actor's current state back into its
 * cell copy and hands that copy to MapObjectLayer before the body is destroyed.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.animation.AnimationModel;
import com.zalnerex.shaw.game.manager.HashMapManager;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;
import com.sydavan.gdx.utils.Tools;

public class Box2DAnimationActor extends Box2DBasisModel {

    
    protected int id;

    protected FixtureInfo fixtureInfo;

    protected AnimationModel animationModel;

    protected CellInfo cellInfo = null;
    /**
     * This constructor leaves every field at its default and builds no animation or body; a
     * subclass using it must set them itself, because act calls updateSize, which reads
     * animationModel.
     */
    public Box2DAnimationActor(CellInfo cell) {
        
    };

    public Box2DAnimationActor(CellInfo cell, int frame, float scale, FixtureInfo info, Class<?> cls) {

        // The cell is copied so the stored state can be written back in destoryOwn without
        // touching the caller's cell.
        this.cellInfo = cell.copy();
        this.fixtureInfo = info;
        this.id = cell.getID();
        setName(String.valueOf(id));

        TextureRegion textureRegion = cell.getTextureRegion();
        // The longer side divided by the frame count gives the frame size; for example, a 216×54
        // region with 4 frames gives 54.
        float PerFrame = Math.max(textureRegion.getRegionWidth(), textureRegion.getRegionHeight());

        // cls, or AnimationModel when cls is null, is instantiated with the region and that frame
        // size as its arguments.
        animationModel = (AnimationModel) Tools.newInstance(cls != null ? cls : AnimationModel.class, new Object[] {
                textureRegion, (int) (PerFrame / frame) });

        setSize(animationModel.getWidth() * scale, animationModel.getHeight() * scale);
        setPosition(cell.getPixX(), cell.getPixY());
        setRotation(cell.getRotation());

        addActor(animationModel);

        // The delta argument is not used by bodyInstance here.
        bodyInstance(-1);

    }

    public Box2DAnimationActor(CellInfo cell, int frame, FixtureInfo info, Class<?> cls) {
        this(cell, frame, 1, info, cls);
    }

    protected static float getPosition(TextureMapObject mapObject, String key) {
        return mapObject.getProperties().get(key, Float.class);
    }

    protected static CellInfo getCellInfo(TextureMapObject mapObject, int id) {

        float x = mapObject.getX();
        float y = mapObject.getY();
        float h = mapObject.getProperties().get("height", Float.class);
        // The grid cell comes from the pixel position in 54-pixel steps; for example, x=162 gives
        // column 3.
        CellInfo cellInfo = new CellInfo((int) (x / 54.0f), (int) (y / 54.0f), null,
                null);
        cellInfo.setID(id);
        cellInfo.setTextureRegion(mapObject.getTextureRegion());
        cellInfo.setPixX(x);
        // When the object's height property is zero, y is used as is; otherwise the frame-map
        // value for this id is added to y.
        cellInfo.setPixY((h == 0 ? 0 : HashMapManager.getFrameMap(id).intValue()) + y);

        return cellInfo;
    }

    @Override
    public void bodyInstance(float delta) {
        body = LeBox2DBody.createBox(this, fixtureInfo, cellInfo.getBodyType(), false);
        // Setting the user data lets code that holds the body find this actor.
        body.setUserData(this);
    }

    @Override
    public void bodyDestory(float delta) {
        destoryOwn();
        // destoryOwn must run first, because it reads the body's type before the body is
        // destroyed.
        LeBox2DWorld.world.destroyBody(body);
    }

    protected void destoryOwn() {
        cellInfo.setBodyType(body.getType());
        cellInfo.setRotation(getRotation());
        // Subtracting the offset undoes the offset that updatePosition adds, so a rebuilt actor
        // starts where this one was.
        cellInfo.setPixX(getX() - offsetVector2.x);
        cellInfo.setPixY(getY() - offsetVector2.y);
        cellInfo.setUserData(this);

        MapObjectLayer.getInstance().setCellBox(cellInfo);
        remove();
    }

    @Override
    public void updateSize() {
        setSize(animationModel.getWidth(), animationModel.getHeight());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFrameDuration(float frameDuration) {
        animationModel.getAnimation().setFrameDuration(frameDuration);
    }

    @Override
    public void clear() {
        super.clear();
        animationModel.clear();
        // After clear, act would fail, because updateSize reads animationModel.
        animationModel = null;
        cellInfo = null;
        fixtureInfo = null;
    }

}
