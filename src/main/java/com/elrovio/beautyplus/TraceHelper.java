/*
 * Static helper that writes trace messages as warnings through Debug under one fixed tag.
 */
package com.elrovio.beautyplus;

import com.renvozo.library.util.Debug.Debug;

/**
 * 用于生成跟踪日志的帮助类
 */
public class TraceHelper {
    private static final String TAG = "BeautyPlusTraceHelper";

    public static void log(String message) {
        Debug.warn(TAG, message);
    }


}
