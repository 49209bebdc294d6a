/*
 * Callback contract for HTTP results: onResponse gets the status code and raw body, while onError
 * gets the failure exception.
 */
package com.renvozo.library.abtest.http;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface HttpCallback {

    class ResponseData {
        /**
         * Package-private, so only the constructor or same-package code sets these.
         */
        int code;
        byte[] body;

        public ResponseData(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }

        public byte[] getBody() {
            return body;
        }

        public int getCode() {
            return code;
        }
    }

    void onResponse(ResponseData response);

    void onError(Exception e);

}
