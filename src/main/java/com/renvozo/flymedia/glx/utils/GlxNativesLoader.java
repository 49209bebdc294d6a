/*
 * Loads a fixed sequence of native libraries, either through System.loadLibrary or, once
 * setDelegate has stored a non-null delegate, through that delegate's loadLibrary. The delegate is
 * only used if setDelegate runs before loadLibraries.
 */
package com.renvozo.flymedia.glx.utils;

import android.os.Build;

import androidx.annotation.Keep;

import com.res.ANRTrace;

/**
 * 动态加载lib的util
 */
public class GlxNativesLoader {
    /**
     * Null means loading falls back to System.loadLibrary; only setDelegate changes it.
     */
    private static LoadLibraryDelegate sDelegate;

    static {
        ANRTrace.e(58007);
        sDelegate = null;
        ANRTrace.a(58007);
    }

    @Keep
    @FunctionalInterface
    public interface LoadLibraryDelegate {
        /**
         * 加载so库，库名不为null
         * @param libName 库名
         */
        void loadLibrary(String libName);
    }

    public static synchronized void loadLibraries() {
        ANRTrace.e(58005);
        LoadLibraryDelegate delegate = sDelegate;
        if (delegate == null) {
            System.loadLibrary("ffmpeg");
            // On arm64-v8a, c++_shared is tried first, and gnustl_shared is loaded only if that
            // throws UnsatisfiedLinkError; other ABIs go straight to gnustl_shared.
            if ("arm64-v8a".equals(Build.CPU_ABI)) {
                try {
                    System.loadLibrary("c++_shared");
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                    System.loadLibrary("gnustl_shared");
                }
            } else {
                System.loadLibrary("gnustl_shared");
            }
            // These errors are not caught, so a failure stops the sequence and reaches the caller.
            System.loadLibrary("aicodec");
            System.loadLibrary("mtmvcore");

            // If MTAiInterface fails, aidetectionplugin is skipped too, and the error is only
            // printed.
            try {
                System.loadLibrary("MTAiInterface");
                System.loadLibrary("aidetectionplugin");
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        } else {
            // Same order and fallbacks as the branch above, routed through the delegate.
            delegate.loadLibrary("ffmpeg");
            if ("arm64-v8a".equals(Build.CPU_ABI)) {
                try {
                    sDelegate.loadLibrary("c++_shared");
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                    sDelegate.loadLibrary("gnustl_shared");
                }
            } else {
                sDelegate.loadLibrary("gnustl_shared");
            }
            sDelegate.loadLibrary("aicodec");
            sDelegate.loadLibrary("mtmvcore");

            try {
                sDelegate.loadLibrary("MTAiInterface");
                sDelegate.loadLibrary("aidetectionplugin");
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }
        ANRTrace.a(58005);
    }

    public static void setDelegate(LoadLibraryDelegate delegate) {
        ANRTrace.e(58006);
        sDelegate = delegate;
        ANRTrace.a(58006);
    }
}
