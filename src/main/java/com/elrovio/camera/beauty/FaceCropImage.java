/*
 * Prepares a small bitmap for face detection and runs the detector on it lazily. One factory crops
 * the centre square and shrinks it to the thumbnail size; the other scales the whole image by a
 * target length. Invalid input leaves the bitmap null, and getFaceData then returns null.
 */
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;

import com.elrovio.beautyplus.face.FaceDetector;
import com.renvozo.core.types.FaceData;

/**
 * 检测人脸之前，对图片进行缩放，裁剪，进行预处理。
 */
public class FaceCropImage {

    private static final float THUMB_SIZE = com.renvozo.library.device2.DeviceUtils.dpToPxInt(60.0F);
    public static final float LARGE_SIZE = com.renvozo.library.device2.DeviceUtils.dpToPx(103.0F);

    private Bitmap sourceBitmap;

    private Bitmap rawBitmap;

    private FaceData faceData;

    private Bitmap bitmap;

    public static FaceCropImage ofCenterSquare(Bitmap rawBitmap) {
        FaceCropImage faceCrop = new FaceCropImage();
        if (rawBitmap != null && !rawBitmap.isRecycled() && rawBitmap.getWidth() > 0 && rawBitmap.getHeight() > 0) {
            int size = Math.min(rawBitmap.getHeight(), rawBitmap.getWidth());
            Bitmap bitmap = com.renvozo.library.image.bitmap.BitmapUtil.crop(rawBitmap, (rawBitmap.getWidth() - size) / 2, (rawBitmap.getHeight() - size) / 2, size, size);
            if (bitmap == null) return faceCrop;
            // Both ratios are equal for a square, so its side becomes THUMB_SIZE. For example, a
            // 400x300 image is cropped to 300x300 at x offset 50 and then scaled by
            // THUMB_SIZE/300.
            float scale = Math.min(THUMB_SIZE / bitmap.getHeight(), THUMB_SIZE / bitmap.getWidth());
            faceCrop.bitmap = com.renvozo.library.image.bitmap.BitmapUtil.scale(bitmap, scale, false);
        }
        return faceCrop;
    }

    public static FaceCropImage ofScaled(Bitmap raw, float ratio) {
        FaceCropImage faceCrop = new FaceCropImage();
        if (raw != null && !raw.isRecycled() && raw.getWidth() > 0 && raw.getHeight() > 0) {
            // Taking the max makes the shorter side equal ratio: 200x100 with ratio 50 gives
            // max(0.5, 0.25) = 0.5, so the result is 100x50.
            float scale = Math.max(ratio / raw.getHeight(), ratio / raw.getWidth());
            Bitmap resort = com.renvozo.library.image.bitmap.BitmapUtil.scale(raw, scale, false);
            faceCrop.bitmap = resort;
        }
        return faceCrop;
    }

    public FaceData getFaceData() {
        // Detects once and caches the result; a value set through setFaceData skips detection.
        if (faceData == null && bitmap != null) {
            faceData = FaceDetector.getInstance().detectFaceData(bitmap);
        }
        return faceData;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setFaceData(FaceData faceData) {
        this.faceData = faceData;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
