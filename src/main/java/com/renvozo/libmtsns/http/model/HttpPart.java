package com.renvozo.libmtsns.http.model;

import java.util.HashMap;

/**
 * One request of a share platform's batch: its url and parameters (a File value is sent as a
 * file part).
 */
public class HttpPart {
    public String url;
    public HashMap<String, Object> params;

    /**
     * Both are stored as given; the map is not copied.
     */
    public HttpPart(String url, HashMap<String, Object> params) {
        this.url = url;
        this.params = params;
    }
}
