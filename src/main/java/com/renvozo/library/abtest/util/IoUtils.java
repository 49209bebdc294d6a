/*
 * Stream helpers that copy through a fixed 8 KiB buffer and close several resources while ignoring
 * their errors.
 */
package com.renvozo.library.abtest.util;

import androidx.annotation.RestrictTo;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class IoUtils {

    public static final int BUFFER_SIZE = 8_192;


    /**
     * Skips a null array and null elements. An IOException from one close is printed and
     * swallowed, and the remaining resources are still closed.
     */
    public static void closeQuietly(Closeable... closeable) {
        if (closeable == null || closeable.length == 0) {
            return;
        }

        for (Closeable aClosable : closeable) {
            if (aClosable != null) {
                try {
                    aClosable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies until read returns -1 and returns the total byte count, for example 10000 bytes as
     * chunks of 8192 and 1808. Neither stream is flushed or closed here.
     */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        long result = 0;
        int numBytes;
        while ((numBytes = input.read(buf)) != -1) {
            output.write(buf, 0, numBytes);
            result += numBytes;
        }
        return result;
    }

}
