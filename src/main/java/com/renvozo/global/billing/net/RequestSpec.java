package com.renvozo.global.billing.net;

import java.util.Map;

/**
 * What a request to the purchase server is (ApiRequest): its headers and parameters, its signed
 * url for a method, and the class its answer's data is read as.
 */
public interface RequestSpec<T> {
    /**
     * The maps come from DataModel: a HashMap for headers and a sorted TreeMap for parameters.
     */
    void fillParams(Map<String, String> headerMap, Map<String, Object> paramsMap);

    /**
     * Called after fillParams, with the parameters already in the map.
     */
    String buildUrl(Map<String, Object> paramsMap, DataModel.HttpMethod method);

    Class<T> getEntityClass();
}
