/*
 * Holds per-face reconstruction mesh, expression and matrix data in a native object, forwarding
 * each setter through the inherited handle to a private native method. Unlike the address-based
 * reconstructor classes, this one passes data as Java arrays. The constructor creates the native
 * object, reset clears it, finalize destroys it, and every call is bracketed by ANRTrace.e and
 * ANRTrace.a.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.res.ANRTrace;

/**
 * 重建数据存储类
 */
public class ARKernelFaceDL3DReconstructorInterfaceJNI extends ARKernelBaseDataInterfaceClass {
    /**
     * Face ID value of -1, exposed as a public constant.
     */
    public static final int InvalidFaceID = -1;

    /**
     * Obtains a native handle only when the inherited one is still 0 after super().
     */
    public ARKernelFaceDL3DReconstructorInterfaceJNI() {
        super();

        if (nativeInstance == 0) {
            nativeInstance = nativeCreateInstance();
        }
    }

    /**
     * Releases the native object at garbage collection. super.finalize runs in finally even if the
     * native destroy throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59540);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59540);
        }
    }

    @Override
    public void reset() {
        ANRTrace.e(59541);
        nativeReset(nativeInstance);
        ANRTrace.a(59541);
    }

    public void setIsWithoutCache(boolean isWithoutCache) {
        ANRTrace.e(59542);
        nativeSetIsWithoutCache(nativeInstance, isWithoutCache);
        ANRTrace.a(59542);
    }

    public boolean getIsWithoutCache() {
        ANRTrace.e(59543);
        boolean isWithoutCache = nativeGetIsWithoutCache(nativeInstance);
        ANRTrace.a(59543);
        return isWithoutCache;
    }

    public void setFaceCount(int faceCont) {
        ANRTrace.e(59544);
        nativeSetFaceCount(nativeInstance, faceCont);
        ANRTrace.a(59544);
    }

    public int getFaceCount() {
        ANRTrace.e(59545);
        int faceCount = nativeGetFaceCount(nativeInstance);
        ANRTrace.a(59545);
        return faceCount;
    }

    public void setFaceID(int index, int faceID) {
        ANRTrace.e(59546);
        nativeSetFaceID(nativeInstance, index, faceID);
        ANRTrace.a(59546);
    }

    public void setHasFaceDL3DReconstructorData(int index, boolean has) {
        ANRTrace.e(59547);
        nativeSetHasFaceDL3DReconstructorData(nativeInstance, index, has);
        ANRTrace.a(59547);
    }

    /**
     * Shorter overload: it passes null for the normals and V1 coordinates and sends
     * textureCoordinates as the V2 argument. So a call with arrays a and b for vertexs and
     * textureCoordinates reaches native code as (a, null, null, b).
     */
    public void setMeshDataWithCopy(int index, int vertexNum, float[] vertexs, float[] textureCoordinates, int triangleNum, short[] triangleIndex) {
        ANRTrace.e(59548);
        nativeSetMeshDataWithCopy(nativeInstance, index, vertexNum, vertexs, null, null, textureCoordinates, triangleNum, triangleIndex);
        ANRTrace.a(59548);
    }

    /**
     * triangleNum lands in the native parameter named indexNum, and every array is handed over as
     * the Java array itself.
     */
    public void setMeshDataWithCopy(int index, int vertexNum, float[] vertexs, float[] vertexNormals, float[] textureCoordinatesV1, float[] textureCoordinatesV2, int triangleNum, short[] triangleIndex) {
        ANRTrace.e(59549);
        nativeSetMeshDataWithCopy(nativeInstance, index, vertexNum, vertexs, vertexNormals, textureCoordinatesV1, textureCoordinatesV2, triangleNum, triangleIndex);
        ANRTrace.a(59549);
    }

    /**
     * Passes four per-face arrays in fixed order: expression weights, their gradient vector, int
     * model parameters, then rigid model parameters.
     */
    public void SetExpressionWithCopy(int index, float[] expressionWeights, float[] expressionWeightGradientVector, int[] modelParams, float[] rigidModelParams) {
        ANRTrace.e(59551);
        nativeSetExpressionWithCopy(nativeInstance, index, expressionWeights, expressionWeightGradientVector, modelParams, rigidModelParams);
        ANRTrace.a(59551);
    }

    /**
     * matrixData1 to matrixData5 map by position onto the native parameters eyesMatrixData,
     * eyeBrowsMatrixData, upperTeethMatrixData, lowerTeethMatrixData and tongueMatrixData.
     * Argument order therefore decides which part each matrix is stored for.
     */
    public void setMatrixDataWithCopy(int index, float[] matrixData1, float[] matrixData2, float[] matrixData3, float[] matrixData4, float[] matrixData5) {
        ANRTrace.e(59550);
        nativeSetMatrixDataWithCopy(nativeInstance, index, matrixData1, matrixData2, matrixData3, matrixData4, matrixData5);
        ANRTrace.a(59550);
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long instance);

    private native void nativeReset(long instance);

    private native void nativeSetIsWithoutCache(long instance, boolean isWithoutCache);

    private native boolean nativeGetIsWithoutCache(long instance);

    private native void nativeSetFaceCount(long instance, int faceCont);

    private native int nativeGetFaceCount(long instance);

    private native void nativeSetFaceID(long instance, int index, int faceID);

    private native void nativeSetHasFaceDL3DReconstructorData(long instance, int index, boolean has);

    /**
     * Both setMeshDataWithCopy overloads end here; the shorter one fills vertexNormals and
     * textureCoordinatesV1 with null.
     */
    private native void nativeSetMeshDataWithCopy(long instance, int index, int vertexNum, float[] vertexs, float[] vertexNormals, float[] textureCoordinatesV1, float[] textureCoordinatesV2, int indexNum, short[] triangleIndex);

    private native void nativeSetExpressionWithCopy(long instance, int index, float[] expressionWeights, float[] expressionWeightGradientVector, int[] modelParams, float[] rigidModelParams);

    private native void nativeSetMatrixDataWithCopy(long instance, int index, float[] eyesMatrixData, float[] eyeBrowsMatrixData, float[] upperTeethMatrixData, float[] lowerTeethMatrixData, float[] tongueMatrixData);
}
