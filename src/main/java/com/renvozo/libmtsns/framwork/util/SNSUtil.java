package com.renvozo.libmtsns.framwork.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Share platform helpers: whether the platform's app is here, and a uri other apps may read a
 * file by.
 */
public final class SNSUtil {
    private SNSUtil() {
    }

    /** 1 installed and enabled, 0 installed but disabled, -1 not installed. */
    public static int getAppInstalledFlag(Activity activity, String packageName) {
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(packageName, 0);
            // A disabled app still resolves, so it gives 0 rather than -1.
            return info.enabled ? 1 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** A content uri from the app's FileProvider (authority, or "package.fileprovider"). */
    public static Uri getFileUri(Context context, String authority, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        String a = authority != null ? authority : context.getPackageName() + ".fileprovider";
        // The authority must match a FileProvider declared in the manifest and the file must lie
        // under its paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, a, file);
    }
}
