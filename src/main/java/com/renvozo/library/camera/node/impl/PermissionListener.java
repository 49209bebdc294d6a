package com.renvozo.library.camera.node.impl;

public class PermissionListener {

    public static Object onRequestPermissionsResult(int value, String[] strings, int[] ints) {
        return null;
    }
}
