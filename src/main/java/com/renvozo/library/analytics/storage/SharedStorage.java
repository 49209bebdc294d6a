/*
 * Storage over the shared prefs file, which may be absent. With the inherited file null, puts
 * store nothing and return this, gets return the caller's default, getVersion returns -1,
 * isInitialized returns true and loadData does nothing. With a file present, every call goes to
 * the base class and the instance watches the file; on change it reloads its data, then forwards
 * the event to the optional outer listener.
 */
package com.renvozo.library.analytics.storage;

import com.renvozo.library.analytics.file.FileHelper;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

class SharedStorage extends ProcessStorageBase implements StorageEditor, FileHelper.FileChangeListener {
    private static final String LOG_TAG = "SharedStorage";
    private final FileHelper.FileChangeListener listener;

    SharedStorage(TeemoContext sdkContent, FileHelper.FileChangeListener listener) {
        super(sdkContent.getSharePrefs());
        this.listener = listener;
        if (file != null) {
            // Registers this instance as the watcher, so onFileChanged can fire once the file
            // changes.
            file.watch(this);
        }
    }

    @Override
    public StorageEditor putString(String key, String value) {
        ANRTrace.e(54462);
        // Without a file the value is dropped and the editor chain continues on this.
        StorageEditor editor = file == null ? this : super.putString(key, value);
        ANRTrace.a(54462);
        return editor;
    }

    @Override
    public StorageEditor putBoolean(String key, boolean value) {
        ANRTrace.e(54462);
        StorageEditor editor = file == null ? this : super.putBoolean(key, value);
        ANRTrace.a(54462);
        return editor;
    }

    @Override
    public StorageEditor putInt(String key, int value) {
        ANRTrace.e(54462);
        StorageEditor editor = file == null ? this : super.putInt(key, value);
        ANRTrace.a(54462);
        return editor;
    }

    @Override
    public StorageEditor putLong(String key, long value) {
        ANRTrace.e(54462);
        StorageEditor editor = file == null ? this : super.putLong(key, value);
        ANRTrace.a(54462);
        return editor;
    }


    @Override
    public void loadData() {
        ANRTrace.e(54464);
        if (file != null) {
            super.loadData();
        }
        ANRTrace.a(54464);
    }

    @Override
    public void onFileChanged(FileHelper file) {
        ANRTrace.e(54466);
        StringBuilder sb = new StringBuilder();
        sb.append("Start reload on file changed:");
        sb.append(file.getAbsolutePath());
        AnalyticsLog.info(LOG_TAG, sb.toString());
        // Reloads before notifying, so the outer listener sees the new contents.
        reload();
        if (listener != null) {
            listener.onFileChanged(file);
        }
        ANRTrace.a(54466);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        ANRTrace.e(54461);
        boolean value = file == null ? defaultValue : super.getBoolean(key, defaultValue);
        ANRTrace.a(54461);
        return value;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        ANRTrace.e(54459);
        int value = file == null ? defaultValue : super.getInt(key, defaultValue);
        ANRTrace.a(54459);
        return value;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        ANRTrace.e(54460);
        long value = file == null ? defaultValue : super.getLong(key, defaultValue);
        ANRTrace.a(54460);
        return value;
    }

    @Override
    public String getString(String key, String defaultValue) {
        ANRTrace.e(54458);
        String value = file == null ? defaultValue : super.getString(key, defaultValue);
        ANRTrace.a(54458);
        return value;
    }

    @Override
    public long getVersion() {
        ANRTrace.e(54463);
        // -1 marks that no shared file exists.
        long version = file == null ? -1L : super.getVersion();
        ANRTrace.a(54463);
        return version;
    }

    @Override
    public boolean isInitialized() {
        ANRTrace.e(54465);
        // True when the file is missing; with a file present it follows the base class, e.g. file
        // present and not loaded gives false.
        boolean initialized = !(file != null && !super.isInitialized());
        ANRTrace.a(54465);
        return initialized;
    }
}
