package com.renvozo.library.gid.base.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.gid.base.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpNetworkClient extends HttpClient {

    private final String TAG = "OkHttpNetworkClient";

    private OkHttpClient client;

    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    public OkHttpNetworkClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse post(@NonNull String url, @Nullable byte[] data) {
        if (data == null) {
            data = new byte[0];
        }
        Logger.debug(TAG, "post url: " + url);

        return execute(new Request.Builder()
                .url(url)
                .post(RequestBody.create(OCTET_STREAM, data))
                .build());
    }

    @Override
    public HttpResponse get(@NonNull String url) {
        return execute(new Request.Builder()
                .url(url)
                .get()
                .build());
    }

    private HttpResponse execute(Request request) {
        final HttpResponse response = new HttpResponse();
        response.statusCode = -1;
        try {
            Response okResponse = client.newCall(request).execute();
            response.success = true;
            response.statusCode = okResponse.code();
            response.errorType = CODE_SUCCESS;
            response.body = okResponse.body().bytes();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG, e.toString());
            if (e instanceof ConnectException) {
                response.success = false;
                response.errorType = CODE_TIMEOUT;
            } else if (e instanceof SocketTimeoutException) {
                response.errorType = CODE_CANCELLED;
            } else {
                response.errorType = HttpClient.CODE_FAILURE;
            }
        }

        return response;
    }
}
