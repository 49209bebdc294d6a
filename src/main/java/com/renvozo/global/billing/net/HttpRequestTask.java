/*
 * Carries a download's url, request and callback to the http thread. run() passes them to the
 * static HttpManager.downloadFile, so no manager instance is held.
 */
package com.renvozo.global.billing.net;

/** Runs a download of HttpManager on its http thread. */
class HttpRequestTask implements Runnable {
    private final String url;
    private final DownloadRequest request;
    private final DownloadCallback callback;

    HttpRequestTask(String url, DownloadRequest request, DownloadCallback callback) {
        this.url = url;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpManager.downloadFile(url, request, callback);
    }
}
