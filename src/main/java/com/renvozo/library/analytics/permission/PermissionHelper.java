/*
 * Static permission checks for the SDK. canRefresh gates a refresh on four conditions in order:
 * local-only process, NETWORK switcher on, INTERNET permission held, then a connected network,
 * logging the first that fails and returning false. Status checks go through
 * PermissionRequester.checkSelfPermission, and both factory methods return a PermissionRequester
 * behind the PermissionRequest interface.
 */
package com.renvozo.library.analytics.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

/**
 * Android6.0 运行是权限校验工具
 */
public class PermissionHelper {
    /**
     * Becomes true once INTERNET is found granted and is never reset, so later calls skip the
     * check; a denial is not remembered and is checked again on every call.
     */
    private static boolean netPermissionCached;

    static {
        ANRTrace.e(54951);
        netPermissionCached = false;
        ANRTrace.a(54951);
    }

    private PermissionHelper() {
    }

    public static boolean canRefresh(TeemoContext teemoContext, String logTag) {
        ANRTrace.e(54950);
        if (!teemoContext.isLocalOnly()) {
            AnalyticsLog.debug(logTag, "Cancel refresh current isn't main process.");
            ANRTrace.a(54950);
            return false;
        }
        if (!teemoContext.isSwitcherEnabled(Switcher.NETWORK)) {
            AnalyticsLog.debug(logTag, "Cancel refresh current NETWORK switcher Off.");
            ANRTrace.a(54950);
            return false;
        }
        if (!netPermissionCached) {
            netPermissionCached = hasPermission(teemoContext.getContext(), Manifest.permission.INTERNET);
            if (!netPermissionCached) {
                AnalyticsLog.debug(logTag, "Cancel refresh current miss net permission.");
                ANRTrace.a(54950);
                return false;
            }
        }
        // Connectivity is checked on every call, unlike the cached permission.
        final boolean networkAvailable = DeviceUtil.NetworkUtil.isNetworkConnected(teemoContext.getContext());
        if (!networkAvailable) {
            AnalyticsLog.debug(logTag, "Cancel refresh current miss network.");
            ANRTrace.a(54950);
            return false;
        }
        ANRTrace.a(54950);
        return true;
    }

    public static int getPermissionStatus(Context context, String permission) {
        ANRTrace.e(54948);
        int status = PermissionRequester.checkSelfPermission(context, permission);
        ANRTrace.a(54948);
        return status;
    }

    /**
     * Only PERMISSION_GRANTED counts; an empty or null permission name throws
     * IllegalArgumentException from checkSelfPermission.
     */
    public static boolean hasPermission(Context context, String permission) {
        ANRTrace.e(54949);
        int status = getPermissionStatus(context, permission);
        boolean granted = status == PackageManager.PERMISSION_GRANTED;
        ANRTrace.a(54949);
        return granted;
    }

    /**
     * An Activity is a Context, so this overload builds the same requester as the Context one.
     */
    public static PermissionRequest createRequester(Activity activity) {
        ANRTrace.e(54947);
        PermissionRequester requester = new PermissionRequester(activity);
        ANRTrace.a(54947);
        return requester;
    }

    public static PermissionRequest createRequester(Context context) {
        ANRTrace.e(54947);
        PermissionRequester requester = new PermissionRequester(context);
        ANRTrace.a(54947);
        return requester;
    }

}
