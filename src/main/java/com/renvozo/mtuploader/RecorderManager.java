/*
 * Deletes the upload recorder files kept in a folder under the app's external cache directory,
 * timing each run, and decides whether a given file counts as expired.
 */
package com.renvozo.mtuploader;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.mtuploader.util.FileUtil;
import com.renvozo.mtuploader.util.UploadLog;

import java.io.File;
import java.util.Date;

public class RecorderManager {

    private static final String QINIU_DIR_NAME = "/QiniuAndroid";
    private static final String TAG = "MtRecorderManager";
    private static final String recorderDir;
    private final static String CLEAR_ALL_COST_MSG = "cleaer all the recorders cost:";
    private final static String CLEAR_EXPIRED_COST_MSG = "clear expired recorders cost:";
    /**
     * Two days: 1000 × 60 × 60 × 24 × 2 = 172,800,000 ms.
     */
    private static final long EXPIRE_MILLIS = 1000L * 60 * 60 * 24 * 2;

    static {
        recorderDir = BaseApplication.getBaseApplication().getExternalCacheDir() + QINIU_DIR_NAME;
    }

    public static void clearRecorders(boolean clearExpired){
        long startTime = System.currentTimeMillis();
        FileUtil.deleteFiles(recorderDir,clearExpired);
        String resultCost = String.valueOf(System.currentTimeMillis() - startTime);
        String logMsg = clearExpired ? CLEAR_EXPIRED_COST_MSG + resultCost : CLEAR_ALL_COST_MSG + resultCost;
        UploadLog.debug(TAG,logMsg);
    }

    public static boolean isExpired(File file) {
        // A file last modified more than two days ago is expired; a missing file reports
        // lastModified 0, so it is always expired.
        return file.lastModified() + EXPIRE_MILLIS < new Date().getTime();
    }
}
