/*
 * Holds the settings for one image result. An ImageResultBuilder collects request id, timestamp,
 * bitmap, output path, quality, strategy, cache, expiry, page, tag and size values. build hands
 * the builder to the constructor, which copies each value into public fields through the builder's
 * static getters. Constructing an ImageResult starts no network work, but setLogEnabled switches
 * the shared static TimingLog debug flag as soon as it is called.
 */
package com.renvozo.mtlab.config;

import android.graphics.Bitmap;

import com.renvozo.mtlab.cloud.callback.CloudRequestCallback;
import com.renvozo.mtlab.timing.TimingLog;
import com.res.ANRTrace;

public class ImageResult {

    /**
     * This is 3,600,000 and is the default for expireTime both here and in the builder; the
     * constructor always overwrites this field's initializer with the builder's value.
     */
    private static final int DEFAULT_TIMEOUT = 60 * 60 * 1000;

    /**
     * 请求 ID
     */
    public String requestId;

    /**
     * 请求时间
     */
    public long timestamp;

    /**
     * 图片数据
     */
    public Bitmap bitmap;

    /**
     * 输出保存地址
     */
    public String outputPath;

    /**
     * 图片质量
     */
    public int quality;

    /**
     * Fields are public and mutable, so any code holding a result can change them after build
     * without going through the builder.
     */
    public String strategy;

    /**
     * 调试开关
     */
    public boolean debug;


    public int maxSize;

    /**
     * 使用缓存接口，默认否
     */
    public boolean useCache;

    /**
     * 过期时间，默认 60*60*1000
     */
    public int expireTime = DEFAULT_TIMEOUT;

    public String key;

    public int pageCount;

    public String pageName;

    public String tag;

    public boolean logEnabled;

    private CloudRequestCallback<String> callback;

    /**
     * Values are copied one by one through the builder's package-level getters, so later setter
     * calls on the builder do not affect this object, although bitmap is shared by reference. A
     * new builder field needs both a getter and a line here, or it keeps its default in the
     * result.
     */
    public ImageResult(ImageResultBuilder builder) {
        this.key = ImageResultBuilder.getKey(builder);
        // Only the value is copied here; the global TimingLog flag was already set when
        // setLogEnabled was called on the builder.
        this.logEnabled = ImageResultBuilder.getLogEnabled(builder);
        this.requestId = ImageResultBuilder.getRequestId(builder);
        this.timestamp = ImageResultBuilder.getTimestamp(builder);
        this.bitmap = ImageResultBuilder.getBitmap(builder);
        this.outputPath = ImageResultBuilder.getOutputPath(builder);
        this.quality = ImageResultBuilder.getQuality(builder);
        this.strategy = ImageResultBuilder.getStrategy(builder);
        this.debug = ImageResultBuilder.getDebug(builder);
        this.useCache = ImageResultBuilder.getUseCache(builder);
        this.expireTime = ImageResultBuilder.getExpireTime(builder);
        this.pageCount = ImageResultBuilder.getPageCount(builder);
        this.pageName = ImageResultBuilder.getPageName(builder);
        this.tag = ImageResultBuilder.getTag(builder);
        this.maxSize = ImageResultBuilder.getMaxSize(builder);
    }

    /**
     * Each setter stores one value and returns the builder for chaining; the last call for a field
     * wins, and unset fields stay null, 0 or false, except expireTime.
     */
    public static class ImageResultBuilder {

        private String requestId;
        private long timestamp;
        private Bitmap bitmap;
        private String outputPath;
        private int quality;
        private String strategy;
        private boolean debug;
        private boolean useCache;
        /**
         * Starts at DEFAULT_TIMEOUT, so a builder without setExpireTime produces a result with
         * expireTime 3,600,000.
         */
        private int expireTime = DEFAULT_TIMEOUT;
        private String key;
        private int pageCount;
        private String pageName;
        private String tag;
        private boolean logEnabled;
        private CloudRequestCallback<String> callback;
        private int maxSize;

        /**
         * Stored unchanged with no range check; a builder that never calls this yields maxSize 0.
         */
        public ImageResultBuilder setMaxSize(int maxSize) {
            ANRTrace.enter(56308);
            this.maxSize = maxSize;
            ANRTrace.exit(56308);
            return this;
        }

        public ImageResultBuilder setLogEnabled(boolean logEnabled) {
            ANRTrace.enter(56310);
            this.logEnabled = logEnabled;
            // The static flag changes at call time, not at build, and affects every reader of
            // TimingLog; a later setLogEnabled on any builder overwrites it.
            TimingLog.debugEnabled = logEnabled;
            ANRTrace.exit(56310);
            return this;
        }

        /**
         * These package-level getters let the constructor read the builder's private fields; each
         * read is wrapped in ANRTrace enter and exit with its own id.
         */
        static String getKey(ImageResultBuilder builder) {
            ANRTrace.enter(56312);
            String s = builder.key;
            ANRTrace.exit(56312);
            return s;
        }

        static boolean getLogEnabled(ImageResultBuilder builder) {
            ANRTrace.enter(56313);
            boolean logEnabled = builder.logEnabled;
            ANRTrace.exit(56313);
            return logEnabled;
        }

        public ImageResultBuilder setRequestId(String requestId) {
            ANRTrace.enter(56295);
            this.requestId = requestId;
            ANRTrace.exit(56295);
            return this;
        }

