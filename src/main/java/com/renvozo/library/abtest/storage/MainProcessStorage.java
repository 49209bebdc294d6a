/*
 * Storage over the prefs file that also keeps a second copy in the config file. init loads the
 * prefs file, then merges the backup in when the backup's PREFS_VERSION is higher, and each save
 * copies the freshly written prefs file over the backup.
 */
package com.renvozo.library.abtest.storage;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.FileHelper;
import com.res.ANRTrace;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class MainProcessStorage extends BaseStorage implements StorageEditor {
    private static final String TAG = "MainProcessStorage";
    @Nullable
    private final FileHelper backupFile;

    MainProcessStorage(ABTestCore abTest) {
        super(abTest.getPrefsFile());
        backupFile = abTest.getConfigFile();
    }

    @Override
    public void init() {
        ANRTrace.e(50197);
        super.init();
        FileHelper backupFile = this.backupFile;
        if (backupFile != null) {
            try {
                JSONObject json = new JSONObject(backupFile.readText());
                // A backup without PREFS_VERSION makes getLong throw JSONException, so nothing is
                // merged. Example: with prefs at 3 and the backup at 5, every backup key is
                // merged, PREFS_VERSION included.
                if (json.getLong("PREFS_VERSION") > getVersion()) {
                    overlayJsonValue(json, true, false);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "Failed with backup json:" + backupFile.getAbsolutePath());
            } catch (IOException e) {
                Logger.error(TAG, "Failed read backup file:" + backupFile.getAbsolutePath());
            }
        }
        ANRTrace.a(50197);
    }

    @Override
    protected void saveJson() {
        ANRTrace.e(50198);
        // The parent write runs first so the copy picks up the new content.
        super.saveJson();
        FileHelper file = backupFile;
        if (file != null) {
            try {
                file.copyFrom(storageFile);
            } catch (IOException e) {
                Logger.error(TAG, "Failed overlay to backup file:" + file.getAbsolutePath());
            }
        }
        ANRTrace.a(50198);
    }
}
