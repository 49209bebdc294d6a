package com.renvozo.library.gid.base.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.renvozo.library.gid.base.DeviceInfoUtil;
import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.analytics.sdk.content.Switcher;

/**
 * Helps to verify if the target project has been granted the permissions needed to work.
 */

public class PermissionChecker {

    private PermissionChecker() {
    }

    /**
     * Trigger for network request.
     *
     * @param c   The {@link GidContext}.
     * @param tag The log tag.
     * @return the target project is allowed to use network.
     * The requirement for network request fulfilled will be the followings.
     * 1. The current process must be the main process.
     * 2. The connection switch must be turned on see {@link Switcher#NETWORK}.
     * 3. The permission android.permission.INTERNET must be granted.
     * 4. A network must be connected.
     */
    public static boolean canRefresh(GidContext c, String tag) {
        // Checks run cheapest first and stop at the first failure, logging which condition blocked
        // the refresh.
        if (!c.isMainProcess()) {
            Logger.debug(tag, "Cancel refresh current isn't main process.");
            return false;
        }

        if (!c.isSwitcherEnabled(Switcher.NETWORK)) {
            Logger.debug(tag, "Cancel refresh current NETWORK switcher Off.");
            return false;
        }

        // The INTERNET permission is checked explicitly because permissionStatus reports it as
        // granted on versions before Android M, where install-time grants apply.
        if (!hasPermission(c.getContext(), Manifest.permission.INTERNET)) {
            Logger.debug(tag, "Cancel refresh current miss net permission.");
            return false;
        }

        if (!DeviceInfoUtil.NetworkUtil.isActiveNetworkConnected(c.getContext())) {
            Logger.debug(tag, "Cancel refresh current miss network.");
            return false;
        }
        return true;
    }

    /**
     * Check permission status.
     *
     * @param c
     * @param permission
     * @return {@link PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}
     */
    public static int checkPermission(Context c, String permission) {
        // Throws IllegalArgumentException when permission is null or empty.
        return PermissionRequest.permissionStatus(c, permission);
    }

    /**
     * Check if the permission is granted.
     *
     * @param c {@link GidContext#getContext()}.
     * @return {@code true} if {@link Context#checkPermission(String, int, int)} is {@link PackageManager#PERMISSION_GRANTED}
     * or else returns {@code false}
     */
    public static boolean hasPermission(Context c, String permission) {
        return checkPermission(c, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both factories build the same request; the Activity overload exists only for callers holding
     * an Activity.
     */
    public static PermissionListener forActivity(Activity c) {
        return new PermissionRequest(c);
    }

    public static PermissionListener forContext(Context c) {
        return new PermissionRequest(c);
    }
}
