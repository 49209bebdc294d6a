/*
 * Wraps a native 2D face reconstructor data object behind a Java API. The constructor obtains a
 * native handle, each public method forwards that handle and its arguments to a matching private
 * native method, and finalize destroys the handle. Each forwarding call is bracketed by ANRTrace.e
 * and ANRTrace.a with one number per method. Per-face data is addressed by an int index alongside
 * a face count set through setFaceCount. Geometry arrays can be supplied either as a raw native
 * address or as a ByteBuffer. Java keeps no state here beyond the inherited nativeInstance handle.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

public class ARKernelFace2DReconstructorInterfaceJNI extends ARKernelBaseDataInterfaceClass {
    /**
     * Int constants for setFace2DReconstructorType; the values 0 and 1 reach native code
     * unchanged.
     */
    public static class Face2DReconstructorType {
        /**
         * SOURCE retention means the compiler drops this annotation, so it only marks which ints
         * are meant. Nothing checks the value at runtime, and any int reaches the native setter.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }

        public static final int kFace2DReconstructorFace = 0;
        public static final int kFace2DReconstructorBackground = 1;
    }

    /**
     * The native instance is created only when the inherited handle is still 0 after super()
     * returns, so a handle already set by the base constructor is kept rather than replaced.
     */
    public ARKernelFace2DReconstructorInterfaceJNI() {
        super();

        if (nativeInstance == 0) {
            nativeInstance = nativeCreateInstance();
        }
    }

    /**
     * Frees the native instance at garbage collection. super.finalize and the closing trace call
     * sit in finally, so they run even when the native destroy throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59148);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59148);
        }
    }

    /**
     * Resets state on the native side only; the Java handle itself is not replaced.
     */
    @Override
    public void reset() {
        ANRTrace.e(59149);
        nativeReset(nativeInstance);
        ANRTrace.a(59149);
    }

    /**
     * Forwards the type to native code with no range check, so callers should pass one of the
     * Face2DReconstructorType constants.
     */
    public void setFace2DReconstructorType(@ARKernelFace2DReconstructorInterfaceJNI.Face2DReconstructorType.ConstantEnum int type) {
        ANRTrace.e(59150);
        nativeSetFace2DReconstructorType(nativeInstance, type);
        ANRTrace.a(59150);
    }

    public @ARKernelFace2DReconstructorInterfaceJNI.Face2DReconstructorType.ConstantEnum int getFace2DReconstructorType() {
        ANRTrace.e(59151);
        int type = nativeGetFace2DReconstructorType(nativeInstance);
        ANRTrace.a(59151);
        return type;
    }

    /**
     * Java does not bounds-check the index arguments of the per-face setters below against this
     * count; they pass straight to native code.
     */
    public void setFaceCount(int faceCont) {
        ANRTrace.e(59152);
        nativeSetFaceCount(nativeInstance, faceCont);
        ANRTrace.a(59152);
    }

    public int getFaceCount() {
        ANRTrace.e(59153);
        int faceCount = nativeGetFaceCount(nativeInstance);
        ANRTrace.a(59153);
        return faceCount;
    }

    public void setFaceID(int index, int faceID) {
        ANRTrace.e(59154);
        nativeSetFaceID(nativeInstance, index, faceID);
        ANRTrace.a(59154);
    }

    /**
     * The long is passed through as an address value, and Java does not check it.
     */
    public void setReconstructVertexs(int index, long vertexsAddr) {
        ANRTrace.e(59155);
        nativeSetReconstructVertexs(nativeInstance, index, vertexsAddr);
        ANRTrace.a(59155);
    }

    /**
     * ByteBuffer overload of the same setter, routed to a separate native method so native code
     * receives the buffer object instead of an address.
     */
    public void setReconstructVertexs(int index, ByteBuffer vertexs) {
        ANRTrace.e(59156);
        nativeSetReconstructVertexsBuffer(nativeInstance, index, vertexs);
        ANRTrace.a(59156);
    }

    public void setReconstructTextureCoordinates(int index, long textureCoordinatesAddr) {
        ANRTrace.e(59157);
        nativeSetReconstructTextureCoordinates(nativeInstance, index, textureCoordinatesAddr);
        ANRTrace.a(59157);
    }

    public void setReconstructTextureCoordinates(int index, ByteBuffer textureCoordinates) {
        ANRTrace.e(59158);
        nativeSetReconstructTextureCoordinatesBuffer(nativeInstance, index, textureCoordinates);
        ANRTrace.a(59158);
    }

    public void setReconstructStandTextureCoordinates(int index, long standTextureCoordinatesAddr) {
        ANRTrace.e(59159);
        nativeSetReconstructStandTextureCoordinates(nativeInstance, index, standTextureCoordinatesAddr);
        ANRTrace.a(59159);
    }

    public void setReconstructStandTextureCoordinates(int index, ByteBuffer standTextureCoordinates) {
        ANRTrace.e(59160);
        nativeSetReconstructStandTextureCoordinatesBuffer(nativeInstance, index, standTextureCoordinates);
        ANRTrace.a(59160);
    }

    /**
     * Vertex and triangle counts are set separately from the geometry arrays, and the matching
     * getters ask native code for the value at the same index.
     */
    public void setVertexNum(int index, int VertexNum) {
        ANRTrace.e(59161);
        nativeSetVertexNum(nativeInstance, index, VertexNum);
        ANRTrace.a(59161);
    }

    public int getVertexNum(int index) {
        ANRTrace.e(59162);
        int vertexNum = nativeGetVertexNum(nativeInstance, index);
        ANRTrace.a(59162);
        return vertexNum;
    }

    public void setReconstructTriangleIndex(int index, long triangleIndexAddr) {
        ANRTrace.e(59163);
        nativeSetReconstructTriangleIndex(nativeInstance, index, triangleIndexAddr);
        ANRTrace.a(59163);
    }

    public void setReconstructTriangleIndex(int index, ByteBuffer triangleIndex) {
        ANRTrace.e(59164);
        nativeSetReconstructTriangleIndexBuffer(nativeInstance, index, triangleIndex);
        ANRTrace.a(59164);
    }

    public void setTriangleNum(int index, int triangleNum) {
        ANRTrace.e(59165);
        nativeSetTriangleNum(nativeInstance, index, triangleNum);
        ANRTrace.a(59165);
    }

    public int getTriangleNum(int index) {
        ANRTrace.e(59166);
        int triangleNum = nativeGetTriangleNum(nativeInstance, index);
        ANRTrace.a(59166);
        return triangleNum;
    }

    /**
     * Native entry points; all of them except nativeCreateInstance take the handle as their first
     * argument.
     */
    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long instance);

    private native void nativeReset(long instance);

    private native void nativeSetFace2DReconstructorType(long instance, int type);

    private native int nativeGetFace2DReconstructorType(long instance);

    private native void nativeSetFaceCount(long instance, int faceCont);

    private native int nativeGetFaceCount(long instance);

    private native void nativeSetFaceID(long instance, int index, int faceID);

    private native void nativeSetReconstructVertexs(long instance, int index, long vertexsAddr);

    private native void nativeSetReconstructVertexsBuffer(long instance, int index, ByteBuffer buffer);

    private native void nativeSetReconstructTextureCoordinates(long instance, int index, long textureCoordinatesAddr);

    private native void nativeSetReconstructTextureCoordinatesBuffer(long instance, int index, ByteBuffer buffer);

    private native void nativeSetReconstructStandTextureCoordinates(long instance, int index, long textureCoordinatesAddr);

    private native void nativeSetReconstructStandTextureCoordinatesBuffer(long instance, int index, ByteBuffer buffer);

    private native void nativeSetVertexNum(long instance, int index, int VertexNum);

    private native int nativeGetVertexNum(long instance, int index);

    private native void nativeSetReconstructTriangleIndex(long instance, int index, long triangleIndexAddr);

    private native void nativeSetReconstructTriangleIndexBuffer(long instance, int index, ByteBuffer buffer);

    private native void nativeSetTriangleNum(long instance, int index, int triangleNum);

    private native int nativeGetTriangleNum(long instance, int index);
}
