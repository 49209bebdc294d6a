/*
 * Keeps key/value settings in memory as a JSON object loaded from one file, and writes them back
 * when the queue it is registered with goes idle. init must run first: it loads the file into
 * prefs and registers this object as an idle handler with AnalyticsDispatcher, and every getter
 * and put goes through prefs, which is null before that. Puts and overlays only mark the object
 * dirty; queueIdle then saves, and each save raises PREFS_VERSION by one. overlayJsonValue merges
 * keys from another JSON object, filtered by shouldOverlay.
 */
package com.renvozo.library.abtest.storage;

import android.os.MessageQueue;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.thread.AnalyticsDispatcher;
import com.renvozo.library.abtest.thread.Initializable;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.FileHelper;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.abtest.util.PrefKey;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
abstract class BaseStorage implements StorageEditor, Initializable, MessageQueue.IdleHandler {
    private static final String TAG = "JsonStorage";
    protected FileHelper storageFile;
    /**
     * Null until loadJson runs; isInitialized reports exactly this.
     */
    protected JsonStore.JsonStoreEditor prefs;
    /**
     * Set by every put and every accepted overlay key, and cleared only after a successful write,
     * so a failed save is retried on a later idle pass.
     */
    private boolean dirty = false;

    BaseStorage(FileHelper storageFile) {
        this.storageFile = storageFile;
    }

    @Override
    public StorageEditor putString(String key, String value) {
        prefs.putString(key, value);
        dirty = true;
        return BaseStorage.this;
    }

    @Override
    public StorageEditor putBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
        dirty = true;
        return BaseStorage.this;
    }

    @Override
    public StorageEditor putInt(String key, int value) {
        prefs.putInt(key, value);
        dirty = true;
        return BaseStorage.this;
    }

    @Override
    public StorageEditor putLong(String key, long value) {
        prefs.putLong(key, value);
        dirty = true;
        return BaseStorage.this;
    }

    @Override
    public void init() {
        // Loading before registering means queueIdle never runs while prefs is still null.
        loadJson();
        AnalyticsDispatcher.addIdleHandler(this);
    }

    FileHelper getFile() {
        return storageFile;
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
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public long getVersion() {
        return prefs.getLong("PREFS_VERSION", 0L);
    }


    /**
     * A missing, unreadable or malformed file leaves root null, and the finally block swaps in an
     * empty object, so prefs is set even when loading fails.
     */
    protected void loadJson() {
        FileHelper storageFile = this.storageFile;
        JSONObject root = null;
        try {
            root = new JSONObject(storageFile.readText());
            Logger.info(TAG, "Successful load json:" + storageFile.getAbsolutePath());
        } catch (IOException e) {
            Logger.error(TAG, "Failed read json file:" + storageFile.getAbsolutePath());
        } catch (JSONException e) {
            Logger.error(TAG, "Failed init json:" + storageFile.getAbsolutePath());
        } finally {
            if (root == null) {
                root = new JSONObject();
            }
        }
        prefs = JsonStore.fromJson(root);
    }

    protected void overlayFrom(BaseStorage from, boolean withVersion, boolean sharedOnly) {
        JSONObject json = from.prefs.get();
        overlayJsonValue(json, withVersion, sharedOnly);
    }

    @Override
    public boolean isInitialized() {
        return prefs != null;
    }

    /**
     * Example: with withVersion false, PREFS_VERSION is rejected; a value of "  " is rejected as
     * blank; with filterShare true, a key passes only if PrefKey.isSharedKey accepts it or it is
     * PREFS_VERSION.
     */
    private static boolean shouldOverlay(String key, Object value, boolean withVersion, boolean filterShare) {
        if (!withVersion) {
            if ("PREFS_VERSION".equals(key)) {
                return false;
            }
        }
        if (value instanceof String) {
            String stringValue = (String) value;
            if (stringValue.trim().length() == 0) {
                return false;
            }
        }
        return !filterShare || PrefKey.isSharedKey(key) || "PREFS_VERSION".equals(key);
    }

    protected void overlayJsonValue(JSONObject from, boolean withVersion, boolean filterShare) {
        Iterator<String> fromKeys = from.keys();
        int errorCount = 0;
        JSONObject inner = prefs.get();
        while (fromKeys.hasNext()) {
            String key = fromKeys.next();
            try {
                Object value = from.get(key);
                if (!shouldOverlay(key, value, withVersion, filterShare)) {
                    continue;
                }
                inner.put(key, value);
                dirty = true;
            } catch (JSONException e) {
                // A bad key is counted and skipped so the remaining keys still merge.
                errorCount++;
                Logger.warn(TAG, "Failed put json on overlayJsonValue:" + key);
            }
        }
        Logger.info(TAG, "OverlayJsonValue end! errorCount:" + errorCount);
    }

    protected void saveJson() {
        FileHelper storageFile = this.storageFile;
        JsonStore.JsonStoreEditor prefs = this.prefs;
        String value;
        // The version is raised before serializing, so a store at version 4 writes 5; the raise
        // stays even if the write fails, so a retry writes 6.
        prefs.putLong("PREFS_VERSION", getVersion() + 1);
        JSONObject json = prefs.get();
        value = json.toString();
        Logger.info(TAG, "value ->" + value);
        try {
            storageFile.writeText(value);
            dirty = false;
            Logger.debug(TAG, "Successful save json:" + storageFile.getAbsolutePath());
        } catch (IOException e) {
            Logger.error(TAG, "Failed save json:" + storageFile.getAbsolutePath());
        }
    }

    @Override
    public boolean queueIdle() {
        // Returning true keeps this handler registered, so it checks again on every idle pass;
        // nothing is written while the store is clean.
        if (!dirty) {
            return true;
        }
        saveJson();
        return true;
    }
}
