/*
 * Tracks a process-wide paused flag for filtered uploads and a list of uploads started under that
 * filter. refreshPausedState derives the flag from network state, and setPaused sets it directly
 * and stops every listed upload when pausing. Filtered starts are recorded in the list before
 * MtUploader begins them, and removePendingUpload drops a record by file and key. Unfiltered
 * uploads bypass both the flag and the list.
 */
package com.renvozo.library.optimus.apm;

import android.content.Context;

import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.mtuploader.MtUploader;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.res.ANRTrace;

import java.util.LinkedList;
import java.util.List;

public class UploadRecordManager {

    /**
     * Volatile so a value written by one thread is seen by isUploadAllowed in another without
     * locking.
     */
    private volatile static boolean paused = false;
    /**
     * Guarded by synchronizing on the list itself in every method that reads or changes it.
     */
    private final static List<PendingUpload> pendingUploads = new LinkedList<PendingUpload>();

    /**
     * Without the filter, uploads are always allowed; with it, only while not paused.
     */
    public static boolean isUploadAllowed(boolean applyFilter) {
        ANRTrace.enter(55432);
        if (applyFilter) {
            boolean z = !paused;
            ANRTrace.exit(55432);
            return z;
        }
        ANRTrace.exit(55432);
        return true;
    }

    /**
     * Pauses only on a metered network that is available. For example metered and connected gives
     * paused, metered but unavailable gives not paused, and unmetered always gives not paused.
     */
    public static void refreshPausedState(Context context) {
        ANRTrace.enter(55428);
        boolean unavailable = NetworkUtils.isNetworkUnavailable(context);
        boolean currentPaused = NetworkUtils.isMeteredNetwork(context);
        if (unavailable) {
            currentPaused = false;
        }
        paused = currentPaused;
        ANRTrace.exit(55428);
    }

    /**
     * The flag is stored before flushing because flushPendingUploads reads it to decide whether to
     * stop anything.
     */
    public static void setPaused(boolean paused) {
        ANRTrace.enter(55429);
        UploadRecordManager.paused = paused;
        flushPendingUploads();
        ANRTrace.exit(55429);
    }

    public static void removePendingUpload(boolean applyFilter, String uploadFile, String uploadKey) {
        ANRTrace.enter(55431);
        // Does nothing unless the filter applies and both identifiers are non-null; only the first
        // record matching both file path and key is removed.
        if (uploadFile != null && uploadKey != null && applyFilter) {
            synchronized (pendingUploads) {

                for (int i = 0; i < pendingUploads.size(); i++) {
                    PendingUpload pendingUpload = pendingUploads.get(i);
                    if (pendingUpload != null && uploadFile.equals(pendingUpload.filePath) && uploadKey.equals(pendingUpload.uploadKey)) {
                        // Returning right after removal keeps the index loop from running on a
                        // list that has just shifted.
                        pendingUploads.remove(i);
                        ANRTrace.exit(55431);
                        return;
                    }
                }
                ANRTrace.exit(55431);
                return;
            }
        }
        ANRTrace.exit(55431);
    }

    public static void addPendingUpload(boolean applyFilter, MtUploadBean bean) {
        ANRTrace.enter(55430);
        String file = bean.getFile();
        // A bean without a file is neither recorded nor started.
        if (file == null) {
            ANRTrace.exit(55430);
        } else if (applyFilter) {
            // The record is added before startUpload, so a pause that arrives while the upload
            // starts can already find and stop it.
            synchronized (pendingUploads) {
                pendingUploads.add(new PendingUpload(file, bean.getUploadKey()));
            }
            MtUploader.startUpload(bean);
            ANRTrace.exit(55430);
        } else {
            MtUploader.startUpload(bean);
            ANRTrace.exit(55430);
        }
    }

    /**
     * Acts only when paused. It asks MtUploader to stop each listed upload but leaves the records
     * in place; removePendingUpload is what clears them.
     */
    private static void flushPendingUploads() {
        ANRTrace.enter(55433);
        if (!paused) {
            ANRTrace.exit(55433);
            return;
        }
        synchronized (pendingUploads) {

            //noinspection ForLoopReplaceableByForEach
            for (int i = 0; i < pendingUploads.size(); i++) {
                PendingUpload pendingUpload = pendingUploads.get(i);
                if (pendingUpload != null) {
                    MtUploader.stopUpload(pendingUpload.uploadKey, pendingUpload.filePath);
                }
            }
            ANRTrace.exit(55433);
        }
    }

    private static class PendingUpload {
        String filePath;
        String uploadKey;

        PendingUpload(String filePath, String uploadKey) {
            this.filePath = filePath;
            this.uploadKey = uploadKey;
        }
    }
}
