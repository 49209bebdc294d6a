package com.renvozo.library.camera.util;

import android.hardware.Camera;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure for the aspect around Camera.getNumberOfCameras(): proceeding asks the device for its
 * camera count. State holds the JoinPoint only.
 */
@SuppressWarnings("deprecation")
public class CameraCountTask extends AroundClosure {
    public CameraCountTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.intObject(Camera.getNumberOfCameras());
    }
}
