/*
 * Describes one beautify upload request and sends it. The builder gathers session, image, token
 * and tracing values, and the constructor stores them and then calls upload, so building a request
 * is what starts the upload. upload asks StrategyClient for compression rules at the strategy URL.
 * In the compression callback it either posts one base64 payload, or fetches media keys at the put
 * URL for each image and posts each resulting payload. testMode picks the beta or production host
 * for both URLs, cancel acts on the uploader that upload creates, and the static accessors let
 * other classes in the package read a given request's fields.
 */
package com.renvozo.mtlab.config;

import android.graphics.Bitmap;

import com.renvozo.mtlab.cloud.callback.CloudRequestCallback;
import com.renvozo.mtlab.cloud.callback.CompressCallback;
import com.renvozo.mtlab.cloud.callback.SuccessCallback;
import com.renvozo.mtlab.imaging.UploadJsonBuilder;
import com.renvozo.mtlab.network.StrategyClient;
import com.renvozo.mtlab.timing.TimingLog;
import com.renvozo.mtlab.timing.TimingStats;
import com.renvozo.mtlab.tracing2.TraceManager;
import com.res.ANRTrace;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 一个请求对象
 */

public class BeautyRequest {
    /**
     * 请求 ID
     */
    private String sessionId;

    /**
     * 请求时间
     */
    private long timestamp;

    /**
     * 用户需要处理的 Bitmap
     */
    private Bitmap[] bitmaps;

    /**
     * 单张图
     */
    private Bitmap bitmap;

    /**
     * 图片 key
     */
    private String imageKey;

    /**
     * 图片的质量
     */
    private int quality;

    /**
     * token
     */
    private String token;

    /**
     * 是否重试，默认否
     */
    private boolean retry;

    /**
     * 测试环境，默认否
     */
    private boolean testMode;

    /**
     * http 等待时间，默认 60*60 * 1000
     */
    private int timeout = DEFAULT_TIMEOUT;

    /**
     * 使用缓存接口
     */
    private boolean useCache;

    /**
     * 回调
     */
    private CloudRequestCallback<String> callback;

    /**
     * Scene
     */
    private String scene;

    /**
     * count
     */
    private int count;

    /**
     * FileName
     */
    private String fileName;

    /**
     * Extra
     */
    private String extra;

    /**
     * Level
     */
    private int level;

    /**
     * Params
     */
    private JSONObject params;

    /**
     *
     * 内部使用的上传器
     */
    private StrategyClient uploader;

    /**
     * http 默认等待时间
     */
    private static final int DEFAULT_TIMEOUT = 60 * 60 * 1000;

    /**
     * 构造方法，请使用 {@link BeautyRequestBuilder}
     */
    public BeautyRequest(String sessionId,
                         long timestamp,
                         Bitmap[] bitmaps,
                         Bitmap bitmap,
                         String imageKey,
                         int quality,
                         String token,
                         boolean retry,
                         boolean testMode,
                         String scene,
                         int timeout,
                         boolean useCache,
                         int count,
                         String fileName,
                         String extra,
                         int level,
                         JSONObject params,
                         CloudRequestCallback<String> callback1) {
        // Every argument is stored as given, with no null or range checks; bitmap and bitmaps may
        // both be set, and upload decides from them whether anything is sent.
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.bitmaps = bitmaps;
        this.bitmap = bitmap;
        this.imageKey = imageKey;
        this.quality = quality;
        this.token = token;
        this.retry = retry;
        this.testMode = testMode;
        this.scene = scene;
        this.callback = callback1;
        // This overrides the field's DEFAULT_TIMEOUT initializer, so a builder that never calls
        // setTimeout passes 3,600,000 here.
        this.timeout = timeout;
        this.useCache = useCache;
        this.count = count;
        this.fileName = fileName;
        this.extra = extra;
        this.level = level;
        this.params = params;
        // Upload starts only after every field is assigned, because upload and its compression
        // callback read sessionId, token, timestamp, scene, count, fileName, extra, level and
        // params. Setters called on the request afterwards do not restart anything.
        upload(callback1);
    }

    /**
     * 构造生成器
     */
    public static class BeautyRequestBuilder {

