/*
 * Thin Java wrapper over a native head-scaling and face-reshaping object, identified by a long
 * handle. The constructor creates the handle and init prepares it. Both fall back to
 * MTRtEffectConfigJNI.loadLibrary and retry once if the native methods are not yet linked. Every
 * other public method forwards its arguments plus the handle to one native method and returns the
 * native result unchanged. No state besides the handle is kept on the Java side. release passes
 * the handle to nativeRelease, and finalize passes it to nativeFinalizer.
 */
package com.renvozo.core.facelift;

import com.renvozo.core.MTRtEffectConfigJNI;
import com.renvozo.core.MTRtEffectFaceData;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class MTHeadScale {
    /**
     * The only Java-side state. It is 0 before nativeCreate returns and is not reassigned after
     * the constructor.
     */
    private long nativeInstance;

    public MTHeadScale() {
        nativeInstance = 0;
        // This class does not extend NativeBaseClass, so it retries by calling
        // MTRtEffectConfigJNI.loadLibrary directly. A second UnsatisfiedLinkError from the retry
        // is not caught and leaves the constructor.
        try {
            nativeInstance = nativeCreate();
        } catch (UnsatisfiedLinkError e) {
            MTRtEffectConfigJNI.loadLibrary();
            nativeInstance = nativeCreate();
        }
    }

    private native long nativeCreate();

    private native void nativeInit(long ptr);

    private native void nativeSetHeadScale(long ptr, int fs);

    private native void nativeSetGroupParaWeight(long ptr, float para);

    private native void nativeSetIsNeedFixFaceID(long ptr, boolean isNeedFixFaceID);

    private native void nativeSetDenseMesh(long ptr, boolean denseMesh);

    private native void nativeSetSmartFaceIntensity(long ptr, float intensity);

    private native void nativeSetGroupfieMode(long ptr, int mode);

    private native void nativeSetIsGradualChange(long ptr, boolean isGradualChange);

    private native void nativeSetIsMiniFaceLimit(long ptr, boolean isMiniFaceLimit);

    private native int nativeDrawFrame(long ptr, int textureId, int width, int height, int mode, int type, int offset, float width_scale);

    private native void nativeRelease(long ptr);

    private native float nativeGetMiniFace(long ptr);

    private native int nativeGetFaceIndex(long ptr);

    private native int nativeGetFaceID(long ptr);

    private native float[] nativeGetFaPoint(long ptr);

    private native float[] nativeGetFaceRect(long ptr);

    private native int nativeGetFacePointCount(long ptr);

    private native void nativeSetAssignFaceIndex(long ptr, int faceIndex);

    private native int nativeGetVertexNumForBackGroundRepair(long ptr);

    private native void nativeSetVertexForBackgroundRepair(long ptr, float[] ptr2, int length);

    private native void nativeRunBackgroundRepair(long ptr, int maskId, int srcId, int width, int height, int foldFlag, int thread_count);

    private native void nativeResetMeshData(long ptr);

    private native void nativeFinalizer(long ptr);

    private native void nativeSetFaceData(long ptr, long ptr2);

    private native void nativeSetPortraitMaskWithBytebuffer(long ptr, ByteBuffer mask, int width, int height, int crop_x, int crop_y);

    private native float[] nativeGetVertexForBackgroundRepair(long ptr);

    /**
     * init gets the same single reload-and-retry as the constructor. Every later method calls
     * native code directly and lets an UnsatisfiedLinkError propagate.
     */
    public void init() {
        ANRTrace.e(58940);
        try {
            nativeInit(nativeInstance);
        } catch (UnsatisfiedLinkError e) {
            MTRtEffectConfigJNI.loadLibrary();
            nativeInit(nativeInstance);
        }
        ANRTrace.a(58940);
    }

    /**
     * The level goes through as given; no range is enforced on the Java side. The same holds for
     * every setter below.
     */
    public void setHeadScale(int level) {
        ANRTrace.e(58941);
        nativeSetHeadScale(nativeInstance, level);
        ANRTrace.a(58941);
    }

    public void setGroupParaWeight(float value) {
        ANRTrace.e(58942);
        nativeSetGroupParaWeight(nativeInstance, value);
        ANRTrace.a(58942);
    }

    public void setIsNeedFixFaceID(boolean isNeedFixFaceID) {
        ANRTrace.e(58943);
        nativeSetIsNeedFixFaceID(nativeInstance, isNeedFixFaceID);
        ANRTrace.a(58943);
    }

    public void setDenseMesh(boolean denseMesh) {
        ANRTrace.e(58945);
        nativeSetDenseMesh(nativeInstance, denseMesh);
        ANRTrace.a(58945);
    }

    public void setSmartFaceIntensity(float intensity) {
        ANRTrace.e(58944);
        nativeSetSmartFaceIntensity(nativeInstance, intensity);
        ANRTrace.a(58944);
    }

    public void setGroupfieMode(int groupfieMode) {
        ANRTrace.e(58946);
        nativeSetGroupfieMode(nativeInstance, groupfieMode);
        ANRTrace.a(58946);
    }

    public void setIsGradualChange(boolean gradualChange) {
        ANRTrace.e(58947);
        nativeSetIsGradualChange(nativeInstance, gradualChange);
        ANRTrace.a(58947);
    }

    public void setIsMiniFaceLimit(boolean miniFaceLimit) {
        ANRTrace.e(58948);
        nativeSetIsMiniFaceLimit(nativeInstance, miniFaceLimit);
        ANRTrace.a(58948);
    }

    /**
     * Returns the int from nativeDrawFrame unchanged. No argument is checked here, so zero or
     * negative sizes and any widthScale reach native code as given.
     */
    public int drawFrame(int textureId, int width, int height, int mode, int type, int offset, float widthScale) {
        ANRTrace.e(58951);
        int result = nativeDrawFrame(nativeInstance, textureId, width, height, mode, type, offset, widthScale);
        ANRTrace.a(58951);
        return result;
    }

    /**
     * Forwards to nativeRelease. This is separate from finalize, which calls nativeFinalizer when
     * the garbage collector reclaims the object.
     */
    public void release() {
        ANRTrace.e(58950);
        nativeRelease(nativeInstance);
        ANRTrace.a(58950);
    }

    public float getMiniFace() {
        ANRTrace.e(58949);
        float miniFace = nativeGetMiniFace(nativeInstance);
        ANRTrace.a(58949);
        return miniFace;
    }

    public int getFaceIndex() {
        ANRTrace.e(58952);
        int faceIndex = nativeGetFaceIndex(nativeInstance);
        ANRTrace.a(58952);
        return faceIndex;
    }

    public int getFaceID() {
        ANRTrace.e(58953);
        int faceID = nativeGetFaceID(nativeInstance);
        ANRTrace.a(58953);
        return faceID;
    }

    public float[] getFacePoint() {
        ANRTrace.e(58954);
        float[] facePoint = nativeGetFaPoint(nativeInstance);
        ANRTrace.a(58954);
        return facePoint;
    }

    public float[] getFaceRect() {
        ANRTrace.e(58955);
        float[] faceRect = nativeGetFaceRect(nativeInstance);
        ANRTrace.a(58955);
        return faceRect;
    }

    public int getFacePointCount() {
        ANRTrace.e(58956);
        int facePointCount = nativeGetFacePointCount(nativeInstance);
        ANRTrace.a(58956);
        return facePointCount;
    }

    public void setAssignFaceIndex(int faceIndex) {
        ANRTrace.e(58959);
        nativeSetAssignFaceIndex(nativeInstance, faceIndex);
        ANRTrace.a(58959);
    }

    public int getVertexNumForBackGroundRepair() {
        ANRTrace.e(58960);
        int vertexNum = nativeGetVertexNumForBackGroundRepair(nativeInstance);
        ANRTrace.a(58960);
        return vertexNum;
    }

    /**
     * Nothing here ties arrayLength to arrayPtr.length; both are passed to native code as given.
     */
    public void setVertexForBackGroundRepair(float[] arrayPtr, int arrayLength) {
        ANRTrace.e(58961);
        nativeSetVertexForBackgroundRepair(nativeInstance, arrayPtr, arrayLength);
        ANRTrace.a(58961);
    }

    /**
     * All six ints are forwarded in order, with no check on the ids, the sizes or the thread
     * count.
     */
    public void runBackgroundRepair(int maskId, int srcId, int width, int height, int foldFlag, int threadCount) {
        ANRTrace.e(58962);
        nativeRunBackgroundRepair(nativeInstance, maskId, srcId, width, height, foldFlag, threadCount);
        ANRTrace.a(58962);
    }

    public void resetMeshData() {
        ANRTrace.e(58964);
        nativeResetMeshData(nativeInstance);
        ANRTrace.a(58964);
    }

    /**
     * super.finalize runs in the finally block even if nativeFinalizer throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(58965);
        try {
            nativeFinalizer(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(58965);
        }

    }

    /**
     * Passes the face data's own native handle, read through nativeInstance(), so a null faceData
     * throws NullPointerException before any native call.
     */
    public void setFaceData(MTRtEffectFaceData faceData) {
        ANRTrace.e(58957);
        nativeSetFaceData(nativeInstance, faceData.nativeInstance());
        ANRTrace.a(58957);
    }

    /**
     * The buffer, its size and its crop offsets go to native code as given. Nothing here checks
     * the buffer's capacity against width and height.
     */
    public void setPortraitMask(ByteBuffer mask, int width, int height, int crop_x, int crop_y) {
        ANRTrace.e(58958);
        nativeSetPortraitMaskWithBytebuffer(nativeInstance, mask, width, height, crop_x, crop_y);
        ANRTrace.a(58958);
    }

    public float[] getVertexForBackGroundRepair() {
        ANRTrace.e(58963);
        float[] vertex = nativeGetVertexForBackgroundRepair(nativeInstance);
        ANRTrace.a(58963);
        return vertex;
    }
}
