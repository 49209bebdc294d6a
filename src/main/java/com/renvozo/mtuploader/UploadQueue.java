/*
 * Keeps a process-wide list of beans that are queued for cancellation, a lazily created file
 * recorder for resume state, and helpers that classify SDK status codes. PENDING_LOCK guards the
 * list, and QiniuUploadManager's cancel checker takes a bean out of it to stop that bean's upload.
 * Every client Configuration shares the recorder, which is also used here to delete both
 * providers' resume records for a bean.
 */
package com.renvozo.mtuploader;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.util.UploadLog;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UploadQueue {
    private static final String TAG = "MtUploadUtils";
    private static final int HTTP_UNAUTHORIZED = 401;
    private static final List<MtUploadBean> PENDING_BEANS = new ArrayList<>();
    private static volatile Recorder recorder;

    private static final Object PENDING_LOCK = new Object();
    private static final Object RECORDER_LOCK = new Object();

    public static void addPending(MtUploadBean task) {
        synchronized (PENDING_LOCK) {
            // contains relies on MtUploadBean equality, so a bean equal to one already listed is
            // not added twice.
            if (PENDING_BEANS.contains(task)) {
                return;
            }

            PENDING_BEANS.add(task);
        }
    }

    public static void addAllPending(List<MtUploadBean> tasks) {
        synchronized (PENDING_LOCK) {
            for (MtUploadBean task : tasks) {
                if (PENDING_BEANS.contains(task)) {
                    continue;
                }

                PENDING_BEANS.add(task);
            }
        }
    }

    // Deletes the resume records of both providers for this bean
    static void deleteRecords(MtUploadBean task) {
        // Creates the recorder on demand; if creation fails it stays null and no record is
        // deleted.
        if (null == recorder) {
            getRecorder();
        }

        if (null != recorder) {
            // Both provider names are tried because either manager may have written this bean's
            // record.
            recorder.del(UploadIdKeyGenerator.buildKey("qiniu", task));
            recorder.del(UploadIdKeyGenerator.buildKey("meitu", task));
        }
    }

    static void deleteAllRecords(List<MtUploadBean> tasks) {
        if (null == tasks || tasks.isEmpty()) {
            return;
        }

        for (MtUploadBean task : tasks) {
            deleteRecords(task);
        }
    }

    /**
     * Double-checked locking on the volatile field builds one FileRecorder under the app's files
     * directory. An IOException is logged and null returned, so a later call tries again.
     */
    public static Recorder getRecorder() {
        if (recorder == null) {
            synchronized (RECORDER_LOCK) {
                if (recorder == null) {
                    try {
                        String recorderDir = BaseApplication.getBaseApplication().getFilesDir()
                                + "/QiniuAndroid";
                        UploadLog.debug(TAG, "recorderDir:" + recorderDir);
                        recorder = new FileRecorder(recorderDir);
                    } catch (IOException e) {
                        UploadLog.error(TAG, e);
                    }
                }
            }
        }
        return recorder;
    }

    /**
     * Only these five negative SDK codes count; HTTP statuses such as 401 or 500 return false.
     */
    public static boolean isRetryableError(int statusCode) {
        return statusCode == -1 ||
                statusCode == -1001 ||
                statusCode == -1003 ||
                statusCode == -1004 ||
                statusCode == -1005;
    }

    public static boolean removePending(MtUploadBean task) {
        synchronized (PENDING_LOCK) {
            // True only if the bean was listed and has now been removed, so each queued cancel is
            // reported once.
            return !PENDING_BEANS.isEmpty() && PENDING_BEANS.remove(task);
        }
    }

    public static boolean isUnauthorized(int statusCode) {
        return statusCode == HTTP_UNAUTHORIZED;
    }

    /**
     * The same removal as removePending without the result, for callers that only need the bean
     * gone.
     */
    public static void discardPending(MtUploadBean task) {
        synchronized (PENDING_LOCK) {
            if (!PENDING_BEANS.isEmpty()) {
                PENDING_BEANS.remove(task);
            }
        }
    }

    /** Clears both providers' resume records of the beans a client sent to be cleared. */
    static void registerAllWithProviders(List<? extends android.os.Parcelable> beans) {
        if (beans == null) {
            return;
        }
        List<MtUploadBean> tasks = new ArrayList<>();
        // Items that are not MtUploadBean are skipped; an empty result makes deleteAllRecords
        // return at once.
        for (android.os.Parcelable bean : beans) {
            if (bean instanceof MtUploadBean) {
                tasks.add((MtUploadBean) bean);
            }
        }
        deleteAllRecords(tasks);
    }
}
