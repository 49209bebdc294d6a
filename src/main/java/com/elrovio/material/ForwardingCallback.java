/*
 * Wraps a caller's download listener so the DownloadQueue learns of each completed or failed task
 * before the caller does. Success and error first update the queue through its static bridge
 * methods and then forward to the delegate, while start, progress and finish only forward. A null
 * delegate is allowed; then only the queue bookkeeping runs.
 */
package com.elrovio.material;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingCallback implements DownloadTaskListener {

    final com.elrovio.material.DownloadQueue queue;
    /**
     * The caller's original listener, which may be null.
     */
    final DownloadTaskListener delegate;

    ForwardingCallback(DownloadQueue queue, DownloadTaskListener delegate) {
        this.queue = queue;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(@NonNull DownloadTask downloader, @NonNull String saveFilePath) {
        ANRTrace.enter(25491);
        // checkNotNullParameter throws on a null argument before any bookkeeping or forwarding.
        Intrinsics.checkNotNullParameter(downloader, "task");
        Intrinsics.checkNotNullParameter(saveFilePath, "path");
        // Only a task still in the running list is reported as completed. A waiting duplicate that
        // the queue itself reports as succeeded is not in that list, so the queue does not handle
        // it a second time.
        if (com.elrovio.material.DownloadQueue.getRunningRequests(this.queue).contains(downloader))
            com.elrovio.material.DownloadQueue.onTaskCompleted(this.queue, downloader);

        DownloadTaskListener callback = this.delegate;
        if (callback != null) {
            callback.onSuccess(downloader, saveFilePath);
        }
        ANRTrace.exit(25491);
    }

    @Override
    public void onError(@NonNull DownloadTask downloader,
                      @NonNull Exception e) {
        ANRTrace.enter(25490);
        Intrinsics.checkNotNullParameter(downloader, "task");
        Intrinsics.checkNotNullParameter(e, "e");
        // Failures are reported whether or not the task is running. For a task that is not
        // running, the removal does nothing, but the url is still marked failed and a dispatch is
        // still posted.
        com.elrovio.material.DownloadQueue.onTaskFailed(this.queue, downloader);
        DownloadTaskListener callback = this.delegate;
        if (callback != null)
            callback.onError(downloader, e);
        ANRTrace.exit(25490);
    }

    @Override
    public void onStart2(@NonNull DownloadTask downloader) {
        ANRTrace.enter(25487);
        Intrinsics.checkNotNullParameter(downloader, "task");
        DownloadTaskListener callback = this.delegate;
        if (callback != null)
            callback.onStart2(downloader);
        ANRTrace.exit(25487);
    }

    // 下载进度
    @Override
    public void onProgress2(@NonNull DownloadTask downloader,
                           long totalSize,
                           long current) {
        ANRTrace.enter(25488);
        Intrinsics.checkNotNullParameter(downloader, "task");
        DownloadTaskListener callback = this.delegate;
        if (callback != null)
            callback.onProgress2(downloader, totalSize, current);
        ANRTrace.exit(25488);
    }

    @Override
    public void onFinish(@NonNull DownloadTask downloader) {
        ANRTrace.enter(25489);
        Intrinsics.checkNotNullParameter(downloader, "task");
        DownloadTaskListener callback = this.delegate;
        if (callback != null) {
            callback.onFinish(downloader);
        }
        ANRTrace.exit(25489);
    }
}
