package com.sdk.imp.cache;

import android.content.Context;

import com.sdk.api.ApiConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import app.common.util.KeyUtil;
import app.network.AsyncRunner;

/**
 * Keeps parsed ad documents (VAST models) as files in the app's cache, by key, so an ad shown
 * again needs no new parse. Reading and writing run in the background.
 */
public final class AdConfig {

    public static final int STATUS_SAVED = 1;
    public static final int STATUS_FAILED = 0;

    /** Gets the stored object's stream (null when nothing is stored); the reader closes it. */
    public interface ReadListener {
        void onRead(String key, InputStream inputStream);
    }

    public interface SaveListener {
        void onSaved(String key, int status);
    }

    /** Files untouched for this long are removed by {@link #init}. */
    private static final long STALE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /** Set once {@link #init} has prepared the cache directory. */
    public static volatile boolean initialized;

    private AdConfig() {
    }

    /**
     * Prepares the cache directory and drops documents older than a week. Does disk work, so
     * callers run it off the main thread; calling it again does nothing.
     */
    public static synchronized void init(Context context) {
        // A null context leaves initialized false, so a later call can still prepare the
        // directory.
        if (initialized || context == null) {
            return;
        }
        File dir = new File(context.getApplicationContext().getCacheDir(), "ad_config");
        if (!dir.isDirectory()) {
            // The result is not checked. save() creates the directory again if it is missing.
            dir.mkdirs();
        }
        File[] files = dir.listFiles();
        long now = System.currentTimeMillis();
        if (files != null) {
            for (File f : files) {
                // Age is taken from lastModified, which every save rewrites, so a document saved
                // again within the week is kept.
                if (f.isFile() && now - f.lastModified() > STALE_MILLIS) {
                    f.delete();
                }
            }
        }
        initialized = true;
    }

    private static File file(String key) {
        Context context = ApiConfig.getContext();
        // This must stay the directory init() cleans.
        return new File(new File(context.getCacheDir(), "ad_config"), KeyUtil.toCacheKey(key));
    }

    public static void read(final String key, final ReadListener listener) {
        AsyncRunner.runOnWorker(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                try {
                    in = new FileInputStream(file(key));
                } catch (FileNotFoundException e) {
                    in = null;
                }
                // Runs on the worker thread, with null when no file exists. The listener must not
                // be null and must close the stream.
                listener.onRead(key, in);
            }
        });
    }

    public static void save(final String key, final Serializable object, final SaveListener listener) {
        AsyncRunner.runOnWorker(new Runnable() {
            @Override
            public void run() {
                File f = file(key);
                int status = STATUS_SAVED;
                File dir = f.getParentFile();
                if (dir != null && !dir.isDirectory()) {
                    dir.mkdirs();
                }
                // FileOutputStream truncates an existing file, so a new save replaces the old
                // document.
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
                    out.writeObject(object);
                } catch (IOException e) {
                    // Removes the partly written file, so a later read finds no file rather than a
                    // broken object.
                    f.delete();
                    status = STATUS_FAILED;
                }
                if (listener != null) {
                    listener.onSaved(key, status);
                }
            }
        });
    }

    public static void remove(final String key) {
        AsyncRunner.runOnWorker(new Runnable() {
            @Override
            public void run() {
                // The result is ignored; a missing file is nothing to remove.
                file(key).delete();
            }
        });
    }
}
