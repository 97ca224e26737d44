/*
 * Turns each texture file name into a DecryptFileHandleDesktop of one file type fixed at
 * construction, Internal by default. Each constructor also stores its code as the static key for
 * all those handles, so textures loaded through an AssetManager pass through the decrypting read.
 */
package com.game.desktop;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;

public class DecryptTextureLoaderDesktop extends TextureLoader {
    public DecryptTextureLoaderDesktop(AssetManager assets, String code, final Files.FileType fileType) {
        super(new FileHandleResolver() {
            @Override
            public FileHandle resolve(String file) {
                return new DecryptFileHandleDesktop(file, fileType);
            }
        });
        
        setDecryptCode(code);
    }
    
    public DecryptTextureLoaderDesktop(String code) {
        this(code, Files.FileType.Internal);
    }
    
    public DecryptTextureLoaderDesktop(String code, final Files.FileType fileType) {
        super(new FileHandleResolver() {
            @Override
            public FileHandle resolve(String file) {
                return new DecryptFileHandleDesktop(file, fileType);
            }
        });
        
        setDecryptCode(code);
    }
    
    public static void setDecryptCode(String code) {
        DecryptFileHandleDesktop.setDecryptCode(code);
    }
    
    /**
     * The handle the manager passes in is dropped and fileName is resolved again through this
     * loader's resolver, so the decrypting handle is used even if the manager resolved the name
     * some other way.
     */
    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
        super.loadAsync(manager, fileName, this.resolve(fileName), parameter);
    }
}
