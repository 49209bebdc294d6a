/*
 * Implements HttpClient over an injected OkHttp client. post2 sends bytes as an octet-stream body
 * and get2 sends a plain GET, and both run synchronously through execute2, which turns the call
 * result or exception into an HttpResponse and blocks the calling thread.
 */
package com.renvozo.library.abtest.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class OkHttpClientImpl extends HttpClient {

    public static final MediaType BINARY_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    private OkHttpClient client;

    public OkHttpClientImpl(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse post2(@NonNull String url, @Nullable byte[] body) {
        // A null body is replaced by an empty array, so the POST is sent with an empty
        // octet-stream body.
        if (body == null) {
            body = new byte[0];
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(BINARY_MEDIA_TYPE, body)).build();
        return execute2(request);
    }

    @Override
    public HttpResponse get2(@NonNull String url) {
        Request request = new Request.Builder().url(url).get().build();
        return execute2(request);
    }

    private HttpResponse execute2(Request request) {
        HttpResponse response = new HttpResponse();
        // Preset because the catch branches never assign a status, so failures before any response
        // keep -1.
        response.code = CODE_UNSET;
        try {
            Response execute = client.newCall(request).execute();
            // Set whenever a response arrives, so a 404 or 500 still counts as success; callers
            // must check code.
            response.success = true;
            response.code = execute.code();
            response.type = TYPE_SUCCESS;
            response.body = execute.body().bytes();
        } catch (Exception e) {
            e.printStackTrace();
            // Maps ConnectException to TYPE_NO_CONNECTION, SocketTimeoutException to TYPE_TIMEOUT,
            // and any other exception to TYPE_ERROR.
            if (e instanceof ConnectException) {
                // 无网络
                response.success = false;
                response.type = TYPE_NO_CONNECTION;
            } else if (e instanceof SocketTimeoutException) {
                response.type = TYPE_TIMEOUT;
            } else {
                response.type = TYPE_ERROR;
            }
        }

        return response;
    }
}
