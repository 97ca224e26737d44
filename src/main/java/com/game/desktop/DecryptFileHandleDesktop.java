/*
 * Reads desktop assets, decrypting only Internal files that are missing on disk and so come from
 * the classpath; every other read returns the raw bytes. The key is one static string shared by
 * all instances, set through setDecryptCode, normally by the texture loaders, before the first
 * decrypting read. child, parent and sibling return this same class so navigation keeps the
 * decrypting read, and file() maps External and Local paths onto the LWJGL base directories.
 */
package com.game.desktop;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.game.android.DecryptUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptFileHandleDesktop extends FileHandle {
    /**
     * Static, so the code set last applies to every handle, and it is handed to DecryptUtil as is,
     * even while still null.
     */
    private static String decryptCode = null;
    
    public DecryptFileHandleDesktop(File file, Files.FileType type) {
        super(file, type);
    }
    
    public DecryptFileHandleDesktop(String path, Files.FileType type) {
        super(path, type);
    }
    
    /**
     * Buffer size hint for decryption: the stream's available() count, or 512 when that reports 0
     * or throws, so a stream that cannot tell its size still gets a starting buffer.
     */
    private int estimateLength(InputStream stream) {
        int available;
        
        try {
            available = stream.available();
        } catch (IOException e) {
            e.printStackTrace();
            available = 0;
        }
        
        if (available == 0) {
            available = 512;
        }
        
        return available;
    }
    
    public static void setDecryptCode(String code) {
        decryptCode = code;
    }
    
    @Override
    public FileHandle child(String name) {
        // An empty path stands for the root, so the child is just the name; otherwise it is
        // resolved under this file.
        return this.file.getPath().length() == 0 ? new DecryptFileHandleDesktop(new File(name), this.type) : new DecryptFileHandleDesktop(new File(this.file, name), this.type);
    }
    
    @Override
    public File file() {
        return this.type == Files.FileType.External ? new File(LwjglFiles.externalPath, this.file.getPath()) : (this.type == Files.FileType.Local ? new File(LwjglFiles.localPath, this.file.getPath()) : this.file);
    }
    
    @Override
    public FileHandle parent() {
        File parentFile = this.file.getParentFile();
        if (parentFile == null) {
            if (this.type == Files.FileType.Absolute) {
                parentFile = new File("/");
            } else {
                parentFile = new File("");
            }
        }
        return new DecryptFileHandleDesktop(parentFile, this.type);
    }
    
    @Override
    public InputStream read() {
        try {
            InputStream stream;
            // Internal files found on disk, and External and Absolute files, are opened directly,
            // while Classpath files and missing Local files go to the superclass, all without
            // decryption.
            if (this.type != Files.FileType.Internal || this.file().exists()) {
                if (this.type == Files.FileType.Classpath || this.type == Files.FileType.Local && !this.file().exists()) {
                    return super.read();
                }
                
                stream = new FileInputStream(this.file());
            } else {
                // Internal files missing on disk are read from the classpath and decrypted
                InputStream resourceStream = FileHandle.class.getResourceAsStream("/" + this.file.getPath().replace('\\', '/'));
                // The resource name gets a leading slash and forward slashes, so data\a.atlas
                // becomes /data/a.atlas; this not-found exception is caught below and rewrapped as
                // a read error.
                if (resourceStream == null) {
                    throw new GdxRuntimeException("File not found: " + this.file + " (" + this.type + ")");
                }
                
                stream = DecryptUtil.decrypt(decryptCode, resourceStream, this.estimateLength(resourceStream));
            }
            
            return stream;
        } catch (Exception e) {
            if (this.file().isDirectory()) {
                throw new GdxRuntimeException("Cannot open a stream to a directory: " + this.file + " (" + this.type + ")", e);
            } else {
                throw new GdxRuntimeException("Error reading file: " + this.file + " (" + this.type + ")", e);
            }
        }
    }
    
    @Override
    public FileHandle sibling(String name) {
        if (this.file.getPath().length() == 0) {
            throw new GdxRuntimeException("Cannot get the sibling of the root.");
        } else {
            return new DecryptFileHandleDesktop(new File(this.file.getParent(), name), this.type);
        }
    }
}
