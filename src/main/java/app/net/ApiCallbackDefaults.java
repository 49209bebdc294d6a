package app.net;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * The default steps of a ResponseCallback, for callbacks that override a step and still want
 * the default: each passes the raw response on to the next step, a failure on to onError.
 */
public final class ApiCallbackDefaults {

    private static final String TAG = "XHttp";

    private ApiCallbackDefaults() {
    }

    public static boolean handleResponse(ResponseCallback<?> callback, Response response) {
        // Each default calls the next step on the callback, so overriding any step replaces the
        // steps after it unless the override calls on.
        return callback.handleHttpResponse(response);
    }

    public static boolean handleHttpResponse(ResponseCallback<?> callback, Response response) {
        return callback.parseResponse(response);
    }

    public static boolean parseResponse(ResponseCallback<?> callback, Response response) {
        try {
            return callback.onResponse(response);
        } catch (java.io.IOException | org.json.JSONException e) {
            callback.onFailure(e);
            return true;
        }
    }

    /** Last of the raw-response steps: not handled, so the request parses the body itself. */
    public static boolean onResponse(ResponseCallback<?> callback, Response response) {
        return false;
    }

    public static void onFailure(ResponseCallback<?> callback, Throwable error) {
        // onFailure forwards to onError, whose default only logs, so overriding onError alone
        // still sees every failure.
        callback.onError(error);
    }

    public static void onError(ResponseCallback<?> callback, Throwable error) {
        Log.w(TAG, "request failed: " + error);
    }

    /** Nothing is left to do after the result has been delivered. */
    public static void onComplete(ResponseCallback<?> callback) {
    }

    /** The type argument the callback's class gives ResponseCallback, or Object. */
    public static Type getType(ResponseCallback<?> callback) {
        // Walks superclasses, so a subclass of a generic base class still finds its type; at each
        // level interfaces are checked before the superclass.
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                Type found = typeArgument(t);
                if (found != null) {
                    return found;
                }
            }
            Type found = typeArgument(c.getGenericSuperclass());
            if (found != null) {
                return found;
            }
        }
        // Object makes BaseRequest hand over the raw body text.
        return Object.class;
    }

    private static Type typeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type raw = p.getRawType();
            if (raw instanceof Class && ResponseCallback.class.isAssignableFrom((Class<?>) raw)) {
                Type arg = p.getActualTypeArguments()[0];
                // A type variable or wildcard is skipped and the search goes on up the hierarchy.
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
        }
        return null;
    }
}
