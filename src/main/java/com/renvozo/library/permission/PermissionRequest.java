/*
 * Builder that, on start(), checks a set of permissions against the current process and reports
 * the results through one callback; it shows the user no prompt. The setters store the
 * permissions, the request code and the callback, and only start() reads them. start() splits the
 * permissions into denied and granted lists via checkPermission, then reports each list that is
 * not empty.
 */
package com.renvozo.library.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * permission 控制类
 */
public class PermissionRequest implements PermissionRequestBuilder {

    private String[] permissions;
    /**
     * The two lists are filled by sortPermissions and never cleared, so each instance should be
     * started once; a second start() appends again and reports permissions from both runs.
     */
    private List<String> deniedPermissions = new ArrayList<>();
    private List<String> grantedPermissions = new ArrayList<>();
    private Context context;
    private AbTestKey callback;
    /**
     * Passed back unchanged in every onResult call; it stays 0 if setRequestCode is never called.
     */
    private int requestCode;


    public PermissionRequest(Context context) {
        this.context = context;
    }

    /**
     * 已授权的集合非空时回调
     *
     * @param grantedList 已授权的集合
     */
    private void notifyGranted(@NonNull List<String> grantedList) {
        ANRTrace.e(49484);
        // Fires only when the list is non-empty; the callback receives only the granted
        // permissions.
        if (callback != null && grantedList.size() > 0) {
            callback.onResult(
                requestCode, grantedList);
        }
        ANRTrace.a(49484);
    }

    /**
     * 未授权的集合非空时回调
     *
     * @param deniedList 未授权的集合
     */
    private void notifyDenied(@NonNull List<String> deniedList) {
        ANRTrace.e(49483);
        // The callback receives only the denied permissions.
        if (callback != null && deniedList.size() > 0) {
            callback.onResult(
                requestCode, deniedList);
        }
        ANRTrace.a(49483);
    }

    /**
     * 重新分类已经授权和未授权的权限
     *
     * @param context     上下文
     * @param permissions 权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void sortPermissions(Context context, @NonNull String... permissions) {
        ANRTrace.e(49485);
        // Every permission lands in exactly one list, in input order; a repeated permission is
        // checked and added again.
        for (String permission : permissions) {
            if (checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
        ANRTrace.a(49485);
    }

    /**
     * 检测权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return PackageManager permission
     */
    public static int checkPermission(Context context, String permission) {
        ANRTrace.e(49486);
        int permissionResult;
        if (!TextUtils.isEmpty(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Checks this process's own pid and uid, so the result reflects what the app
                // itself currently holds.
                permissionResult = context.checkPermission(permission, android.os.Process.myPid(),
                    android.os.Process.myUid());
            } else {
                permissionResult = PackageManager.PERMISSION_GRANTED;
            }
            ANRTrace.a(49486);
            return permissionResult;
        } else {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(
                "permission is null");
            // ANRTrace.a runs before the throw so the trace is closed on this path too.
            ANRTrace.a(49486);
            throw illegalArgumentException;
        }
    }


    @NonNull
    @Override
    public PermissionRequestBuilder setPermissions(String... permissions) {
        ANRTrace.e(49479);
        this.permissions = permissions;
        ANRTrace.a(49479);
        return this;
    }


    @Override
    public PermissionRequestBuilder setRequestCode(int requestCode) {
        ANRTrace.e(49481);
        this.requestCode = requestCode;
        ANRTrace.a(49481);
        return this;
    }

    @NonNull
    @Override
    public PermissionRequestBuilder setCallback(AbTestKey callback) {
        ANRTrace.e(49486);
        PermissionRequest setCallback = setCallbackInternal(callback);
        ANRTrace.a(49486);
        return setCallback;
    }

    @NonNull
    public PermissionRequest setCallbackInternal(AbTestKey callback) {
        ANRTrace.e(49480);
        this.callback = callback;
        ANRTrace.a(49480);
        return this;
    }


    @Override
    public void start() {
        // setPermissions must be called first; with a null array, both branches throw
        // NullPointerException.
        ANRTrace.e(49482);
        // Before M, install-time grants apply, so every requested permission is reported as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            notifyGranted(Arrays.asList(permissions));
        } else {
            sortPermissions(this.context, permissions);
            // Denied permissions are reported before granted ones, and both lists reach the same
            // onResult, so the callback can tell them apart only by content. For example, if
            // CAMERA is granted and RECORD_AUDIO is not, the calls are onResult(code,
            // [RECORD_AUDIO]) then onResult(code, [CAMERA]). With no callback set, nothing is
            // reported.
            notifyDenied(deniedPermissions);
            notifyGranted(grantedPermissions);
        }
        ANRTrace.a(49482);
    }


}
