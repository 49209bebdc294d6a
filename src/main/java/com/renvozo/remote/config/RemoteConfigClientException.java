package com.renvozo.remote.config;

/**
 * The fetch failed on this side: no connection, an unreadable answer, no instance id.
 */
public class RemoteConfigClientException extends RemoteConfigException {
    /**
     * The fetch found a local problem and has no underlying exception to pass on.
     */
    public RemoteConfigClientException(String message) {
        super(message);
    }

    /**
     * ModernFetchClient passes the IOException or JSONException here as the cause.
     */
    public RemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
