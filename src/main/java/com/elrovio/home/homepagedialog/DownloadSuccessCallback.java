/*
 * Download callback for a model picture that races a timeout. Success removes the pending
 * onFailTask from the main thread and posts onSuccessTask there. Start, progress and error do
 * nothing, so a failed download is settled only by the fail task.
 */
package com.elrovio.home.homepagedialog;

import androidx.annotation.NonNull;

import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.util.MainThread2;
import com.renvozo.library.util.Debug.Debug;

/**
 * Connects download completion to the 2-second timeout race. Only success is reported; errors are
 * left to the timeout.
 */
public final class DownloadSuccessCallback implements DownloadCallback {

    /**
     * folder and fileName are used only to build the success log line.
     */
    final String folder;
    final String fileName;
    final Runnable onSuccessTask;
    final Runnable onFailTask;

    /**
     * Package-private, so it is created from inside this package together with the two runnables
     * it coordinates.
     */
    DownloadSuccessCallback(String folder, String fileName, Runnable onSuccessTask, Runnable onFailTask) {
        this.folder = folder;
        this.fileName = fileName;
        this.onSuccessTask = onSuccessTask;
        this.onFailTask = onFailTask;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(@NonNull Exception e) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        Debug.e("qrt", "DL模特图下载成功: " + folder + '/' + fileName);

        // Cancels the pending timeout before posting success, so that routing happens once.
        MainThread2.removeFromMain(this.onFailTask);
        // Posted on every success, even when the timeout task has already run.
        MainThread2.runOnMainThread(this.onSuccessTask);
    }

}
