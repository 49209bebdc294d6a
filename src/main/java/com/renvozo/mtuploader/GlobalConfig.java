/*
 * Holds the upload settings: connect and response timeouts for the upload cloud, connect, read and
 * write timeouts for token requests, a chunk size, the size threshold for chunked puts, and a fast
 * DNS flag. Each setting starts at a default. The constructor is private and most setters are
 * package-private, so code outside this package builds a config through the nested Builder. Its
 * chained calls write straight into one instance, and build returns that instance.
 */
package com.renvozo.mtuploader;

import app.http.HttpConfig;
import com.res.ANRTrace;

import java.io.Serializable;

public class GlobalConfig implements Serializable {

    /**
     * These are the starting values of the two upload cloud timeout fields. They are public, so
     * other code can read the defaults without an instance.
     */
    public static final int UPLOAD_CLOUD_CONNECT_TIMEOUT = 10;
    public static final int UPLOAD_CLOUD_RESPONSE_TIMEOUT = 60;

    private static final int DEFAULT_CHUNK_SIZE = 256 * 1024;           // default chunk size is 256KB
    /**
     * The default threshold of 512 * 1024 = 524288 is exactly twice the default chunk size of
     * 262144. No code keeps the two related once either one is changed through the Builder.
     */
    private static final int DEFAULT_CHUNKED_PUT_THRESHOLD = 512 * 1024;           // default chunked put threshold is 512KB

    private int uploadCloudConnectTimeout = UPLOAD_CLOUD_CONNECT_TIMEOUT;
    private int uploadCloudResponseTimeout = UPLOAD_CLOUD_RESPONSE_TIMEOUT;

    /**
     * The token timeouts are long, unlike the int upload cloud timeouts, and take their starting
     * values from the default constants in HttpConfig.
     */
    private long tokenConnectTimeOut = HttpConfig.DEFAULT_CONNECT_TIMEOUT;
    private long tokenSocketReadTimeOut = HttpConfig.DEFAULT_READ_TIMEOUT;
    private long tokenSocketWriteTimeOut = HttpConfig.DEFAULT_WRITE_TIMEOUT;

    private int chunkSize = DEFAULT_CHUNK_SIZE;
    private int chunkedPutThreshold = DEFAULT_CHUNKED_PUT_THRESHOLD;

    /**
     * The flag stays false unless it is turned on through the Builder or the public setter.
     */
    private boolean isFastdnsEnabled = false;

    private GlobalConfig() {
    }

    public int getUploadCloudConnectTimeout() {
        ANRTrace.e(55800);
        int i = uploadCloudConnectTimeout;
        ANRTrace.a(55800);
        return i;
    }

    public int getUploadCloudResponseTimeout() {
        ANRTrace.e(55802);
        int i = uploadCloudResponseTimeout;
        ANRTrace.a(55802);
        return i;
    }

    public long getTokenConnectTimeOut() {
        ANRTrace.e(55803);
        long j = tokenConnectTimeOut;
        ANRTrace.a(55803);
        return j;
    }

    public long getTokenSocketReadTimeOut() {
        ANRTrace.e(55805);
        long j = tokenSocketReadTimeOut;
        ANRTrace.a(55805);
        return j;
    }

    public long getTokenSocketWriteTimeOut() {
        ANRTrace.e(55807);
        long j = tokenSocketWriteTimeOut;
        ANRTrace.a(55807);
        return j;
    }

    public int getChunkSize() {
        ANRTrace.e(55809);
        int i = chunkSize;
        ANRTrace.a(55809);
        return i;
    }

    public int getChunkedPutThreshold() {
        ANRTrace.e(55811);
        int i = chunkedPutThreshold;
        ANRTrace.a(55811);
        return i;
    }

    /**
     * This getter is package-private, so only code in this package can read the flag.
     */
    boolean isFastdnsEnabled() {
        ANRTrace.e(55798);
        boolean z = isFastdnsEnabled;
        ANRTrace.a(55798);
        return z;
    }

    /**
     * None of the setters checks its argument, so a zero or negative timeout or size is stored and
     * returned by the getters unchanged.
     */
    void setUploadCloudConnectTimeout(int uploadCloudConnectTimeout) {
        ANRTrace.e(55799);
        this.uploadCloudConnectTimeout = uploadCloudConnectTimeout;
        ANRTrace.a(55799);
    }

