/*
 * Deletes the regular files under a directory tree, walking subdirectories depth first and leaving
 * the directories themselves in place. With isMustExpired set, only files that
 * RecorderManager.isExpired accepts are removed; otherwise every file is removed. A failed
 * deletion is logged and the walk continues.
 */
package com.renvozo.mtuploader.util;

import com.renvozo.mtuploader.RecorderManager;
import com.res.ANRTrace;

import java.io.File;

public class FileUtil {

    private static final String TAG = "FileUtil";

    public static void deleteFiles(String path, boolean isMustExpired) {
        ANRTrace.enter(55753);
        File dir = new File(path);
        deleteRecursively(dir, isMustExpired);
        ANRTrace.exit(55753);
    }

    private static void deleteRecursively(File dir, boolean isMustExpired) {
        ANRTrace.enter(55754);
        // A null or missing path returns at once. A path naming a plain file is also left alone,
        // because only directories are walked.
        if (dir == null || !dir.exists()) {
            ANRTrace.exit(55754);
            return;
        }

        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    if (isMustExpired) {
                        if (RecorderManager.isExpired(file)) {
                            if (!file.delete()) {
                                UploadLog.debug(TAG, "delete failed:" + file.getAbsolutePath());
                            }
                        }
                    } else {
                        if (!file.delete()) {
                            UploadLog.debug(TAG, "delete failed:" + file.getAbsolutePath());
                        }
                    }
                } else if (file.isDirectory()) {
                    deleteRecursively(file, isMustExpired);
                }
            }
        }
        ANRTrace.exit(55754);
    }
}
