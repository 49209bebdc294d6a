/*
 * Storage for the main process that also keeps a backup of the data file in moFile when one is
 * given. After the normal load, it reads the backup and merges it in if the backup's PREFS_VERSION
 * is newer. Every save then copies the written data file over the backup.
 */
package com.renvozo.library.gid.base.storage;

import androidx.annotation.Nullable;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.gid.base.file.FileHelper;
import com.res.ANRTrace;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class MainProcessStorage extends JsonStorage implements KeyValueStorage {

    private static final String TAG11 = "MainProcessStorage";
    @Nullable
    private final
    FileHelper moFile;

    MainProcessStorage(GidContext context) {
        super(context.getDataDir());
        this.moFile = context.getMoFile();
    }

    @Override
    // 主进程
    public void init() {
        ANRTrace.methodEnter(49722);
        super.init();

        if (moFile != null) {
            try {
                String moFileJson = moFile.readText();

                JSONObject jo = new JSONObject(moFileJson);
                // Throws JSONException if the backup has no version; this is caught below and the
                // local data is kept.
                long currentVersion = jo.getLong("PREFS_VERSION");

                // For example, backup version 7 against local 5: every non-empty backup key except
                // GID replaces the local one, force copies version 7 as well, and the next idle
                // save writes 8.
                if (currentVersion > getVersion()) {
                    final Set<String> excludeKeys = new HashSet<>(1);
                    excludeKeys.add(StorageKey.gid.key);
                    overlayJsonFiltered(jo, true, false, excludeKeys);
                }

            } catch (final JSONException e) {
                Logger.error(TAG11, "Failed with backup json:" + moFile.getFilePath());
            } catch (final IOException e) {
                Logger.error(TAG11, "Failed read backup file:" + moFile.getFilePath());
            }
        }
        ANRTrace.methodExit(49722);
    }

    @Override
    protected void saveJson() {
        ANRTrace.methodEnter(49723);
        super.saveJson();

        if (moFile != null) {
            try {
                // super.saveJson catches its own IOException, so this copy is still attempted when
                // the main write failed.
                moFile.copyFrom(super.file);
            } catch (final IOException e) {
                Logger.error(TAG11, "Failed overlay to backup file:" + moFile.getFilePath());
            }
        }
        ANRTrace.methodExit(49723);
    }

}
