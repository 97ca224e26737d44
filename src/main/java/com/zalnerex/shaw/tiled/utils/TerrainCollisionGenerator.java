/*
 * Turns a Tiled map's terrain into static Box2D bodies and later switches them on or off by
 * distance from the camera. addWall and createPhysics both make bodies through createBody, which
 * also stores each body's pixel bounds in a parallel list at the same index. bodyDormancy reads
 * the two lists together, so a body and its bounds must always be added as a pair. Map coordinates
 * are pixels and are divided by 32 to get metres.
 */
package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.box2d.utils.contact.FixtureFilter;
import com.zalnerex.shaw.game.TiledStage;

/**
 * Builds the static terrain of a level: an object layer's rectangles and polylines (pixels, 32 px
 * per metre) become bodies whose fixtures carry the given FixtureFilter.
 */
public class TerrainCollisionGenerator {

    private World world;
    private Array<Body> bodies = new Array<Body>();
    /**
     * One pixel rectangle per body, at the body's index, compared against the camera rectangle,
     * which is also in pixels.
     */
    private Array<Rectangle> bounds = new Array<Rectangle>();
    /**
     * Reused on every bodyDormancy call instead of allocating a new rectangle each frame.
     */
    private Rectangle cameraRectangle = new Rectangle();

    public TerrainCollisionGenerator(World world, TiledStage tiledStage) {
        this.world = world;
    }

    /**
     * Walls without a FixtureFilter close the level at its start (y 0), its end (y = map height)
     * and its top (x = map width). The bottom stays open, so the player can fall out.
     */
    public void addWall(TiledMap map, String layerName) {
        MapProperties properties = map.getProperties();
        // Sizes in metres, since a 32 px tile is one metre: a map 200 tiles wide and 15 high gives
        // top 200 and end 15.
        float top = properties.get("width", Integer.class) * properties.get("tilewidth", Integer.class) / 32f;
        float end = properties.get("height", Integer.class) * properties.get("tileheight", Integer.class) / 32f;
        ChainShape chainShape = new ChainShape();
        // createChain, not createLoop, leaves out the closing segment from (0, end) back to (0,
        // 0), which is the open x = 0 side.
        chainShape.createChain(new float[] {0, 0, top, 0, top, end, 0, end});
        // The wall's pixel bounds cover the whole map, so it stays active whenever the camera
        // rectangle overlaps the map.
        createBody(chainShape, null, null, new Rectangle(0, 0, top * 32f, end * 32f));
    }

    public void createPhysics(TiledMap map, String layerName, FixtureFilter fixtureFilter) {
        createPhysics(map, layerName, fixtureFilter, null);
    }

    /**
     * @param userData the bodies' user data, e.g. the OneWayPlatform that handles their contacts
     */
    public void createPhysics(TiledMap map, String layerName, FixtureFilter fixtureFilter, Object userData) {
        MapLayer layer = map.getLayers().get(layerName);
        // A map without the named layer adds no bodies.
        if (layer == null) return;
        for (MapObject mapObject : layer.getObjects()) {
            if (mapObject instanceof RectangleMapObject) {
                Rectangle rectangle = ((RectangleMapObject) mapObject).getRectangle();
                PolygonShape polygonShape = new PolygonShape();
                // setAsBox takes half extents in metres, so width / 64 is half of width / 32. For
                // example, a 64x32 px rectangle at (32, 0) gives half sizes 1 and 0.5 m, centred
                // at (2, 0.5) m.
                polygonShape.setAsBox(rectangle.width / 64f, rectangle.height / 64f,
                        rectangle.getCenter(new Vector2()).scl(1 / 32f), 0);
                // The copy keeps the stored bounds independent of the map object's own rectangle.
                createBody(polygonShape, fixtureFilter, userData, new Rectangle(rectangle));
            } else if (mapObject instanceof PolylineMapObject) {
                // Transformed vertices include the object's position, so these are x,y pairs in
                // map pixels.
                float[] vertices = ((PolylineMapObject) mapObject).getPolyline().getTransformedVertices();
                float[] meters = new float[vertices.length];
                // The bounds start as an empty rectangle at the first vertex, and merge grows them
                // to enclose each point; (0,0) and (64,32) give 64x32.
                Rectangle pixelBounds = new Rectangle(vertices[0], vertices[1], 0, 0);
                for (int i = 0; i < vertices.length; i += 2) {
                    meters[i] = vertices[i] / 32f;
                    meters[i + 1] = vertices[i + 1] / 32f;
                    pixelBounds.merge(vertices[i], vertices[i + 1]);
                }
                ChainShape chainShape = new ChainShape();
                chainShape.createChain(meters);
                createBody(chainShape, fixtureFilter, userData, pixelBounds);
            }
        }
    }

    private void createBody(Shape shape, FixtureFilter fixtureFilter, Object userData, Rectangle pixelBounds) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        Body body = world.createBody(bodyDef);
        // A density of 0 is enough, since a static body never moves.
        Fixture fixture = body.createFixture(shape, 0);
        // The filter goes on the fixture and userData on the body, which are two separate slots; a
        // wall has null in both.
        fixture.setUserData(fixtureFilter);
        body.setUserData(userData);
        // Box2D copies the shape into the fixture, so the native shape can be freed at once.
        shape.dispose();
        bodies.add(body);
        bounds.add(pixelBounds);
    }

    /**
     * Deactivates the terrain bodies farther from the camera than object culling reaches (1.5
     * viewports), and activates the others.
     */
    public void bodyDormancy(Camera camera) {
        // A rectangle three viewports wide and high reaches 1.5 viewports from the centre each
        // way; a 384x768 view gives 1152x2304 px. The size is set before setCenter because
        // centring uses the width and height.
        cameraRectangle.setSize(camera.viewportWidth * 3, camera.viewportHeight * 3)
                .setCenter(camera.position.x, camera.position.y);
        for (int i = 0; i < bodies.size; i++) {
            boolean active = cameraRectangle.overlaps(bounds.get(i));
            // setActive is called only when the state differs, so bodies already in the right
            // state cost no extra work.
            if (bodies.get(i).isActive() != active) bodies.get(i).setActive(active);
        }
    }
}