    void setUploadCloudResponseTimeout(int uploadCloudResponseTimeout) {
        ANRTrace.e(55801);
        this.uploadCloudResponseTimeout = uploadCloudResponseTimeout;
        ANRTrace.a(55801);
    }

    void setTokenConnectTimeOut(long tokenConnectTimeOut) {
        ANRTrace.e(55804);
        this.tokenConnectTimeOut = tokenConnectTimeOut;
        ANRTrace.a(55804);
    }

    void setTokenSocketReadTimeOut(long tokenSocketReadTimeOut) {
        ANRTrace.e(55806);
        this.tokenSocketReadTimeOut = tokenSocketReadTimeOut;
        ANRTrace.a(55806);
    }

    void setTokenSocketWriteTimeOut(long tokenSocketWriteTimeOut) {
        ANRTrace.e(55808);
        this.tokenSocketWriteTimeOut = tokenSocketWriteTimeOut;
        ANRTrace.a(55808);
    }

    /**
     * This is the only public setter. The flag can still be changed on a config after build, while
     * callers outside this package cannot change the other settings once it is built.
     */
    public void setFastdnsEnabled(boolean fastdnsEnabled) {
        ANRTrace.e(55797);
        isFastdnsEnabled = fastdnsEnabled;
        ANRTrace.a(55797);
    }

    void setChunkSize(int chunkSize) {
        ANRTrace.e(55810);
        this.chunkSize = chunkSize;
        ANRTrace.a(55810);
    }

    void setChunkedPutThreshold(int threshold) {
        ANRTrace.e(55812);
        this.chunkedPutThreshold = threshold;
        ANRTrace.a(55812);
    }

    public static class Builder {
        /**
         * The builder creates this instance once and never replaces it, so every chained call on
         * one builder edits the same object.
         */
        private GlobalConfig config;

        public Builder() {
            config = new GlobalConfig();
        }

        public Builder uploadCloudConnectTimeout(int timeout) {
            ANRTrace.e(55789);
            config.setUploadCloudConnectTimeout(timeout);
            ANRTrace.a(55789);
            return this;
        }

        public Builder uploadCloudResponseTimeout(int timeout) {
            ANRTrace.e(55788);
            config.setUploadCloudResponseTimeout(timeout);
            ANRTrace.a(55788);
            return this;
        }

        public Builder tokenConnectTimeOut(long tokenConnectTimeOut) {
            ANRTrace.e(55790);
            config.setTokenConnectTimeOut(tokenConnectTimeOut);
            ANRTrace.a(55790);
            return this;
        }

        public Builder tokenSocketReadTimeOut(long tokenSocketReadTimeOut) {
            ANRTrace.e(55791);
            config.setTokenSocketReadTimeOut(tokenSocketReadTimeOut);
            ANRTrace.a(55791);
            return this;
        }

        public Builder tokenSocketWriteTimeOut(long tokenSocketWriteTimeOut) {
            ANRTrace.e(55792);
            config.setTokenSocketWriteTimeOut(tokenSocketWriteTimeOut);
            ANRTrace.a(55792);
            return this;
        }

        public Builder chunkSize(int chunkSize) {
            ANRTrace.e(55793);
            config.setChunkSize(chunkSize);
            ANRTrace.a(55793);
            return this;
        }

        public Builder chunkedPutThreshold(int threshold) {
            ANRTrace.e(55794);
            config.setChunkedPutThreshold(threshold);
            ANRTrace.a(55794);
            return this;
        }


        /**
         * This writes the field directly instead of calling setFastdnsEnabled, with the same
         * effect.
         */
        public Builder fastdnsEnabled(boolean fastdnsEnabled) {
            ANRTrace.e(55795);
            config.isFastdnsEnabled = fastdnsEnabled;
            ANRTrace.a(55795);
            return this;
        }

        /**
         * The builder returns its own instance, not a copy. Calling builder methods after build
         * changes a config that has already been handed out, and calling build twice yields the
         * same object.
         */
        public GlobalConfig build() {
            ANRTrace.e(55796);
            GlobalConfig globalConfig = config;
            ANRTrace.a(55796);
            return globalConfig;
        }
    }
}
