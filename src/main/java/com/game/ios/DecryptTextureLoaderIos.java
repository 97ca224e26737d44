/*
 * Turns each requested texture into a DecryptFileHandleIos of the type given at construction,
 * Internal by default, and stores the constructor's code as the static key shared by all those
 * handles, so the AssetManager loads textures through the decrypting read.
 */
package com.game.ios;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;

public class DecryptTextureLoaderIos extends TextureLoader {
    public DecryptTextureLoaderIos(AssetManager assets, String code, final Files.FileType fileType) {
        super(new FileHandleResolver() {
            @Override
            public FileHandle resolve(String file) {
                return new DecryptFileHandleIos(file, fileType);
            }
        });
        
        // Static setter, so the loader built last decides the code for every DecryptFileHandleIos.
        setDecryptCode(code);
    }
    
    public DecryptTextureLoaderIos(String code) {
        this(code, Files.FileType.Internal);
    }
    
    public DecryptTextureLoaderIos(String code, final Files.FileType fileType) {
        super(new FileHandleResolver() {
            @Override
            public FileHandle resolve(String file) {
                return new DecryptFileHandleIos(file, fileType);
            }
        });
        
        setDecryptCode(code);
    }
    
    public static void setDecryptCode(String code) {
        DecryptFileHandleIos.setDecryptCode(code);
    }
    
    /**
     * Drops the manager's handle and resolves fileName again through this loader's resolver, so
     * the texture always reads through DecryptFileHandleIos.
     */
    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
        super.loadAsync(manager, fileName, this.resolve(fileName), parameter);
    }
}
