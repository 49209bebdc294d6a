/*
 * Sends the A/B allotment request, or the second request kind built by StatusRequestBuilder,
 * through one shared OkHttp client, and hands the HTTP status code and raw body bytes to an
 * HttpCallback. Both public entry points go through executeRequest. It checks that the
 * RequestSource is available, asks it for a Request, and then either runs the call on the calling
 * thread or posts the work to the AnalyticsDispatcher and enqueues it. Decoding the returned bytes
 * is left to parseResponse.
 */
package com.renvozo.library.abtest.http;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.thread.AnalyticsDispatcher;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AbTestApi {

    private static final String TAG = "ABTestingAPI";
    /**
     * Neither endpoint constant is read in this class; AbTestRequest takes the URL it posts to
     * from ABTestCore.getAllotUrl().
     */
    public static final String URL = "https://ext.abtest.example/ab_allot";
    public static final String TEST_URL = "http://ext.test.abtest.example/ab_allot";

    public void fetch(HttpCallback callback, boolean sync) {
        executeRequest(new AbTestRequest(), callback, sync);
    }

    /**
     * This only wraps the bytes. An AbTestResponse with null content means the reply was too
     * short, had a mismatched length, carried an error status or failed to decrypt.
     */
    public AbTestResponse parseResponse(byte[] body) {
        return new AbTestResponse(body);
    }

    public static void fetchCustom(HttpCallback callback, boolean sync) {
        executeRequest(new StatusRequestBuilder(), callback, sync);
    }

    /**
     * With sync true the network call blocks the calling thread, and Android throws
     * NetworkOnMainThreadException if that thread is the main thread.
     */
    private static void executeRequest(@NonNull final RequestSource source, final HttpCallback callback, boolean sync) {
        if (sync) {
            // The source is checked before anything is built, so an invalid configuration reaches
            // the callback as an IllegalArgumentException and no body is assembled.
            if (source == null || !source.isAvailable()) {
                if (callback != null) {
                    callback.onError(new IllegalArgumentException("AB config is not valid!"));
                }
                return;
            }
            Request request = source.createRequest();
            // AbTestRequest returns null here when its body could not be built, for example when
            // encryption threw.
            if (request == null) {
                if (callback != null) {
                    callback.onError(new NullPointerException("ab request is null!"));
                }
                return;
            }
            OkHttpClient okHttpClient = HttpClientFactory.getSharedClient();
            try {
                Response response = okHttpClient.newCall(request).execute();
                // The whole body is read into memory. An IOException from execute or from reading
                // the body falls into the catch below and reaches onError.
                HttpCallback.ResponseData responseData = new HttpCallback.ResponseData(response.code(), response.body().bytes());
                callback.onResponse(responseData);
            } catch (Exception e) {
                Logger.errorFormat(TAG, "", e);
                callback.onError(e);
            }
        } else {
            // Validation and request building run on the dispatcher rather than on the caller, so
            // the method returns at once. The HTTP call is then enqueued, and its results arrive
            // on OkHttp's own callback threads.
            AnalyticsDispatcher.getInstance().post(new Runnable() {
                final HttpCallback responseCallback = callback;
                @Override
                public void run() {
                    if (source == null || !source.isAvailable()) {
                        if (responseCallback != null) {
                            responseCallback.onError(new IllegalArgumentException("AB config is not valid!"));
                        }
                        return;
                    }
                    Request request = source.createRequest();
                    if (request == null) {
                        if (responseCallback != null) {
                            responseCallback.onError(new NullPointerException("ab request is null!"));
                        }
                        return;
                    }
                    OkHttpClient okHttpClient = HttpClientFactory.getSharedClient();
                    Call mCall = okHttpClient.newCall(request);
                    mCall.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            responseCallback.onError(e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // A failure while reading the body is routed to onFailure, so the
                                // caller sees it through onError just like a network failure.
                                HttpCallback.ResponseData responseData = new HttpCallback.ResponseData(response.code(), response.body().bytes());
                                responseCallback.onResponse(responseData);
                            } catch (IOException e) {
                                onFailure(call, e);
                            }
                        }
                    });
                }
            });
        }
    }
}
