/*
 * Runs on a background executor to rename the downloaded file from the listener's sourcePath to
 * its targetPath. If the listener holds a callback, it then posts onVideoReady(false, targetPath)
 * to the main thread.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import com.elrovio.util.MainThread2;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

import java.io.File;

class FileRenameTask extends NamedTask {
    final MaterialDownloadListener download;

    FileRenameTask(MaterialDownloadListener downloadListener, String taskName) {
        super(taskName);
        this.download = downloadListener;
    }

    private static void reportResult(ArGroupDownloader.ArVideoGuideCallback callback, String targetFilePath) {
        ANRTrace.e(9553);
        callback.onVideoReady(false, targetFilePath);
        ANRTrace.a(9553);
    }

    @Override
    public void execute() {
        ANRTrace.e(9552);
        // The boolean from renameTo is not read, so the callback below fires whether or not the
        // rename happened.
        new File(download.sourcePath).renameTo(new File(download.targetPath));
        // Copied into locals so the main-thread lambda captures fixed references.
        MaterialDownloadListener downloadListener = download;
        ArGroupDownloader.ArVideoGuideCallback callback = downloadListener.callback;
        if (callback != null) {
            MainThread2.runOnMainThread(() -> reportResult(callback, downloadListener.targetPath));
        }
        ANRTrace.a(9552);
    }
}
