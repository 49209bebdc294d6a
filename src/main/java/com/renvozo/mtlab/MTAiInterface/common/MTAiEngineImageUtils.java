/*
 * Helpers that turn engine images into other images or into Bitmaps. The two Draw methods hand the
 * image's native handle, the shapes, the mask handle and the pixel format to native code and
 * return the image it builds. CreateBitmapFromImage copies an image's Java buffer into a new
 * Bitmap.
 */
package com.renvozo.mtlab.MTAiInterface.common;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.res.ANRTrace;

import java.util.ArrayList;

public class MTAiEngineImageUtils extends MTAiEngineNativeBase {
    public static MTAiEngineImage DrawMaskPathsOnImage(MTAiEngineImage engineImage, ArrayList<ArrayList<PointF>> paths, long maskHandle, int pixelFormat) {
        ANRTrace.enter(48166);
        MTAiEngineImage outImage = nativeDrawMaskPathsOnImage(engineImage.getNativeInstance(), paths, maskHandle, pixelFormat);
        ANRTrace.exit(48166);
        return outImage;
    }

    public static MTAiEngineImage DrawMaskRectsOnImage(MTAiEngineImage engineImage, ArrayList<RectF> rects, long maskHandle, int pixelFormat) {
        ANRTrace.enter(48167);
        MTAiEngineImage outImage = nativeDrawMaskRectsOnImage(engineImage.getNativeInstance(), rects, maskHandle, pixelFormat);
        ANRTrace.exit(48167);
        return outImage;
    }

    public static Bitmap CreateBitmapFromImage(MTAiEngineImage engineImage) {
        ANRTrace.enter(48168);
        Bitmap bitMap;
        // GRAY uses ALPHA_8, one byte per pixel, and every other format gets ARGB_8888, four bytes
        // per pixel. The buffer must hold at least width times height times that size: a 100 by 50
        // image needs 5000 bytes for GRAY and 20000 otherwise.
        if (engineImage.getPixelFormat() == MTAiEngineImage.PixelFormat.GRAY) {
            bitMap = Bitmap.createBitmap(engineImage.getWidth(), engineImage.getHeight(), Bitmap.Config.ALPHA_8);
        } else {
            bitMap = Bitmap.createBitmap(engineImage.getWidth(), engineImage.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // The copy reads from the buffer's current position. Images without a Java buffer, such as
        // those from cloneMTImage or rotateTo, return null here.
        bitMap.copyPixelsFromBuffer(engineImage.getImageByteBuffer());
        ANRTrace.exit(48168);
        return bitMap;
    }

    private static native MTAiEngineImage nativeDrawMaskPathsOnImage(long instance, ArrayList<ArrayList<PointF>> paths, long maskHandle, int pixelFormat);

    private static native MTAiEngineImage nativeDrawMaskRectsOnImage(long instance, ArrayList<RectF> rects, long maskHandle, int pixelFormat);
}
