/*
 * Stand-in for the GIPHY core SDK (com.giphy.sdk.core), which no registry serves: the members the
 * app calls. There is no GIPHY server here: a search or trending call completes on the main
 * thread with no result and an error, the way a failed call completes.
 */
package com.giphy.sdk.core.network.api;

import android.os.Handler;
import android.os.Looper;

import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.network.response.ListMediaResponse;

import java.io.IOException;

public class GPHApiClient {
    public GPHApiClient(String apiKey) {
    }

    public void search(String searchQuery, MediaType type, Integer limit, Integer offset, Object rating,
                       Object lang, CompletionHandler<ListMediaResponse> completionHandler) {
        fail(completionHandler);
    }

    public void trending(MediaType type, Integer limit, Integer offset, Object rating,
                         CompletionHandler<ListMediaResponse> completionHandler) {
        fail(completionHandler);
    }

    /**
     * No request is sent; unlike the real client, every call ends here.
     */
    private static void fail(final CompletionHandler<ListMediaResponse> completionHandler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                completionHandler.onComplete(null, new IOException("GIPHY stand-in: no server"));
            }
        });
    }
}
