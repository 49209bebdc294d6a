package com.renvozo.libmtsns.http.model;

import app.http.HttpRequest;

/**
 * A request on its way, kept so it can be cancelled: when it started, its url (its tag), and the
 * request.
 */
public class HttpTask {
    /**
     * id holds the start time, so tasks started in the same instant can share it.
     */
    public final long id;
    public final String tag;
    public final HttpRequest request;

    public HttpTask(long id, String tag, HttpRequest request) {
        this.id = id;
        this.tag = tag;
        this.request = request;
    }
}
