package com.renvozo.libmtsns.net.http;

/**
 * The course of a batch of share platform requests: each part's start, progress, answer or
 * error (by url and start time), then the end of the batch.
 */
public interface HttpListener {
    /**
     * All callbacks default to doing nothing; url together with startTime tells apart parts
     * sharing a url.
     */
    default void onStart(String url, long startTime) {
    }

    default void onProgress(String url, long startTime, int percent) {
    }

    /** False when the answer could not be used. */
    default boolean onSuccess(String url, long startTime, String body) {
        return true;
    }

    default void onError(String url, long startTime, int statusCode, Exception error) {
    }

    default void onFinish() {
    }
}
