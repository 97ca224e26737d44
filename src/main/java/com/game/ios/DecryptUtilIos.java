/*
 * Reads a whole stream into memory, closes it, and returns a byte stream whose leading bytes were
 * XORed with the low byte of the code's hashCode. Running the same code over the result gives back
 * the input.
 */
package com.game.ios;

import com.badlogic.gdx.utils.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptUtilIos {
    protected static final byte decrypt(String code, byte value) {
        return (byte) (code.hashCode() ^ value);
    }
    
    public static final InputStream decrypt(String code, InputStream stream, int estimatedSize) throws IOException {
        byte[] bytes = StreamUtils.copyStreamToByteArray(stream, estimatedSize);
        stream.close();
        return new ByteArrayInputStream(decrypt(code, bytes));
    }
    
    // Only the first code.length() bytes are XORed with the code's hash
    protected static final byte[] decrypt(String code, byte[] bytes) throws IOException {
        // For a 4-character code and a 10-byte file, bytes 0 to 3 change; for a 2-byte file both
        // bytes change.
        int count = Math.min(code.length(), bytes.length);
        
        for (int i = 0; i < count; ++i) {
            bytes[i] = decrypt(code, bytes[i]);
        }
        
        return bytes;
    }
}
