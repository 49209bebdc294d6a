/*
 * Carries a POST builder and its callback onto the http thread, where run() hands both unchanged
 * to HttpManager.post.
 */
package com.renvozo.global.billing.net;

import com.renvozo.global.billing.net.http.ApiRequest;

/** Runs a POST of HttpManager on its http thread. */
class PostRunnable implements Runnable {
    private final HttpManager manager;
    private final ApiRequest.Builder builder;
    private final DataCallback callback;

    PostRunnable(HttpManager manager, ApiRequest.Builder builder, DataCallback callback) {
        this.manager = manager;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.post(builder, callback);
    }
}
