package com.renvozo.libmt3dface.data;

/**
 * One face's pose: native addresses of the matrix to normalized device coordinates and of the
 * camera parameters.
 */
public class MTFace3DPosture {
    /**
     * Both start at 0 until the native library sets them.
     */
    public long ptrMatToNDC;
    public long ptrCameraParam;
}
