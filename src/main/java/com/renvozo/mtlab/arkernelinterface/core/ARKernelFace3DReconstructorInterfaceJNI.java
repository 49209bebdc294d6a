/*
 * Holds per-face 3D reconstruction data in a native object and exposes it through setters and
 * getters that forward to private native methods. The constructor obtains the native handle, reset
 * clears native state, and finalize destroys the handle at garbage collection. Counts for faces,
 * mesh triangles with and without lips, and vertices travel as plain ints. Vertex, texture
 * coordinate, normal, triangle index, camera and NDC matrix data travel only as raw native
 * addresses. Each call is wrapped in ANRTrace.e and ANRTrace.a with a per-method number.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.res.ANRTrace;

public class ARKernelFace3DReconstructorInterfaceJNI extends ARKernelBaseDataInterfaceClass {
    /**
     * Face ID value of -1, exposed as a public constant for callers dealing with face IDs.
     */
    public static final int InvalidFaceID = -1;

    /**
     * Creates the native object only if the base constructor left the inherited handle at 0, so an
     * existing handle is never overwritten.
     */
    public ARKernelFace3DReconstructorInterfaceJNI() {
        super();

        if (nativeInstance == 0) {
            nativeInstance = nativeCreateInstance();
        }
    }

    /**
     * Destroys the native object when the Java object is collected. The finally block still runs
     * super.finalize and the closing trace call if the native destroy throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59416);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59416);
        }
    }

    @Override
    public void reset() {
        ANRTrace.e(59417);
        nativeReset(nativeInstance);
        ANRTrace.a(59417);
    }

    /**
     * Boolean flag held by the native object; getIsWithoutCache asks native code for it rather
     * than reading a Java field.
     */
    public void setIsWithoutCache(boolean isWithoutCache) {
        ANRTrace.e(59418);
        nativeSetIsWithoutCache(nativeInstance, isWithoutCache);
        ANRTrace.a(59418);
    }

    public boolean getIsWithoutCache() {
        ANRTrace.e(59419);
        boolean isWithoutCache = nativeGetIsWithoutCache(nativeInstance);
        ANRTrace.a(59419);
        return isWithoutCache;
    }

    public void setFaceCount(int faceCont) {
        ANRTrace.e(59420);
        nativeSetFaceCount(nativeInstance, faceCont);
        ANRTrace.a(59420);
    }

    public int getFaceCount() {
        ANRTrace.e(59421);
        int faceCount = nativeGetFaceCount(nativeInstance);
        ANRTrace.a(59421);
        return faceCount;
    }

    /**
     * setMeshTriangleNum and getMeshTriangle both go to the native triangle count for a face
     * index, despite the getter's shorter name.
     */
    public void setMeshTriangleNum(int index, int num) {
        ANRTrace.e(59422);
        nativeSetMeshTriangleNum(nativeInstance, index, num);
        ANRTrace.a(59422);
    }

    public int getMeshTriangle(int index) {
        ANRTrace.e(59423);
        int num = nativeGetMeshTriangleNum(nativeInstance, index);
        ANRTrace.a(59423);
        return num;
    }

    /**
     * Forwards to nativeSetMeshTriangleNumWithoutLips, the name-paired setter of
     * getMeshTriangleNumWithoutLips, which is separate from setMeshTriangleNum.
     */
    public void setMeshTriangleWithoutLips(int index, int num) {
        ANRTrace.e(59424);
        nativeSetMeshTriangleNumWithoutLips(nativeInstance, index, num);
        ANRTrace.a(59424);
    }

    public int getMeshTriangleNumWithoutLips(int index) {
        ANRTrace.e(59425);
        int num = nativeGetMeshTriangleNumWithoutLips(nativeInstance, index);
        ANRTrace.a(59425);
        return num;
    }

    public void setMeshVertexNum(int index, int num) {
        ANRTrace.e(59426);
        nativeSetMeshVertexNum(nativeInstance, index, num);
        ANRTrace.a(59426);
    }

    public int getMeshVertexNum(int index) {
        ANRTrace.e(59427);
        int num = nativeGetMeshVertexNum(nativeInstance, index);
        ANRTrace.a(59427);
        return num;
    }

    /**
     * The data setters from here take only a raw address as a long, with no ByteBuffer overloads.
     * Java passes each value through unchecked for the given face index.
     */
    public void setReconstructVertexs(int index, long dataAddr) {
        ANRTrace.e(59428);
        nativeSetReconstructVertexs(nativeInstance, index, dataAddr);
        ANRTrace.a(59428);
    }

    public void setTextureCoordinatesV1(int index, long dataAddr) {
        ANRTrace.e(59429);
        nativeSetTextureCoordinatesV1(nativeInstance, index, dataAddr);
        ANRTrace.a(59429);
    }

    public void setTextureCoordinatesV2(int index, long dataAddr) {
        ANRTrace.e(59430);
        nativeSetTextureCoordinatesV2(nativeInstance, index, dataAddr);
        ANRTrace.a(59430);
    }

    public void setVertexNormals(int index, long dataAddr) {
        ANRTrace.e(59432);
        nativeSetVertexNormals(nativeInstance, index, dataAddr);
        ANRTrace.a(59432);
    }

    public void setTriangleIndex(int index, long dataAddr) {
        ANRTrace.e(59431);
        nativeSetTriangleIndex(nativeInstance, index, dataAddr);
        ANRTrace.a(59431);
    }

    /**
     * Camera parameters and the NDC matrix are per face too, addressed by the same index as the
     * mesh data.
     */
    public void setCameraParam(int index, long dataAddr) {
        ANRTrace.e(59433);
        nativeSetCameraParam(nativeInstance, index, dataAddr);
        ANRTrace.a(59433);
    }

    public void setMatToNDC(int index, long dataAddr) {
        ANRTrace.e(59434);
        nativeSetMatToNDC(nativeInstance, index, dataAddr);
        ANRTrace.a(59434);
    }

    public void setFaceID(int index, int faceID) {
        ANRTrace.e(59435);
        nativeSetFaceID(nativeInstance, index, faceID);
        ANRTrace.a(59435);
    }

    /**
     * Per-face boolean forwarded unchanged to native code.
     */
    public void setHasFace3DReconstructorData(int index, boolean has) {
        ANRTrace.e(59436);
        nativeSetHasFace3DReconstructorData(nativeInstance, index, has);
        ANRTrace.a(59436);
    }

    /**
     * Native entry points; each one except nativeCreateInstance receives the handle first.
     */
    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long instance);

    private native void nativeReset(long instance);

    private native void nativeSetIsWithoutCache(long instance, boolean isWithoutCache);

    private native boolean nativeGetIsWithoutCache(long instance);

    private native void nativeSetFaceCount(long instance, int faceCont);

    private native int nativeGetFaceCount(long instance);

    private native void nativeSetMeshTriangleNum(long instance, int index, int Num);

    private native int nativeGetMeshTriangleNum(long instance, int index);

    private native void nativeSetMeshTriangleNumWithoutLips(long instance, int index, int Num);

    private native int nativeGetMeshTriangleNumWithoutLips(long instance, int index);

    private native void nativeSetMeshVertexNum(long instance, int index, int Num);

    private native int nativeGetMeshVertexNum(long instance, int index);

    private native void nativeSetReconstructVertexs(long instance, int index, long dataAddr);

    private native void nativeSetTextureCoordinatesV1(long instance, int index, long dataAddr);

    private native void nativeSetTextureCoordinatesV2(long instance, int index, long dataAddr);

    private native void nativeSetVertexNormals(long instance, int index, long dataAddr);

    private native void nativeSetTriangleIndex(long instance, int index, long dataAddr);

    private native void nativeSetCameraParam(long instance, int index, long dataAddr);

    private native void nativeSetMatToNDC(long instance, int index, long dataAddr);

    private native void nativeSetFaceID(long instance, int index, int faceID);

    private native void nativeSetHasFace3DReconstructorData(long instance, int index, boolean has);
}
