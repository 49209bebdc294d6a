/*
 * Wraps a native image handle together with its Java-side width, height, orientation, stride and
 * pixel format. Factory methods take a Bitmap, a byte array, a ByteBuffer or a raw native pointer.
 * Each stores the metadata and a reference to the source data, then creates the native image,
 * retrying once through handleUnsatisfiedLinkError after loading the libraries if the first
 * attempt throws. cloneMTImage, clone and rotateTo derive new images from an existing native
 * handle. release, which finalize also calls, destroys the native image and drops the buffer
 * reference.
 */
package com.renvozo.mtlab.MTAiInterface.common;

import android.graphics.Bitmap;
import android.util.Log;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

public class MTAiEngineImage extends MTAiEngineNativeBase implements Cloneable {
    /**
     * Integer codes passed as pixelFormat to the native factories; Params marks the int parameters
     * that take them and is kept only in source.
     */
    public static class PixelFormat {
        public static final int GRAY = 0;   ///< 一个字节保存一个像素
        public static final int RGBA = 1;   ///< 四个字节保存一个像素
        public static final int BGRA = 2;   ///< 四个字节保存一个像素
        /**
         * CreateBitmapFromImage gives NV12, NV21 and I420 the same four-byte Bitmap config as RGBA
         * and BGRA.
         */
        public static final int NV12 = 3;
        public static final int NV21 = 4;
        public static final int I420 = 5;
        @Retention(RetentionPolicy.SOURCE)
        public @interface Params {
        }
    }

    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Defaults to 1, the same value the one-argument createImageFromBitmap passes.
     */
    private int mOrientation = 1;
    private int mStride = 0;  ///< 图像每行实际占的字节总长，可能会有对齐

    private int mPixelFormat;
    /**
     * Only the field that matches the factory used is set. getImageByte and getImageByteBuffer
     * return the array and the buffer, while the pointer is only stored.
     */
    private byte[] mImageBytes;
    private ByteBuffer mImageByteBuffer;
    private long mImageBytePointer;

    private long mNativeInstance = 0;

    public MTAiEngineImage() {

    }

    private MTAiEngineImage(long nativeInstance, ByteBuffer imageByteBuffer, int width, int height, int pixelFormat, int orientation, int stride) {
        mNativeInstance = nativeInstance;
        mImageByteBuffer = imageByteBuffer;
        mWidth = width;
        mHeight = height;
        mPixelFormat = pixelFormat;
        mOrientation = orientation;
        mStride = stride;
    }

    public void release() {
        ANRTrace.enter(48538);
        // The handle becomes 0 afterwards, so any later call, such as finalize after an explicit
        // release, passes 0 to nativeDestroyInstance.
        nativeDestroyInstance(mNativeInstance);
        mNativeInstance = 0;
        if (mImageByteBuffer != null) {
            // clear only resets the buffer's position and limit; the memory itself goes once no
            // reference to it remains.
            mImageByteBuffer.clear();
            mImageByteBuffer = null;
        }
        ANRTrace.exit(48538);
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(48536);
        try {
            release();
        } finally {
            super.finalize();
            ANRTrace.exit(48536);
        }
    }

    public int getWidth() {
        ANRTrace.enter(48526);
        int width = mWidth;
        ANRTrace.exit(48526);
        return width;
    }

    public int getHeight() {
        ANRTrace.enter(48528);
        int height = mHeight;
        ANRTrace.exit(48528);
        return height;
    }

    public void setWidth(int width) {
        ANRTrace.enter(48527);
        mWidth = width;
        ANRTrace.exit(48527);
    }

    public void setHeight(int height) {
        ANRTrace.enter(48529);
        mHeight = height;
        ANRTrace.exit(48529);
    }

    public int getOrientation() {
        ANRTrace.enter(48530);
        int orientation = mOrientation;
        ANRTrace.exit(48530);
        return orientation;
    }

    public void setOrientation(int orientation) {
        ANRTrace.enter(48531);
        mOrientation = orientation;
        ANRTrace.exit(48531);
    }

    public int getStride() {
        ANRTrace.enter(48532);
        int stride = mStride;
        ANRTrace.exit(48532);
        return stride;
    }

    public void setStride(int stride) {
        ANRTrace.enter(48533);
        mStride = stride;
        ANRTrace.exit(48533);
    }

    public long getNativeInstance() {
        ANRTrace.enter(48537);
        long nativeInstance = mNativeInstance;
        ANRTrace.exit(48537);
        return nativeInstance;
    }

    public byte[] getImageByte() {
        ANRTrace.enter(48525);
        byte[] imageBytes = mImageBytes;
        ANRTrace.exit(48525);
        return imageBytes;
    }

    public ByteBuffer getImageByteBuffer() {
        ANRTrace.enter(48524);
        ByteBuffer imageByteBuffer = mImageByteBuffer;
        ANRTrace.exit(48524);
        return imageByteBuffer;
    }

