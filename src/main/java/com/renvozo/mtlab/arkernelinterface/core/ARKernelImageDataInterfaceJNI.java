package com.renvozo.mtlab.arkernelinterface.core;

import android.graphics.RectF;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

/**
 * Wraps a native image-data object through the inherited nativeInstance handle; each push method
 * returns the native error code unchanged.
 */
public class ARKernelImageDataInterfaceJNI extends ARKernelBaseDataInterfaceClass
{
    //image type
    public static class ImageType {

        public static final int kUserDefined        = 0;
        public static final int kSourceGrayImage    = 1;
        public static final int kSourceColorImage   = 2;
        public static final int kSourceSkinMaskImage= 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}
    }

    //pixel format
    public static class PixelFormat {

        public static final int kPixelFormatGray    = 0;
        public static final int kPixelFormatRGBA    = 1;
        public static final int kPixelFormatBGRA    = 2;
        public static final int kPixelFormatI420    = 3;
        public static final int kPixelFormatNV21    = 4;
        public static final int kPixelFormatNV12    = 5;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}
    }

    /**
     * Only creates a native object when no handle exists yet, so a handle already set by the base
     * class is kept.
     */
    public ARKernelImageDataInterfaceJNI() {
        if (nativeInstance == 0)
            nativeInstance = nativeCreateInstance();
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(59327);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            // Runs in finally so the parent finalizer and trace end still happen if native destroy
            // throws.
            super.finalize();
            ANRTrace.end(59327);
        }
    }

    @Override
    public void reset() {
        ANRTrace.begin(59328);
        nativeReset(nativeInstance);
        ANRTrace.end(59328);
    }

    public void setImageValidRect(@ImageType.ConstantEnum int imageType, int x, int y, int w, int h) {
        ANRTrace.begin(59329);
        nativeSetImageValidRect(nativeInstance, imageType, x, y, w, h);
        ANRTrace.end(59329);
    }

    /**
     * Gives null unless native code returns exactly four floats; values go straight into RectF as
     * left, top, right, bottom even though the setter takes x, y, w, h, so no conversion happens
     * here.
     */
    public RectF getImageValidRect(@ImageType.ConstantEnum int imageType) {
        ANRTrace.begin(59330);
        float[] rect = nativeGetImageValidRect(nativeInstance, imageType);
        // A null array from native code would throw here rather than return null.
        if (rect.length == 4)
        {
            RectF rectF = new RectF(rect[0], rect[1], rect[2], rect[3]);
            ANRTrace.end(59330);
            return rectF;
        }
        // Ends the trace on the failure path as well, since the early return skips it.
        ANRTrace.end(59330);
        return null;
    }

    public void setImageDataUserDefineFlag(@ImageType.ConstantEnum int imageType, int flag) {
        ANRTrace.begin(59331);
        nativeSetImageDataUserDefineFlag(nativeInstance, imageType, flag);
        ANRTrace.end(59331);
    }

    public int getImageDataUserDefineFlag(@ImageType.ConstantEnum int imageType) {
        ANRTrace.begin(59332);
        int result = nativeGetImageDataUserDefineFlag(nativeInstance, imageType);
        ANRTrace.end(59332);
        return result;
    }

    /**
     * push source gray image data
     * @param yData the buffer of image data
     * @param yWidth source image width
     * @param yHeight source image height
     * @param yStride stride
     * @param yOrientation image orientation
     * @return error code
     */
    public int pushSourceGrayImageData(byte[] yData, int yWidth, int yHeight, int yStride, int yOrientation) {
        ANRTrace.begin(59333);
        int returnCode = nativePushSourceGrayImageData(nativeInstance, yData, yWidth, yHeight, yStride, yOrientation);
        ANRTrace.end(59333);
        return returnCode;
    }

    /**
     * ByteBuffer variant of the gray push; the buffer is passed to native code without size checks
     * against width, height or stride.
     */
    public int pushSourceGrayImageDataWithByteBuffer(ByteBuffer yData, int yWidth, int yHeight, int yStride, int yOrientation) {
        ANRTrace.begin(59334);
        int returnCode = nativePushSourceGrayImageDataWithByteBuffer(nativeInstance, yData, yWidth, yHeight, yStride, yOrientation);
        ANRTrace.end(59334);
        return returnCode;
    }

    /**
     * push image data
     * @param imageType image data type, user defined or source gray, source color or skin mask
     * @param pixelFormat pixel format, see @PixelFormat
     * @param imageData the buffer of image data
     * @param width source image width
     * @param height source image height
     * @param stride stride
     * @param orientation image orientation
     * @return error code
     */
    public int pushImageData(@ImageType.ConstantEnum int imageType, @PixelFormat.ConstantEnum  int pixelFormat, byte[] imageData, int width, int height, int stride, int orientation) {
        ANRTrace.begin(59335);
        int returnCode = nativePushImageData(nativeInstance, imageType, pixelFormat, imageData, width, height, stride, orientation);
        ANRTrace.end(59335);
        return returnCode;
    }

    /**
     * ByteBuffer variant of pushImageData; any int passes as imageType or pixelFormat because the
     * annotations are only source markers.
     */
    public int pushImageDataWithByteBuffer(@ImageType.ConstantEnum int imageType, @PixelFormat.ConstantEnum int pixelFormat, ByteBuffer imageData, int width, int height, int stride, int orientation) {
        ANRTrace.begin(59336);
        int returnCode = nativePushImageDataWithByteBuffer(nativeInstance, imageType, pixelFormat, imageData, width, height, stride, orientation);
        ANRTrace.end(59336);
        return returnCode;
    }

    /**
     * push yuv image data; imageType is not passed on to the native side
     * @param imageType image data type, user defined or source gray, source color or skin mask
     * @param pixelFormat pixel format, see @PixelFormat
     * @param streamIndex index passed to the native side after the pixel format
     * @param yData the buffer of image data
     * @param uData the buffer of image data
     * @param vData the buffer of image data
     * @param yStride stride
     * @param uStride stride
     * @param vStride stride
     * @param width source image width
     * @param height source image height
     * @param orientation image orientation
     * @return error code
     */
    public int pushYUVImageData(@ImageType.ConstantEnum int imageType, @PixelFormat.ConstantEnum int pixelFormat, int streamIndex, byte[] yData, byte[] uData, byte[] vData, int yStride, int uStride, int vStride, int width, int height, int orientation) {
        // imageType is accepted for signature symmetry but dropped; only pixelFormat and
        // streamIndex reach native code, so changing imageType has no effect.
        ANRTrace.begin(59337);
        int returnCode = nativePushYUVImageData(nativeInstance, pixelFormat, streamIndex, yData, uData, vData, yStride, uStride, vStride, width, height, orientation);
        ANRTrace.end(59337);
        return returnCode;
    }

    /**
     * Unlike the byte-array variant, this one forwards imageType and takes no streamIndex, so the
     * two YUV methods are not interchangeable.
     */
    public int pushYUVImageDataWithByteBuffer(@ImageType.ConstantEnum int imageType, @PixelFormat.ConstantEnum int pixelFormat, ByteBuffer yData, ByteBuffer uData, ByteBuffer vData, int yStride, int uStride, int vStride, int width, int height, int orientation) {
        ANRTrace.begin(59338);
        int returnCode = nativePushYUVImageDataWithByteBuffer(nativeInstance, imageType, pixelFormat, yData, uData, vData, yStride, uStride, vStride, width, height, orientation);
        ANRTrace.end(59338);
        return returnCode;
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long instance);

    private native void nativeReset(long instance);

    private native void nativeSetImageValidRect(long instance, @ImageType.ConstantEnum int imageType, int x, int y, int w, int h);

    private native float[] nativeGetImageValidRect(long instance, @ImageType.ConstantEnum int imageType);

    private native void nativeSetImageDataUserDefineFlag(long instance, @ImageType.ConstantEnum int imageType, int flag);

    private native int nativeGetImageDataUserDefineFlag(long instance, @ImageType.ConstantEnum int imageType);

    private native int nativePushSourceGrayImageData(long instance, byte[] yData, int yWidth, int yHeight, int yStride, int yOrientation);

    private native int nativePushSourceGrayImageDataWithByteBuffer(long instance, ByteBuffer yData, int yWidth, int yHeight, int yStride, int yOrientation);

    private native int nativePushImageData(long instance, @ImageType.ConstantEnum int imageType, @PixelFormat.ConstantEnum int pixelFormat, byte[] imageData, int width, int height, int stride, int orientation);

    private native int nativePushImageDataWithByteBuffer(long instance, @ImageType.ConstantEnum int imageType, @PixelFormat.ConstantEnum  int pixelFormat, ByteBuffer imageData, int width, int height, int stride, int orientation);

    /**
     * Parameter order here has no imageType and has streamIndex after pixelFormat; it must match
     * the native signature exactly.
     */
    private native int nativePushYUVImageData(long instance, @PixelFormat.ConstantEnum int pixelFormat, int streamIndex, byte[] yData, byte[] uData, byte[] vData, int yStride, int uStride, int vStride, int width, int height, int orientation);

    private native int nativePushYUVImageDataWithByteBuffer(long instance, @ImageType.ConstantEnum int imageType, @PixelFormat.ConstantEnum int pixelFormat, ByteBuffer yData, ByteBuffer uData, ByteBuffer vData, int yStride, int uStride, int vStride, int width, int height, int orientation);


}
