/*
 * Carries the upload url, the FileUploadRequest and its callback to the http thread, where run()
 * passes them unchanged to HttpManager.upload.
 */
package com.renvozo.global.billing.net;

/** Runs an upload of HttpManager on its http thread. */
class UploadRunnable implements Runnable {
    private final HttpManager manager;
    private final String url;
    private final FileUploadRequest request;
    private final DataCallback callback;

    UploadRunnable(HttpManager manager, String url, FileUploadRequest request, DataCallback callback) {
        this.manager = manager;
        this.url = url;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.upload(url, request, callback);
    }
}
