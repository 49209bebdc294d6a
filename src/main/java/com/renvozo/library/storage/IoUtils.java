package com.renvozo.library.storage;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers: open, read, copy and close without ceremony.
 */
public final class IoUtils {
    /**
     * Chunk size of copy(), which allocates one buffer of this size per call.
     */
    public static final int BUFFER_SIZE = 8192;

    private IoUtils() {
    }

    /** Closes each non-null entry; close errors are only printed, so cleanup never throws. */
    public static void closeQuietly(Closeable... closeables) {
        // An explicit null array is a no-op.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // The loop goes on, so one failing close does not leave later entries open.
                    e.printStackTrace();
                }
            }
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeAll(Closeable... closeables) {
        closeQuietly(closeables);
    }

    /** The file's stream, or null when there is no such file. */
    public static InputStream openFile(String path) throws IOException {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // A missing path or a directory gives null, not an exception; an existing file that cannot
        // be opened still throws.
        if (!file.isFile()) {
            return null;
        }
        return new FileInputStream(file);
    }

    public static InputStream openAsset(AssetManager assets, String name) throws IOException {
        return assets.open(name);
    }

    /** A file's stream for an absolute path, else the app's asset of that name. */
    public static InputStream openInputStream(Context context, String path) throws IOException {
        // Only a leading slash means a file: "models/a.bin" is read from assets, "/sdcard/a.bin"
        // from disk.
        if (path != null && path.startsWith("/")) {
            return new FileInputStream(path);
        }
        return context.getAssets().open(path);
    }

    /** Copies everything and returns the count of bytes; both streams stay open. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        // A long, so streams over 2 GB are counted without int overflow.
        long total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    /** Reads the rest of the stream as UTF-8 text; null for a null stream. */
    public static String readString(InputStream input) throws IOException {
        if (input == null) {
            return null;
        }
        // Holds the whole rest of the stream in memory; the input stays open for the caller to
        // close. Invalid UTF-8 bytes become U+FFFD.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(input, out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
