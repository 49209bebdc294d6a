package com.renvozo.library.appcia.common.config;

/**
 * The CIA statistics settings, set through CiaManager's builder: retries, sampling limit, batch
 * size, whether to upload, request timeout and worker threads.
 */
public final class CiaConfig {
    public static volatile int maxRetry = 3;
    public static volatile int sampleLimit = 100;
    public static volatile int batchSize = 3;
    public static volatile boolean uploadEnabled = true;
    public static volatile int timeoutMillis = 10_000;
    public static volatile int threadCount = 1;

    private CiaConfig() {
    }
}
