/*
 * Keeps a process-wide list of platform names marked as initialized, created on the first add, and
 * answers membership checks against it.
 */
package com.renvozo.hwbusinesskit.core.utils;

import android.text.TextUtils;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台工具
 */
public class PlatformUtil {

    private static List<String> mInitializedPlatforms;

    public static void addInitializedPlatform(String name) {
        ANRTrace.e(60510);
        if (mInitializedPlatforms == null) {
            mInitializedPlatforms = new ArrayList<>();
        }
        // Duplicates are skipped through this lookup. A null or empty name is never found by it,
        // so it is appended on each call yet never reported as initialized.
        if (!isPlatformInitialized(name)) {
            mInitializedPlatforms.add(name);
        }
        ANRTrace.a(60510);
    }

    public static boolean isPlatformInitialized(String name) {
        ANRTrace.e(60511);
        boolean is = mInitializedPlatforms != null && !TextUtils.isEmpty(name) && mInitializedPlatforms.contains(name);
        ANRTrace.a(60511);
        return is;
    }

}
