package com.elrovio.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.core.context.AppContext;

/**
 * Runtime permission checks. Each check answers {@link PackageManager#PERMISSION_GRANTED} or
 * {@link PackageManager#PERMISSION_DENIED}; a null context counts as denied.
 */
public class PermissionUtil {

    /** What the app asks for at start: the camera and the photo album. */
    private static final String[] BASIC_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static int checkPermission(Context context, String permission) {
        // A null permission is also answered as denied rather than passed to ContextCompat.
        if (context == null || permission == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Gives the same answer as checkPermission.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }

    /**
     * Gives the same answer as checkPermission.
     */
    public static int checkPermissionState(Context context, String permission) {
        return checkPermission(context, permission);
    }

    /**
     * True from Android 6 on while one of the basic permissions is not granted yet.
     */
    public static boolean shouldRequestPermissions() {
        // Before Android 6, permissions are granted at install, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // A null app context makes every check answer denied, so this then returns true.
        Context context = AppContext.getContext();
        for (String permission : BASIC_PERMISSIONS) {
            // One permission that is not granted is enough.
            if (checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
