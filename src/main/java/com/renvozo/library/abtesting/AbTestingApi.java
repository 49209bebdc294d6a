/*
 * Requests A/B assignments from the server and hands the raw HTTP status and body to an
 * AbTestingCallback. fetch() first checks the AB config, then buildRequest() gets the encrypted
 * payload from AbTestingRequestBuilder and wraps it in a POST to the URL held by TeemoContext.
 * With block set, the call runs synchronously on the caller's thread; otherwise request building
 * moves to the AnalyticsExecutor and OkHttp's asynchronous enqueue delivers the result.
 * createResponse() turns a body into an AbTestingResponse for decoding.
 */
package com.renvozo.library.abtesting;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.net.OkHttpClientFactory;
import com.renvozo.library.analytics.net.OkHttpHttpClient;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class AbTestingApi {
    private final static String logTag = "ABTestingAPI";

    /**
     * 获取AB信息
     *
     * @param responseCallback 请求回调
     */
    void fetch(final AbTestingCallback responseCallback, boolean block) {
        ANRTrace.e(51774);
        // An invalid config is reported as an IllegalArgumentException, but only when a callback
        // was supplied.
        if (!ABTestingManager.isAbConfigValid()) {
            if (responseCallback != null) {
                responseCallback.onFailure(new IllegalArgumentException("AB config is not valid!"));
            }
            ANRTrace.a(51774);
            return;
        }

        if (block) {
            Request request = buildRequest();
            // A null request means the payload could not be built; fetch then returns without
            // calling the callback at all, so callers should not count on always hearing back.
            if (request == null) {
                ANRTrace.a(51774);
                return;
            }
            OkHttpClient okHttpClient = OkHttpClientFactory.getSharedClient();
            Response response;
            // Any exception here, including one thrown by the callback's own onResponse, is passed
            // to onFailure on the same thread.
            try {
                response = okHttpClient.newCall(request).execute();
                responseCallback
                        .onResponse(new AbTestingCallback.ResponseData(response.code(), response.body().bytes()));
            } catch (Exception e) {
                e.printStackTrace();
                responseCallback.onFailure(e);
            }
        } else {
            AnalyticsExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(51760);
                    // createRequest is a static helper that just calls buildRequest on this
                    // instance; a null result again ends the fetch without a callback.
                    Request request = createRequest(AbTestingApi.this);
                    if (request == null) {
                        ANRTrace.a(51760);
                        return;
                    }
                    OkHttpClient okHttpClient = OkHttpClientFactory.getSharedClient();

                    // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks
                    // below arrive off the executor thread.
                    okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            ANRTrace.e(51756);
                            responseCallback.onFailure(e);
                            ANRTrace.a(51756);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            ANRTrace.e(51757);
                            try {
                                responseCallback.onResponse(new AbTestingCallback.ResponseData(response.code(), response.body().bytes()));
                            } catch (IOException e) {
                                // A failure while reading the body is reported the same way as a
                                // network failure.
                                onFailure(call, e);
                            }
                            ANRTrace.a(51757);
                        }
                    });

                    ANRTrace.a(51760);
                }
            });
        }
        ANRTrace.a(51774);
    }

    private Request buildRequest() {
        ANRTrace.e(51775);
        //需要上报的数据
        byte[] content = AbTestingRequestBuilder.buildPayload();

        // A null or empty payload means AbTestingRequestBuilder failed; the error is logged and no
        // request is sent.
        if (content == null || content.length == 0) {
            AnalyticsLog.error(logTag, "ABTesting requestContent=null");
            ANRTrace.a(51775);
            return null;
        }

        String abAllotUrl = TeemoContext.getInstance().getAbAllotUrl();
        AnalyticsLog.debug(logTag, "requestABTestingCode url=" + abAllotUrl);

        Request request = new Request.Builder()
                .url(abAllotUrl)
                .post(RequestBody.create(OkHttpHttpClient.OCTET_STREAM, content))
                .build();
        ANRTrace.a(51775);
        return request;
    }

    static Request createRequest(AbTestingApi abTestingApi) {
        ANRTrace.e(51777);
        Request request = abTestingApi.buildRequest();
        ANRTrace.a(51777);
        return request;
    }

    AbTestingResponse createResponse(byte[] data) {
        ANRTrace.e(51776);
        AbTestingResponse response = new AbTestingResponse(data);
        ANRTrace.a(51776);
        return response;
    }
}
