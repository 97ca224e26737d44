/*
 * Builds a TextureAtlas from parsed atlas data, loading page images through FileManage and keeping
 * its own texture set and region list. Every constructor ends at the TextureAtlasData one, which
 * calls load. findRegion, createPatch, getTextures and dispose then work only on those private
 * collections, which load fills without ever touching the superclass's own region and texture
 * lists.
 */
package com.game.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;
import com.seldavex.scene.util.FileManage;

public class GameTexture extends TextureAtlas {
    /**
     * Pages that share one Texture are stored once, so dispose frees each texture a single time.
     */
    private final ObjectSet<Texture> textures = new ObjectSet<>(4);
    private final Array<TextureAtlas.AtlasRegion> regions = new Array<>();
    
    public GameTexture(FileHandle packfile) {
        // Page images are looked up in the pack file's own directory.
        this(packfile, packfile.parent());
    }
    
    public GameTexture(FileHandle packfile, FileHandle imagesDir) {
        this(packfile, imagesDir, false);
    }
    
    public GameTexture(FileHandle packfile, FileHandle imagesDir, boolean flip) {
        this(new TextureAtlas.TextureAtlasData(packfile, imagesDir, flip));
    }
    
    public GameTexture(FileHandle packfile, boolean flip) {
        this(packfile, packfile.parent(), flip);
    }
    
    public GameTexture(TextureAtlas.TextureAtlasData data) {
        if (data != null) {
            this.load(data);
        }
    }
    
    public GameTexture(String packfilePath) {
        this(Gdx.files.internal(packfilePath));
    }
    
    private void load(TextureAtlas.TextureAtlasData data) {
        ObjectMap<TextureAtlas.TextureAtlasData.Page, Texture> pageTextures = new ObjectMap<>();
        
        Texture texture;
        for (TextureAtlas.TextureAtlasData.Page page : data.getPages()) {
            // Pages without a preloaded texture are fetched by the string form of their file
            // handle; either way the page's filter and wrap settings are applied to the texture.
            if (page.texture == null) {
                texture = FileManage.load("" + page.textureFile);
                texture.setFilter(page.minFilter, page.magFilter);
                texture.setWrap(page.uWrap, page.vWrap);
            } else {
                texture = page.texture;
                texture.setFilter(page.minFilter, page.magFilter);
                texture.setWrap(page.uWrap, page.vWrap);
            }
            
            this.textures.add(texture);
            pageTextures.put(page, texture);
        }
        
        for (TextureAtlas.TextureAtlasData.Region region : data.getRegions()) {
            int width = region.width;
            int height = region.height;
            texture = pageTextures.get(region.page);
            int left = region.left;
            int top = region.top;
            // Rotated regions are stored with width and height swapped
            int regionWidth = region.rotate ? height : width;
            // Example: a 30x50 region marked rotate is cut from the page as a 50x30 rectangle at
            // (left, top).
            int regionHeight = region.rotate ? width : height;
            TextureAtlas.AtlasRegion atlasRegion = new TextureAtlas.AtlasRegion(texture, left, top, regionWidth, regionHeight);
            atlasRegion.index = region.index;
            atlasRegion.name = region.name;
            atlasRegion.offsetX = region.offsetX;
            atlasRegion.offsetY = region.offsetY;
            atlasRegion.originalHeight = region.originalHeight;
            atlasRegion.originalWidth = region.originalWidth;
            atlasRegion.rotate = region.rotate;
            atlasRegion.splits = region.splits;
            atlasRegion.pads = region.pads;
            // flip(false, true) mirrors the region vertically, for atlas data read with flip set.
            if (region.flip) {
                atlasRegion.flip(false, true);
            }
            
            this.regions.add(atlasRegion);
        }
        
    }
    
    /**
     * Takes the first region with this name, whatever its index; returns null when no name matches
     * and throws when that region has no splits. splits and pads are passed on as left, right,
     * top, bottom.
     */
    public NinePatch createPatch(String name) {
        for (int i = 0, n = this.regions.size; i < n; i++) {
            TextureAtlas.AtlasRegion ar = this.regions.get(i);
            if (ar.name.equals(name)) {
                int[] splits = ar.splits;
                if (splits == null) {
                    throw new IllegalArgumentException("Region does not have ninepatch splits: " + name);
                }
                NinePatch patch = new NinePatch(ar, splits[0], splits[1], splits[2], splits[3]);
                if (ar.pads != null) {
                    patch.setPadding(ar.pads[0], ar.pads[1], ar.pads[2], ar.pads[3]);
                }
                
                return patch;
            }
        }
        
        return null;
    }
    
    /**
     * Disposes every texture gathered in load, preloaded page textures included, and empties the
     * set so a second call does nothing; the regions still point at the disposed textures.
     */
    public void dispose() {
        for (Texture texture : this.textures) {
            texture.dispose();
        }
        
        this.textures.clear();
    }
    
    /**
     * A linear scan that returns the first region with the name, so with indexed frames it gives
     * whichever comes first in the data.
     */
    public TextureAtlas.AtlasRegion findRegion(String name) {
        int i = 0;
        
        for (int n = this.regions.size; i < n; ++i) {
            if (this.regions.get(i).name.equals(name)) {
                return this.regions.get(i);
            }
        }
        
        return null;
    }
    
    public TextureAtlas.AtlasRegion findRegion(String name, int index) {
        int i = 0;
        
        for (int n = this.regions.size; i < n; ++i) {
            TextureAtlas.AtlasRegion region = this.regions.get(i);
            if (region.name.equals(name) && region.index == index) {
                return region;
            }
        }
        
        return null;
    }
    
    /**
     * Returns the live set, not a copy.
     */
    public ObjectSet<Texture> getTextures() {
        return this.textures;
    }
}
