/*
 * Checks a list of permissions against the current process and reports the results to a callback;
 * start only reads the current grant state and shows no request to the user. Callers chain
 * setPermissions, setRequestCode and setCallback, then call start; setPermissions must come before
 * start, because a null array fails in both branches. Denied and granted permissions reach the
 * callback as two separate calls sharing one request code.
 */
package com.renvozo.library.analytics.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequester implements PermissionRequest {
    private Context context;
    private PermissionCallback callback;
    private String[] permissions;
    private int requestCode;
    /**
     * Filled by checkEachPermission and read by start; nothing here clears them between calls.
     */
    private List<String> deniedList = new ArrayList<>();
    private List<String> grantedList = new ArrayList<>();

    public PermissionRequester(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PermissionRequest setPermissions(String... permissions) {
        ANRTrace.e(54537);
        this.permissions = permissions;
        ANRTrace.a(54537);
        return this;
    }

    @Override
    public PermissionRequest setRequestCode(int requestCode) {
        ANRTrace.e(54539);
        this.requestCode = requestCode;
        ANRTrace.a(54539);
        return this;
    }

    @NonNull
    @Override
    public PermissionRequest setCallback(PermissionCallback callback) {
        ANRTrace.e(54544);
        // Delegates to withCallback, which returns the concrete type for callers that need it.
        PermissionRequester requester = withCallback(callback);
        ANRTrace.a(54544);
        return requester;
    }

    @NonNull
    public PermissionRequester withCallback(PermissionCallback callback) {
        ANRTrace.e(54538);
        this.callback = callback;
        ANRTrace.a(54538);
        return this;
    }

    @Override
    public void start() {
        ANRTrace.e(54540);
        // Below Android M every requested permission counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Passes all requested permissions in one granted call; an empty array sends no
            // callback.
            notifyGranted(Arrays.asList(permissions));
        } else {
            checkEachPermission(context, permissions);
            // Denied is reported before granted; either call is skipped when its list is empty.
            notifyDenied(deniedList);
            notifyGranted(grantedList);
        }
        ANRTrace.a(54540);
    }

    private void notifyDenied(@NonNull List<String> denied) {
        ANRTrace.e(54541);
        if (callback != null && denied.size() > 0) {
            // Each notification passes only the denied or granted subset.
            callback.onPermissionResult(requestCode, denied);
        }
        ANRTrace.a(54541);
    }

    private void notifyGranted(@NonNull List<String> granted) {
        ANRTrace.e(54542);
        if (callback != null && granted.size() > 0) {
            callback.onPermissionResult(requestCode, granted);
        }
        ANRTrace.a(54542);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkEachPermission(Context context, @NonNull String... permissions) {
        ANRTrace.e(54543);
        for (String permission : permissions) {
            // For example, INTERNET granted and CAMERA refused puts INTERNET in grantedList and
            // CAMERA in deniedList.
            if (checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permission);
            } else {
                deniedList.add(permission);
            }
        }
        ANRTrace.a(54543);
    }

    public static int checkSelfPermission(Context context, String permission) {
        ANRTrace.e(54544);
        // The empty-name check runs before the version check, so it throws on every API level.
        if (TextUtils.isEmpty(permission)) {
            ANRTrace.a(54544);
            throw new IllegalArgumentException("permission is null");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ANRTrace.a(54544);
            return PackageManager.PERMISSION_GRANTED;
        }
        // Checks against this process's own pid and uid, yielding PERMISSION_GRANTED or
        // PERMISSION_DENIED.
        int status = context.checkPermission(permission, Process.myPid(), Process.myUid());
        ANRTrace.a(54544);
        return status;
    }

}
