/*
 * Tells whether the Facebook, Twitter or Instagram app is present, each check passing that app's
 * package name to isInstalled.
 */
package com.elrovio.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

/** Checks for the social apps the share and follow buttons hand over to. */
public final class SocialUtils {

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    private SocialUtils() {
    }

    public static boolean isFacebookAvailable(@Nullable Context context) {
        return isInstalled(context, FACEBOOK_PACKAGE);
    }

    public static boolean isTwitterAvailable(@Nullable Context context) {
        return isInstalled(context, TWITTER_PACKAGE);
    }

    public static boolean isInstagramAvailable(@Nullable Context context) {
        return isInstalled(context, INSTAGRAM_PACKAGE);
    }

    /** True when the package is installed and enabled. */
    public static boolean isInstalled(@Nullable Context context, String packageName) {
        // A null context cannot reach the package manager, so it counts as no app installed.
        if (context == null) {
            return false;
        }
        try {
            // A disabled app still has ApplicationInfo, so its enabled flag decides; a package
            // that isn't installed throws NameNotFoundException, which the catch turns into false.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
