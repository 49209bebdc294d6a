/*
 * Keeps key-value settings in one JSON object held by a JsonStore editor and persists it to a
 * file. init loads the file, or starts empty on a read or parse failure, and registers this object
 * as an idle handler on the message queue. Each put marks the data dirty, and the next idle
 * callback writes the whole object back with PREFS_VERSION raised by one. overlayJson and
 * overlayJsonFiltered merge another JSON object into the loaded one, so they need init or loadJson
 * to have run first, since editor is null until then.
 */
package com.renvozo.library.gid.base.storage;

import android.os.MessageQueue;

import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.gid.base.file.FileHelper;
import com.renvozo.library.gid.base.thread.GidThreadExecutor;
import com.renvozo.library.gid.base.thread.Initializable;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

abstract class JsonStorage implements KeyValueStorage, Initializable,
        MessageQueue.IdleHandler {

    private static final String TAG = "JsonStorage";
    /**
     * Set by every put and by each merged key, and cleared only after a successful write, so a
     * failed save is retried on the next idle callback.
     */
    private boolean dirty = false;

    /**
     * Null until loadJson runs; every getter and put dereferences it, so init must come first.
     */
    protected JsonStore.Editor editor;
    protected FileHelper file;

    JsonStorage(FileHelper file) {
        this.file = file;
    }

    @Override
    public KeyValueStorage putString(final String key, final String value) {
        editor.putString(key, value);
        dirty = true;
        return this;
    }

    @Override
    public KeyValueStorage putBoolean(final String key, final boolean value) {
        editor.putBoolean(key, value);
        dirty = true;
        return this;
    }

    @Override
    public KeyValueStorage putInt(String key, int value) {
        editor.putInt(key, value);
        dirty = true;
        return this;
    }

    @Override
    public KeyValueStorage putLong(String key, long value) {
        editor.putLong(key, value);
        dirty = true;
        return this;
    }

    @Override
    public void init() {
        loadJson();
        GidThreadExecutor.addIdleHandler(this);
    }

    FileHelper getFile() {
        return file;
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        return editor.getBoolean(key, defValue);
    }

    @Override
    public int getInt(final String key, final int defValue) {
        return editor.getInt(key, defValue);
    }

    @Override
    public long getLong(final String key, final long defValue) {
        return editor.getLong(key, defValue);
    }

    @Override
    public String getString(final String key, final String defValue) {
        return editor.getString(key, defValue);
    }

    @Override
    public long getVersion() {
        // A missing version reads as 0, so the first save writes 1.
        return editor.getLong("PREFS_VERSION", 0);
    }

    protected void loadJson() {
        JSONObject json = null;
        try {
            final String content = file.readText();
            json = new JSONObject(content);
            Logger.debug(TAG, "Successful load json:" + file.getFilePath());
        } catch (final IOException e) {
            Logger.error(TAG, "Failed read json file:" + file.getFilePath());
        } catch (final JSONException e) {
            Logger.error(TAG, "Failed init json:" + file.getFilePath());
        } finally {
            // Runs whatever failed, so a missing or corrupt file gives an empty store instead of a
            // null editor.
            if (json == null) {
                json = new JSONObject();
            }
        }

        // Replaces the editor as a whole, so values put but not yet saved are dropped on a reload.
        editor = JsonStore.edit(json);
    }

    protected void overlayFrom(final JsonStorage storage, final boolean force,
            final boolean type0) {
        overlayJson(storage.editor.get(), force, type0);
    }

    @Override
    public boolean isInitialized() {
        return editor != null;
    }

    /**
     * 将 json 中的值覆盖到 editor，注意并不是 put All
     * @param json json
     * @param force 是否强制覆盖
     * @param type 是否只接受被标记的 key
     */
    protected void overlayJson(final JSONObject json, final boolean force, final boolean type) {
        overlayJsonFiltered(json, force, type, null);
    }

    protected void overlayJsonFiltered(
            JSONObject json, boolean force, boolean type, Set<String> excludeKeys) {

        Iterator<String> it = json.keys();
        String k;
        JSONObject jm = editor.get();
        int errorCount = 0;
        while (it.hasNext()) {
            k = it.next();
            // Without force, the source's PREFS_VERSION is skipped so the local version stays;
            // with force it is copied like any other key.
            if (!force && "PREFS_VERSION".equals(k)) {
                continue;
            }

            try {
                Object object = json.get(k);

                // 过滤掉值为空字符串的数据
                if ((object instanceof String && ((String) object).trim().length() == 0)
                        // 过滤掉需要过滤的key
                        || (excludeKeys != null && excludeKeys.contains(k))
                        // 过滤掉不是 key，并且不是版本控制的 key
                        || (type
                        && !StorageKey.isFlagged(k)
                        && !"PREFS_VERSION".equals(k))) {
                    continue;
                }

                // Only keys that pass the filters get here; for example, with type true a flagged
                // key such as D_IMEI gets here, GID does not, and PREFS_VERSION does only when
                // force is also true.
                jm.put(k, object);
                dirty = true;
            } catch (JSONException e) {
                // A bad key is counted and logged, and the loop goes on with the rest.
                errorCount++;
                Logger.warn(TAG, "Failed put json on overlayJsonValue:" + k);
            }
        }
        Logger.debug(TAG, "OverlayJsonValue end! errorCount:" + errorCount);
    }

    protected void saveJson() {
        final FileHelper file = this.file;
        final JsonStore.Editor editor = this.editor;
        // Bumped before serializing so the written file carries the new version; for example, a
        // stored 4 is written as 5.
        editor.putLong("PREFS_VERSION", getVersion() + 1);

        final String value = editor.get().toString();
        Logger.debug(TAG, "value ->" + value);

        try {
            file.writeUtf8(value);
            dirty = false;
            Logger.info(TAG, "Successful save json:" + file.getFilePath());
        } catch (final IOException e) {
            Logger.error(TAG, "Failed save json:" + file.getFilePath());
        }
    }

    @Override
    public boolean queueIdle() {
        // Returning true keeps this handler registered, so every idle pass checks again and writes
        // only when something changed.
        if (!dirty) {
            return true;
        }

        saveJson();
        return true;
    }
}
