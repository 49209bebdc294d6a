package com.renvozo.global.billing.net;

/** Progress and result of a file download. */
public interface DownloadCallback {

    /** @param total the size, or -1 when the server did not send it */
    void onProgress(long read, long total);

    /** @param path the saved file, or "" on failure */
    void onComplete(boolean success, HttpConstant.ErrorMsg errorMsg, String path);

    /** A download that failed before any data arrived; the same as {@link #onComplete}. */
    default void onDownloadResult(boolean success, HttpConstant.ErrorMsg errorMsg, String path) {
        // Implementers need only onComplete. Overriding this separates failures that happen before
        // any data arrives.
        onComplete(success, errorMsg, path);
    }
}
