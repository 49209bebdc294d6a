/*
 * Stream helpers: closing any number of closeables while swallowing their IOExceptions, and
 * copying one stream to another through an 8192-byte buffer.
 */
package com.renvozo.library.analytics.app.util;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream utilities
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StreamUtil {

    public static final int BUFFER_SIZE = 8192;

    public static void closeQuietly(Closeable... closeables) {
        ANRTrace.enter(54434);
        // A null or empty varargs array is a no-op.
        if (closeables == null || closeables.length == 0) {
            ANRTrace.exit(54434);
            return;
        }
        for (Closeable closeable : closeables) {
            // Null entries are skipped, and one close failing is only printed, so the remaining
            // closeables are still closed.
            if (null != closeable) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ANRTrace.exit(54434);
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        ANRTrace.enter(54435);
        byte[] buffer = new byte[BUFFER_SIZE];
        int n = 0;
        long count = 0;
        // read returns -1 only at end of stream, and only the n bytes actually read are written;
        // neither stream is flushed or closed, and read or write errors propagate.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            // The total is kept as a long so copies larger than 2 GB are counted correctly.
            count += n;
        }
        ANRTrace.exit(54435);
        return count;
    }
}
