/*
 * Collects a permission request through chained builder calls and, on start, sorts each requested
 * permission into a granted or a denied list by its current state, then reports through the
 * callback. permissions, callback and requestCode only store values; all the work happens in
 * start, which on API M and above iterates the stored array, so permissions must be set before
 * start there. getPermissionState is static and is also what PermissionHelper uses to check a
 * single permission.
 */
package com.renvozo.library.abtest.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PermissionRequest implements PermissionRequestBuilder {

    private PermissionCallback callback;
    private Context context;
    private String[] permissions;
    /**
     * Both lists are only ever appended to, so calling start twice on one instance adds each
     * permission a second time.
     */
    private List<String> deniedPermissions = new ArrayList<>();
    private List<String> grantedPermissions = new ArrayList<>();
    private int requestCode;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    /**
     * Fires only when a callback is set and the given list is non-empty; the callback then gets
     * the request code and the whole requested array.
     */
    private void notifyDenied(@NonNull List<String> deniedPermissions) {
        ANRTrace.e(50211);
        if (callback != null && deniedPermissions.size() > 0) {
            callback.onPermissionResult(requestCode, Arrays.asList(permissions));
        }
        ANRTrace.a(50211);
    }

    private void notifyGranted(@NonNull List<String> denied) {
        ANRTrace.e(50210);
        if (callback != null && denied.size() > 0) {
            callback.onPermissionResult(requestCode, Arrays.asList(permissions));
        }
        ANRTrace.a(50210);
    }

    /**
     * Reads each permission's current state without prompting and appends it to grantedPermissions
     * or deniedPermissions.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissions(Context context, @NonNull String... permissions) {
        ANRTrace.e(50212);
        for (String permission : permissions) {
            if (getPermissionState(context, permission) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
        ANRTrace.a(50212);
    }

    /**
     * check permission
     *
     * @param context    context
     * @param permission name of permission
     */
    public static int getPermissionState(Context context, String permission) {
        ANRTrace.e(50213);
        int state;
        // TextUtils.isEmpty covers both null and "", so either input throws
        // IllegalArgumentException instead of returning a state.
        if (!TextUtils.isEmpty(permission)) {
            // before M permissions are granted at install time
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                state = PackageManager.PERMISSION_GRANTED;
            } else {
                // Checks against this process's own pid and uid, yielding PERMISSION_GRANTED or
                // PERMISSION_DENIED.
                state = context.checkPermission(permission, Process.myPid(),
                        Process.myUid());
            }
        } else {
            ANRTrace.a(50213);
            throw new IllegalArgumentException("permission is null");
        }
        ANRTrace.a(50213);
        return state;
    }

    @Override
    @NonNull
    public PermissionRequestBuilder permissions(String... permission) {
        ANRTrace.e(50206);
        this.permissions = permission;
        ANRTrace.a(50206);
        return this;
    }

    @NonNull
    @Override
    public PermissionRequestBuilder callback(PermissionCallback callback) {
        ANRTrace.e(50213);
        PermissionRequest permissionRequest = setCallback(callback);
        ANRTrace.a(50213);
        return permissionRequest;
    }

    @NonNull
    public PermissionRequest setCallback(PermissionCallback callback) {
        ANRTrace.e(50207);
        this.callback = callback;
        ANRTrace.a(50207);
        return this;
    }

    @Override
    public PermissionRequestBuilder requestCode(int requestCode) {
        ANRTrace.e(50208);
        this.requestCode = requestCode;
        ANRTrace.a(50208);
        return this;
    }

    @Override
    public void start() {
        ANRTrace.e(50209);
        // Below M nothing is classified, so both lists stay empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            notifyDenied(grantedPermissions);
        } else {
            // Classification must run first because both notify calls read the lists it fills.
            requestPermissions(context, permissions);
            notifyGranted(deniedPermissions);
            notifyDenied(grantedPermissions);
        }
        ANRTrace.a(50209);
    }
}
