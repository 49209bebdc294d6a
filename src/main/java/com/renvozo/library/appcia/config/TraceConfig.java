/*
 * Groups trace retry, buffering, sampling, batching and upload settings as public mutable statics,
 * so any code in the process can read or reassign them.
 */
package com.renvozo.library.appcia.config;

public class TraceConfig {
    // trace的回收信息失败的最大重试次数
    public static int maxRetry = 5;

    // trace master最多保存的数据条数
    public static int queueSize = 20;

    // 收集的trace过多时会进行一次采样添加至master中
    public static int sampleLimit = 100;

    // 一次最多读取的trace信息的条数
    public static int batchSize = 5;

    // 上传功能开关
    public static boolean uploadEnabled = true;

    // 数据上传线程池的大小
    public static int threadCount = 5;

    // 上传线程超时时间（毫秒）,达到该时间上传线程还在执行的话，会被强制结束
    public static int timeoutMillis = 5 * 60 * 1000;

    /**
     * Debug flag, on by default; like the other fields it is non-final and may be reassigned at
     * runtime.
     */
    public static boolean debugEnabled = true;
}
