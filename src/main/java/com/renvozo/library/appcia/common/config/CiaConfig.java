package com.renvozo.library.appcia.common.config;

/**
 * The CIA statistics settings, set through CiaManager's builder: retries, sampling limit, batch
 * size, whether to upload, request timeout, worker threads and block trace reporting.
 */
public final class CiaConfig {
    /**
     * The fields are volatile so that a value set on one thread is seen by the others. Nothing
     * here checks ranges.
     */
    public static volatile int maxRetry = 3;
    public static volatile int sampleLimit = 100;
    public static volatile int batchSize = 3;
    public static volatile boolean uploadEnabled = true;
    public static volatile int timeoutMillis = 10_000;
    public static volatile int threadCount = 1;
    /**
     * Whether the block monitor reports the ANR trace of a detected block (an
     * "appcia_trace_anr_info" event, sampled by sampleLimit and capped by maxRetry); on unless
     * the app turns it off.
     */
    public static volatile boolean debugEnabled = true;

    /**
     * This class only holds statics and is never instantiated.
     */
    private CiaConfig() {
    }
}
