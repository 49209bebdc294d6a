/*
 * Receives the outcome of an A/B fetch: onResponse gets the HTTP status code and raw body bytes in
 * a ResponseData, and onFailure gets the exception from the config check, the network or body
 * reading.
 */
package com.renvozo.library.abtesting;

import com.res.ANRTrace;

public interface AbTestingCallback {

    void onResponse(ResponseData response);

    void onFailure(Exception e);

    class ResponseData {

        public ResponseData(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        int statusCode;
        byte[] body;

        int getStatusCode() {
            ANRTrace.e(51778);
            int result = statusCode;
            ANRTrace.a(51778);
            return result;
        }

        byte[] getBody() {
            ANRTrace.e(51779);
            byte[] result = body;
            ANRTrace.a(51779);
            return result;
        }

    }

}
