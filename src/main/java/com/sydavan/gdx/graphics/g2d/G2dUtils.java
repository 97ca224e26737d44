/*
 * Builds scene2d actors, buttons, Spine widgets, bitmap fonts and label styles from asset paths,
 * caching fonts and anything made through newInstance. The cache has two levels: a map per class,
 * then per path, with each value wrapped in a RefCountedContainer. put files a value under its
 * runtime class while get looks it up under the requested class, so repeated font or label-style
 * requests with the same path return the same object. Actors, buttons and Spine widgets are built
 * fresh on every call.
 */
package com.sydavan.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.RefCountedContainer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;
import com.game.spine.SpineWidget;
import com.sydavan.gdx.scene2d.LeActor;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.utils.Tools;

public class G2dUtils {

    /**
     * Keyed first by class, then by path; after clear() the next request for any path rebuilds its
     * object.
     */
    private static final ObjectMap<Class, ObjectMap<String, RefCountedContainer>> assets = new ObjectMap<Class, ObjectMap<String, RefCountedContainer>>();

    /**
     * 清空资源
     */
    public static void clear() {
        assets.clear();
    }

    /**
     * 创建一个字体
     * 
     * @param path
     * @return
     */
    public static BitmapFont creatBitmapFont(String path) {
        // Paths are cached without extension, so "fonts/a.fnt" and "fonts/a" share one entry and
        // both load fonts/a.fnt with fonts/a.png.
        path = Tools.deleteExtension(path);
        BitmapFont font = get(path, BitmapFont.class);
        if (font == null) {
            FileHandle fileHandle = Gdx.files.internal(path + ".fnt");
            Texture loadTexture = Tools.loadTexture(path + ".png");
            TextureRegion region = new TextureRegion(loadTexture);
            // The false argument keeps the font region unflipped.
            font = new BitmapFont(fileHandle, region, false);
            put(path, font);
        }
        return font;
    }

    public static SpineWidget creatSpine(String path, float scale) {
        path = Tools.deleteExtension(path);
        SpineWidget widget = new SpineWidget(path + ".atlas", path + ".json", scale);
        // The widget is named after the last path segment, e.g. "spine/hero" gives "hero".
        String[] split = path.split("/");
        widget.setName(split[split.length - 1]);
        return widget;
    }

    /**
     * 
     * @param prefix
     *            .atlas 名字前缀
     * @param path
     *            文件名字
     * @param scale
     * @return
     */
    public static SpineWidget creatSpine(String prefix, String path, float scale) {
        // prefix is prepended unchanged, so it must already end with any separator the path needs;
        // the widget name is path alone.
        String prefixedPath = prefix + path;
        SpineWidget widget = new SpineWidget(prefixedPath + ".atlas", prefixedPath + ".json", scale);
        widget.setName(path);
        return widget;
    }

    public static LeActor createActor(String path) {
        return createActor(path, false);
    }

    public static LeActor createActor(String path, boolean scale) {
        Texture loadTexture = Tools.loadTexture(path);
        LeActor leActor = new LeActor(loadTexture);
        if(scale){
            leActor.proportion();
        }
        return leActor;
    }

    public static LeButton createButton(String path) {
        return createButton(path, false);
    }

    public static LeButton createButton(String path, boolean scale) {
        TextureRegionDrawable loadDrawable = Tools.loadDrawable(path);
        LeButton leButton = new LeButton(loadDrawable);
        if (scale) {
            leButton.proportion();
        }
        return leButton;
    }

    public static LabelStyle createLabelStyle(String path) {
        return createLabelStyle(path, null);
    }

    public static LabelStyle createLabelStyle(String path, Color color) {
        if (color == null) {
            color = Color.WHITE;
        }
        // The style is cached under the same path as its font but in the LabelStyle map, so the
        // color only takes effect on the first call for a path; later calls return the cached
        // style whatever color is passed.
        return newInstance(path, LabelStyle.class, creatBitmapFont(path), color);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String path, Class<T> type) {
        ObjectMap<String, RefCountedContainer> assetsByType = getAssetsByType(type);
        if (assetsByType.containsKey(path)) {
            return assetsByType.get(path).getObject(type);
        }
        return null;
    }

    private static <T> ObjectMap<String, RefCountedContainer> getAssetsByType(Class<T> type) {
        ObjectMap<String, RefCountedContainer> mapAssets;
        if (assets.containsKey(type)) {
            mapAssets = assets.get(type);
        } else {
            mapAssets = new ObjectMap<String, RefCountedContainer>();
            // A missing per-class map is created and stored so later puts for this class land in
            // it.
            assets.put(type, mapAssets);
        }
        return mapAssets;
    }

    public static <T> T newInstance(String path, Class<T> type, Object... args) {
        T t = get(path, type);
        if (t == null) {
            // args are used only when nothing is cached yet for this path and type;
            // Tools.newInstance builds the object from them.
            t = Tools.newInstance(type, args);
            put(path, t);
        }
        return t;
    }

    private static <T> void put(String path, T value) {
        // Filed under the value's runtime class, which is the class get must be asked for to find
        // the entry.
        Class<?> type = value.getClass();
        ObjectMap<String, RefCountedContainer> assetsByType = getAssetsByType(type);
        assetsByType.put(path, new RefCountedContainer(value));
    }

}
