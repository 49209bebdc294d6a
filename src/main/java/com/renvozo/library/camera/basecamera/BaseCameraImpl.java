package com.renvozo.library.camera.basecamera;

import android.hardware.Camera;
import android.os.Handler;

import org.aspectj.lang.JoinPoint;

/**
 * The Camera1 device: the open hardware camera, the handler its calls run on, and its current
 * parameters, which are changed under the parameter lock.
 */
public class BaseCameraImpl {
    private Handler cameraHandler;
    private Camera hardwareCamera;
    private Camera.Parameters cameraParameters;
    private final Object paramLock = new Object();

    /** The body of the woven start-preview call: 0 when the preview started, -1 when not. */
    public static int nativeStartPreview(BaseCameraImpl baseCameraImpl, JoinPoint joinPoint) {
        Camera camera = baseCameraImpl.hardwareCamera;
        if (camera == null) {
            return -1;
        }
        try {
            camera.startPreview();
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public Handler getCameraHandler() {
        return cameraHandler;
    }

    public static Camera getHardwareCamera(BaseCameraImpl baseCameraImpl) {
        return baseCameraImpl.hardwareCamera;
    }

    public static Object getParamLock(BaseCameraImpl baseCameraImpl) {
        return baseCameraImpl.paramLock;
    }

    public Camera.Parameters getCameraParameters() {
        return cameraParameters;
    }

    /** Sets the parameters on the open camera; false when there is none or it refuses them. */
    public static boolean applyParameters(BaseCameraImpl baseCameraImpl, Camera.Parameters parameters) {
        Camera camera = baseCameraImpl.hardwareCamera;
        if (camera == null || parameters == null) {
            return false;
        }
        try {
            camera.setParameters(parameters);
            baseCameraImpl.cameraParameters = parameters;
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
