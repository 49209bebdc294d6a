/*
 * Storage over the share prefs file, which may be null. With no file, every put returns this
 * without writing, every getter returns its default, getVersion returns -1, init does nothing and
 * isInitialized reports true, so callers can use it without checking. With a file, the constructor
 * watches it, and each change reloads the JSON and then forwards the event to the listener passed
 * in.
 */
package com.renvozo.library.abtest.storage;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.FileHelper;
import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SharedStorage extends BaseStorage implements StorageEditor, FileHelper.ChangeListener {
    private static final String TAG = "SharedStorage";
    private final FileHelper.ChangeListener listener;

    SharedStorage(ABTestCore abTest, FileHelper.ChangeListener listener) {
        super(abTest.getSharePrefsFile());
        this.listener = listener;
        // Watching starts in the constructor, before init, so the listener is attached as soon as
        // the object exists.
        if (storageFile != null) {
            storageFile.watch(SharedStorage.this);
        }
    }

    @Override
    public StorageEditor putString(String key, String value) {
        ANRTrace.e(50398);
        StorageEditor editor;
        // Without a file, init never loads prefs, so calling the parent would reach a null editor;
        // this guard and the matching ones in the other puts and getters avoid that.
        if (storageFile == null) {
            editor = SharedStorage.this;
        } else {
            editor = super.putString(key, value);
        }
        ANRTrace.a(50398);
        return editor;
    }

    @Override
    public StorageEditor putBoolean(String key, boolean value) {
        ANRTrace.e(50401);
        StorageEditor editor;
        if (storageFile == null) {
            editor = SharedStorage.this;
        } else {
            editor = super.putBoolean(key, value);
        }
        ANRTrace.a(50401);
        return editor;
    }

    @Override
    public StorageEditor putInt(String key, int value) {
        ANRTrace.e(50399);
        StorageEditor editor;
        if (storageFile == null) {
            editor = SharedStorage.this;
        } else {
            editor = super.putInt(key, value);
        }
        ANRTrace.a(50399);
        return editor;
    }

    @Override
    public StorageEditor putLong(String key, long value) {
        ANRTrace.e(50400);
        StorageEditor editor;
        if (storageFile == null) {
            editor = SharedStorage.this;
        } else {
            editor = super.putLong(key, value);
        }
        ANRTrace.a(50400);
        return editor;
    }

    @Override
    public void init() {
        ANRTrace.e(50403);
        // Skipping the parent init also means no idle handler is registered, so nothing is ever
        // saved when the file is missing.
        if (storageFile != null) {
            super.init();
        }
        ANRTrace.a(50403);
    }

    @Override
    public void onChanged(FileHelper file) {
        ANRTrace.e(50405);
        Logger.info(TAG, "Start reload on file changed:" + file.getAbsolutePath());
        // Reloading before notifying lets the listener read the new file content from this
        // storage.
        loadJson();
        if (listener != null) {
            listener.onChanged(file);
        }
        ANRTrace.a(50405);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        ANRTrace.e(50397);
        if (storageFile != null) {
            defaultValue = super.getBoolean(key, defaultValue);
        }
        ANRTrace.a(50397);
        return defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        ANRTrace.e(50395);
        if (storageFile != null) {
            defaultValue = super.getInt(key, defaultValue);
        }
        ANRTrace.a(50395);
        return defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        ANRTrace.e(50396);
        if (storageFile != null) {
            defaultValue = super.getLong(key, defaultValue);
        }
        ANRTrace.a(50396);
        return defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        ANRTrace.e(50394);
        if (storageFile != null) {
            defaultValue = super.getString(key, defaultValue);
        }
        ANRTrace.a(50394);
        return defaultValue;
    }

    @Override
    public long getVersion() {
        ANRTrace.e(50402);
        long version;
        if (storageFile == null) {
            // -1 sits below the 0 that a loaded file without PREFS_VERSION reports.
            version = -1L;
        } else {
            version = super.getVersion();
        }
        ANRTrace.a(50402);
        return version;
    }

    @Override
    public boolean isInitialized() {
        ANRTrace.e(50404);
        // A missing file counts as initialized, so its absence never leaves this reporting false.
        boolean initialized = storageFile == null || super.isInitialized();
        ANRTrace.a(50404);
        return initialized;
    }
}
