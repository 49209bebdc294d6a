/*
 * Stand-in for the Qiniu cloud storage SDK (com.qiniu.android), which no registry serves: the
 * members the app calls. There is no storage server here: an upload never starts, and its
 * completion handler hears a network failure on the main thread, as from the real SDK.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

public final class UploadManager {
    public UploadManager(Configuration config) {
    }

    /** No server: the handler hears a network error for the key. */
    public void put(String filePath, final String key, String token, final UpCompletionHandler complete,
                    UploadOptions options) {
        // Ignores the file, token and options; the real SDK uploads with them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                complete.complete(key, new ResponseInfo(ResponseInfo.NetworkError,
                        "Qiniu stand-in: no storage server"), null);
            }
        });
    }
}
