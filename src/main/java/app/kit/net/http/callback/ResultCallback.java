package app.kit.net.http.callback;

import java.util.List;
import java.util.Map;

import app.http.HttpRequest;
import app.http.HttpResponse;
import app.sdk.net.http.api.ResponseHandler;

/**
 * A response handler that reads the whole answer as text: onResponse gets the status code, the
 * headers and the body (null when it could not be read); a failed call goes to onException.
 */
public abstract class ResultCallback extends ResponseHandler {

    public abstract void onResponse(int statusCode, Map<String, List<String>> responseHeaders, String responseStr);

    /** The request failed or its body could not be read. */
    public void onException(HttpRequest httpRequest, Exception e) {
    }

    @Override
    public void onSuccess(HttpResponse response) {
        // The body is read before close, which ends the response; onResponse then runs on a closed
        // response.
        String body = response.getBodyString();
        response.close();
        onResponse(response.getStatusCode(), response.getHeaders(), body);
    }

    @Override
    public void onError(HttpRequest task, Exception e) {
        // Only forwards, so onException is the single failure hook for subclasses.
        onException(task, e);
    }
}
