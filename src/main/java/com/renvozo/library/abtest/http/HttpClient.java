/*
 * Defines a blocking HTTP abstraction in which post2 and get2 return an HttpResponse that records
 * outcome type, status code, raw body and a success flag. It also holds shared timeout, retry and
 * result-type constants.
 */
package com.renvozo.library.abtest.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class HttpClient {

    public static final int BUFFER_SIZE = 64;

    protected static final int CONNECT_TIMEOUT = 30000;
    protected static final int READ_TIMEOUT = 30000;
    protected static final int RETRY_COUNT = 3;
    /**
     * Outcome categories stored in HttpResponse.type, kept separate from the HTTP status code in
     * HttpResponse.code.
     */
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_CANCELED = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_NO_CONNECTION = 3;
    public static final int TYPE_TIMEOUT = 4;

    /**
     * Status code left in a response when no HTTP status was received.
     */
    public static final int CODE_UNSET = -1;

    public abstract HttpResponse post2(@NonNull String url, @Nullable byte[] body);

    public abstract HttpResponse get2(@NonNull String url);

    public static class HttpResponse {
        /**
         * Fields are package-private, so same-package client implementations fill them directly.
         */
        int type;
        int code;
        byte[] body;
        boolean success;

        public byte[] getBody() {
            return body;
        }

        public int getType() {
            return type;
        }

        public int getCode() {
            return code;
        }

        public boolean isSuccess() {
            return success;
        }

        @Override
        public String toString() {
            return "HttpResponse{" +
                    "code=" + code +
                    ", body=" + Arrays.toString(body) +
                    '}';
        }
    }
}
