package com.renvozo.library.camera.node.impl;

/**
 * A camera data node given the result of a permission request made by the camera's activity.
 */
public interface PermissionListener {

    /**
     * grantResults lines up with permissions index by index.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
