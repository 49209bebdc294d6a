package com.renvozo.library.camera.basecamera;

import org.aspectj.lang.JoinPoint;

public class BaseCameraImpl {
    private Object cameraHandler;
    private Camera.Parameters cameraParameters;

    public static Object nativeStartPreview(BaseCameraImpl baseCameraImpl, JoinPoint joinPoint) {
        return null;
    }

    public Object getCameraHandler() {
        return cameraHandler;
    }

    public static Object getHardwareCamera(BaseCameraImpl baseCameraImpl) {
        return null;
    }

    public static boolean getParamLock(BaseCameraImpl baseCameraImpl) {
        return false;
    }

    public Camera.Parameters getCameraParameters() {
        return cameraParameters;
    }

    public static Object applyParameters(BaseCameraImpl baseCameraImpl, Camera.Parameters parameters) {
        return null;
    }
}
