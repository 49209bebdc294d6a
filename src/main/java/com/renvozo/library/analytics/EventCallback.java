package com.renvozo.library.analytics;

/**
 * Told of each upload request: HTTP code, response body, time taken, whether an answer came and
 * the client's status code.
 */
public interface EventCallback {
    /**
     * errorCode is the client's own status, separate from httpStatusCode.
     */
    void onMonitorEvent(int httpStatusCode, String responseCode, double elapseTime, boolean isConnected, int errorCode);
}