        /**
         * Builder fields mirror the request fields; unset ones stay null, 0 or false, except
         * timeout (DEFAULT_TIMEOUT) and cacheEnabled (true).
         */
        private String sessionId;
        private long timestamp;
        private Bitmap[] bitmaps;
        private Bitmap bitmap;
        private String imageKey;
        private int quality;
        private String token;
        private boolean retry;
        private boolean testMode;
        private int timeout = DEFAULT_TIMEOUT;
        private boolean useCache;
        /**
         * build passes cacheEnabled, not useCache, into the request's useCache slot, so caching is
         * on unless setCacheEnabled(false) is called.
         */
        private boolean cacheEnabled = true;
        private CloudRequestCallback<String> callback;
        private String scene;
        private int count;
        private String fileName;
        private String extra;
        private int level;
        private JSONObject params;

        /**
         * 指定 sessionId
         */
        public BeautyRequestBuilder setSessionId(String sessionId) {
            // Each builder setter wraps one assignment in ANRTrace.enter/exit with a matching id
            // and returns this for chaining; calling a setter twice keeps the last value.
            ANRTrace.enter(56257);
            this.sessionId = sessionId;
            ANRTrace.exit(56257);
            return this;
        }

        /**
         * 指定 timestamp
         */
        public BeautyRequestBuilder setTimestamp(long timestamp) {
            ANRTrace.enter(56258);
            this.timestamp = timestamp;
            ANRTrace.exit(56258);
            return this;
        }

        /**
         * 指定 bitmaps
         * @param bitmaps 用户需要处理的 Bitmap
         */
        public BeautyRequestBuilder setBitmaps(Bitmap[] bitmaps) {
            ANRTrace.enter(56259);
            this.bitmaps = bitmaps;
            ANRTrace.exit(56259);
            return this;
        }

        /**
         * 指定 bitmap
         * @param bitmap 单张图
         */
        public BeautyRequestBuilder setBitmap(Bitmap bitmap) {
            ANRTrace.enter(56260);
            this.bitmap = bitmap;
            ANRTrace.exit(56260);
            return this;
        }

        /**
         * 指定图片 key
         * @param imageKey 图片 key
         */
        public BeautyRequestBuilder setImageKey(String imageKey) {
            ANRTrace.enter(56261);
            this.imageKey = imageKey;
            ANRTrace.exit(56261);
            return this;
        }

        /**
         * 指定图片的 quality
         * @param quality 图片的质量
         */
        public BeautyRequestBuilder setQuality(int quality) {
            ANRTrace.enter(56262);
            this.quality = quality;
            ANRTrace.exit(56262);
            return this;
        }

        /**
         * Token 值
         */
        public BeautyRequestBuilder setToken(String token) {
            ANRTrace.enter(56263);
            this.token = token;
            ANRTrace.exit(56263);
            return this;
        }

        /**
         * 是否开启重试
         */
        public BeautyRequestBuilder setRetry(boolean retry) {
            ANRTrace.enter(56264);
            this.retry = retry;
            ANRTrace.exit(56264);
            return this;
        }

        /**
         * 指定 http 请求的等待时间
         */
        public BeautyRequestBuilder setTimeout(int timeout) {
            ANRTrace.enter(56266);
            this.timeout = timeout;
            ANRTrace.exit(56266);
            return this;
        }

        /**
         * 该值作为请求的测试环境开关传入
         */
        public BeautyRequestBuilder setUseCache(boolean useCache) {
            // The value stored here reaches the request through build's testMode argument, so true
            // makes the request use the beta strategy and put URLs.
            ANRTrace.enter(56265);
            this.useCache = useCache;
            ANRTrace.exit(56265);
            return this;
        }

        /**
         * 指定 scene
         */
        public BeautyRequestBuilder setScene(String scene) {
            ANRTrace.enter(56267);
            this.scene = scene;
            ANRTrace.exit(56267);
            return this;
        }

        /**
         * 指定是否使用缓存, 默认是 true
         */
        public BeautyRequestBuilder setCacheEnabled(boolean useCache) {
            // The parameter is named useCache but writes cacheEnabled; this is the only setter
            // that changes it.
            ANRTrace.enter(56268);
            this.cacheEnabled = useCache;
            ANRTrace.exit(56268);
            return this;
        }

        /**
         * 指定 count
         */
        public BeautyRequestBuilder setCount(int count) {
            ANRTrace.enter(56269);
            this.count = count;
            ANRTrace.exit(56269);
            return this;
        }

        /**
         * FileName
         */
        public BeautyRequestBuilder setFileName(String fileName) {
            ANRTrace.enter(56270);
            this.fileName = fileName;
            ANRTrace.exit(56270);
            return this;
        }

