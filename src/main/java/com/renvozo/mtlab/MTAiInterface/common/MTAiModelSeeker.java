/*
 * Asks native code whether a model key exists, and reports false when that answer is never
 * obtained.
 */
package com.renvozo.mtlab.MTAiInterface.common;

import com.res.ANRTrace;

public class MTAiModelSeeker extends MTAiEngineNativeBase {
    public static boolean exists(final String modelKey) {
        ANRTrace.e(48300);
        // A one-element array lets the anonymous Runnable write a result the enclosing method can
        // read; it stays false unless the runnable sets it.
        final boolean[] isExist = new boolean[1];
        isExist[0] = false;
        handleUnsatisfiedLinkError(new Runnable() {
            public void run() {
                ANRTrace.e(48180);
                isExist[0] = nativeExists(modelKey);
                ANRTrace.a(48180);
            }
        });
        boolean result = isExist[0];
        ANRTrace.a(48300);
        return result;
    }

    private static native boolean nativeExists(String modelKey);
}
