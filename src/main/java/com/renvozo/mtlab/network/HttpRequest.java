/*
 * Describes one HTTP call (URL, timeouts, extra name/value pairs, body) and sends it
 * asynchronously through the shared client from HttpClient, as a GET with the pairs as headers, a
 * GET with them as a query string, or a JSON POST. The pairs are merged in, along with
 * TraceManager's trace headers when the cache config enables persistence, and the call is
 * enqueued. A 200 reply runs the config's success handling and then listener.onResponse; any other
 * code or an I/O error runs failure handling and then listener.onFailure. The Simple variants pass
 * a null config, which skips trace headers and cache handling.
 */
package com.renvozo.mtlab.network;

import com.renvozo.mtlab.sdk.callback.HttpListener;
import com.renvozo.mtlab.config.CacheConfig;
import com.renvozo.mtlab.tracing2.TraceManager;
import com.res.ANRTrace;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 网络请求封装
 *
 */
public class HttpRequest {
    /**
     * Set once from the builder; the public fields can be changed later, but the timeouts reach
     * the shared builder only in the constructor.
     */
    public String url;
    public int connectTimeout;
    public int writeTimeout;
    public int readTimeout;
    public HttpParams headers;
    public JSONObject jsonBody;
    /**
     * Fallback POST body used when jsonBody is null; the builder defaults it to an empty string.
     */
    private String defaultBody;
    /**
     * Passed to listener.onFailure when there is no HTTP status, that is on I/O errors or
     * exceptions while handling the response.
     */
    private static final int ERROR_CODE = -99;

