/*
 * Collects one HTTP request in mutable fields through chained setters, and only builds an OkHttp
 * call when execute or enqueue runs. newCall applies the headers, tag, cache policy and the
 * client-wide onPrepare hook. It then either builds a GET from the parameters or asks the
 * subclass's buildRequest. Every outcome ends in deliver or deliverFailure, which report to the
 * callback and then call onComplete. cancel and the call field can be used from other threads,
 * which is why those fields are volatile.
 */
package app.net;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.renvozo.webview.utils.GsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP request over ApiClient's client: url, parameters, headers, tag, then execute or
 * enqueue with a ResponseCallback. The subclass builds the request for its method (GET with
 * query, JSON post, multipart, download); get() sends any request as a GET with its parameters in
 * the query. The body of a response the callback does not take over is read as its getType().
 */
public abstract class BaseRequest {

    private static final String TAG = "XHttp";

    private String url;
    /**
     * A LinkedHashMap keeps insertion order, so GET query parameters appear in the order they were
     * added. Re-adding a key replaces its value but keeps its first position.
     */
    private final HashMap<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private boolean sync;
    private boolean forceGet;
    private boolean cacheEnabled = true;
    private boolean logEnabled;
    private ResponseCallback callback;
    private volatile boolean canceled;
    private volatile Call call;

    public BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    /**
     * A null key or value is dropped without notice, so addParam("page", null) leaves any earlier
     * page value in place.
     */
    public BaseRequest addParam(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Only one value per header name is kept. A second addHeader with the same key replaces the
     * first instead of sending both.
     */
    public BaseRequest addHeader(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Sends this request as a GET, its parameters in the query. */
    public BaseRequest get() {
        forceGet = true;
        return this;
    }

    /** true: execute runs the call on the calling thread and returns after the callback. */
    public BaseRequest sync(boolean sync) {
        this.sync = sync;
        return this;
    }

    public BaseRequest enableCache() {
        cacheEnabled = true;
        return this;
    }

    public BaseRequest disableCache() {
        cacheEnabled = false;
        return this;
    }

    public BaseRequest enableLog() {
        logEnabled = true;
        return this;
    }

    /** Sends the request to another host (scheme and authority of the given url). */
    public BaseRequest setHost(String host) {
        // Only scheme and authority change. For example, a url with scheme http and path /x?y=1
        // keeps /x?y=1 but takes the scheme and host:port of the given host.
        if (!TextUtils.isEmpty(host) && url != null) {
            Uri target = Uri.parse(host);
            url = Uri.parse(url).buildUpon().scheme(target.getScheme())
                    .encodedAuthority(target.getEncodedAuthority()).build().toString();
        }
        return this;
    }

    public BaseRequest setCallback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    public BaseRequest setResponseListener(ResponseCallback callback) {
        return setCallback(callback);
    }

    public void cancel() {
        // The flag is set before call is read, so a call that newCall creates afterwards sees the
        // flag and is cancelled right after creation.
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void execute(ResponseCallback callback) {
        setCallback(callback);
        if (sync) {
            // In sync mode the whole request and its callback run on this thread. Otherwise
            // enqueue returns at once, and the callback comes from OkHttp's dispatcher thread.
            executeSync();
        } else {
            enqueue(callback);
        }
    }

    public BaseRequest enqueue(ResponseCallback callback) {
        setCallback(callback);
        final Call c;
        try {
            c = newCall();
        } catch (RuntimeException e) {
            deliverFailure(e);
            return this;
        }
        c.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                deliver(response);
            }
        });
        return this;
    }

    private void executeSync() {
        try {
            deliver(newCall().execute());
        } catch (IOException | RuntimeException e) {
            deliverFailure(e);
        }
    }

    private Call newCall() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        if (!cacheEnabled) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        ApiClient client = ApiClient.getInstance();
        // The hook runs before the URL or body is built, so any headers and parameters it adds
        // become part of this request.
        if (client.isInitialized() && client.getBuilder().getCallback() != null) {
            client.getBuilder().getCallback().onPrepare(builder, params);
        }
        Request request;
        if (forceGet) {
            Uri.Builder query = Uri.parse(url).buildUpon();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Every value is turned into text with String.valueOf, so a null that a hook put
                // into the map is sent as the text null.
                query.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            request = builder.get().url(query.build().toString()).build();
        } else {
            request = buildRequest(builder, url, params);
        }
        if (logEnabled) {
            Log.d(TAG, getMethod() + " " + request.url());
        }
        Call c = ApiClient.getInstance().getClient().newCall(request);
        // Stored before the canceled check, so a cancel racing on another thread either sees this
        // call or has already set the flag checked next.
        call = c;
        if (canceled) {
            c.cancel();
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    private void deliver(Response response) {
        ResponseCallback cb = callback;
        try {
            if (cb == null) {
                response.close();
                return;
            }
            // true means the callback took over the response, including reading and closing it.
            // Only onComplete still runs afterwards.
            if (cb.handleResponse(response)) {
                return;
            }
            if (!response.isSuccessful()) {
                response.close();
                // For example, a 404 reply becomes an IOException whose text is HTTP 404 followed
                // by the status message.
                cb.onFailure(new IOException("HTTP " + response.code() + " " + response.message()));
                return;
            }
            ResponseBody body = response.body();
            // string() reads the whole body into memory and closes it.
            String text = body == null ? null : body.string();
            if (logEnabled) {
                Log.d(TAG, "<- " + text);
            }
            Type type = cb.getType();
            // String and Object receive the raw text, and any other type is parsed with Gson. A
            // missing body gives null data, because Gson returns null for null input.
            Object data = type == String.class || type == Object.class ? text
                    : GsonUtils.getGson().fromJson(text, type);
            cb.onSuccess(data);
        } catch (IOException | RuntimeException e) {
            // An exception thrown by onSuccess itself also lands here, so the callback then gets
            // onFailure after onSuccess.
            cb.onFailure(e);
        } finally {
            if (cb != null) {
                // Runs once on every path that had a callback: after success, after failure, or
                // after a response the callback handled itself.
                cb.onComplete();
            }
        }
    }

    private void deliverFailure(Exception e) {
        ResponseCallback cb = callback;
        if (cb != null) {
            cb.onFailure(e);
            cb.onComplete();
        }
    }

    protected String getMethod() {
        return getHttpMethod();
    }

    protected String getHttpMethod() {
        return "get";
    }

    protected abstract Request buildRequest(Request.Builder builder, String url, Map<String, Object> params);

    /** Same as addParam, under the name the config fetch uses. */
    public BaseRequest param(String key, Object value) {
        return addParam(key, value);
    }

    public BaseRequest setShouldCache(boolean shouldCache) {
        return shouldCache ? enableCache() : disableCache();
    }

    /** Ends the setup chain; the HTTP request itself is built when it is sent. */
    public BaseRequest build() {
        return this;
    }

    /** Lets a cancelled (paused) request be sent again. */
    protected void clearCanceled() {
        // Clearing call as well makes the next newCall start a fresh OkHttp call instead of
        // keeping the cancelled one.
        canceled = false;
        call = null;
    }

    /** The callback comes on the client's thread, not the caller's (the opposite of sync). */
    public BaseRequest async() {
        return sync(false);
    }

    /**
     * A hook on every request of the client (ApiClient.ClientBuilder.setCallback): it adds the
     * common headers to the builder and the common parameters before the request is built.
     */
    public interface Callback {
        /**
         * Called only when the ApiClient is initialized and its builder has this callback set.
         */
        void onPrepare(Request.Builder builder, Map<String, Object> params);
    }
}
