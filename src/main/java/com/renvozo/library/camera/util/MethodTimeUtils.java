/*
 * Opt-in timing logger. Callers record System.currentTimeMillis before a method and pass it to
 * logMethodCost, which logs the elapsed time only when logging is enabled (off by default) and the
 * cost reaches the threshold (300 ms unless changed).
 */
package com.renvozo.library.camera.util;

/**
 * 记录方法耗时工具类，开放到接入层使用.
 * eg: 建议用在init(create)、resume、pause、destroy 等生命周期方法并且主线程。
 * 不建议程序运行频繁调用的方法增加此工具类
 */

public class MethodTimeUtils {
    private static long thresholdMs = 300L;
    private static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }


    /**
     * 打印方法耗时
     *
     * @param className  方法所属类
     * @param methodName 方法名称
     * @param startTime  方法开始运行时间 {@link System#currentTimeMillis()}
     */
    public static void logMethodCost(Object className, String methodName, long startTime) {
        if (enabled) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            // For example, a start of 1000 and an end of 1350 give 350 ms, which is at or above
            // the default 300 and is logged; 299 ms is dropped.
            if (costTime >= thresholdMs) {
                StringBuilder builder = new StringBuilder();
                builder.append("in ").append(className).append(" ,method name: ").append(methodName).append(" cost time: ").append(costTime).append(" ms, thread name:").append(Thread.currentThread().getName());
                ThrottledCameraLog.debug(TAG, builder.toString());
            }
        }
    }

    /**
     * 打印方法耗时的阈值
     *
     * @param timeMs 毫秒值
     */
    public static void setThresholdMs(long timeMs) {
        thresholdMs = timeMs;
    }

    private static final String TAG = "MethodTimeUtils";

}
