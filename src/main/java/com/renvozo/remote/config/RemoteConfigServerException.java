package com.renvozo.remote.config;

/**
 * The config server answered with an error status.
 */
public class RemoteConfigServerException extends RemoteConfigException {
    /**
     * The HTTP status the server sent, for example 500; the message is OkHttp's response message.
     */
    private final int httpStatusCode;

    public RemoteConfigServerException(int httpStatusCode, String message) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