        /**
         * Extra
         */
        public BeautyRequestBuilder setExtra(String extra) {
            ANRTrace.enter(56271);
            this.extra = extra;
            ANRTrace.exit(56271);
            return this;
        }

        /**
         * Level
         */
        public BeautyRequestBuilder setLevel(int level) {
            ANRTrace.enter(56272);
            this.level = level;
            ANRTrace.exit(56272);
            return this;
        }

        /**
         * 回调
         */
        public BeautyRequestBuilder setCallback(CloudRequestCallback<String> callback) {
            ANRTrace.enter(56273);
            this.callback = callback;
            ANRTrace.exit(56273);
            return this;
        }

        /**
         * 开启调试日志
         */
        public BeautyRequestBuilder setTestMode(boolean testMode) {
            ANRTrace.enter(56274);
            this.testMode = testMode;
            // TimingLog.debugEnabled is static, so this switches debug timing for every caller in
            // the process, not only this builder; the request's own testMode comes from
            // setUseCache via build.
            TimingLog.debugEnabled = testMode;
            ANRTrace.exit(56274);
            return this;
        }

        /**
         * 设置参数
         */
        public BeautyRequestBuilder setParams(JSONObject params) {
            ANRTrace.enter(56275);
            this.params = params;
            ANRTrace.exit(56275);
            return this;
        }

        /**
         * 生成 BeautyRequest
         */
        public BeautyRequest build() {
            ANRTrace.enter(56276);
            // Arguments are positional: the ninth slot (request testMode) receives useCache and
            // the twelfth (request useCache) receives cacheEnabled. Because the constructor calls
            // upload, build both creates and sends the request; with no bitmap and no bitmaps it
            // returns a request that sent nothing.
            BeautyRequest result = new BeautyRequest(sessionId, timestamp, bitmaps, bitmap, imageKey, quality,
                    token, retry, useCache, scene, timeout, cacheEnabled, count, fileName, extra, level, params, callback);
            ANRTrace.exit(56276);
            return result;
        }

    }

    /**
     * 策略查询地址
     */
    private String buildStrategyUrl() {
        ANRTrace.enter(56143);
        // testMode chooses the beta host over plain HTTP or the production host over HTTPS; upload
        // hands this URL to compressWithRules.
        String result = testMode ? "http://beta.service.example/strategy/byQuery" : "https://service.example/strategy/byQuery";
        ANRTrace.exit(56143);
        return result;
    }

    /**
     * 服务器上传地址
     */
    private String buildPutUrl() {
        ANRTrace.enter(56142);
        String url;
        // In test mode, building the put URL also sets the static TimingLog debug flag and calls
        // TimingStats.getInstance(), and this side effect repeats on every call from upload's loop
        // or from getPutUrl.
        if (testMode) {
            TimingLog.debugEnabled = testMode;
            TimingStats.getInstance();
            url = "http://beta.service.example/open/putbase64";
        } else {
            url = "https://service.example/open/putbase64";
        }
        ANRTrace.exit(56142);
        return url;
    }

    /**
     * 设置 bitmaps
     */
    public void setBitmaps(Bitmap[] bitmaps) {
        // Setters on a built request do not resend it; they only change what later reads see, such
        // as callbacks that have not yet run or a further upload call.
        ANRTrace.enter(56148);
        this.bitmaps = bitmaps;
        ANRTrace.exit(56148);
    }

    /**
     * 设置 bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        ANRTrace.enter(56149);
        this.bitmap = bitmap;
        ANRTrace.exit(56149);
    }

    /**
     * 设置 imageKey
     */
    public void setImageKey(String imageKey) {
        ANRTrace.enter(56150);
        this.imageKey = imageKey;
        ANRTrace.exit(56150);
    }

    /**
     * 设置 quality
     */
    public void setQuality(int quality) {
        ANRTrace.enter(56151);
        this.quality = quality;
        ANRTrace.exit(56151);
    }

    /**
     * 设置 token
     */
    public void setToken(String token) {
        ANRTrace.enter(56152);
        this.token = token;
        ANRTrace.exit(56152);
    }

    /**
     * 设置测试环境
     */
    public void setTestMode(boolean testMode) {
        ANRTrace.enter(56153);
        // Unlike the builder's setTestMode, this leaves TimingLog.debugEnabled alone; buildPutUrl
        // sets it on its next call if testMode is true.
        this.testMode = testMode;
        ANRTrace.exit(56153);
    }

