package com.elrovio.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Whether this install is whole: an app bundle installed without all its split APKs (side-loaded
 * base APK only) can't run, so the application stops starting and pages close at once.
 */
public final class InstallChecker {

    private InstallChecker() {
    }

    /** True when a split APK the install declares is missing on disk. */
    public static boolean isCompatible(@Nullable Context context) {
        return isMissingSplits(context);
    }

    /** A page finishes at once when the install misses split APKs. */
    public static boolean shouldFinish(@Nullable Context context) {
        return isMissingSplits(context);
    }

    private static boolean isMissingSplits(@Nullable Context context) {
        // Without a context, and below Lollipop, the install counts as whole, so nothing is
        // closed.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        // A plain install with no splits has null split dirs, so nothing can be missing.
        if (info == null || info.splitSourceDirs == null) {
            return false;
        }
        for (String split : info.splitSourceDirs) {
            // A null path counts as missing; one absent split is enough to answer true.
            if (split == null || !new File(split).exists()) {
                return true;
            }
        }
        return false;
    }
}