    public HttpRequest(RequestBuilder builder) {
        url = RequestBuilder.getUrl(builder);
        connectTimeout = RequestBuilder.getConnectTimeout(builder);
        writeTimeout = RequestBuilder.getWriteTimeout(builder);
        readTimeout = RequestBuilder.getReadTimeout(builder);
        headers = RequestBuilder.getHeaders(builder);
        jsonBody = RequestBuilder.getJsonBody(builder);
        defaultBody = RequestBuilder.getBody(builder);

        // The timeouts go into the process-wide builder, not into this request, so the most
        // recently constructed HttpRequest sets them for every client built afterwards, including
        // clients for requests constructed earlier. Values are in seconds and default to 30.
        HttpClient.getInstance().getBuilder().connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS);
    }

    /**
     * Used by the callbacks below to run the failure handling of the given request.
     */
    static void notifyFailure(HttpRequest httpTask, CacheConfig config, String errorResponse) {
        ANRTrace.e(56352);
        httpTask.handleFailure(config, errorResponse);
        ANRTrace.a(56352);
    }

    static void notifySuccess(HttpRequest httpTask, CacheConfig config) {
        ANRTrace.e(56353);
        httpTask.handleSuccess(config);
        ANRTrace.a(56353);
    }

    /**
     * 添加 request header
     */
    private void addHeaders(Headers.Builder builder) {
        ANRTrace.e(56349);
        // Headers.Builder.add appends, so a name already present keeps its earlier value too; a
        // null headers object adds nothing.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.getParams().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        ANRTrace.a(56349);
    }

    private void addGlobalHeaders(Headers.Builder builder, CacheConfig config) {
        ANRTrace.e(56348);
        if (config != null && config.isPersistentEnabled()) {
            for (Map.Entry<String, String> entry : TraceManager.getInstance().getTraceHeaders().entrySet()) {
                try {
                    // Each trace value is URL-decoded first, e.g. "a%3Ab" becomes "a:b". UTF-8 is
                    // a charset every Java platform must support, so the catch branch is not
                    // expected to run; it would only turn %3A into a colon.
                    String value = URLDecoder.decode(entry.getValue(), "UTF-8");
                    builder.add(entry.getKey(), value);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    builder.add(entry.getKey(), entry.getValue().replace("%3A", ":"));
                }
            }
        }
        ANRTrace.a(56348);
    }

    private String buildQueryString(CacheConfig config) {
        ANRTrace.e(56347);
        // Every pair is appended with a leading '&', and the first '&' is then swapped for '?'.
        // For example, headers {a=1} plus trace {t=x%3Ay} give "&a=1&t=x:y" and then "?a=1&t=x:y".
        StringBuffer stringBuffer = new StringBuffer();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.getParams().entrySet()) {
                stringBuffer.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }

        if (config != null && config.isPersistentEnabled()) {
            for (Map.Entry<String, String> entry : TraceManager.getInstance().getTraceHeaders().entrySet()) {
                try {
                    String value = URLDecoder.decode(entry.getValue(), "UTF-8");
                    stringBuffer.append("&" + entry.getKey() + "=" + value);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    stringBuffer.append("&" + entry.getKey() + "=" + entry.getValue().replace("%3A", ":"));
                }
            }
        }

        // With no pairs the result is empty, so the url is used unchanged.
        if (stringBuffer.length() > 0) {
            stringBuffer.replace(0, 1, "?");
        }
        String temp = stringBuffer.toString();
        ANRTrace.a(56347);
        return temp;
    }

    /**
     * With tracing on, the failure is recorded and config.clearDisk() may run twice when statistics
     * are off and caching is on. Without tracing, it runs only when caching is on. A null config
     * does nothing.
     */
    private void handleFailure(CacheConfig config, String errorResponse) {
        ANRTrace.e(56350);
        if (config != null && config.isLogEnabled()) {
            TraceManager.getInstance().startRecord();
            // The tagged text is either an exception message or, for a non-200 reply, the status
            // code, a colon and the body.
            TraceManager.getInstance().tagMainSpan("失败信息：", errorResponse);
            if (!config.isDiskEnabled()) {
                config.clearDisk();
            }
            if (config.isMemoryEnabled()) {
                config.clearDisk();
            }
        } else if (config != null && config.isMemoryEnabled()) {
            config.clearDisk();
        }
        ANRTrace.a(56350);
    }

    /**
     * With memory enabled the disk cache is cleared; clearBeforeLoad leads to clearing memory only
     * when memory is not enabled, so the two never happen on the same success. A null config does
     * nothing.
     */
    private void handleSuccess(CacheConfig config) {
        ANRTrace.e(56351);
        if (config != null && config.isMemoryEnabled()) {
            config.clearDisk();
        } else if (config != null && config.isClearBeforeLoad()) {
            config.clearMemory();
        }
        ANRTrace.a(56351);
    }

    /**
     * Sends a GET with the pairs as request headers, followed by the trace headers, and returns at
     * once; the listener is called later on an OkHttp worker thread, not on the caller's thread.
     */
    public void getWithHeaders(CacheConfig config, HttpListener listener) {
        ANRTrace.e(56345);
        Headers.Builder builder = new Headers.Builder();
        addHeaders(builder);//添加多传入的参数
        addGlobalHeaders(builder, config);
        Request request = new Request.Builder()
                .url(url).get()
                .headers(builder.build())
                .build();
        // A new client is built from the shared builder for each call, so it uses the timeouts
        // that are current at this moment.
        OkHttpClient client = HttpClient.getInstance().getBuilder().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ANRTrace.e(56133);
                // Failure handling runs before the listener, so cache and trace state is already
                // updated when onFailure is called.
                notifyFailure(HttpRequest.this, config, e.getMessage());
                if (listener != null) {
                    listener.onFailure(ERROR_CODE, e.getMessage());//错误码失败
                }
                ANRTrace.a(56133);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ANRTrace.e(56134);
                try {
                    // The whole body is read into memory before the status is checked, so error
                    // replies also carry their body text.
                    String body = response.body().string();
                    int code = response.code();
                    // Only exactly 200 counts as success; a 201 or 204, for example, goes to the
                    // failure branch with "201:" plus the body.
                    if (code == 200) {
                        notifySuccess(HttpRequest.this, config);
                        if (listener != null) {
                            listener.onResponse(body);
                        }
                    } else {
                        notifyFailure(HttpRequest.this, config, code + ":" + body);
                        if (listener != null) {
                            listener.onFailure(code, body);
                        }
                    }
                } catch (Exception e) {
                    // Reached when reading the body fails or when the handlers or the listener
                    // itself throw; failure handling is not run here, and if listener.onResponse
                    // threw, the listener also receives onFailure(-99, message).
                    if (listener != null) {
                        listener.onFailure(ERROR_CODE, e.getMessage());
                    }
                }
                ANRTrace.a(56134);
            }
        });
        ANRTrace.a(56345);
    }

    /**
     * A null config means no trace headers and no cache or trace handling on completion.
     */
    public void getSimple(HttpListener listener) {
        ANRTrace.e(56341);
        getWithHeaders(null, listener);
        ANRTrace.a(56341);
    }

    /**
     * 通过get开拼接拼接参数
     */
    public void getWithQuery(CacheConfig config, final HttpListener listener) {
        // Sends the pairs and trace values as a query string on the url instead of as headers, so
        // no request headers are set; the callbacks handle completion as getWithHeaders does.
        ANRTrace.e(56344);
        String query = buildQueryString(config);
        Request request = new Request.Builder()
                .url(url + query)
                .get()
                .build();
        OkHttpClient client = HttpClient.getInstance().getBuilder().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ANRTrace.e(56236);
                notifyFailure(HttpRequest.this, config, e.getMessage());
                if (listener != null) {
                    listener.onFailure(ERROR_CODE, e.getMessage());//错误码失败
                }
                ANRTrace.a(56236);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ANRTrace.e(56237);
                try {
                    String body = response.body().string();
                    int code = response.code();
                    if (code == 200) {
                        notifySuccess(HttpRequest.this, config);
                        if (listener != null) {
                            listener.onResponse(body);
                        }
                    } else {
                        notifyFailure(HttpRequest.this, config, code + ":" + body);
                        if (listener != null) {
                            listener.onFailure(code, body);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailure(ERROR_CODE, e.getMessage());
                    }
                }
                ANRTrace.a(56237);
            }
        });
        ANRTrace.a(56344);
    }

    /**
     * With a null config, the query string holds only the pairs.
     */
    public void getWithQuerySimple(HttpListener listener) {
        ANRTrace.e(56342);
        getWithQuery(null, listener);
        ANRTrace.a(56342);
    }

    /**
     * 通过json串发送请求
     */
    public void postJson(CacheConfig config, HttpListener listener) {
        ANRTrace.e(56346);
        String content;
        // A set jsonBody takes precedence over the plain body; with neither set, the POST goes out
        // with the builder's default empty body.
        if (jsonBody == null) {
            content = defaultBody;
        } else {
            content = jsonBody.toString();
        }
        // No media type is given, so OkHttp encodes the string as UTF-8 and the content type comes
        // only from the header added below.
        RequestBody requestBody = RequestBody.create(null, content);
        Headers.Builder builder = new Headers.Builder();
        //json串是放到body里面，因此需要添加两个header，告诉服务器传进来的是什么
        builder.add("content-Type", "application/json");
        builder.add("Charset", "utf-8");
        // The fixed headers go first and the pairs and trace headers are appended after them, so a
        // pair with the same name adds a second value rather than replacing it.
        addHeaders(builder);
        addGlobalHeaders(builder, config);
        //传headers，可以根据实际情况在这里添加header
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(requestBody)
                .headers(builder.build());
        Request request = requestBuilder.build();
        OkHttpClient client = HttpClient.getInstance().getBuilder().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ANRTrace.e(56214);
                notifyFailure(HttpRequest.this, config, e.getMessage());
                if (listener != null) {
                    listener.onFailure(ERROR_CODE, e.getMessage());//错误码失败
                }
                ANRTrace.a(56214);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ANRTrace.e(56215);
                try {
                    String body = response.body().string();
                    int code = response.code();
                    if (code == 200) {
                        notifySuccess(HttpRequest.this, config);
                        if (listener != null) {
                            listener.onResponse(body);
                        }
                    } else {
                        notifyFailure(HttpRequest.this, config, code + ":" + body);
                        if (listener != null) {
                            listener.onFailure(code, body);
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailure(ERROR_CODE, e.getMessage());
                    }
                }
                ANRTrace.a(56215);
            }
        });
        ANRTrace.a(56346);
    }

    /**
     * With a null config, only the fixed headers and the pairs are sent.
     */
    public void postJsonSimple(HttpListener listener) {
        ANRTrace.e(56343);
        postJson(null, listener);
        ANRTrace.a(56343);
    }

    /**
     * Collects the settings for HttpRequest; each setter returns the builder for chaining. build()
     * may be called repeatedly, and each call also resets the shared client timeouts. Timeouts
     * default to 30 seconds and body to an empty string; url has no default.
     */
    public static class RequestBuilder {
        private String url;
        private int connectTimeout = 30;
        private int writeTimeout = 30;
        private int readTimeout = 30;
        private HttpParams headers;
        private JSONObject jsonBody;
        private String body = "";

        /**
         * Timeouts are in seconds; OkHttp treats 0 as no timeout and rejects negative values when
         * the HttpRequest constructor applies them.
         */
        public RequestBuilder connectTimeout(int connectTimeout) {
            ANRTrace.e(56119);
            this.connectTimeout = connectTimeout;
            ANRTrace.a(56119);
            return this;
        }

        public RequestBuilder writeTimeout(int writeTimeout) {
            ANRTrace.e(56120);
            this.writeTimeout = writeTimeout;
            ANRTrace.a(56120);
            return this;
        }

        public RequestBuilder url(String url) {
            ANRTrace.e(56122);
            this.url = url;
            ANRTrace.a(56122);
            return this;
        }

        public RequestBuilder readTimeout(int readTimeout) {
            ANRTrace.e(56121);
            this.readTimeout = readTimeout;
            ANRTrace.a(56121);
            return this;
        }

        public RequestBuilder headers(HttpParams headers) {
            ANRTrace.e(56124);
            this.headers = headers;
            ANRTrace.a(56124);
            return this;
        }

        /**
         * Used only when jsonBody is null.
         */
        public RequestBuilder body(String body) {
            ANRTrace.e(56123);
            this.body = body;
            ANRTrace.a(56123);
            return this;
        }

        /**
         * Takes precedence over body in postJson and is sent as JSONObject.toString().
         */
        public RequestBuilder jsonBody(JSONObject jsonBody) {
            ANRTrace.e(56123);
            this.jsonBody = jsonBody;
            ANRTrace.a(56123);
            return this;
        }

        public HttpRequest build() {
            ANRTrace.e(56125);
            HttpRequest temp = new HttpRequest(this);
            ANRTrace.a(56125);
            return temp;
        }

        /**
         * Static accessors that let the HttpRequest constructor read the builder's private fields.
         */
        static String getUrl(RequestBuilder requestBuilder) {
            ANRTrace.e(56126);
            String temp = requestBuilder.url;
            ANRTrace.a(56126);
            return temp;
        }

        static int getConnectTimeout(RequestBuilder requestBuilder) {
            ANRTrace.e(56127);
            int temp = requestBuilder.connectTimeout;
            ANRTrace.a(56127);
            return temp;
        }

        static int getWriteTimeout(RequestBuilder requestBuilder) {
            ANRTrace.e(56128);
            int temp = requestBuilder.writeTimeout;
            ANRTrace.a(56128);
            return temp;
        }

        static int getReadTimeout(RequestBuilder requestBuilder) {
            ANRTrace.e(56129);
            int temp = requestBuilder.readTimeout;
            ANRTrace.a(56129);
            return temp;
        }

        static HttpParams getHeaders(RequestBuilder requestBuilder) {
            ANRTrace.e(56130);
            HttpParams temp = requestBuilder.headers;
            ANRTrace.a(56130);
            return temp;
        }

        static JSONObject getJsonBody(RequestBuilder requestBuilder) {
            ANRTrace.e(56131);
            JSONObject temp = requestBuilder.jsonBody;
            ANRTrace.a(56131);
            return temp;
        }

        static String getBody(RequestBuilder requestBuilder) {
            ANRTrace.e(56132);
            String temp = requestBuilder.body;
            ANRTrace.a(56132);
            return temp;
        }
    }
}