    /**
     * 设置 http 重试
     */
    public void setRetry(boolean retry) {
        ANRTrace.enter(56154);
        this.retry = retry;
        ANRTrace.exit(56154);
    }

    /**
     * 设置缓存
     */
    public void setUseCache(boolean useCache) {
        ANRTrace.enter(56156);
        this.useCache = useCache;
        ANRTrace.exit(56156);
    }

    /**
     * 设置 fileName
     */
    public void setFileName(String path) {
        ANRTrace.enter(56158);
        this.fileName = path;
        ANRTrace.exit(56158);
    }

    /**
     * 设置 count
     */
    public void setCount(int count) {
        ANRTrace.enter(56157);
        this.count = count;
        ANRTrace.exit(56157);
    }

    /**
     * 设置 extra
     */
    public void setExtra(String extra) {
        ANRTrace.enter(56159);
        this.extra = extra;
        ANRTrace.exit(56159);
    }

    /**
     * 自定义 Scene 字段
     */
    public void setScene(String level) {
        ANRTrace.enter(56155);
        // The parameter named level is stored in scene, not in level.
        this.scene = level;
        ANRTrace.exit(56155);
    }

    /**
     * 发起请求
     * @param callback 回调
     */
    public void upload(CloudRequestCallback<String> callback) {
        ANRTrace.enter(56141);
        // With neither image set, upload returns without a trace span, without creating uploader
        // and without calling callback, so cancel stays a no-op; exit is called before returning
        // so enter and exit stay paired.
        if (bitmap == null && bitmaps == null) {
            ANRTrace.exit(56141);
            return;
        }

        // The picture span opened here is finished in this class only in the empty-result branch
        // below.
        TraceManager.getInstance().startPictureSpan("发起变美请求", fileName, extra, level);
        // Each upload call creates a new StrategyClient that replaces any earlier one, so cancel
        // reaches only the most recent upload.
        uploader = new StrategyClient();
        // How images are sent is decided in onCompress, not here; callback is passed both to
        // compressWithRules and to every later post or key fetch, so it can be called from any of
        // these stages.
        uploader.compressWithRules(buildStrategyUrl(), useCache, timeout, imageKey, timestamp, retry, bitmap, bitmaps, callback, new CompressCallback() {

            @Override
            public void onCompress(String[] images, boolean userPutBase64) {
                ANRTrace.enter(56393);
                // A null or empty images array is reported as error 105, with AIStatusCode 99997
                // tagged on the main span and both the active and main spans finished first.
                if (images == null || images.length == 0) {
                    TraceManager.getInstance().tagMainSpan("AIStatusCode", "99997");
                    TraceManager.getInstance().finishActiveSpan();
                    TraceManager.getInstance().finishMainSpan();
                    callback.onError(105, "获取图片压缩信息接口数据为空，或者数据解析异常，或者bitmap为null");
                    ANRTrace.exit(56393);
                    return;
                }

                int length = images.length;
                // 多张图时不走单次 base64 上传
                if (length > 1) {
                    // This reassigns only the local parameter. With one image the rule's choice
                    // stands: images.length == 1 and userPutBase64 true goes to the single
                    // postJson below, while three images always take the loop.
                    userPutBase64 = false;
                }
                // platID is the image count, not an index: every fetchMediaKeys call in the loop
                // gets the same value, for example 3 for three images.
                int platID = images.length;
                // Both lists are created once per onCompress call and shared by every
                // fetchMediaKeys call in the loop (or by the single payload build), so entries for
                // different images collect in the same two lists.
                final ArrayList completionInfoList = new ArrayList<>();
                final ArrayList responseInfoList = new ArrayList<>();
                if (userPutBase64) {
                    // In the base64 path only images[0] is used: it and the collect log go into
                    // one payload, which is posted straight to postJson with no put URL.
                    String data = UploadJsonBuilder.buildMediaPayload(UploadJsonBuilder.buildCollectLog(scene, count, fileName, extra, level, params), completionInfoList, responseInfoList, userPutBase64, images[0]);
                    uploader.postJson(sessionId, token, timestamp, data, fileName, extra, callback);
                } else {
                    // Key fetches start one after another in array order, and each success posts
                    // its own payload, so callback may see one postJson result per image.
                    for (String imagePath : images) {
                        uploader.fetchMediaKeys(buildPutUrl(), UploadJsonBuilder.buildCollectLog(scene, count, fileName,extra, level, params), imagePath, platID, completionInfoList, responseInfoList, callback, new SuccessCallback() {
                            @Override
                            public void onSuccess(String payload) {
                                ANRTrace.enter(56172);
                                // sessionId, token, timestamp, fileName and extra are read from
                                // the request when each success runs, so setter calls made in
                                // between change what is posted.
                                uploader.postJson(sessionId, token, timestamp, payload, fileName, extra, callback);
                                ANRTrace.exit(56172);
                            }
                        });
                    }
                }
                ANRTrace.exit(56393);
            }
        });

        ANRTrace.exit(56141);
    }

