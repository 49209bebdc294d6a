/*
 * Static shortcuts over PermissionRequest. They cover single-permission checks that compare
 * PermissionRequest.checkPermission against PERMISSION_GRANTED, a combined check for the internet
 * permission and connectivity, and factories for request builders.
 */
package com.renvozo.library.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.renvozo.library.device.util.NetworkUtil;
import com.renvozo.library.device.util.SpmLogger;
import com.res.ANRTrace;

/**
 * 权限帮助类
 */
public class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * 是否拥有网络权限且当前网络可用
     *
     * @param context 上下文
     * @param tag     日志tag
     */
    public static boolean hasInternetAccess(Context context, String tag) {
        ANRTrace.e(49516);
        // The permission is checked before connectivity, so a missing permission is reported even
        // when the device is offline. Each failing step logs a debug line under the caller's tag
        // and returns false.
        if (!hasPermission(context, Manifest.permission.INTERNET)) {
            SpmLogger.INSTANCE.logDebugWithTag(tag, "Cancel refresh current miss net permission.");
            ANRTrace.a(49516);
            return false;
        }
        if (!NetworkUtil.isNetworkConnected(context)) {
            SpmLogger.INSTANCE.logDebugWithTag(tag, "Cancel refresh current miss network.");
            ANRTrace.a(49516);
            return false;
        }
        ANRTrace.a(49516);
        return true;
    }

    /**
     * 获取权限设置结果
     *
     * @param context    上下文
     * @param permission 要检查的权限
     */
    public static int getPermissionResult(Context context, String permission) {
        ANRTrace.e(49514);
        // Throws IllegalArgumentException for a null or empty permission, and returns
        // PERMISSION_GRANTED on every call below Android M.
        int checkPermission = PermissionRequest.checkPermission(context, permission);
        ANRTrace.a(49514);
        return checkPermission;
    }

    /**
     * 是否拥有权限
     *
     * @param context    上下文
     * @param permission 要检查的权限
     */
    public static boolean hasPermission(Context context, String permission) {
        ANRTrace.e(49515);
        boolean z = getPermissionResult(context, permission) == PackageManager.PERMISSION_GRANTED;
        ANRTrace.a(49515);
        return z;
    }

    /**
     * 创建请求
     *
     * @param activity activity
     */
    public static PermissionRequestBuilder createRequest(Activity activity) {
        ANRTrace.e(49513);
        // Each call returns a new, unstarted request, and nothing is checked until start() is
        // called on it. The Activity is passed to the Context constructor, so it is kept only as a
        // Context.
        PermissionRequestBuilder permissionRequest = new PermissionRequest(activity);
        ANRTrace.a(49513);
        return permissionRequest;
    }

    /**
     * 创建请求
     *
     * @param context 上下文
     */
    public static PermissionRequestBuilder createRequest(Context context) {
        ANRTrace.e(49513);
        PermissionRequestBuilder permissionRequest = new PermissionRequest(context);
        ANRTrace.a(49513);
        return permissionRequest;
    }


}
