package com.renvozo.library.abtest.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

/**
 * Makes {@link PermissionRequest} api visible
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PermissionHelper {

    /**
     * Static helpers only; never instantiated.
     */
    private PermissionHelper() {
    }

    /**
     * set activity context for {@link PermissionRequest}
     *
     * @param activity activity
     */
    public static PermissionRequestBuilder withActivity(Activity activity) {
        // The 50522 begin/end pair brackets only the construction; the returned builder is not
        // started here.
        ANRTrace.e(50522);
        PermissionRequest permissionRequest = new PermissionRequest(activity);
        ANRTrace.a(50522);
        return permissionRequest;
    }

    /**
     * set context for {@link PermissionRequest}
     *
     * @param context context
     */
    public static PermissionRequestBuilder withContext(Context context) {
        ANRTrace.e(50522);
        PermissionRequest permissionRequest = new PermissionRequest(context);
        ANRTrace.a(50522);
        return permissionRequest;
    }

    /**
     * check permission
     *
     * @param context    context
     * @param permission name of permission
     */
    public static int checkPermission(Context context, String permission) {
        ANRTrace.e(50523);
        // Throws IllegalArgumentException for a null or empty permission name, before any trace
        // end is recorded here.
        int state = PermissionRequest.getPermissionState(context, permission);
        ANRTrace.a(50523);
        return state;
    }

    /**
     * check permission
     *
     * @param context    context
     * @param permission name of permission
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        ANRTrace.e(50524);
        // Below Android M this is always true, since the state is reported as granted without
        // asking the system.
        boolean granted = checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        ANRTrace.a(50524);
        return granted;
    }
}
