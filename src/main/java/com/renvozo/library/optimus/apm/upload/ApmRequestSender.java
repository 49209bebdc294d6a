/*
 * Implements ApmTransport by passing each request to the shared HttpClientManager instance and
 * returning its response; exceptions from execute reach the caller, and handleResult does nothing
 * with the list it receives.
 */
package com.renvozo.library.optimus.apm.upload;

import com.res.ANRTrace;

import app.http.HttpClientManager;
import app.http.HttpRequest;
import app.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

public class ApmRequestSender implements ApmTransport {

    @Override
    public HttpResponse send(HttpRequest request) throws Exception {
        ANRTrace.e(55571);
        HttpResponse response = HttpClientManager.getInstance().execute(request);
        ANRTrace.a(55571);
        return response;
    }

    @Override
    public void handleResult(List<JSONObject> result) {
        ANRTrace.e(55570);
        ANRTrace.a(55570);
    }
}
