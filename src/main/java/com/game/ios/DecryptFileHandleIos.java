/*
 * Decrypts every iOS read, whatever the file type, once a static code has been set, by passing the
 * superclass's stream through DecryptUtilIos.
 */
package com.game.ios;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.iosrobovm.IOSFileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.InputStream;

public class DecryptFileHandleIos extends IOSFileHandle {
    private static String decryptCode = null;
    
    public DecryptFileHandleIos(File file, Files.FileType type) {
        super(file, type);
    }
    
    public DecryptFileHandleIos(String path, Files.FileType type) {
        // Backslashes become slashes so paths written with backslashes still resolve on iOS.
        super(path.replace('\\', '/'), type);
    }
    
    private int estimateLength() {
        int length = (int) this.length();
        return length != 0 ? length : 512;
    }
    
    public static void setDecryptCode(String code) {
        decryptCode = code;
    }
    
    @Override
    public InputStream read() {
        try {
            InputStream stream = super.read();
            // With no code set, or no stream, the raw stream is returned; available() only sizes
            // the starting buffer.
            return decryptCode == null || stream == null ? stream : DecryptUtilIos.decrypt(decryptCode, stream, stream.available());
        } catch (Exception e) {
            throw new GdxRuntimeException("Error reading file: " + this.file + " (" + this.type + ")", e);
        }
    }
}
