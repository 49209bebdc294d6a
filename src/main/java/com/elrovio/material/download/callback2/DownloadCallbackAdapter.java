/*
 * Forwards download events from a DownloadTaskListener to a DownloadCallback. Each listener method
 * checks its arguments for null and then calls at most one delegate method. Progress is turned
 * into a whole percentage, and onFinish reaches nothing. Every method, including getDelegate,
 * brackets its work between ANRTrace.e and ANRTrace.a with one shared number.
 */
package com.elrovio.material.download.callback2;

import androidx.annotation.NonNull;

import com.elrovio.material.DownloadTaskListener;
import com.elrovio.material.DownloadTask;
import com.elrovio.material.download.callback.DownloadCallback;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a DownloadTaskListener to the older DownloadCallback; the task and saved path are dropped,
 * so the delegate only learns start, progress, success and error.
 */
public final class DownloadCallbackAdapter implements DownloadTaskListener {
    @NonNull
    private final DownloadCallback delegate;

    public DownloadCallbackAdapter(@NonNull DownloadCallback onDownloadListener) {
        // A null callback fails here at construction, so every later forward can rely on delegate
        // being set.
        Intrinsics.checkNotNullParameter(onDownloadListener, "onDownloadListener");
        this.delegate = onDownloadListener;
    }

    @Override
    public void onError(@NonNull DownloadTask task, @NonNull Exception e) {
        ANRTrace.e(25580);
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(e, "e");
        this.delegate.onError(e);
        ANRTrace.a(25580);
    }

    @Override
    public void onSuccess(@NonNull DownloadTask task, @NonNull String path) {
        ANRTrace.e(25581);
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(path, "path");
        // The saved path is checked for null, but the delegate receives no arguments.
        this.delegate.onSuccess();
        ANRTrace.a(25581);
    }

    @Override
    public void onStart2(@NonNull DownloadTask task) {
        ANRTrace.e(25577);
        Intrinsics.checkNotNullParameter(task, "task");
        this.delegate.onStart();
        ANRTrace.a(25577);
    }

    @Override
    public void onFinish(@NonNull DownloadTask task) {
        ANRTrace.e(25578);
        // The task is only null-checked and nothing reaches the delegate, so it learns of the end
        // only through onSuccess or onError.
        Intrinsics.checkNotNullParameter(task, "task");
        ANRTrace.a(25578);
    }

    @Override
    public void onProgress2(@NonNull DownloadTask task, long soFarBytes, long totalBytes) {
        ANRTrace.e(25579);
        Intrinsics.checkNotNullParameter(task, "task");
        // The percentage comes from float division followed by truncation: 512 of 2048 bytes gives
        // 0.25 * 100 = 25. With totalBytes 0 the quotient is NaN (when soFarBytes is also 0) or
        // infinite, which the int cast turns into 0 or Integer.MAX_VALUE.
        this.delegate.onProgress((int) (((float) soFarBytes) / ((float) totalBytes) * 100));
        ANRTrace.a(25579);
    }

    @NonNull
    public final DownloadCallback getDelegate() {
        ANRTrace.e(25582);
        DownloadCallback downloadCallback = this.delegate;
        ANRTrace.a(25582);
        return downloadCallback;
    }
}
