package com.renvozo.global.billing.net;

import java.io.File;
import java.util.Map;

/**
 * The http transport of the purchase-server client. Calls may block; HttpManager runs them on
 * its own thread.
 *
 * @param <V> the underlying client type
 */
public interface ApiService<V> {

    /**
     * OkHttpDataFetcher returns one client shared by all its instances.
     */
    V getClient();

    void get(String url, Map<String, String> headers, Callback callback);

    /** Posts params as a form. */
    void post(String url, Map<String, String> headers, Map<String, Object> params, Callback callback);

    /**
     * Posts a multipart form: File values of params become file parts, the rest text parts.
     * extraFile, when not null, is added as part "file".
     */
    void upload(String url, Map<String, String> headers, Map<String, Object> params, File extraFile,
                Callback callback);

    /**
     * The body goes to callback.onSuccess. Writing it to a file is the callback's work.
     */
    void download(String url, Map<String, String> headers, Callback callback);
}
