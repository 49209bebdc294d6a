/*
 * Debug-only logging that writes a message to the Android debug log with the current thread's name
 * and a chain of caller frames taken from a fresh stack trace; debug forwards to logWithCaller
 * with an empty prefix.
 */
package com.renvozo.library.camera.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * 此类仅在开发与调试时使用，在生产环境代码或提交前请不要直接使用此类，
 * 请使用{@link com.renvozo.library.camera.util}
 * 公开方法进行包裹后再调用，防止生产环境出现日志过多影响性能。
 */
public class LogUtils {

    public static final int MAX_STACK_DEPTH = 24;

    /**
     * 打印 Debug 日志。
     *
     * @param tag 日志标签。
     * @param msg 日志信息。
     */
    public static void debug(String tag, String msg) {
        logWithCaller(tag, "", msg);
    }

    /**
     * 打印日志信息，并显示调用此方法的调用者信息
     *
     * @param tag     日志标签。
     * @param content 日志前缀。
     * @param msg     日志信息。
     */
    public static void logWithCaller(String tag, String content, String msg) {
        if (msg == null) {
            msg = "noMsg";
        }
        StackTraceElement[] elements = new Throwable().fillInStackTrace().getStackTrace();
        StringBuffer buffer = new StringBuffer();
        // The walk covers at most the first 24 frames, and the loop starts at index 2, which skips
        // logWithCaller and the frame that called it, so at most 22 frames are appended.
        int max = elements.length > MAX_STACK_DEPTH ? MAX_STACK_DEPTH : elements.length;
        for (int i = 2; i < max; i++) {
            if (!elements[i].getClass().equals(LogUtils.class)) {
                String className = elements[i].getClassName();
                // Keeps only the simple name: com.a.Outer$Inner becomes Outer$Inner, then Inner.
                className = className.substring(className.lastIndexOf('.') + 1);
                className = className.substring(className.lastIndexOf('$') + 1);
                buffer.append("<----" + className + "." + elements[i].getMethodName());
            }
        }
        // Empty when the trace has two or fewer frames.
        if (TextUtils.isEmpty(buffer.toString())) {
            buffer.append("<unknown>");
        }
        Thread thread = Thread.currentThread();
        Log.d(tag, String.format(Locale.US, "%s==[%s] {%s} Caller: %s", content, thread.getName(), msg, buffer.toString()));
    }

}
