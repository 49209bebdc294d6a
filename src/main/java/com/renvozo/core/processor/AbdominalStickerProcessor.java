/*
 * Java wrapper around native routines that find abdomen points in a bitmap and draw a sticker onto
 * the abdomen area of a native image. Point lookup turns the native float output into PointF
 * objects. The two draw methods pass their arguments unchanged to different native entry points
 * and return the native success flag.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

import java.util.ArrayList;

public class AbdominalStickerProcessor extends NativeBaseClass {

    /**
     * Returns null, not an empty list, when native code gives null or no values.
     */
    public ArrayList<PointF> getBokenhAbdomenInfo(Bitmap bitmap) {
        ANRTrace.begin(47873);
        float[] info = nativeGetBokenhAbdomenInfo(bitmap);
        ArrayList<PointF> pointFs = null;
        if (info != null && info.length > 0) {
            pointFs = new ArrayList<>();
            // Values are read as x,y pairs, so five floats give two points, and the trailing fifth
            // value is dropped by the integer division.
            for (int i = 0; i < info.length / 2; i++) {
                pointFs.add(i, new PointF(info[2 * i], info[2 * i + 1]));
            }
        }
        ANRTrace.end(47873);
        return pointFs;
    }

    /**
     * The whole image must be non-null because its native handle is read directly; the sticker and
     * abdomen bitmaps go to native code as given.
     */
    public static boolean drawAbdominalSticker(NativeBitmap whole, Bitmap sticker, Bitmap abdomen, int type,
                                               int depth, float renderCx, float renderCy, float finalLayerWidth,
                                               float finalLayerHeight, float renderAngle) {
        ANRTrace.begin(47874);
        boolean result = nativeDrawAbdominalSticker(whole.nativeInstance(), sticker, abdomen, type, depth,
                renderCx, renderCy, finalLayerWidth, finalLayerHeight, renderAngle);
        ANRTrace.end(47874);
        return result;
    }

    /**
     * Takes the same arguments as drawAbdominalSticker but sends them to a separate native entry
     * point.
     */
    public static boolean drawAbdominalStickerOptim(NativeBitmap whole, Bitmap sticker, Bitmap abdomen, int type,
                                                    int depth, float renderCx, float renderCy, float finalLayerWidth,
                                                    float finalLayerHeight, float renderAngle) {
        ANRTrace.begin(47875);
        boolean result = nativeDrawAbdominalStickerOptim(whole.nativeInstance(), sticker, abdomen, type, depth,
                renderCx, renderCy, finalLayerWidth, finalLayerHeight, renderAngle);
        ANRTrace.end(47875);
        return result;
    }

    private static native float[] nativeGetBokenhAbdomenInfo(Bitmap bitmap);

    private static native boolean nativeDrawAbdominalSticker(long whole, Bitmap sticker, Bitmap abdomen, int type,
                                                             int targetDepth, float renderCx, float renderCy,
                                                             float finalLayerWidth, float finalLayerHeight,
                                                             float renderAngle);

    private static native boolean nativeDrawAbdominalStickerOptim(long whole_bitmap, Bitmap sticker, Bitmap bokeh_abdomen,
                                                                  int type, int depth, float cx, float cy, float width,
                                                                  float height, float angle);
}