    public int getPixelFormat() {
        ANRTrace.enter(48534);
        int pixelFormat = mPixelFormat;
        ANRTrace.exit(48534);
        return pixelFormat;
    }

    public void setPixelFormat(int pixelFormat) {
        ANRTrace.enter(48535);
        mPixelFormat = pixelFormat;
        ANRTrace.exit(48535);
    }

    static public MTAiEngineImage createImageFromBitmap(Bitmap bitmap) {
        ANRTrace.enter(48542);
        MTAiEngineImage engineImage = createImageFromBitmap(bitmap, 1);
        ANRTrace.exit(48542);
        return engineImage;
    }

    static public MTAiEngineImage createImageFromBitmap(Bitmap bitmap, int orientation) {
        ANRTrace.enter(48542);
        // A null or recycled bitmap gives null, so callers must check the result.
        if (bitmap == null || bitmap.isRecycled()) {
            ANRTrace.exit(48542);
            return null;
        }

        Bitmap tempBmp = bitmap;
        // A bitmap in another config, such as RGB_565, is copied to ARGB_8888 so the buffer holds
        // four bytes per pixel in RGBA order; a null config is used as it is.
        if (bitmap.getConfig() != null && Bitmap.Config.ARGB_8888 != bitmap.getConfig()) {
            tempBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        // The direct buffer sends createImageFromFormatByteBuffer down its direct-buffer native
        // path. For a 100 by 50 ARGB_8888 bitmap, getByteCount is 20000 and getRowBytes, passed as
        // the stride, is 400.
        ByteBuffer buffer = ByteBuffer.allocateDirect(tempBmp.getByteCount());
        tempBmp.copyPixelsToBuffer(buffer);
        MTAiEngineImage engineImage = createImageFromFormatByteBuffer(tempBmp.getWidth(), tempBmp.getHeight(), buffer, MTAiEngineImage.PixelFormat.RGBA, orientation, tempBmp.getRowBytes());
        ANRTrace.exit(48542);
        return engineImage;
    }

    static public MTAiEngineImage createImageFromFormatBytePointer(int width, int height, long nativePointer, @PixelFormat.Params int pixelFormat, int orientation, int stride) {
        ANRTrace.enter(48541);
        // Bad parameters are only logged; the image is still built and the native call is still
        // made.
        if (width == 0 || height == 0 || nativePointer == 0) {
            Log.e("MTAiEngineImage", "invalid image parameter");
        }

        final MTAiEngineImage engineImage = new MTAiEngineImage();
        // The pointer is kept, but no Java array or buffer is set, so getImageByte and
        // getImageByteBuffer return null for this image.
        engineImage.mImageBytePointer = nativePointer;
        engineImage.setWidth(width);
        engineImage.setHeight(height);
        engineImage.setOrientation(orientation);
        engineImage.setStride(stride);
        engineImage.setPixelFormat(pixelFormat);

        handleUnsatisfiedLinkError(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(48415);
                engineImage.mNativeInstance = nativeCreateImageFromFormatBytePointer(width, height, nativePointer, pixelFormat, orientation, stride);
                ANRTrace.exit(48415);
            }
        });
        ANRTrace.exit(48541);
        return engineImage;
    }

    static public MTAiEngineImage createImageFromFormatByteArray(int width, int height, byte[] imageBytes, @PixelFormat.Params int pixelFormat, int orientation, int stride) {
        ANRTrace.enter(48540);
        final MTAiEngineImage engineImage = new MTAiEngineImage();
        // The caller's array is kept as it is, so getImageByte returns the same array that was
        // handed to the native factory.
        engineImage.mImageBytes = imageBytes;
        engineImage.setWidth(width);
        engineImage.setHeight(height);
        engineImage.setOrientation(orientation);
        engineImage.setStride(stride);
        engineImage.setPixelFormat(pixelFormat);
        handleUnsatisfiedLinkError(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(48746);
                engineImage.mNativeInstance = nativeCreateImageFromFormatByteArray(width, height, imageBytes, pixelFormat, orientation, stride);
                ANRTrace.exit(48746);
            }
        });
        ANRTrace.exit(48540);
        return engineImage;
    }

    static public MTAiEngineImage createImageFromFormatByteBuffer(int width, int height, ByteBuffer imageByteBuffer, @PixelFormat.Params int pixelFormat, int orientation, int stride) {
        ANRTrace.enter(48539);
        // Unlike the byte-array factory, this one returns null for a null buffer without creating
        // anything.
        if(imageByteBuffer == null) {
            ANRTrace.exit(48539);
            return null;
        }
        final MTAiEngineImage engineImage = new MTAiEngineImage();
        engineImage.mImageByteBuffer = imageByteBuffer;
        engineImage.setWidth(width);
        engineImage.setHeight(height);
        engineImage.setOrientation(orientation);
        engineImage.setStride(stride);
        engineImage.setPixelFormat(pixelFormat);
        handleUnsatisfiedLinkError(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(48386);
                // A direct buffer is passed as it is; a heap buffer goes through its backing array
                // and so uses the byte-array native factory.
                if (imageByteBuffer.isDirect()) {
                    engineImage.mNativeInstance = nativeCreateImageFromFormatByteDirectBuffer(width, height, imageByteBuffer, pixelFormat, orientation, stride);
                } else {
                    engineImage.mNativeInstance = nativeCreateImageFromFormatByteArray(width, height, imageByteBuffer.array(), pixelFormat, orientation, stride);
                }
                ANRTrace.exit(48386);
            }
        });
        ANRTrace.exit(48539);
        return engineImage;
    }

    static public MTAiEngineImage cloneMTImage(MTAiEngineImage engineImage) {
        ANRTrace.enter(48543);
        // Only the metadata and a native copy are set, so the result has no byte array or buffer
        // and CreateBitmapFromImage cannot read it. Unlike clone, this path makes no retry through
        // handleUnsatisfiedLinkError.
        final MTAiEngineImage newEngineImage = new MTAiEngineImage();
        newEngineImage.setWidth(engineImage.getWidth());
        newEngineImage.setHeight(engineImage.getHeight());
        newEngineImage.setOrientation(engineImage.getOrientation());
        newEngineImage.setStride(engineImage.getStride());
        newEngineImage.setPixelFormat(engineImage.getPixelFormat());
        newEngineImage.mNativeInstance = nativeCloneImage(engineImage.mNativeInstance);
        ANRTrace.exit(48543);
        return newEngineImage;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.enter(48545);
        MTAiEngineImage engineImage = null;
        // super.clone copies every field, including the byte array and pointer references. The
        // native handle and the buffer are then replaced, so the copy does not share the source's
        // native image or destroy it on release.
        engineImage = (MTAiEngineImage) super.clone();
        if (engineImage != null) {
            engineImage.mWidth = this.mWidth;
            engineImage.mHeight = this.mHeight;
            engineImage.mOrientation = this.mOrientation;
            engineImage.mStride = this.mStride;
            engineImage.mPixelFormat = this.mPixelFormat;
            engineImage.mNativeInstance = nativeCloneImage(mNativeInstance);
            // The buffer comes from nativeCreateImageByteBuffer on the cloned handle, not from the
            // source's buffer.
            engineImage.mImageByteBuffer = nativeCreateImageByteBuffer(engineImage.mNativeInstance);
        }
        ANRTrace.exit(48545);
        return engineImage;
    }

    private static native long nativeCreateImageFromFormatByteDirectBuffer(int width, int height, ByteBuffer imageData, int pixelFormat, int orientation, int stride);

    private static native long nativeCreateImageFromFormatByteArray(int width, int height, byte[] imageData, int pixelFormat, int orientation, int stride);

    private static native long nativeCreateImageFromFormatBytePointer(int width, int height, long nativePointer, int pixelFormat, int orientation, int stride);

    private static native long nativeCloneImage(long instance);

    private static native void nativeDestroyInstance(long instance);

    private static native ByteBuffer nativeCreateImageByteBuffer(long instance);

    private static native int nativeGetWidth(long instance);

    private static native int nativeGetHeight(long instance);

    private static native int nativeGetStride(long instance);

    private static native long nativeRotateImageTo(long instance, int orientation);

    private static native boolean nativeCopyPixelsToBytePointer(long instance, long nativePointer);

    public boolean copyPixelsToBytePointer(long nativePointer) {
        ANRTrace.enter(48546);
        // The native result is returned unchanged; the size of the destination is not checked on
        // the Java side.
        boolean success = nativeCopyPixelsToBytePointer(mNativeInstance, nativePointer);
        ANRTrace.exit(48546);
        return success;
    }

    public MTAiEngineImage rotateTo(int newOrientation) {
        ANRTrace.enter(48544);
        MTAiEngineImage engineImage = new MTAiEngineImage();
        // The result gets no Java buffer, so CreateBitmapFromImage cannot be used on it directly.
        engineImage.setOrientation(newOrientation);
        engineImage.setPixelFormat(this.getPixelFormat());
        // Width, height and stride are read back from the rotated native image instead of being
        // copied, so the new image reports whatever dimensions the native rotation produced, and
        // these can differ from this image's.
        engineImage.mNativeInstance = nativeRotateImageTo(mNativeInstance, newOrientation);
        engineImage.setWidth(nativeGetWidth(engineImage.mNativeInstance));
        engineImage.setHeight(nativeGetHeight(engineImage.mNativeInstance));
        engineImage.setStride(nativeGetStride(engineImage.mNativeInstance));
        ANRTrace.exit(48544);
        return engineImage;
    }
}
