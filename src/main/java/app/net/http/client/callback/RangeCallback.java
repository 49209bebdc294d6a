package app.net.http.client.callback;

import java.util.List;
import java.util.Map;

import app.http.HttpRequest;
import app.http.HttpResponse;
import app.sdk.net.http.api.ResponseHandler;

/**
 * A response handler that hands on the answer as text: status code, headers and body, or the
 * failure. Subclasses override onResponse or onSuccess for the answer, and onFailure.
 */
public abstract class RangeCallback extends ResponseHandler {

    /**
     * The answer passes on as status, headers and body text, then reaches the three-argument
     * onSuccess by way of onResponse.
     */
    @Override
    public void onSuccess(HttpResponse response) {
        onResponse(response.getStatusCode(), response.getHeaders(), response.getBodyString());
    }

    /**
     * An override that does not call super keeps the three-argument onSuccess from running.
     */
    public void onResponse(int statusCode, Map<String, List<String>> headers, String body) {
        onSuccess(statusCode, headers, body);
    }

    public void onSuccess(int statusCode, Map<String, List<String>> headers, String body) {
    }

    @Override
    public void onError(HttpRequest request, Exception e) {
        onFailure(request, e);
    }

    public abstract void onFailure(HttpRequest request, Exception e);
}