        public ImageResultBuilder setTimestamp(long timestamp) {
            ANRTrace.enter(56296);
            this.timestamp = timestamp;
            ANRTrace.exit(56296);
            return this;
        }

        public ImageResultBuilder setBitmap(Bitmap bitmap) {
            ANRTrace.enter(56297);
            this.bitmap = bitmap;
            ANRTrace.exit(56297);
            return this;
        }

        public ImageResultBuilder setOutputPath(String outputPath) {
            ANRTrace.enter(56298);
            this.outputPath = outputPath;
            ANRTrace.exit(56298);
            return this;
        }

        public ImageResultBuilder setQuality(int quality) {
            ANRTrace.enter(56299);
            this.quality = quality;
            ANRTrace.exit(56299);
            return this;
        }

        public ImageResultBuilder setStrategy(String strategy) {
            ANRTrace.enter(56300);
            this.strategy = strategy;
            ANRTrace.exit(56300);
            return this;
        }

        public ImageResultBuilder setDebug(boolean debug) {
            ANRTrace.enter(56301);
            this.debug = debug;
            ANRTrace.exit(56301);
            return this;
        }

        public ImageResultBuilder setUseCache(boolean useCache) {
            ANRTrace.enter(56302);
            this.useCache = useCache;
            ANRTrace.exit(56302);
            return this;
        }

        public ImageResultBuilder setExpireTime(int expireTime) {
            ANRTrace.enter(56303);
            this.expireTime = expireTime;
            ANRTrace.exit(56303);
            return this;
        }

        public ImageResultBuilder setKey(String key) {
            ANRTrace.enter(56304);
            this.key = key;
            ANRTrace.exit(56304);
            return this;
        }

        public ImageResultBuilder setPageCount(int pageCount) {
            ANRTrace.enter(56305);
            this.pageCount = pageCount;
            ANRTrace.exit(56305);
            return this;
        }

        public ImageResultBuilder setPageName(String pageName) {
            ANRTrace.enter(56306);
            this.pageName = pageName;
            ANRTrace.exit(56306);
            return this;
        }

        public ImageResultBuilder setTag(String tag) {
            ANRTrace.enter(56307);
            this.tag = tag;
            ANRTrace.exit(56307);
            return this;
        }

        static int getExpireTime(ImageResultBuilder builder) {
            ANRTrace.enter(56322);
            int expireTime = builder.expireTime;
            ANRTrace.exit(56322);
            return expireTime;
        }

        static int getPageCount(ImageResultBuilder builder) {
            ANRTrace.enter(56323);
            int pageCount = builder.pageCount;
            ANRTrace.exit(56323);
            return pageCount;
        }

        static String getPageName(ImageResultBuilder builder) {
            ANRTrace.enter(56324);
            String pageName = builder.pageName;
            ANRTrace.exit(56324);
            return pageName;
        }

        static String getTag(ImageResultBuilder builder) {
            ANRTrace.enter(56325);
            String tag = builder.tag;
            ANRTrace.exit(56325);
            return tag;
        }

        static int getMaxSize(ImageResultBuilder builder) {
            ANRTrace.enter(56326);
            int maxSize = builder.maxSize;
            ANRTrace.exit(56326);
            return maxSize;
        }

        static String getRequestId(ImageResultBuilder builder) {
            ANRTrace.enter(56314);
            String requestId = builder.requestId;
            ANRTrace.exit(56314);
            return requestId;
        }

        static long getTimestamp(ImageResultBuilder builder) {
            ANRTrace.enter(56315);
            long timestamp = builder.timestamp;
            ANRTrace.exit(56315);
            return timestamp;
        }

        static Bitmap getBitmap(ImageResultBuilder builder) {
            ANRTrace.enter(56316);
            Bitmap bitmap = builder.bitmap;
            ANRTrace.exit(56316);
            return bitmap;
        }

        static String getOutputPath(ImageResultBuilder builder) {
            ANRTrace.enter(56317);
            String outputPath = builder.outputPath;
            ANRTrace.exit(56317);
            return outputPath;
        }

        static int getQuality(ImageResultBuilder builder) {
            ANRTrace.enter(56318);
            int quality = builder.quality;
            ANRTrace.exit(56318);
            return quality;
        }

        static String getStrategy(ImageResultBuilder builder) {
            ANRTrace.enter(56319);
            String strategy = builder.strategy;
            ANRTrace.exit(56319);
            return strategy;
        }

        static boolean getDebug(ImageResultBuilder builder) {
            ANRTrace.enter(56320);
            boolean debug = builder.debug;
            ANRTrace.exit(56320);
            return debug;
        }

        static boolean getUseCache(ImageResultBuilder builder) {
            ANRTrace.enter(56321);
            boolean useCache = builder.useCache;
            ANRTrace.exit(56321);
            return useCache;
        }

        public ImageResultBuilder setCallback(CloudRequestCallback<String> callback) {
            ANRTrace.enter(56309);
            this.callback = callback;
            ANRTrace.exit(56309);
            return this;
        }

        /**
         * Each call makes a new ImageResult from the builder's current values, so one builder can
         * produce several results that differ only in the setters called between builds.
         */
        public ImageResult build() {
            ANRTrace.enter(56311);
            ImageResult buildResult = new ImageResult(this);
            ANRTrace.exit(56311);
            return buildResult;
        }
    }
}
