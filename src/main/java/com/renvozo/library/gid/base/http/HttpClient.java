package com.renvozo.library.gid.base.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public abstract class HttpClient {
    public static final int MAX_CODE_LENGTH = 64;

    public static final int CODE_NONE = -1;
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_RETRY = 1;
    public static final int CODE_FAILURE = 2;
    public static final int CODE_TIMEOUT = 3;
    public static final int CODE_CANCELLED = 4;

    protected static final int CONNECT_TIMEOUT_MS = 10000;
    protected static final int READ_TIMEOUT_MS = 10000;
    protected static final int MAX_RETRIES = 3;

    abstract public HttpResponse post(@NonNull String url, @Nullable byte[] data);

    abstract public HttpResponse get(@NonNull String url);

    /**
     * Response from HttpClient
     */
    public static class HttpResponse {
        int errorType;
        int statusCode;
        boolean success;
        byte[] body;

        public byte[] getBody() {
            return body;
        }

        public int getErrorType() {
            return errorType;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public boolean isSuccess() {
            return success;
        }

        @Override
        public String toString() {
            return "HttpResponse{" +
                    "code=" + statusCode +
                    ", body=" + Arrays.toString(body) +
                    '}';
        }
    }
}
