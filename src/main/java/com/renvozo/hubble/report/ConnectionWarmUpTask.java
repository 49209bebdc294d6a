/*
 * Makes a blocking call, so it belongs on a worker thread. It builds a HEAD request, executes it
 * synchronously on the given client and reports success or failure, with the url, to an optional
 * callback.
 */
package com.renvozo.hubble.report;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Opens a connection to one host ahead of use: a HEAD request to its base url, so the client's
 * pool then holds a connection (DNS, TCP and TLS done). The callback hears how it went.
 */
public class ConnectionWarmUpTask implements Runnable {

    private final OkHttpClient client;
    private final ConnectionCallback callback;
    private final String baseUrl;

    public ConnectionWarmUpTask(OkHttpClient client, ConnectionCallback callback, String baseUrl) {
        this.client = client;
        this.callback = callback;
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().url(baseUrl).head().build();
        // Any response counts as success, whatever its HTTP status. Try-with-resources closes the
        // response, so the connection is released back to the client. IO and runtime failures of
        // the call are reported along with the exception.
        try (Response response = client.newCall(request).execute()) {
            if (callback != null) {
                callback.onComplete(true, baseUrl, null);
            }
        } catch (IOException | RuntimeException e) {
            if (callback != null) {
                callback.onComplete(false, baseUrl, e);
            }
        }
    }
}
