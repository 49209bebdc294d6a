package com.renvozo.http.api;

import app.net.ApiClient;
import app.net.BaseRequest;

/**
 * The app's online switches and the order of its mini apps.
 */
public class AdvanceApi {

    /** The ordered list of mini apps, read as SwitchResponse&lt;list&gt;. */
    public BaseRequest getMiniAppOrderList() {
        // Only builds the request. The caller enqueues it and reads the answer.
        return ApiClient.getInstance().putRequest(ApiClient.getHost() + "/v1/mini_app/order")
                .addParam("app_id", "YOUR_APP_ID");
    }

    /** One online switch: its name and state (1 on). */
    public static class SwitchInfo {
        private String name;
        /**
         * 1 means on. Gson fills this, and a missing field stays 0.
         */
        private int state;

        public String getName() {
            return name;
        }

        public int getState() {
            return state;
        }
    }

    /** A switch answer carrying a value of type T. */
    public static class SwitchResponse<T> {
        private String name;
        private T value;

        public String getName() {
            return name;
        }

        public T getValue() {
            return value;
        }
    }
}
