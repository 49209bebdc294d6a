package com.renvozo.library.camera.util;

import android.hardware.Camera;

import org.aspectj.lang.JoinPoint;

/**
 * The bodies of the advised calls in the camera utilities, run when the aspect's closures
 * proceed: each makes the call the join point stands for.
 */
@SuppressWarnings("deprecation")
final class AroundBodies {

    /**
     * Holds static bodies only and is not meant to be instantiated.
     */
    private AroundBodies() {
    }

    /** Camera.getNumberOfCameras() as getPreviewSizesByFacing calls it. */
    static int adviceCountCameras(JoinPoint joinPoint) {
        return Camera.getNumberOfCameras();
    }

    /** Camera.getNumberOfCameras() as getCameraCount calls it. */
    static int adviceCountCamerasAlt(JoinPoint joinPoint) {
        // The same call as adviceCountCameras, serving the other advised caller.
        return Camera.getNumberOfCameras();
    }
}
