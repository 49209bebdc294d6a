/*
 * Glide bitmap transformation that rounds an image's corners and frames it with a solid-colour
 * rounded border. transform rounds the source through TransformationUtils, fills a target 20
 * pixels larger in each dimension with a border-coloured rounded rectangle, paints the rounded
 * image 10 pixels in from the top-left, and returns the new bitmap. equals, hashCode and
 * updateDiskCacheKey each depend on both radius and border colour, so Glide caches each
 * combination separately.
 */
package com.elrovio.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * @description 获取圆角的图像转化类
 */
public class RoundedBorderTransformation extends BitmapTransformation {
    /**
     * Corner radius in pixels, used both to round the image and for the outer border rectangle;
     * always positive.
     */
    private final int radius;
    private final int borderColor;
    /**
     * Fed first into the disk cache key to set these keys apart from other transformations;
     * CHARSET comes from Glide's Key interface.
     */
    private static final String CACHE_ID = "com.elrovio.camera.RoundedBorderCorners";
    private static final byte[] cacheIdBytes = CACHE_ID.getBytes(CHARSET);

    public RoundedBorderTransformation(int radius) {
        // Defaults the border to white.
        this(radius, Color.WHITE);
    }

    public RoundedBorderTransformation(int radius, int borderColor) {
        // Rejects zero or negative radii with an IllegalArgumentException before any field is set.
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        this.radius = radius;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // 获取圆角Bitmap
        final Bitmap roundedBitmap = TransformationUtils.roundedCorners(pool, toTransform, radius);

        // Sized from the rounded bitmap rather than outWidth and outHeight; the 10-pixel margin
        // per side holds the border, so a 100 by 80 image gives a 120 by 100 target.
        Bitmap targetBitmap = Bitmap.createBitmap(roundedBitmap.getWidth() + 20, roundedBitmap.getHeight() + 20, roundedBitmap.getConfig());
        Paint paint = new Paint();
        Canvas canvas = new Canvas(targetBitmap);

        paint.setColor(borderColor);
        RectF rectF = new RectF(0, 0, targetBitmap.getWidth(), targetBitmap.getHeight());
        // Fills the whole target with the border colour, using the image's corner radius for the
        // outer corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // The image covers the centre, so only a 10-pixel frame of border colour shows around it,
        // and through its transparent rounded corners.
        canvas.drawBitmap(roundedBitmap, 0 + 10, 0 + 10, paint);

        // The intermediate rounded bitmap is released once drawn, since only targetBitmap is
        // returned.
        if (!roundedBitmap.isRecycled()) {
            roundedBitmap.recycle();
        }
        return targetBitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedBorderTransformation) {
            RoundedBorderTransformation other = (RoundedBorderTransformation) o;
            // Equality and the cache key depend on both radius and borderColor.
            return radius == other.radius && borderColor == other.borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds radius and colour into a fixed seed so transformations that are equal under equals
        // share a hash code.
        return Util.hashCode(1413326420, Util.hashCode(radius, Util.hashCode(borderColor)));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheIdBytes);

        // Writes radius and borderColor as 4 big-endian bytes each so different radii or colours
        // produce different disk cache keys.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(radius).array();
        messageDigest.update(radiusData);
        byte[] colorData = ByteBuffer.allocate(4).putInt(borderColor).array();
        messageDigest.update(colorData);
    }
}
