/*
 * Callbacks for a DownloadTask's lifecycle: start, progress as current and total counts, success
 * with the saved file path, error, and a final onFinish.
 */
package com.elrovio.material;

import androidx.annotation.NonNull;

public interface DownloadTaskListener {

    /**
     * Called when the download request starts.
     */
    void onStart2(@NonNull DownloadTask task);

    /**
     * The task is passed to every callback, so one listener can serve several tasks.
     */
    void onProgress2(@NonNull DownloadTask task, long current, long total);

    void onSuccess(@NonNull DownloadTask task, @NonNull String filePath);

    void onError(@NonNull DownloadTask task, @NonNull Exception e);

    /**
     * Called by cancel every time, whether or not a download was running.
     */
    void onFinish(@NonNull DownloadTask task);
}
