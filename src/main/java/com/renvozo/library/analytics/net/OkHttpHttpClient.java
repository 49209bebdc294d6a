/*
 * Implements HttpClient on an OkHttp client: get3 and post3 build a Request and run it
 * synchronously through execute3, which turns the outcome into an HttpResponse. Any HTTP reply
 * yields status CODE_OK. Exceptions thrown by the call become status codes instead of propagating.
 * Each call blocks its thread until the whole body is read or a timeout expires.
 */
package com.renvozo.library.analytics.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OkHttpClient Http 客户端
 *
 */
public class OkHttpHttpClient extends HttpClient {

    public static final MediaType OCTET_STREAM;
    private OkHttpClient client;

    static {
        ANRTrace.begin(54403);
        OCTET_STREAM = MediaType.parse("application/octet-stream");
        ANRTrace.end(54403);
    }

    public OkHttpHttpClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * 同步执行请求
     */
    private HttpResponse execute3(Request request) {
        ANRTrace.begin(54402);
        HttpResponse response = new HttpResponse();
        // Preset so that a call that throws leaves code at -1.
        response.code = CODE_ERROR;
        try {
            okhttp3.Response response2 = client.newCall(request).execute();
            response.success = true;
            response.code = response2.code();
            response.status = CODE_OK;
            // Reads the whole body into memory.
            response.body = response2.body().bytes();
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof ConnectException) {
                response.success = false;
                response.status = CODE_CONNECT_FAILED;
            } else if (e instanceof SocketTimeoutException) {
                // On timeout, success keeps its default of false.
                response.status = CODE_TIMEOUT;
            } else {
                // Covers any other exception, for example an IOException while reading the body.
                response.status = CODE_UNUSED_2;
            }
        }
        ANRTrace.end(54402);
        return response;
    }

    @Override
    public HttpResponse get3(@NonNull String url) {
        ANRTrace.begin(54401);
        // An unparsable url makes Request.Builder throw here, before execute3, so that error
        // reaches the caller instead of becoming a status.
        HttpResponse response = execute3(new Request.Builder()
                .url(url)
                .get()
                .build());
        ANRTrace.end(54401);
        return response;
    }

    @Override
    public HttpResponse post3(@NonNull String url, @Nullable byte[] data) {
        ANRTrace.begin(54400);
        HttpResponse response = execute3(new Request.Builder()
                .url(url)
                .post(RequestBody.create(OCTET_STREAM, data != null ? data : new byte[0]))
                .build());
        ANRTrace.end(54400);
        return response;
    }
}
