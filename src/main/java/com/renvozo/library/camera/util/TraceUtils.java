/*
 * Wraps TraceCompat sections behind a static switch that is on by default; keep it unchanged
 * between a beginSection and its endSection so that sections stay paired.
 */
package com.renvozo.library.camera.util;

import androidx.core.os.TraceCompat;

public class TraceUtils {
    private static boolean enabled = true;

    public static void beginSection(String name) {
        if (enabled) {
            TraceCompat.beginSection(name);
        }
    }

    public static void endSection() {
        if (enabled) {
            TraceCompat.endSection();
        }
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
