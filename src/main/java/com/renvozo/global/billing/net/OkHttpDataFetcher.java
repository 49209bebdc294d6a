/*
 * Turns each ApiService call into an OkHttp Request, built by newRequest with the common headers,
 * and runs it through execute on one lazily built client shared by all instances. execute maps
 * connection exceptions and non-2xx answers to HttpConstant codes for onFailure. It hands a
 * successful body to onSuccess unread. download is a plain GET whose body the callback streams.
 */
package com.renvozo.global.billing.net;

import com.renvozo.global.billing.net.ssl.SslUtils;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * {@link ApiService} over OkHttp. Calls run synchronously on the calling thread; the common
 * headers of {@link HttpApi#getCommonParams()} go with every request, overridden by the
 * request's own.
 */
public class OkHttpDataFetcher implements ApiService<OkHttpClient> {

    /**
     * Content type of every file part in an upload.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static volatile OkHttpClient sharedClient;

    @Override
    public OkHttpClient getClient() {
        // Double-checked lazy creation: the volatile field lets threads that find it already set
        // skip the lock, and the second check stops two threads from both building a client.
        if (sharedClient == null) {
            synchronized (OkHttpDataFetcher.class) {
                if (sharedClient == null) {
                    // The purchase server's TLS setup and timeouts; uploads may take longer to write.
                    sharedClient = SslUtils.createClientBuilder()
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sharedClient;
    }

    @Override
    public void get(String url, Map<String, String> headers, Callback callback) {
        execute(newRequest(url, headers).get().build(), callback);
    }

    @Override
    public void post(String url, Map<String, String> headers, Map<String, Object> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Entries with a null key or value are left out. Other values are sent as
                // String.valueOf, so an Integer 5 becomes "5".
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        execute(newRequest(url, headers).post(form.build()).build(), callback);
    }

    @Override
    public void upload(String url, Map<String, String> headers, Map<String, Object> params, File extraFile,
                       Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Tracks whether any part was added, because OkHttp refuses to build a multipart body with
        // no parts.
        boolean hasPart = false;
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object value = e.getValue();
                if (e.getKey() == null || value == null) {
                    continue;
                }
                // A File value becomes a file part named by its key, carrying the file's name and
                // its raw bytes.
                if (value instanceof File) {
                    File file = (File) value;
                    body.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
                } else {
                    body.addFormDataPart(e.getKey(), String.valueOf(value));
                }
                hasPart = true;
            }
        }
        if (extraFile != null) {
            // Added after the params, so a params entry also keyed "file" gives the body two parts
            // of that name.
            body.addFormDataPart("file", extraFile.getName(), RequestBody.create(OCTET_STREAM, extraFile));
            hasPart = true;
        }
        if (!hasPart) {
            // No request is sent in this case, and the callback gets the failure on the calling
            // thread.
            callback.onFailure(HttpConstant.ErrorMsg.INNER_ERROR, "nothing to upload");
            return;
        }
        execute(newRequest(url, headers).post(body.build()).build(), callback);
    }

    @Override
    public void download(String url, Map<String, String> headers, Callback callback) {
        get(url, headers, callback);
    }

    private Request.Builder newRequest(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        // header() replaces an earlier value of the same name, so the request's own headers, set
        // after the common ones, take precedence.
        for (Map.Entry<String, String> e : HttpApi.getCommonParams().entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        return builder;
    }

    private void execute(Request request, Callback callback) {
        Response response;
        try {
            // Blocks the calling thread until the answer's headers arrive or the call fails.
            response = getClient().newCall(request).execute();
        } catch (InterruptedIOException e) {
            // SocketTimeoutException is one of these.
            callback.onFailure(HttpConstant.ErrorMsg.TIMEOUT, e.getMessage());
            return;
        } catch (UnknownHostException e) {
            // The host name could not be resolved. This catch must stay before the IOException
            // one, which would otherwise take it.
            callback.onFailure(HttpConstant.ErrorMsg.NETWORK_ERROR, e.getMessage());
            return;
        } catch (IOException e) {
            callback.onFailure(HttpConstant.ErrorMsg.IO_ERROR, e.getMessage());
            return;
        }
        // A non-2xx status or a missing body fails with the status in the details, for example
        // "http 404". The response is closed first so its connection is released.
        if (!response.isSuccessful() || response.body() == null) {
            String details = "http " + response.code();
            response.close();
            callback.onFailure(HttpConstant.ErrorMsg.HTTP_ERROR, details);
            return;
        }
        // The body stays open for the callback, which reads (and so closes) it.
        callback.onSuccess(response.body());
    }
}
