/*
 * Static wrappers that apply image effects and measurements through native code, working on
 * Android Bitmaps, NativeBitmap handles, raw byte arrays or a ByteBuffer. Most public methods
 * check their arguments, pass nativeInstance() handles or Java arrays to a private native method,
 * and return a fallback value when the checks fail: null, false, -1, 1 or a preset colour table.
 * Two methods build on others. createSkinMaskBitmap turns the NativeBitmap from createSkinMask
 * into an Android Bitmap. The Bitmap overload of colorExtract copies pixels into a direct buffer
 * and calls the ByteBuffer overload. Apart from its constants, the class declares no fields of its
 * own.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class MteBaseEffectUtil extends NativeBaseClass {

    public static final int FACE_DRAW_TYPE_NONE = 0;
    public static final int FACE_DRAW_TYPE_RECT = 1;
    public static final int FACE_DRAW_TYPE_ORI = 3;
    public static final int FACE_DRAW_TYPE_39 = 39;
    public static final int FACE_DRAW_TYPE_83 = 83;

    private static native int[] nativeAvgFaceBright(long _bitmap, long _data, int _faceIndex);

    /**
     * Returns null without calling native code when bitmap is null. A null faceData is sent as
     * handle 0, so the call still goes ahead with no face data instead of failing on the Java
     * side.
     */
    public static int[] avgFaceBright(NativeBitmap bitmap, FaceData faceData, int faceIndex) {
        int[] result = null;
        ANRTrace.e(48092);
        if (bitmap != null)
            result = nativeAvgFaceBright(bitmap.nativeInstance(), faceData == null ? 0 : faceData.nativeInstance(),
                    faceIndex);
        ANRTrace.a(48092);
        return result;
    }

    private static native boolean nativeCreateFaceMask(Bitmap bitmap, float[] pointList, int faceCount,
                                                       int pointListLength);

    /**
     * Each point is multiplied by the mask size, so a point at (0.25, 0.5) on a 400x300 mask
     * becomes (100, 150). The first face's point count fixes the layout for every face. A
     * non-positive size, or a null, empty or empty-first-face list, logs an error and returns null
     * before any bitmap is allocated.
     */
    public static Bitmap createFaceMask(ArrayList<PointF[]> listPoints, int width, int height) {
        ANRTrace.e(48094);
        if (width <= 0 || height <= 0 || listPoints == null || listPoints.size() <= 0
                || listPoints.get(0).length <= 0) {
            Log.e("MteBaseEffectUtil", "createFaceMask fail, param is wrong");
            ANRTrace.a(48094);
            return null;
        }
        // A new ARGB_8888 bitmap of the requested size is the surface that nativeCreateFaceMask
        // draws into. It is the value returned.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        int faceCount = listPoints.size();
        int pointCount = listPoints.get(0).length;
        // Flat array of x,y pairs, face after face. With 2 faces of 83 points it holds 2*83*2 =
        // 332 floats.
        float[] pointList = new float[pointCount * faceCount * 2];
        for (int i = 0; i < faceCount; ++i) {
            PointF[] tmpPoints = listPoints.get(i);
            // A face whose array length differs from the first face's is skipped. Its slots keep
            // the default 0, while faceCount still counts it.
            if (tmpPoints.length != pointCount) {
                Log.i("MteBaseEffectUtil", "createFaceMask Error, array length error");
                continue;
            }

            for (int j = 0; j < pointCount; ++j) {
                PointF t = tmpPoints[j];
                // Offset of point j in face i. For face 1, point 3 and 83 points per face this is
                // 1*166 + 3*2 = 172, with y at 173.
                int index = i * pointCount * 2 + j * 2;
                pointList[index + 0] = t.x * width;
                pointList[index + 1] = t.y * height;
            }
        }

        nativeCreateFaceMask(bitmap, pointList, faceCount, pointCount);
        ANRTrace.a(48094);
        return bitmap;
    }

    private static native boolean nativeCreateSkinMask(long srcBmp, long faceData, long dstBmp, int mode);

    /**
     * A new NativeBitmap is created only when src is non-null and is passed to native code as the
     * destination. The caller receives this object and owns it. A null faceData is sent as handle
     * 0.
     */
    public static NativeBitmap createSkinMask(NativeBitmap src, FaceData faceData, int mode) {
        NativeBitmap result = null;
        ANRTrace.e(48095);
        if (src != null) {
            result = NativeBitmap.createBitmap();
            nativeCreateSkinMask(src.nativeInstance(),
                    faceData == null ? 0 : faceData.nativeInstance(), result.nativeInstance(), mode);
        }
        ANRTrace.a(48095);
        return result;
    }

    /**
     * Reads the image out of the mask before recycling the NativeBitmap, so only the returned
     * Bitmap outlives this call. A null src leads to a null result.
     */
    public static Bitmap createSkinMaskBitmap(NativeBitmap src, FaceData faceData, int mode) {
        ANRTrace.e(48093);
        NativeBitmap nativeBitmap = createSkinMask(src, faceData, mode);
        Bitmap result = null;
        if (nativeBitmap != null) {
            result = nativeBitmap.getImage();
            nativeBitmap.recycle();
        }
        ANRTrace.a(48093);
        return result;
    }

    private static native boolean nativeDrawFaceData(long srcBmp, long faceData, int index, int drawType, int color,
                                                     int threshold);

    /**
     * Native drawing runs only when both src and faceData are non-null. index, drawType, color and
     * threshold are passed through unchanged.
     */
    public static boolean drawFaceData(NativeBitmap src, FaceData faceData, int index, int drawType, int color,
                                       int threshold) {
        boolean result = false;
        ANRTrace.e(48096);
        if (src != null && faceData != null)
            nativeDrawFaceData(src.nativeInstance(), faceData.nativeInstance(), index, drawType, color, threshold);
        ANRTrace.a(48096);
        return result;
    }

    private static native boolean nativeDrawInterPoint(long srcBmp, long interPoint, int color, int threshold,
                                                       int drawType);

    /**
     * Native drawing runs only when both src and interPoint are non-null. color, threshold and
     * drawType are passed through unchanged.
     */
    public static boolean drawInterPoint(NativeBitmap src, InterPoint interPoint, int color, int threshold,
                                         int drawType) {
        boolean result = false;
        ANRTrace.e(48097);
        if (src != null && interPoint != null)
            nativeDrawInterPoint(src.nativeInstance(), interPoint.nativeInstance(), color, threshold, drawType);
        ANRTrace.a(48097);
        return result;
    }

    private static native boolean nativeCASDA_bitmap(Bitmap srcBmp, int sharpen, int vectors, int directions);

    /**
     * Bitmap overload. It returns the native result, or false for a null src. sharpen, vectors and
     * directions are passed unchecked.
     */
    public static boolean CASDA(Bitmap src, int sharpen, int vectors, int directions) {
        boolean result = false;
        ANRTrace.e(48098);
        if (src != null)
            result = nativeCASDA_bitmap(src, sharpen, vectors, directions);
        ANRTrace.a(48098);
        return result;
    }

    private static native boolean nativeCASDA(long srcBmp, int sharpen, int vectors, int directions);

    /**
     * NativeBitmap overload of CASDA. It sends the handle from nativeInstance() and has the same
     * null rule.
     */
    public static boolean CASDA(NativeBitmap src, int sharpen, int vectors, int directions) {
        boolean result = false;
        ANRTrace.e(48099);
        if (src != null)
            result = nativeCASDA(src.nativeInstance(), sharpen, vectors, directions);
        ANRTrace.a(48099);
        return result;
    }

    private static native boolean nativeMaxFilter_bitmap(Bitmap dst, int n);

    /**
     * Only a null bitmap is rejected here. n goes to native code unchecked, unlike the byte-array
     * overload.
     */
    public static boolean maxFilter(Bitmap dst, int n) {
        boolean result = false;
        ANRTrace.e(48101);
        if (dst != null) {
            result = nativeMaxFilter_bitmap(dst, n);
        }
        ANRTrace.a(48101);
        return result;
    }

    private static native boolean nativeMaxFilter(long dst, int n);

    /**
     * NativeBitmap variant. It rejects only a null dst and passes n unchecked.
     */
    public static boolean maxFilter(NativeBitmap dst, int n) {
        boolean result = false;
        ANRTrace.e(48102);
        if (dst != null) {
            result = nativeMaxFilter(dst.nativeInstance(), n);
        }
        ANRTrace.a(48102);
        return result;
    }

    private static native boolean nativeMaxFilter_byte(byte[] dst, int width, int height, int channels, int n);

    /**
     * Returns false without calling native code when dst is null or width, height or n is not
     * positive. For example, n = 0 returns false at once. channels is not checked.
     */
    public static boolean maxFilter(byte[] dst, int width, int height, int channels, int n) {
        boolean result = false;
        ANRTrace.e(48100);
        if (dst != null && width > 0 && height > 0 && n > 0) {
            result = nativeMaxFilter_byte(dst, width, height, channels, n);
        }
        ANRTrace.a(48100);
        return result;
    }

    private static native boolean nativeMinFilter(long dst, int n);

    /**
     * NativeBitmap variant. It rejects only a null dst and passes n unchecked.
     */
    public static boolean minFilter(NativeBitmap dst, int n) {
        boolean result = false;
        ANRTrace.e(48104);
        if (dst != null) {
            result = nativeMinFilter(dst.nativeInstance(), n);
        }
        ANRTrace.a(48104);
        return result;
    }

    private static native boolean nativeMinFilter_bitmap(Bitmap dst, int n);

    /**
     * Bitmap variant. It rejects only a null dst and passes n unchecked.
     */
    public static boolean minFilter(Bitmap dst, int n) {
        boolean result = false;
        ANRTrace.e(48103);
        if (dst != null) {
            result = nativeMinFilter_bitmap(dst, n);
        }
        ANRTrace.a(48103);
        return result;
    }

    private static native boolean nativeExtractColor(ByteBuffer byteBuffer, int width, int height, int stride, int row,
                                                     int column, int mode, int[] colorTable, float[] colorRect);

    /**
     * Only a null buffer is rejected. Dimensions, stride, grid size, mode and both arrays reach
     * native code as given.
     */
    public static boolean colorExtract(ByteBuffer byteBuffer, int width, int height, int stride, int row, int column,
                                       int mode, int[] colorTable, float[] colorRect) {
        boolean result = false;
        ANRTrace.e(48106);
        if (byteBuffer != null) {
            result = nativeExtractColor(byteBuffer, width, height, stride, row, column, mode, colorTable, colorRect);
        }
        ANRTrace.a(48106);
        return result;
    }

    /**
     * Returns a table of row*4 ints whatever happens. A null or recycled bitmap, or a failed
     * extraction, leaves the preset values in place.
     */
    public static int[] colorExtract(Bitmap bitmap, int row, int column, int mode, RectF rect) {
        ANRTrace.e(48105);
        // For row = 5 the table has 20 entries. Each starts as 0xFFFFFFFF (-1). A negative row
        // throws NegativeArraySizeException here.
        int[] colorTable = new int[row * 4];
        Arrays.fill(colorTable, 0xFFFFFFFF);
        if (bitmap != null && !bitmap.isRecycled()) {
            float[] colorRect;
            // rect is sent as left, top, width and height. RectF(0.1, 0.2, 0.5, 0.6) becomes {0.1,
            // 0.2, 0.4, 0.4}, and a null rect becomes {0, 0, 1, 1}.
            if (rect != null)
                colorRect = new float[]{rect.left, rect.top, rect.width(), rect.height()};
            else
                colorRect = new float[]{0, 0, 1, 1};
            // The buffer holds 4 bytes per pixel, so a 100x50 bitmap needs 20000 bytes. The stride
            // of width*4 passed below matches this packing.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bitmap.getWidth() * bitmap.getHeight() * 4);
            byteBuffer.position(0);
            bitmap.copyPixelsToBuffer(byteBuffer);
            if (byteBuffer != null) {
                boolean result;
                result = colorExtract(byteBuffer, bitmap.getWidth(), bitmap.getHeight(), bitmap.getWidth() * 4, row,
                        column, mode, colorTable, colorRect);
                if (!result) {
                    Log.e("MteBaseEffectUtil", "run colorExtract fail");
                }
            }
            // clear() only resets position and limit. It does not release the buffer's memory.
            byteBuffer.clear();
        }
        ANRTrace.a(48105);
        return colorTable;
    }

    private static native int nativeLuminanceAverageThread_byte(byte[] yuv, int y, int h, float[] w);

    /**
     * Returns -1 unless yuv is non-null and both y and h are positive. w is passed unchecked.
     */
    public static int luminanceAverageThread(byte[] yuv, int y, int h, float[] w) {
        int result = -1;
        ANRTrace.e(48107);
        if (yuv != null && y > 0 && h > 0) {
            result = nativeLuminanceAverageThread_byte(yuv, y, h, w);
        }
        ANRTrace.a(48107);
        return result;
    }

    private static native float nativeFindMaskDownBorderNorm_bitmap(Bitmap mask, int roiSize, boolean greaterThan255);

    /**
     * Returns 1 without calling native code when bitmap is null or roiSize lies outside 0..255.
     * For example, roiSize 256 gives 1.
     */
    public static float findMaskDownBorderNorm(Bitmap bitmap, int roiSize, boolean greaterThan255) {
        float result = 1;
        ANRTrace.e(48108);
        if (bitmap != null && roiSize >= 0 && roiSize <= 255) {
            result = nativeFindMaskDownBorderNorm_bitmap(bitmap, roiSize, greaterThan255);
        }
        ANRTrace.a(48108);
        return result;
    }
}
