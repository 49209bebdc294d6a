/*
 * Main-process storage over the SDK prefs: persisting goes through the base class first, then the
 * persisted file is copied onto the app backup file if one exists. A failed copy is only logged,
 * so the primary write still stands.
 */
package com.renvozo.library.analytics.storage;

import androidx.annotation.Nullable;

import com.renvozo.library.analytics.file.FileHelper;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import java.io.IOException;

class MainProcessStorage extends ProcessStorageBase implements StorageEditor {
    private static final String LOG_TAG = "MainProcessStorage";
    @Nullable
    private final FileHelper backupFile;

    MainProcessStorage(TeemoContext sdkContent) {
        super(sdkContent.getPrefs());
        backupFile = sdkContent.getAppFile();
    }

    @Override
    public void loadData() {
        ANRTrace.e(54935);
        super.loadData();
        ANRTrace.a(54935);
    }

    @Override
    protected void persistData() {
        ANRTrace.e(54936);
        super.persistData();
        // Copied to a local so the null check and use read the same reference.
        FileHelper backupFile = this.backupFile;
        if (backupFile != null) {
            try {
                // file is the inherited storage file, already written by super.persistData, so the
                // backup gets the new contents.
                backupFile.copyFrom(file);
            } catch (IOException e) {
                StringBuilder sb = new StringBuilder();
                sb.append("Failed overlay to backup file:");
                sb.append(backupFile.getAbsolutePath());
                AnalyticsLog.error(LOG_TAG, sb.toString());
            }
        }
        ANRTrace.a(54936);
    }

}
