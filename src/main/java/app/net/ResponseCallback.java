package app.net;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Receives the result of one BaseRequest. Every step has a default (ApiCallbackDefaults), so a
 * callback overrides only what it needs:
 * <ul>
 * <li>handleResponse: true takes the raw response over; false lets the request parse its body as
 * getType() and pass it to onSuccess. The raw response goes on through handleHttpResponse,
 * parseResponse and onResponse(Response), which callbacks may override instead.</li>
 * <li>onSuccess(data), also reachable as onResponse(data); onFailure(error), also onError;
 * onComplete after either.</li>
 * </ul>
 */
public interface ResponseCallback<T> {

    /**
     * The default returns false, so the request parses the body unless a step is overridden.
     */
    default boolean handleResponse(Response response) {
        return ApiCallbackDefaults.handleResponse(this, response);
    }

    default boolean handleHttpResponse(Response response) {
        return ApiCallbackDefaults.handleHttpResponse(this, response);
    }

    default boolean parseResponse(Response response) {
        return ApiCallbackDefaults.parseResponse(this, response);
    }

    /** May fail reading or parsing the body: the failure then goes to onFailure. */
    default boolean onResponse(Response response) throws java.io.IOException, org.json.JSONException {
        return ApiCallbackDefaults.onResponse(this, response);
    }

    default void onSuccess(T data) {
        // Overriding onSuccess bypasses onResponse(T); override one of the two.
        onResponse(data);
    }

    default void onResponse(T data) {
    }

    default void onFailure(Throwable error) {
        // Overriding onFailure without calling on means onError is no longer called.
        ApiCallbackDefaults.onFailure(this, error);
    }

    default void onError(Throwable error) {
        ApiCallbackDefaults.onError(this, error);
    }

    default void onComplete() {
        ApiCallbackDefaults.onComplete(this);
    }

    /** The type the response body is read as: by default the callback's type argument. */
    default Type getType() {
        // Worked out by reflection on each call; override it when the class cannot carry the type,
        // e.g. a type variable.
        return ApiCallbackDefaults.getType(this);
    }
}
