package com.renvozo.mtuploader;

/**
 * The course of one file upload (by the upload id): started, progress in percent, retries, and
 * the end: success with the server's answer, a failure of the upload, or an error (token,
 * service). Callers override the events they use.
 */
public interface UploadCallback {

    default void onStart(String id) {
    }

    default void onProgress(String id, int percent) {
    }

    default void onRetry(String id, int retries) {
    }

    default void onSuccess(String id, String result) {
    }

    /** Success reported by the upload service, with the faces it found in the image. */
    default void onSuccess(String id, int faceCount, String result) {
        // Drops the face count, so a caller who overrides only the two-argument onSuccess still
        // hears this success.
        onSuccess(id, result);
    }

    default void onFail(String id, int failCode, String message) {
    }

    default void onFailure(String id, String result) {
        // Reported as onFail with code -1.
        onFail(id, -1, result);
    }

    /** An error before or around the upload (no file, no token, service gone). */
    default void onError(String id, int code, String message) {
        // Chain: onError falls to onGetTokenError, which falls to onFail, so overriding onFail
        // alone catches every error.
        onGetTokenError(id, code, message);
    }

    default void onGetTokenError(String id, int code, String message) {
        onFail(id, code, message);
    }

    /** A status code the upload service reports while it works. */
    default void onStatus(String id, int status) {
    }
}
