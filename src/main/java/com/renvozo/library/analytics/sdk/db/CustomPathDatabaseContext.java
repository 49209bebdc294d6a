/*
 * Redirects SQLite database file lookups to a "Teemo" directory next to the app's external files
 * directory. It creates that directory and an empty database file when they are missing. When
 * external storage is not mounted, it falls back to the wrapped context's default path. It returns
 * null when the file cannot be created.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

import java.io.File;
import java.io.IOException;

/**
 * 自定义 Database 地址
 *
 */
public class CustomPathDatabaseContext extends ContextWrapper {
    private final String TAG = "CustomPathDataBaseContext";

    public CustomPathDatabaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        ANRTrace.e(54247);
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            AnalyticsLog.error(TAG, "SD卡不存在，请加载SD卡");
            // Every return path ends the ANRTrace.e call made on entry with ANRTrace.a, using the
            // same number 54247.
            ANRTrace.a(54247);
            // Without mounted external storage, the default database location is used.
            return super.getDatabasePath(name);
        }
        File externalFilesDir = getExternalFilesDir("");
        // The external files directory is usually Android/data/<package>/files, so its parent puts
        // the database folder at Android/data/<package>/Teemo.
        File parentFile = externalFilesDir.getParentFile();
        File dbPath = new File(parentFile,"Teemo");
        AnalyticsLog.debug(TAG, "dbPath: " + dbPath);
        if (!dbPath.exists()) {
            dbPath.mkdirs();
        }
        File databaseFile = new File(dbPath, name);
        // Starts as true so that a file that already exists is returned as is; only a create call
        // that fails or returns false leads to the null result.
        boolean isSuccess = true;
        if (!databaseFile.exists()) {
            try {
                isSuccess = databaseFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
        }

        if (isSuccess) {
            ANRTrace.a(54247);
            return databaseFile;
        }
        ANRTrace.a(54247);
        return null;
    }

}
