/*
 * Keeps one process-wide OkHttpClient.Builder that request code configures and builds clients
 * from, and cancels the queued and running calls made through it. Clients built from one builder
 * share its dispatcher, so cancelling through any of them reaches calls made by all of them.
 */
package com.renvozo.mtlab.network;

import com.res.ANRTrace;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 单例网络请求客户端
 *
 */
public class HttpClient {
    /**
     * Public and replaceable, hence the null check in cancelRequests.
     */
    public OkHttpClient.Builder builder = null;

    private static final HttpClient INSTANCE;

    static {
        ANRTrace.e(56256);
        INSTANCE = new HttpClient();
        ANRTrace.a(56256);
    }

    private HttpClient() {
        builder = new OkHttpClient.Builder();
    }

    public static HttpClient getInstance() {
        ANRTrace.e(56252);
        HttpClient temp = INSTANCE;
        ANRTrace.a(56252);
        return temp;
    }

    private void cancelAllCalls() {
        ANRTrace.e(56255);
        // The client built here only exposes the shared dispatcher and is then discarded.
        for (Call call : builder.build().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : builder.build().dispatcher().runningCalls()) {
            call.cancel();
        }
        ANRTrace.a(56255);
    }

    /**
     * 取消请求
     */
    public void cancelRequests() {
        ANRTrace.e(56254);
        if (builder == null) {
            ANRTrace.a(56254);
            return;
        }
        cancelAllCalls();
        ANRTrace.a(56254);
    }

    /**
     * 获取 OkHttpClient.Builder
     */
    public OkHttpClient.Builder getBuilder() {
        ANRTrace.e(56253);
        OkHttpClient.Builder temp = builder;
        ANRTrace.a(56253);
        return temp;
    }
}