    /**
     * 取消对应的请求
     */
    public void cancel() {
        ANRTrace.enter(56144);
        // cancel does nothing if upload returned early or never ran; otherwise it cancels only the
        // StrategyClient from the latest upload.
        if (uploader == null) {
            ANRTrace.exit(56144);
            return;
        }

        uploader.cancel();
        ANRTrace.exit(56144);
    }

    /**
     * 设置 http 等待时间
     */
    public void setTimeout(int timeout) {
        ANRTrace.enter(56145);
        this.timeout = timeout;
        ANRTrace.exit(56145);
    }

    /**
     * 设置 sessionId
     */
    public void setSessionId(String sessionId) {
        ANRTrace.enter(56146);
        this.sessionId = sessionId;
        ANRTrace.exit(56146);
    }

    /**
     * 设置 timestamp
     */
    public void setTimestamp(long timestamp) {
        ANRTrace.enter(56147);
        this.timestamp = timestamp;
        ANRTrace.exit(56147);
    }

    /**
     * 设置 level
     */
    public void setLevel(int level) {
        ANRTrace.enter(56160);
        this.level = level;
        ANRTrace.exit(56160);
    }

    /**
     * 获取 scene
     */
    static String getScene(BeautyRequest request) {
        // These package-level accessors take the request as an argument and return its field
        // values at the time of the call, so they reflect any setter calls made after
        // construction.
        ANRTrace.enter(56161);
        String scene = request.scene;
        ANRTrace.exit(56161);
        return scene;
    }

    /**
     * 获取 count
     */
    static int getCount(BeautyRequest request) {
        ANRTrace.enter(56162);
        int count = request.count;
        ANRTrace.exit(56162);
        return count;
    }

    /**
     * 获取 FileName
     */
    static String getFileName(BeautyRequest request) {
        ANRTrace.enter(56163);
        String fileName = request.fileName;
        ANRTrace.exit(56163);
        return fileName;
    }

    /**
     * 获取 extra
     */
    static String getExtra(BeautyRequest request) {
        ANRTrace.enter(56164);
        String extra = request.extra;
        ANRTrace.exit(56164);
        return extra;
    }

    /**
     * 获取 level
     */
    static int getLevel(BeautyRequest request) {
        ANRTrace.enter(56165);
        int level = request.level;
        ANRTrace.exit(56165);
        return level;
    }

    /**
     * 获取参数
     */
    static JSONObject getParams(BeautyRequest request) {
        ANRTrace.enter(56166);
        JSONObject params = request.params;
        ANRTrace.exit(56166);
        return params;
    }

    /**
     * 获取 SessionId
     */
    static String getSessionId(BeautyRequest request) {
        ANRTrace.enter(56167);
        String sessionId = request.sessionId;
        ANRTrace.exit(56167);
        return sessionId;
    }

    /**
     * 获取 Token
     */
    static String getToken(BeautyRequest request) {
        ANRTrace.enter(56168);
        String token = request.token;
        ANRTrace.exit(56168);
        return token;
    }

    /**
     * 获取 Timestamp
     */
    static long getTimestamp(BeautyRequest request) {
        ANRTrace.enter(56169);
        long timestamp = request.timestamp;
        ANRTrace.exit(56169);
        return timestamp;
    }

    /**
     * 获取上传类
     */
    static StrategyClient getUploader(BeautyRequest request) {
        ANRTrace.enter(56170);
        // Returns null when upload returned early because there was no bitmap and no bitmaps.
        StrategyClient uploader = request.uploader;
        ANRTrace.exit(56170);
        return uploader;
    }

    /**
     * 获取上传地址
     */
    static String getPutUrl(BeautyRequest request) {
        ANRTrace.enter(56171);
        // Returns the put URL for the request's current testMode, with the same side effect as
        // upload: in test mode the static TimingLog debug flag is switched on.
        String putUrl = request.buildPutUrl();
        ANRTrace.exit(56171);
        return putUrl;
    }
}
