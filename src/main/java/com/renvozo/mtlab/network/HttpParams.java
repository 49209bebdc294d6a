/*
 * Collects string name/value pairs through a chained builder; HttpRequest sends them as headers or
 * as query parameters.
 */
package com.renvozo.mtlab.network;

import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数封装
 *
 */
public class HttpParams {
    private Map<String, String> params;

    public HttpParams(Map<String, String> params) {
        // Keeps the given map itself, so add calls made on a builder after build() also change the
        // params it returned.
        this.params = params;
    }

    public Map<String, String> getParams() {
        ANRTrace.e(56294);
        Map<String, String> temp = params;
        ANRTrace.a(56294);
        return temp;
    }

    public static class HttpParamsBuilder {
        Map<String, String> params = new HashMap<>();

        public HttpParamsBuilder add(String key, String value) {
            ANRTrace.e(56137);
            // A repeated key replaces the earlier value.
            params.put(key, value);
            ANRTrace.a(56137);
            return this;
        }

        public HttpParams build() {
            ANRTrace.e(56138);
            HttpParams temp = new HttpParams(params);
            ANRTrace.a(56138);
            return temp;
        }
    }
}
