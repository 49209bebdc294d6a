package com.renvozo.library.camera.node.impl;

public class PermissionListener {

    public PermissionListener withPermissions(String... permission) {
        return null;
    }

    public PermissionListener withRequestCode(int code) {
        return null;
    }

    public PermissionListener withCallback(PermissionCallback callback) {
        return null;
    }

    public void start() {
    }

    public static Object onRequestPermissionsResult(int value, String[] strings, int[] ints) {
        return null;
    }
}
