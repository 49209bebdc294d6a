/*
 * Keeps one JSON object in memory through a JsonStore editor and writes it back to its file
 * lazily. loadData reads the file and hands the store to PendingIdleHandlers, every put marks it
 * dirty, and queueIdle saves only while dirty. Each save raises PREFS_VERSION first, so getVersion
 * grows with every write. overlayFrom merges another store's values into this one. Reads and puts
 * go straight to prefs, so they need loadData or reload to have run.
 */
package com.renvozo.library.analytics.storage;

import android.os.MessageQueue;

import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.file.FileHelper;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.thread.PendingIdleHandlers;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store of values kept as one JSON object in a file. Writes mark it dirty; the file is written
 * when the main thread is idle, with PREFS_VERSION counted up on each save so that other
 * processes can tell a newer copy.
 */
abstract class ProcessStorageBase implements StorageEditor, MessageQueue.IdleHandler {
    private static final String TAG = "ProcessStorage";
    private static final String KEY_VERSION = "PREFS_VERSION";

    protected final FileHelper file;
    /**
     * Volatile, so the idle-time save and other threads see the editor that reload last built; it
     * is null until the first reload, which is what isInitialized reports.
     */
    protected volatile JsonStore.JsonStoreEditor prefs;
    /**
     * Set by every put and by overlayFrom, and cleared only after a successful write, so a failed
     * save is tried again on a later idle pass.
     */
    private volatile boolean dirty;

    ProcessStorageBase(FileHelper file) {
        this.file = file;
    }

    FileHelper getFile() {
        return file;
    }

    /** Reads the file (an unreadable or missing one gives an empty store), then saves when idle. */
    public void loadData() {
        reload();
        PendingIdleHandlers.addIdleHandler(this);
    }

    protected void reload() {
        JSONObject root = null;
        // With a null file nothing is read; a failed read or parse also leaves root null, so the
        // store starts from an empty object instead of failing.
        if (file != null) {
            try {
                root = new JSONObject(file.readUtf8());
            } catch (IOException | JSONException e) {
                AnalyticsLog.info(TAG, "Start with empty data, could not read:" + file.getAbsolutePath());
            }
        }
        prefs = JsonStore.fromJson(root == null ? new JSONObject() : root);
    }

    protected void persistData() {
        // Copied into a local so that a concurrent reload cannot swap the editor between the null
        // check and the write.
        JsonStore.JsonStoreEditor prefs = this.prefs;
        if (prefs == null || file == null) {
            return;
        }
        // Raised before writing, for example from 4 to 5, so the saved file carries the new
        // number; if the write fails, the in-memory version stays raised and dirty stays set.
        prefs.putLong(KEY_VERSION, getVersion() + 1);
        try {
            file.overwriteUtf8(prefs.get().toString());
            dirty = false;
        } catch (IOException e) {
            AnalyticsLog.error(TAG, "Failed save json:" + file.getAbsolutePath());
        }
    }

    @Override
    public boolean queueIdle() {
        if (dirty) {
            persistData();
        }
        // Returning true keeps this handler registered, so later changes are also saved on idle.
        return true;
    }

    /**
     * Changes only the in-memory editor and marks the store dirty; nothing reaches the file until
     * the next idle save.
     */
    protected StorageEditor internalPutString(String key, String value) {
        prefs.putString(key, value);
        dirty = true;
        return this;
    }

    protected StorageEditor internalPutBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
        dirty = true;
        return this;
    }

    protected StorageEditor internalPutInt(String key, int value) {
        prefs.putInt(key, value);
        dirty = true;
        return this;
    }

    protected StorageEditor internalPutLong(String key, long value) {
        prefs.putLong(key, value);
        dirty = true;
        return this;
    }

    @Override
    public StorageEditor putString(String key, String value) {
        return internalPutString(key, value);
    }

    @Override
    public StorageEditor putBoolean(String key, boolean value) {
        return internalPutBoolean(key, value);
    }

    @Override
    public StorageEditor putInt(String key, int value) {
        return internalPutInt(key, value);
    }

    @Override
    public StorageEditor putLong(String key, long value) {
        return internalPutLong(key, value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public long getVersion() {
        return prefs.getLong(KEY_VERSION, 0L);
    }

    @Override
    public boolean isInitialized() {
        return prefs != null;
    }

    /**
     * Copies the other store's values in. Blank strings are skipped so they cannot wipe a value;
     * with sharedOnly, only keys marked for syncing (and the version, when withVersion) come over.
     */
    void overlayFrom(ProcessStorageBase from, boolean withVersion, boolean sharedOnly) {
        JSONObject source = from.prefs.get();
        JSONObject target = prefs.get();
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            boolean version = KEY_VERSION.equals(key);
            // Skipping the version keeps this store's own save count unless the caller asks to
            // adopt the source's.
            if (version && !withVersion) {
                continue;
            }
            if (sharedOnly && !version && !StorageKey.isSyncKey(key)) {
                continue;
            }
            Object value = source.opt(key);
            // A whitespace-only string such as "  " is skipped, so it cannot overwrite a filled
            // value here.
            if (value instanceof String && ((String) value).trim().isEmpty()) {
                continue;
            }
            try {
                target.put(key, value);
                dirty = true;
            } catch (JSONException e) {
                AnalyticsLog.error(TAG, "Failed overlay key:" + key);
            }
        }
    }
}
