/*
 * Sends the HTTP requests of a cloud image-processing flow through OkHttp and delivers the
 * outcomes to callbacks. compressWithRules and detect start a run and record lastRequestTime,
 * which postJson reads later to compute the total time. compressWithRules gets compression rules
 * from cached preferences or a strategy endpoint, compresses the bitmaps and passes the paths to a
 * CompressCallback. fetchMediaKeys counts upload responses until imageCounts have arrived, and
 * postJson sends the final request under a watchdog timer. All methods share one mutable
 * OkHttpClient.Builder, whose timeouts they reset from TimingStats, and the dispatcher behind it,
 * which cancel and the timer use to abort calls. Most failures pass through handleFailure and
 * notifyFailure, which map exceptions to status codes and close trace spans.
 */
package com.renvozo.mtlab.network;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.renvozo.mtlab.cloud.callback.CompressCallback;
import com.renvozo.mtlab.cloud.callback.CloudRequestCallback;
import com.renvozo.mtlab.cloud.callback.SuccessCallback;
import com.renvozo.mtlab.imaging.BitmapCompressor;
import com.renvozo.mtlab.imaging.PrefsHelper;
import com.renvozo.mtlab.imaging.UploadJsonBuilder;
import com.renvozo.mtlab.timing.TimingLog;
import com.renvozo.mtlab.timing.TimingStats;
import com.renvozo.mtlab.tracing2.TraceManager;
import com.res.ANRTrace;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http2.StreamResetException;

public class StrategyClient {
    public static final int CODE_DEFAULT = 100;
    // 请求超时
    public static final int TIMEOUT_CODE = -1001;
    // 网络连接异常
    public static final int CONNECT_ERROR_CODE = -1200;
    // 取消请求
    public static final int CANCELLED_CODE = -999;
    public static final int CODE_COMPRESS_INFO_ERROR = 105;
    // 未知异常
    public static final int CODE_UNKNOWN = 106;
    // 网络中断
    public static final int CODE_NETWORK_INTERRUPT = 107;
    public static final int CODE_CACHE_STRATEGY_ERROR = 99997;

    /**
     * This code is only written as a main-span tag when compressWithRules gets a null
     * CompressCallback. It is never passed to a CloudRequestCallback.
     */
    public static final int CODE_NULL_COMPRESS_CALLBACK = 99998;

    public static final String USER_CANCEL_MESSAGE = "user cancel";

    public static final String COMPRESS_INFO_ERROR_MESSAGE = "获取图片压缩信息接口数据为空，或者数据解析异常，或者bitmap为null";

    public static final String CACHE_STRATEGY_ERROR_MESSAGE = "缓存策略数据解析异常";

    public static final String NETWORK_ERROR = "网络连接异常";

    public static final String UNKNOWN_ERROR = "未知异常";

    public static final String NETWORK_INTERRUPT_MESSAGE = "网络中断";

    /**
     * Each request method calls build() on this builder, so timeout setters called here carry over
     * to every later request. For example, the read and write timeouts that postJson sets stay in
     * force for a later requestStrategy call, which resets only the connect timeout. Clients built
     * from the same builder share its dispatcher, and cancelAllCalls relies on that.
     */
    public OkHttpClient.Builder clientBuilder = null;
    /**
     * Failures sent through notifyFailure and postJson's success are posted here, so
     * CloudRequestCallback methods run on the main thread. CompressCallback and SuccessCallback
     * are invoked directly, on the OkHttp thread or the caller's thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The timer thread writes this flag and handleFailure reads it on an OkHttp thread. Only a
     * cancelled call consults it, to tell a timer abort (TIMEOUT_CODE) from a user cancel
     * (CANCELLED_CODE). It is cleared after that choice and after a 200 in postJson.
     */
    private boolean timedOut; // Tracks if the timeout was triggered


    /**
     * detect and compressWithRules set this; postJson's success path subtracts it from the end
     * time to record the total time across the whole run.
     */
    private long lastRequestTime = 0;

    /**
     * Counts finished media-key responses, successes and failures alike, and is reset to 0 once it
     * reaches imageCounts.
     */
    private int pendingCount = 0;
    /**
     * A Timer cannot be rescheduled after cancel(), so startTimeoutTimer replaces it with a new one
     * for each request.
     */
    private Timer timer = new Timer();

