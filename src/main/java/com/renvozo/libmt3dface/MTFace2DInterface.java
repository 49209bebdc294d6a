package com.renvozo.libmt3dface;

import android.content.Context;

import com.renvozo.libmt3dface.data.MTFace2DMesh;

/**
 * Java wrapper around one native 2D-face reconstruction instance (the 3D library's 2D part): it
 * builds a face mesh from the landmarks and keeps the standard vertices. Every call is a no-op
 * giving a default value while the handle is 0.
 */
public class MTFace2DInterface {

    /**
     * The mesh asked for: the face as 2.5D, or the background around it.
     */
    public enum Reconstruct2DMode {
        /**
         * The native side receives the constant's position, so MT_FACE_25D is 0 and
         * MT_FACE_2D_BACKGROUND is 1. Reordering the constants changes the mode asked for.
         */
        MT_FACE_25D,
        MT_FACE_2D_BACKGROUND
    }

    static {
        // The 2D part lives in the same native library as the 3D one.
        MTFace3DInterface.loadLibary();
    }

    private long nativeInstance = 0;

    public MTFace2DInterface(Context context) {
        try {
            // If the native method is not linked, the load is retried but the handle stays 0, so
            // this instance only ever returns defaults.
            nativeInstance = nativeCreate(context);
        } catch (UnsatisfiedLinkError e) {
            MTFace3DInterface.loadLibary();
            e.printStackTrace();
        }
    }

    public void release() {
        if (nativeInstance != 0) {
            nativeRelease(nativeInstance);
            // Zeroing the handle makes a second release, such as the one from finalize, do
            // nothing.
            nativeInstance = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
    }

    /**
     * Native address of the standard (mean) face vertices; 0 without an instance.
     */
    public long GetStandVerts() {
        return nativeInstance != 0 ? nativeGetStandVerts(nativeInstance) : 0;
    }

    /**
     * landmarks: x, y pairs of one face in the image of the given size; pitch: its pitch angle.
     */
    public MTFace2DMesh GetFace2DMesh(float[] landmarks, int width, int height, float pitch, Reconstruct2DMode mode) {
        // Returned with every count and address at 0 when there is no handle or there are no
        // landmarks.
        MTFace2DMesh mesh = new MTFace2DMesh();
        if (nativeInstance != 0 && landmarks != null) {
            nativeGetFace2DMeshByPoints(nativeInstance, landmarks, width, height, pitch, mode.ordinal(), mesh);
        }
        return mesh;
    }

    /**
     * ptrFaceInfo: native address of the face information the kernel holds.
     */
    public MTFace2DMesh GetFace2DMesh(long ptrFaceInfo, int width, int height, float orientation, Reconstruct2DMode mode) {
        MTFace2DMesh mesh = new MTFace2DMesh();
        if (nativeInstance != 0 && ptrFaceInfo != 0) {
            nativeGetFace2DMesh(nativeInstance, ptrFaceInfo, width, height, orientation, mode.ordinal(), mesh);
        }
        return mesh;
    }

    private native long nativeCreate(Context context);

    private native void nativeRelease(long instance);

    private native long nativeGetStandVerts(long instance);

    private native void nativeGetFace2DMeshByPoints(long instance, float[] landmarks, int width, int height, float pitch, int mode, MTFace2DMesh mesh);

    private native void nativeGetFace2DMesh(long instance, long ptrFaceInfo, int width, int height, float orientation, int mode, MTFace2DMesh mesh);
}
