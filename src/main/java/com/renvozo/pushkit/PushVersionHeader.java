/*
 * Provides a new OkHttp Request.Builder already carrying the X-PUSH-VERSION header set to V2.
 */
package com.renvozo.pushkit;

import okhttp3.Request;

public class PushVersionHeader {
    private static final String VERSION_HEADER_NAME = "X-PUSH-VERSION";

    private static final String VERSION_VALUE = "V2";

    public static Request.Builder versionHeaderBuilder() {
        return new Request.Builder().addHeader(VERSION_HEADER_NAME, VERSION_VALUE);
    }
}
