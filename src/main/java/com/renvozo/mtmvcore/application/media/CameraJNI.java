/*
 * Declares native CameraPreview calls in the mtmvcore library, which is loaded at class
 * initialisation. new_CameraPreview returns a long and delete_CameraPreview takes one; every other
 * call takes a long and the CameraPreview object.
 */
package com.renvozo.mtmvcore.application.media;

public class CameraJNI {

    static {
        System.loadLibrary("mtmvcore");
    }

    public final static native long new_CameraPreview();

    public final static native void delete_CameraPreview(long time);

    public final static native void CameraPreview_end(long time, CameraPreview cameraPreview);

    public final static native void CameraPreview_setCurTime(long time, CameraPreview cameraPreview, int value);

    public final static native void CameraPreview_start(long time, CameraPreview cameraPreview);

    public final static native long CameraPreview_getTimeLine(long time, CameraPreview cameraPreview);

    public final static native void CameraPreview_updateTexture(long time, CameraPreview cameraPreview, int value, int value2, int value3, int value4);
}
