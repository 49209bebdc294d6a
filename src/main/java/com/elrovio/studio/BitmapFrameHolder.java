/*
 * Wraps a still Bitmap so that code expecting camera frame data can use it, building two derived
 * objects from it on first request and caching them. createFrameData converts a copy fitted by
 * BitmapUtil.shrinkToFit into YUV bytes and a direct RGBA buffer inside a RenderDataResult.
 * getOrCreateFrameInfo builds a FaceInfo that spans the whole bitmap and carries an aspect anchor.
 * Once cached, neither object is rebuilt when setBitmap replaces the image unless its setter is
 * first given null.
 */
package com.elrovio.studio;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.data.FaceInfo;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;

import java.nio.ByteBuffer;

public final class BitmapFrameHolder {

    @NonNull
    private Bitmap bitmap;

    @Nullable
    private FaceInfo frameInfo;

    @Nullable
    private RenderDataResult frameData;

    public final int getBitmapWidth() {
        return this.bitmap.getWidth();
    }

    public final int getBitmapHeight() {
        return this.bitmap.getHeight();
    }

    public BitmapFrameHolder(@NonNull Bitmap image) {
        this.bitmap = image;
    }

    @NonNull
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Nullable
    public final FaceInfo getFrameInfo() {
        return this.frameInfo;
    }

    public final void setFrameInfo(@Nullable FaceInfo frameInfo) {
        this.frameInfo = frameInfo;
    }

    @Nullable
    public final RenderDataResult getFrameData() {
        return this.frameData;
    }

    public final void setFrameData(@Nullable RenderDataResult frameData) {
        this.frameData = frameData;
    }

    @NonNull
    public final RenderDataResult createFrameData() {
        // Returns the cached result if one is present. Otherwise the new object is stored at the
        // end even when conversion fails, so a failed build is never retried.
        RenderDataResult data = this.frameData;

        if (data == null) {
            data = new RenderDataResult();
            // Conversion works on the result of shrinkToFit with a 640 by 640 limit rather than on
            // the full bitmap, so the YUV and RGBA sizes are those of that copy.
            Bitmap bitmapToYuv = BitmapUtil.shrinkToFit(this.bitmap, 640, 640);

            if (bitmapToYuv != null) {
                byte[] yuvBytes = BitmapUtils.toYuvBytes(bitmapToYuv);
                // If YUV conversion returns null, the YUV fields and the valid flag are left as
                // the constructor set them, but the RGBA buffer below is still filled.
                if (yuvBytes != null) {
                    data.yuvData.data = yuvBytes;
                    data.yuvData.width = bitmapToYuv.getWidth();
                    data.yuvData.height = bitmapToYuv.getHeight();
                    data.yuvData.format = 1;
                    data.deviceOrientation = 0;
                    data.orientation = 90;
                    data.valid = true;
                }

                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bitmapToYuv.getByteCount());
                bitmapToYuv.copyPixelsToBuffer(byteBuffer);
                data.rgbaData.buffer = byteBuffer;
                data.rgbaData.format = 1;
                data.rgbaData.width = bitmapToYuv.getWidth();
                data.rgbaData.height = bitmapToYuv.getHeight();
                // Row stride counts four bytes per pixel, so a copy 640 pixels wide gives 2560.
                data.rgbaData.stride = bitmapToYuv.getWidth() * 4;
                data.rgbaData.offset = 0;
            }

            this.frameData = data;
        }

        return data;
    }

    @NonNull
    public final FaceInfo getOrCreateFrameInfo() {
        FaceInfo info = this.frameInfo;
        if (info == null) {
            info = new FaceInfo();
            info.setCropRect(new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight()));
            info.setDisplayRect(new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight()));
            info.setFaceRect(new RectF(0.0F, 0.0F, 1.0F, 1.0F));
            info.setWidth(0);
            info.setHeight(0);
            if (this.bitmap.getWidth() > 0 && this.bitmap.getHeight() > 0) {
                float shortSide;
                int longSide;
                if (this.bitmap.getWidth() < this.bitmap.getHeight()) {
                    shortSide = (float) this.bitmap.getWidth();
                    longSide = this.bitmap.getHeight();
                } else {
                    shortSide = (float) this.bitmap.getHeight();
                    longSide = this.bitmap.getWidth();
                }

                float ratio = shortSide / longSide;
                // 1:1 is picked when the ratio is within 0.1 of a square, else 16:9 when it is
                // within 0.1 of 9/16, else 4:3. For example, 1080x1920 gives 0.5625 and 16:9, and
                // 900x1000 gives 0.9 and 1:1. 3000x4000 gives 0.75, which misses both tolerances,
                // so it gets 4:3.
                Point point = Math.abs(1 - ratio) <= 0.1 ? new Point(1, 1) : (Math.abs(0.5625F - ratio) <= 0.1 ? new Point(16, 9) : new Point(4, 3));
                info.setAnchor(point);
            } else {
                info.setAnchor(new Point(0, 0));
            }

            this.frameInfo = info;
        }

        return info;
    }

}