    /**
     * These 30-second timeouts apply only until a request method overwrites them with the
     * TimingStats duration.
     */
    public StrategyClient() {
        // Initialize OkHttpClient with timeouts
        clientBuilder = new OkHttpClient
                .Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Cancel all active and queued calls in the OkHttp Dispatcher.
     */
    private void cancelAllCalls() {
        // A freshly built client still uses the builder's dispatcher, so these loops reach calls
        // that other methods enqueued. Each cancelled call then reports failure through its own
        // onFailure.
        ANRTrace.e(56184);
        // Cancel queued calls
        for (Call call : clientBuilder.build().dispatcher().queuedCalls()) {
            call.cancel();
        }

        // Cancel running calls
        for (Call call : clientBuilder.build().dispatcher().runningCalls()) {
            call.cancel();
        }
        ANRTrace.a(56184);
    }

    private void handleFailure(Call call, Exception e, final CloudRequestCallback<String> callback) {
        ANRTrace.e(56181);
        // A cancelled call is checked before the exception type, because cancellation by either
        // the timer or cancel() appears as an IOException whose type says nothing about the cause.
        if (call.isCanceled()) {
            if (timedOut) {
                // Timeout callback
                notifyFailure(callback, TIMEOUT_CODE, "timeout");
            } else {
                notifyFailure(callback, CANCELLED_CODE, USER_CANCEL_MESSAGE);
            }
            // Clearing the flag here means a later user cancel is not reported as a timeout.
            timedOut = false; // Reset flag
        } else if (e instanceof SocketTimeoutException){
            // Only this branch wraps the exception message with
            // UploadJsonBuilder.buildErrorResponse. The other branches send fixed text, or the
            // unknown-error prefix followed by the message.
            notifyFailure(callback, TIMEOUT_CODE, UploadJsonBuilder.buildErrorResponse(e.getMessage()));
        } else if (e instanceof ConnectException) {
            notifyFailure(callback, CONNECT_ERROR_CODE, NETWORK_ERROR);
        } else if (e instanceof StreamResetException) {
            notifyFailure(callback, CODE_NETWORK_INTERRUPT, NETWORK_INTERRUPT_MESSAGE);
        } else if (e instanceof NullPointerException) {
            notifyFailure(callback, CODE_UNKNOWN, UNKNOWN_ERROR + e.getMessage());
        } else {
            notifyFailure(callback, CODE_UNKNOWN, UNKNOWN_ERROR + e.getMessage());
        }
        ANRTrace.a(56181);
    }

    /**
     * Starts a timer that triggers a timeout after the configured duration.
     */
    private void startTimeoutTimer() {
        ANRTrace.e(56185);
        // Cancels any earlier timer first, so only one watchdog is active per client. A cancelled
        // Timer cannot schedule again, so a new one is created.
        stopTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ANRTrace.e(56378);
                // Timeout triggered, cancel all calls
                timedOut = true;
                cancelAllCalls();
                // Cancels the Timer itself; the next request starts a new one.
                stopTimer(); // Stop the timer after it triggers
                ANRTrace.a(56378);
            }
        }, TimingStats.getInstance().getDurationSeconds() * 1000, 1000L);
        ANRTrace.a(56185);
    }

    /**
     * Stops the timeout timer.
     */
    private void stopTimer() {
        ANRTrace.e(56186);
        if (timer != null) {
            timer.cancel();
        }
        ANRTrace.a(56186);
    }


    public void notifyFailure(CloudRequestCallback<String> callback, int code, String message) {
        ANRTrace.e(56182);
        // The status code is tagged and the main span is closed on the calling thread before
        // posting. The span is closed even when callback is null.
        TraceManager.getInstance().tagMainSpan("AIStatusCode", code + "");
        TraceManager.getInstance().finishMainSpan();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(56173);
                if (callback != null) {
                    callback.onError(code, message);
                }
                ANRTrace.a(56173);
            }
        });
        ANRTrace.a(56182);
    }


    public void cancel() {
        ANRTrace.e(56183);
        // Returns without touching the spans when there is no builder, so no Cancel tag is
        // written.
        if (clientBuilder == null) {
            ANRTrace.a(56183);
            return;
        }
        TraceManager.getInstance().tagMainSpan("Cancel", "1");
        // Closes the current active span and opens a new one, so the spans that follow are
        // recorded under a new span.
        TraceManager.getInstance().finishActiveSpan();
        TraceManager.getInstance().startActiveSpan("取消AI美颜");
        // Cancel all ongoing calls in the dispatcher
        cancelAllCalls();
        ANRTrace.a(56183);
    }

    public void postJson(String url,
                         String authorization,
                         final long gid,
                         final String bodyContent,
                         String phoneGid,
                         String phoneUid,
                         final CloudRequestCallback<String> callback) {
        ANRTrace.e(56176);
        TraceManager.getInstance().startActiveSpan("开始ai变美");
        final long currentTimeMillis = System.currentTimeMillis();
        // A duration of 0 means unset and falls back to 30 s. For example, a duration of 12 gives
        // connect, read and write timeouts of 12 s each, and the watchdog timer started below also
        // fires after 12 s.
        clientBuilder.connectTimeout(TimingStats.getInstance().getDurationSeconds() == 0 ? 30 : TimingStats.getInstance().getDurationSeconds(), TimeUnit.SECONDS);
        clientBuilder.readTimeout(TimingStats.getInstance().getDurationSeconds() == 0 ? 30 : TimingStats.getInstance().getDurationSeconds(), TimeUnit.SECONDS);
        clientBuilder.writeTimeout(TimingStats.getInstance().getDurationSeconds() == 0 ? 30 : TimingStats.getInstance().getDurationSeconds(), TimeUnit.SECONDS);
        startTimeoutTimer();
        // Passing a null media type leaves the body untyped; the content type is sent only through
        // the explicit header below.
        RequestBody requestBody = RequestBody.create(null, bodyContent);
        Headers.Builder builder = new Headers.Builder();
        builder.add("content-Type", "application/json")
                .add("Charset", "utf-8")
                .add("Gid", "" + gid)
                .add("phone_gid", "" + phoneGid)
                .add("phone_uid", "" + phoneUid)
                .add("Authorization", authorization)
                .add("AuthorizationType", "1");
        // Trace header values arrive URL-encoded. They are decoded before sending, and every
        // decoded value is also logged.
        for (Map.Entry<String, String> entry : TraceManager.getInstance().getTraceHeaders().entrySet()) {
            try {
                String value = URLDecoder.decode(entry.getValue(), "UTF-8");
                TimingLog.logMessage("ueb-trace-id: " + value);
                builder.add(entry.getKey(), value);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If decoding fails, this falls back to a partial decode that only restores
                // encoded colons.
                builder.add(entry.getKey(), entry.getValue().replace("%3A", ":"));
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .headers(builder.build())
                .build();
        clientBuilder
            .build()
            .newCall(request)
            .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ANRTrace.e(56277);
                    TraceManager.getInstance().tagActiveSpan("status_code","" + e.getMessage());
                    TraceManager.getInstance().finishActiveSpan();
                    TimingLog.logMessage(e.getMessage());
                    // Stops the watchdog before the failure is classified. For a timer-triggered
                    // cancel the timer has already stopped itself, and timedOut still decides the
                    // code.
                    stopTimer(); // Stop the timeout timer on completion
                    handleFailure(call, e, callback);
                    ANRTrace.a(56277);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ANRTrace.e(56278);
                    stopTimer(); // Stop the timeout timer on completion
                    final String str;
                    try {
                        // Reading the body can throw. The catch below routes that through
                        // handleFailure, which, on an uncancelled call, reports CODE_UNKNOWN.
                        str = response.body().string();
                        TraceManager.getInstance().tagMainSpan("AIStatusCode", response.code() + "");
                        TraceManager.getInstance().tagActiveSpan("status_code", response.code() + "");
                        TraceManager.getInstance().finishActiveSpan();
                        // Both spans are closed before the code is checked. On a non-200 response
                        // notifyFailure closes the main span again.
                        TraceManager.getInstance().finishMainSpan();
                        if (response.code() == 200) {
                            // Clears a timeout flag that may be left over, so it cannot turn a
                            // later user cancel into a timeout.
                            timedOut = false;
                            // 变美成功
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ANRTrace.e(56285);
                                    if (callback != null) {
                                        long endTime = System.currentTimeMillis();
                                        // urltime covers only this postJson request, from the
                                        // start of postJson to delivery on the main thread. The
                                        // total time starts from lastRequestTime, set earlier by
                                        // detect or compressWithRules.
                                        long urltime = endTime - currentTimeMillis;
                                        TimingStats.getInstance().setUrlTime(urltime);
                                        TimingStats.getInstance().setTotalTime(endTime - lastRequestTime);
                                        TimingLog.logTimings();
                                        callback.onSuccess(str);
                                    }
                                    ANRTrace.a(56285);
                                }
                            });
                        } else {
                            // A non-200 response passes its HTTP status as the error code and its
                            // raw body as the message.
                            notifyFailure(callback, response.code(), str);
                        }
                    } catch (Exception e) {
                        handleFailure(call, e, callback);
                    }
                    ANRTrace.a(56278);
                }
            });

        ANRTrace.a(56176);
    }

    public void detect(String url, final boolean wifi, int qualityValue,String authorization,
                     final String sign,
                     final long gid,
                     final boolean isHD,
                     final Bitmap bitmap,
                     final Bitmap[] props,
                     final CloudRequestCallback<String> callback,
                     final CompressCallback compressCallback) {
        ANRTrace.e(56177);
        final long startTime = System.currentTimeMillis();
        lastRequestTime = startTime;
        // The bitmap and props are serialized into the JSON body on the caller's thread before the
        // request is enqueued.
        String json = UploadJsonBuilder.buildDetectRequest(sign, gid, isHD, bitmap, props);
        RequestBody requestBody = RequestBody.create(null, json);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("content-Type", "application/json")
                .addHeader("Charset", "utf-8")
                .addHeader("Gid", "" + gid)
                .addHeader("Authorization", authorization)
                .addHeader("AuthorizationType", "1")

                .build();
        // Unlike postJson, this starts no watchdog and changes no timeouts, so the builder's
        // current settings apply.
        clientBuilder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ANRTrace.e(56135);
                handleFailure(call, e, callback);
                ANRTrace.a(56135);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ANRTrace.e(56136);
                if (response.code() == 200) {
                    final long compressStartTime = System.currentTimeMillis();
                    // The info time spans from the start of detect to the arrival of the 200
                    // response.
                    TimingStats.getInstance().setInfoTime(System.currentTimeMillis() - startTime);
                    TimingStats.getInstance().setCompressTime(System.currentTimeMillis() - compressStartTime);
                    if (compressCallback != null) {
                        // Passes null instead of compressed paths and gives the wifi flag as the
                        // second argument. compressWithRules passes isCacheBlock in that position.
                        compressCallback.onCompress(null, wifi);
                    }
                } else {
                    if (callback != null) {
                        try {
                            // This posts directly instead of going through notifyFailure, so no
                            // AIStatusCode tag is written and the main span stays open.
                            final String errorJson = response.body().string();
                            final int code = response.code();
                            // Posted to the main thread, like notifyFailure.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(code, errorJson);
                                }
                            });
                        } catch (Exception e) {
                            handleFailure(call, e, callback);
                        }
                    }
                }
                ANRTrace.a(56136);
            }
        });

        ANRTrace.a(56177);
    }

    public void compressWithRules(String url,
                         final boolean isCacheBlock,
                         int cacheTime,
                                     String appKey,
                         final long gId,
                         final boolean wifi,
                         final Bitmap bitmap,
                         final Bitmap[] props,
                         final CloudRequestCallback<String> callback,
                         final CompressCallback compressCallback) {
        ANRTrace.e(56178);
        // Without a CompressCallback there is nowhere to deliver paths, so the spans are closed
        // with a dedicated code and the method returns. The CloudRequestCallback is not told.
        if (compressCallback == null) {
            TraceManager.getInstance().tagMainSpan("AIStatusCode", "" + CODE_NULL_COMPRESS_CALLBACK);
            TraceManager.getInstance().finishActiveSpan();
            TraceManager.getInstance().finishMainSpan();
            ANRTrace.a(56178);
            return;
        }
        final long currentTimeMillis = System.currentTimeMillis();
        lastRequestTime = currentTimeMillis;
        // The age is measured in milliseconds, so cacheTime is treated as milliseconds too. If no
        // timestamp was ever saved the default is 0, so the age equals the current epoch time and
        // the cache is skipped.
        long cacheTimeLong = currentTimeMillis - PrefsHelper.getLong("CACHE_TIME_DATA", 0L);
        // Use the cached rule while it is still within the cache time
        if (cacheTimeLong <= cacheTime && cacheTimeLong >= 0 && !TextUtils.isEmpty(PrefsHelper.getString(wifi ? "WIFI_DATA" : "FLOW_DATA", ""))) {
            TimingStats.getInstance().setInfoTime(0);
            final long startTime = System.currentTimeMillis();
            // On this path compression runs synchronously on the caller's thread, and onCompress
            // is called before compressWithRules returns.
            String[] paths = BitmapCompressor.compressBitmaps(wifi, PrefsHelper.getInt("RULEA_DATA", 0), bitmap, props, false);
            TimingStats.getInstance().setCompressTime(System.currentTimeMillis() - startTime);
            compressCallback.onCompress(paths, isCacheBlock);
            ANRTrace.a(56178);
            return;
        }

        Request.Builder builder = new Request.Builder();
        Request request = builder
                .url(url + "?group_id=" + gId + "&api_key=" + appKey + "&version=" + "1.2.3.5")
                .get()
                .build();
        // Only the connect timeout is refreshed here; read and write keep whatever an earlier call
        // left on the builder.
        clientBuilder.connectTimeout(TimingStats.getInstance().getDurationSeconds() == 0 ? 30 : TimingStats.getInstance().getDurationSeconds(), TimeUnit.SECONDS);
        clientBuilder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ANRTrace.e(56139);
                //异常情况继续变美
                final long startTime = System.currentTimeMillis();
                TimingStats.getInstance().setInfoTime(System.currentTimeMillis() - currentTimeMillis);
                String[] paths = BitmapCompressor.compressBitmaps(wifi, 0, bitmap, props, false);
                TimingStats.getInstance().setCompressTime(System.currentTimeMillis() - startTime);
                compressCallback.onCompress(paths, isCacheBlock);
                ANRTrace.a(56139);

            }

            @Override
            public void onResponse(Call call, Response response) {
                ANRTrace.e(56140);
                final String json;
                final long startTime = System.currentTimeMillis();
                TimingStats.getInstance().setInfoTime(System.currentTimeMillis() - currentTimeMillis);
                // The rule stays 0 unless a 200 body is parsed successfully, so non-200 responses
                // compress with rule 0.
                int result = 0;
                if (response.code() == 200) {
                    try {
                        json = response.body().string();
                        result = UploadJsonBuilder.applyRemoteConfig(json);
                    } catch (Exception e) {
                        result = 0;
                        // A body or parse error is reported through callback, but compression
                        // still goes on below with rule 0, so the same run can get both onError
                        // and onCompress.
                        handleFailure(call, e, callback);
                    }
                }
                // A result of -1 from applyRemoteConfig is mapped to rule 0. Any other value is
                // used as the rule.
                String[] paths = BitmapCompressor.compressBitmaps(wifi, result == -1 ? 0 : result, bitmap, props, false);
                TimingStats.getInstance().setCompressTime(System.currentTimeMillis() - startTime);
                compressCallback.onCompress(paths, isCacheBlock);
                ANRTrace.a(56140);
            }
        });
        ANRTrace.a(56178);
    }

    public strictfp void queryStrategy(long gId,String appKey) {
        ANRTrace.e(56179);
        // Passing a null url makes requestStrategy use its built-in strategy endpoint.
        requestStrategy(null, gId, appKey, null);
        ANRTrace.a(56179);
    }

    public strictfp void queryStrategy(long gId,String appKey,CloudRequestCallback<String> callback) {
        ANRTrace.e(56180);
        requestStrategy(null, gId, appKey, callback);
        ANRTrace.a(56180);
    }

    public strictfp void requestStrategy(String url,long gId,String appKey,CloudRequestCallback<String> callback) {
        ANRTrace.e(56180);
        Request.Builder builder = new Request.Builder();
        // Both null and empty url fall back to the built-in endpoint. The group id, api key and
        // version are appended as query parameters in the same way as in compressWithRules.
        Request request = builder
                .url((TextUtils.isEmpty(url) ? "https://config.example/strategy/byQuery" : url) + "?group_id=" + gId + "&api_key=" + appKey + "&version=" + "1.2.3.5")
                .get()
                .build();
        clientBuilder.connectTimeout(TimingStats.getInstance().getDurationSeconds() == 0 ? 30 : TimingStats.getInstance().getDurationSeconds(), TimeUnit.SECONDS);
        clientBuilder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ANRTrace.e(56376);
                handleFailure(call, e, callback);
                ANRTrace.a(56376);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ANRTrace.e(56377);
                try {
                    // The body is applied whatever the status code, and the returned rule is
                    // discarded. callback never receives success, only errors from the network or
                    // from reading and parsing.
                    UploadJsonBuilder.applyRemoteConfig(response.body().string());
                } catch (Exception e) {
                    handleFailure(call, e, callback);
                }
                ANRTrace.a(56377);
            }
        });
        ANRTrace.a(56180);
    }

    public void fetchMediaKeys(String url,
                               final String groupId,
                               final String bodyContent,
                               final int imageCounts,
                               final List<String> mediaKeys,
                               final List<String> coordinates,
                               final CloudRequestCallback<String> callback,
                               final SuccessCallback successCallback) {
        ANRTrace.e(56175);
        final long startTime = System.currentTimeMillis();
        clientBuilder.connectTimeout(TimingStats.getInstance().getDurationSeconds() == 0 ? 30 : TimingStats.getInstance().getDurationSeconds(), TimeUnit.SECONDS);

        clientBuilder.readTimeout(TimingStats.getInstance().getDurationSeconds() == 0 ? 30 : TimingStats.getInstance().getDurationSeconds(), TimeUnit.SECONDS);

        clientBuilder.writeTimeout(TimingStats.getInstance().getDurationSeconds() == 0 ? 30 : TimingStats.getInstance().getDurationSeconds(), TimeUnit.SECONDS);

        // Unlike postJson, the body is sent as UTF-8 plain text with its media type set on the
        // body; no Authorization or trace headers are added.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), bodyContent);


        Request request = new Request.Builder()
                .url(url + "?type=" + 0 + "&api_key=YOUR_API_KEY")
                .post(requestBody)
                .build();
        clientBuilder
            .build()
            .newCall(request)
            .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ANRTrace.e(56339);
                    synchronized (StrategyClient.this) {
                        // A failed upload still counts toward imageCounts, so the counter resets
                        // after the expected number of responses however they ended. If the last
                        // response is a failure, no payload is built.
                        if (++pendingCount == imageCounts) {
                            pendingCount = 0;
                        }
                    }
                    handleFailure(call, e, callback);
                    ANRTrace.a(56339);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ANRTrace.e(56340);
                    synchronized (StrategyClient.this) {
                        // Responses are handled one at a time under the client lock, so counts
                        // and list appends are not lost.
                        pendingCount++;
                        // Example with imageCounts 3: the first two 200 responses only append to
                        // mediaKeys and coordinates. The third sets lastImage, resets the counter
                        // to 0, and builds the payload from all appended entries.
                        final boolean lastImage = pendingCount == imageCounts;
                        if (lastImage) {
                            pendingCount = 0;
                        }
                        if (response.code() == 200) {
                            try {
                                TimingStats.getInstance().setUploadTime(System.currentTimeMillis() - startTime);
                                String jsonString = response.body().string();

                                // mediaKeys and coordinates belong to the caller and build up
                                // across all responses of the batch, so the same list instances
                                // must be passed to every fetchMediaKeys call of one batch.
                                UploadJsonBuilder.parseMediaKeys(jsonString, mediaKeys, coordinates);
                                // Build the payload once every image request has finished
                                if (lastImage) {
                                    String json = UploadJsonBuilder.buildUploadPayload(groupId, mediaKeys, coordinates);
                                    if (successCallback != null) {
                                        successCallback.onSuccess(json);
                                    }
                                }
                            } catch (Exception e) {
                                handleFailure(call, e, callback);
                            }
                        } else {
                            // Reading the body of an error response can throw IOException, which
                            // leaves onResponse as its signature allows instead of reaching
                            // handleFailure.
                            notifyFailure(callback, response.code(), response.body().string());
                        }
                    }
                    ANRTrace.a(56340);
                }
            });

        ANRTrace.a(56175);
    }
}
