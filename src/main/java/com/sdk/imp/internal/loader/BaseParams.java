package com.sdk.imp.internal.loader;

import app.http.NameValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to the ad server: the endpoint taken from {@link AdServerConfig} when the request is
 * created, and the query parameters in the order they were added (keys may repeat).
 */
public abstract class BaseParams {

    /**
     * Read once at construction, so a later setServer does not change a request already built.
     */
    protected String host = AdServerConfig.getHost();
    protected String path = AdServerConfig.getPath();
    protected int port = AdServerConfig.getPort();
    protected final List<NameValue> params = new ArrayList<>();

    /**
     * Returns the live list; adding to it changes the request.
     */
    public List<NameValue> getParams() {
        return params;
    }
}
