/*
 * Checks a set of permissions and reports them to a PermissionCallback. A caller sets the
 * permissions, request code and callback with the chained with… methods, each returning this, and
 * then calls start. On API 23 and later, start sorts each permission by its checkPermission result
 * for this process's pid and uid into denied and granted lists, then reports the denied list
 * before the granted one. Below API 23 all permissions are reported as one list.
 */
package com.renvozo.library.gid.base.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks the requested permissions and reports them to a {@link PermissionCallback}.
 */

public class PermissionRequest implements PermissionListener {

    /**
     * Filled by sortPermissions and read by start; both lists are owned by this request.
     */
    private List<String> deniedPermissions = new ArrayList<>();
    private List<String> grantedPermissions = new ArrayList<>();

    private Context context;
    private PermissionCallback callback;
    private int requestCode;
    private String[] permissions;

    public PermissionRequest(Context c) {
        this.context = c;
    }

    // Reports the given permissions when the given list is not empty.
    private void notifyGranted(@NonNull List<String> permissions) {
        // With no callback set, or an empty list, nothing is reported, so a request whose
        // permissions are all granted makes only the granted call.
        if (callback != null && permissions.size() > 0) {
            callback.onResult(requestCode, permissions);
        }
    }

    private void notifyDenied(@NonNull List<String> permissions) {
        if (callback != null && permissions.size() > 0) {
            callback.onResult(requestCode, permissions);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void sortPermissions(Context context, @NonNull String... permissions) {
        for (String permission : permissions) {
            if (permissionStatus(context, permission) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
    }

    /**
     * Shared with PermissionChecker.checkPermission, so both report the same result for a
     * permission.
     */
    public static int permissionStatus(Context context, String permission) {
        // Both null and "" throw, though the message names only null.
        if (TextUtils.isEmpty(permission)) {
            throw new IllegalArgumentException("permission is null");
        }

        // Below API 23, every permission counts as granted without asking the Context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PackageManager.PERMISSION_GRANTED;
        } else {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
    }

    @NonNull
    @Override
    public PermissionListener withPermissions(String... permission) {
        this.permissions = permission;
        return this;
    }

    @Override
    public PermissionListener withRequestCode(int code) {
        this.requestCode = code;
        return this;
    }

    @NonNull
    @Override
    public PermissionListener withCallback(PermissionCallback callback) {
        return setCallback(callback);
    }

    @NonNull
    public PermissionRequest setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void start() {
        // On pre-M devices every requested permission counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            notifyGranted(Arrays.asList(permissions));
        } else {
            // Sorting fills the two field lists before either notify call reads them.
            sortPermissions(context, permissions);
            notifyDenied(deniedPermissions);
            notifyGranted(grantedPermissions);
        }
    }
}
