package com.renvozo.library.analytics.consumer;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.net.HttpClient;

/**
 * Told of each upload request's answer and how long it took.
 */
public interface UploadCallback {
    /**
     * timeSpent is in milliseconds of the boot clock, measured around the post.
     */
    void onUploadResult(long timeSpent, @NonNull HttpClient.HttpResponse response);
}
