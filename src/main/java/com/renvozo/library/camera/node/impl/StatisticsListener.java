/*
 * Static hooks for camera id and recording size changes, each returning null.
 */
package com.renvozo.library.camera.node.impl;

public class StatisticsListener {

    public static Object onCameraIdChanged(String text) {
        return null;
    }

    public static Object onRecordingSizeChanged(String text) {
        return null;
    }
}
