package com.renvozo.library.optimus.apm.upload;

import org.json.JSONObject;

import java.util.List;

import app.http.HttpRequest;
import app.http.HttpResponse;

/**
 * How APM requests go out, and what is done with the attached files' upload results.
 */
public interface ApmTransport {
    /**
     * Failures come back as exceptions for the caller to handle.
     */
    HttpResponse send(HttpRequest request) throws Exception;

    void handleResult(List<JSONObject> result);
}
