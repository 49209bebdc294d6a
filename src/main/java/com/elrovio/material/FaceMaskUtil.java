/*
 * Builds a soft skin mask from a bitmap by adding SegmentUtils' face-contour skin mask onto its
 * skin mask and then stack-blurring the sum in place.
 */
package com.elrovio.material;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.ai.image.SegmentUtils;

import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.library.camera.yuvutil.YuvUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class FaceMaskUtil {

    private static final String TAG = "MTDetectUtil";

    /**
     * 获取脸部皮肤区域
     */
    public static Bitmap detectFaceMask(Bitmap source_scale) {
        ANRTrace.enter(41671);
        Bitmap faceMask = SegmentUtils.INSTANCE.getSkinImage(source_scale);
        Bitmap faceContourMask = SegmentUtils.INSTANCE.getFaceContourSkinImage(source_scale, null, -1);

        // If either mask is missing, the input bitmap itself is returned rather than null, so the
        // caller gets the unmasked source back.
        if (faceMask == null || faceContourMask == null) {
            Debug.debug(TAG, "detectFaceMask Fail");
            ANRTrace.exit(41671);
            return source_scale;
        }

        Paint paint = new Paint();
        // ADD mode sums the contour mask's channels into faceMask, so a pixel lit in either mask
        // stays lit; faceMask is changed in place and becomes the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));

        Canvas c = new Canvas(faceMask);
        Rect rect = new Rect(0, 0, faceMask.getWidth(), faceMask.getHeight());
        c.drawBitmap(faceContourMask, rect, rect, paint);

        //模糊
        int radiusSmooth = Math.max(10, faceMask.getWidth() / 50);
        // The blur radius is a fiftieth of the width with a floor of 10: a 400-pixel-wide mask
        // gets 10, and a 1000-pixel-wide one gets 20.
        BlurProcessor.stackBlur_bitmap(faceMask, radiusSmooth, true);
        int bitmapWidth = faceMask.getWidth();
        int bitmapHeight = faceMask.getHeight();
        ByteBuffer bitmapRgba = ByteBuffer.allocateDirect(bitmapWidth * bitmapHeight * 4);
        faceMask.copyPixelsToBuffer(bitmapRgba);
        ByteBuffer yuvBuffer = ByteBuffer.allocateDirect(bitmapWidth * bitmapHeight);
        YuvUtils.rgba8888ToGray(bitmapRgba, bitmapWidth * 4, yuvBuffer, bitmapWidth, bitmapHeight);
        bitmapRgba.clear();
        ANRTrace.exit(41671);
        return faceMask;
    }
}
