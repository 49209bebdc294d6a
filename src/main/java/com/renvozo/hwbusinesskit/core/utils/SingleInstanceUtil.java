/*
 * Hands out one process-wide Gson, created lazily with double-checked locking; the volatile field
 * makes the fully built instance visible to other threads.
 */
package com.renvozo.hwbusinesskit.core.utils;

import com.google.gson.Gson;
import com.res.ANRTrace;

public class SingleInstanceUtil {
    private static volatile Gson gson;

    public static Gson getGson() {
        ANRTrace.e(61252);
        if (gson == null) {
            synchronized (SingleInstanceUtil.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        Gson instance = gson;
        ANRTrace.a(61252);
        return instance;
    }
}
