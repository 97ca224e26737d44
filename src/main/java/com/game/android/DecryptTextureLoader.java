package com.game.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Android texture loader: a texture present in the APK's assets is read plain; one found only on
 * the class path is decrypted with the code, as DecryptFileHandleDesktop does on desktop.
 */
public class DecryptTextureLoader extends TextureLoader {
    public DecryptTextureLoader(final AssetManager assets, final String code) {
        super(new FileHandleResolver() {
            @Override
            public FileHandle resolve(String file) {
                return new FileHandle(file, Files.FileType.Internal) {
                    @Override
                    public InputStream read() {
                        try {
                            return assets.open(path());
                        } catch (IOException missing) {
                            InputStream stream = super.read();
                            try {
                                return DecryptUtil.decrypt(code, stream, stream.available());
                            } catch (IOException e) {
                                throw new GdxRuntimeException("Error reading file: " + this.file + " (" + this.type + ")", e);
                            }
                        }
                    }
                };
            }
        });
    }
}
