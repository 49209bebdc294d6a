/*
 * Gives a secondary process a storage view that loads prefs through the base class, drops every
 * write from the four put methods, and reloads when the watched file changes.
 */
package com.renvozo.library.analytics.storage;

import com.renvozo.library.analytics.file.FileHelper;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

class SubProcessStorage extends ProcessStorageBase implements StorageEditor, FileHelper.FileChangeListener {
    private static final String TAG = "SubProcessStorage";

    SubProcessStorage(TeemoContext context) {
        super(context.getPrefs());
        // Registers this instance as the file's change listener, so any later change reaches
        // onFileChanged and reload.
        file.watch(this);
    }

    /**
     * Returns this without storing anything, so chained editor calls keep working.
     */
    @Override
    public StorageEditor internalPutString(String key, String value) {
        // Do nothing on this process.
        return this;
    }

    @Override
    public StorageEditor internalPutBoolean(String key, boolean value) {
        // Do nothing on this process.
        return this;
    }

    @Override
    public StorageEditor internalPutInt(String key, int value) {
        // Do nothing on this process.
        return this;
    }

    @Override
    public StorageEditor internalPutLong(String key, long value) {
        // Do nothing on this process.
        return this;
    }

    @Override
    public void onFileChanged(FileHelper file) {
        AnalyticsLog.info(TAG, "Start reload on file changed:" + file.getAbsolutePath());
        reload();
    }
}
