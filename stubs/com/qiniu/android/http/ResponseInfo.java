/*
 * Stand-in for the Qiniu cloud storage SDK (com.qiniu.android), which no registry serves: the
 * members the app calls. There is no storage server here: an upload never starts, and its
 * completion handler hears a network failure on the main thread, as from the real SDK.
 */
package com.qiniu.android.http;

public final class ResponseInfo {
    /** The SDK's code for a request that could not reach the server. */
    public static final int NetworkError = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
