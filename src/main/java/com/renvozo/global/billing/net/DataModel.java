package com.renvozo.global.billing.net;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * One request to the purchase server and its answer: the signed url, headers and parameters
 * the request spec fills, then the answer's code ("0" success), message and data, read as the
 * spec's entity class.
 */
public class DataModel<T> {

    public enum HttpMethod {
        GET, POST
    }

    public String url;
    public final Map<String, String> headers = new HashMap<>();
    /**
     * A TreeMap keeps the parameters sorted by key, so buildUrl sees them in a fixed order. Null
     * keys throw.
     */
    public final Map<String, Object> params = new TreeMap<>();

    public String code;
    public String msg;
    public T data;

    private final Class<T> dataType;

    protected DataModel(RequestSpec<T> spec, HttpMethod method) {
        // fillParams must run before buildUrl so the url covers every parameter. Anything a
        // subclass adds after super() is not in the url.
        spec.fillParams(headers, params);
        url = spec.buildUrl(params, method);
        dataType = spec.getEntityClass();
    }

    public Type getDataType() {
        return dataType;
    }

    @Override
    public String toString() {
        return "DataModel{url=" + url + ", code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
