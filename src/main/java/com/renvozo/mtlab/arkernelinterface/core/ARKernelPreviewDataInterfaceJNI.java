/*
 * Holds preview-frame settings in a native object reached through the inherited nativeInstance
 * handle. The constructor creates the object, and each public getter or setter forwards to one
 * private native method along with that handle. reset clears the object through nativeReset, and
 * finalize destroys it. Every public method places its native call between ANRTrace.e and
 * ANRTrace.a with the same number, so keep the two paired when editing a method. No value is
 * cached on the Java side, so a getter returns whatever the native object reports at the time of
 * the call.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.res.ANRTrace;

public class ARKernelPreviewDataInterfaceJNI extends ARKernelBaseDataInterfaceClass {
    public ARKernelPreviewDataInterfaceJNI() {
        // A native object is created only while nativeInstance is still 0, so an instance that
        // already holds a nonzero handle keeps it instead of creating a second object.
        if (0 == nativeInstance) {
            nativeInstance = nativeCreateInstance();
        }
    }

    /**
     * Its result is stored in nativeInstance, and every other native method here takes that handle
     * as its first argument.
     */
    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long nativeObj);

    private native void nativeReset(long nativeObj);

    private native void nativeSetPreviewSize(long nativeObj, int width, int height);

    private native float[] nativeGetPreviewSize(long nativeObj);

    private native void nativeSetPreviewResolution(long nativeObj, int width, int height);

    private native float[] nativeGetPreviewResolution(long nativeObj);

    private native void nativeSetIsCaptureFrame(long nativeObj, boolean is_capture_frame);

    private native boolean nativeGetIsCaptureFrame(long nativeObj);

    private native void nativeSetIsContinuousInputStream(long nativeObj, boolean is_continuous_input_stream);

    private native boolean nativeGetIsContinuousInputStream(long nativeObj);

    private native void nativeSetIsIdenticalInputStream(long nativeObj, boolean is_identical_input_stream);

    private native boolean nativeGetIsIdenticalInputStream(long nativeObj);

    private native void nativeSetIsFirstFrame(long nativeObj, boolean is_first_frame);

    private native boolean nativeGetIsFirstFrame(long nativeObj);

    /**
     * Destroys the native object when this instance is collected. super.finalize and the closing
     * ANRTrace.a sit in finally, so they still run if nativeDestroyInstance throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59731);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59731);
        }
    }

    /**
     * nativeInstance itself is left unchanged, so calls after reset still reach the same native
     * object.
     */
    @Override
    public void reset() {
        ANRTrace.e(59732);
        nativeReset(nativeInstance);
        ANRTrace.a(59732);
    }

    /**
     * @param width  Preview窗口的width
     * @param height Preview窗口的height
     */
    public void setPreviewSize(int width, int height) {
        ANRTrace.e(59733);
        nativeSetPreviewSize(nativeInstance, width, height);
        ANRTrace.a(59733);
    }

    /**
     * @return [0]:Preview窗口的width [1]:Preview窗口的height
     */
    public float[] getPreviewSize() {
        ANRTrace.e(59734);
        // The array comes straight from native code and is float[] even though setPreviewSize
        // takes ints.
        float[] ret = nativeGetPreviewSize(nativeInstance);
        ANRTrace.a(59734);
        return ret;
    }

    /**
     * @param width  输入图片的width
     * @param height 输入图片的height
     */
    public void setPreviewResolution(int width, int height) {
        // This is the input-image size, kept apart from the preview-window size. It goes through
        // its own native method and does not affect setPreviewSize.
        ANRTrace.e(59735);
        nativeSetPreviewResolution(nativeInstance, width, height);
        ANRTrace.a(59735);
    }

    /**
     * @return [0]:输入图片的width [1]:输入图片的height
     */
    public float[] getPreviewResolution() {
        ANRTrace.e(59736);
        float[] ret = nativeGetPreviewResolution(nativeInstance);
        ANRTrace.a(59736);
        return ret;
    }

    /**
     * @param capture_frame true:带滤镜的拍照
     */
    public void setIsCaptureFrame(boolean capture_frame) {
        ANRTrace.e(59737);
        nativeSetIsCaptureFrame(nativeInstance, capture_frame);
        ANRTrace.a(59737);
    }

    /**
     * @return true:带滤镜的拍照
     */
    public boolean getIsCaptureFrame() {
        ANRTrace.e(59738);
        boolean ret = nativeGetIsCaptureFrame(nativeInstance);
        ANRTrace.a(59738);
        return ret;
    }

    /**
     * @param is_continuous_input_stream true:视频
     */
    public void setIsContinuousInputStream(boolean is_continuous_input_stream) {
        ANRTrace.e(59739);
        nativeSetIsContinuousInputStream(nativeInstance, is_continuous_input_stream);
        ANRTrace.a(59739);
    }

    /**
     * @return true:视频
     */
    public boolean getIsContinuousInputStream() {
        ANRTrace.e(59740);
        boolean ret = nativeGetIsContinuousInputStream(nativeInstance);
        ANRTrace.a(59740);
        return ret;
    }

    /**
     * Like the other boolean flags, the value is forwarded unchanged and read back only through
     * getIsIdenticalInputStream. Nothing here checks it against the capture or continuous-stream
     * flags.
     */
    public void setIsIdenticalInputStream(boolean is_identical_input_stream) {
        ANRTrace.e(59741);
        nativeSetIsIdenticalInputStream(nativeInstance, is_identical_input_stream);
        ANRTrace.a(59741);
    }

    public boolean getIsIdenticalInputStream() {
        ANRTrace.e(59742);
        boolean ret = nativeGetIsIdenticalInputStream(nativeInstance);
        ANRTrace.a(59742);
        return ret;
    }

    /**
     * Nothing on the Java side clears this flag after a frame. A caller that sets it to true for
     * one frame must set it back to false itself.
     */
    public void setIsFirstFrame(boolean is_first_frame) {
        ANRTrace.e(59743);
        nativeSetIsFirstFrame(nativeInstance, is_first_frame);
        ANRTrace.a(59743);
    }

    /**
     * Reports the flag as the native object holds it now, not a copy kept by this class.
     */
    public boolean getIsFirstFrame() {
        ANRTrace.e(59744);
        boolean ret = nativeGetIsFirstFrame(nativeInstance);
        ANRTrace.a(59744);
        return ret;
    }
}
