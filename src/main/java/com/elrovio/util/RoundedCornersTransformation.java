/*
 * Glide bitmap transformation that draws the source image into a pooled ARGB_8888 bitmap with
 * rounded corners of one radius, then paints square patches over each corner whose flag is false
 * so that corner stays sharp. transform delegates to roundCorners, which converts the input to
 * ARGB_8888 when needed, draws under a static lock and returns any converted copy to the pool.
 * equals and updateDiskCacheKey both cover the radius and all four flags, so differently
 * configured instances get distinct cache keys. The lock is a real ReentrantLock only on the
 * listed device models at API 22 and a no-op elsewhere.
 */
package com.elrovio.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.res.ANRTrace;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Encoded once in the static block and written first into every disk cache key.
     */
    private static final byte[] idBytes;
    private static final String transformId = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
    private final boolean bottomLeft;
    private final boolean bottomRight;
    private final int radius;
    private final boolean topLeft;
    private final boolean topRight;

    /**
     * Shared by all instances; roundCorners holds it only around the canvas drawing.
     */
    private static final Lock bitmapLock;

    /**
     * outWidth and outHeight are unused, so the output always has the input's size.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        ANRTrace.e(32084);
        Bitmap bitmap = roundCorners(pool, toTransform);
        ANRTrace.a(32084);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        ANRTrace.e(32085);
        boolean result = false;
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            // Equal only when the radius and all four corner flags match.
            if (radius == other.radius
                && topLeft == other.topLeft
                && topRight == other.topRight
                && bottomLeft == other.bottomLeft
                && bottomRight == other.bottomRight) {
                result = true;
            }
            ANRTrace.a(32085);
            return result;
        }
        ANRTrace.a(32085);
        return false;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(32086);
        // Mixes a constant seed with the radius alone, so instances differing only in corner flags
        // share a hash while equals still tells them apart.
        int i = Util.hashCode(-569625254, Util.hashCode(radius));
        ANRTrace.a(32086);
        return i;
    }

    /**
     * Lock whose lock and unlock do nothing and whose tryLock calls always succeed, so drawing
     * runs unserialized.
     */
    private static final class NoOpLock implements Lock {
        NoOpLock() {
        }

        @Override
        public void lock() {
            ANRTrace.e(41116);
            ANRTrace.a(41116);
        }

        @Override
        public void lockInterruptibly() {
            ANRTrace.e(41117);
            ANRTrace.a(41117);
        }

        @Override
        public boolean tryLock() {
            ANRTrace.e(41118);
            ANRTrace.a(41118);
            return true;
        }

        @Override
        public boolean tryLock(long timeout, @NonNull TimeUnit unit) {
            ANRTrace.e(41119);
            ANRTrace.a(41119);
            return true;
        }

        @Override
        public void unlock() {
            ANRTrace.e(41120);
            ANRTrace.a(41120);
        }

        @NonNull
        @Override
        public Condition newCondition() {
            ANRTrace.e(41121);
            // Conditions are not supported by this lock.
            UnsupportedOperationException e = new UnsupportedOperationException("Should not be called");
            ANRTrace.a(41121);
            throw e;
        }
    }

    private static final List<String> unsafeModels = Arrays.asList("XT1085", "XT1092", "XT1093", "XT1094",
        "XT1095", "XT1096", "XT1097", "XT1098");

    static {
        ANRTrace.e(32091);
        idBytes = transformId.getBytes(Key.CHARSET);
        // Drawing is only serialized on the listed models running API 22.
        bitmapLock = unsafeModels.contains(Build.MODEL)
            && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 ? new ReentrantLock() : new
            RoundedCornersTransformation.NoOpLock();
        ANRTrace.a(32091);
    }

    /**
     * Detaches the result bitmap so the canvas keeps no reference to it.
     */
    private void releaseCanvas(Canvas canvas) {
        ANRTrace.e(32089);
        canvas.setBitmap(null);
        ANRTrace.a(32089);
    }

    public RoundedCornersTransformation(int radius, boolean topLeft, boolean topRight, boolean bottomLeft,
        boolean bottomRight) {
        this.radius = radius;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Returns the input itself when it is already ARGB_8888; otherwise draws it into a pooled
     * ARGB_8888 bitmap of the same size, and a null config also takes this copy path.
     */
    private Bitmap toArgb8888(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap) {
        ANRTrace.e(32090);
        if (Config.ARGB_8888.equals(bitmap.getConfig())) {
            ANRTrace.a(32090);
            return bitmap;
        }
        Bitmap result = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, 0.0f, 0.0f, null);
        ANRTrace.a(32090);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        ANRTrace.e(32087);
        messageDigest.update(idBytes);
        // Radius as four big-endian bytes, e.g. 16 becomes 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        // One byte per flag in the order top-left, top-right, bottom-left, bottom-right; rounding
        // only the top corners gives 1, 1, 0, 0.
        messageDigest.update(new byte[] {(byte) (topLeft ? 1 : 0), (byte) (topRight ? 1 : 0),
            (byte) (bottomLeft ? 1 : 0), (byte) (bottomRight ? 1 : 0)});
        ANRTrace.a(32087);
    }

    public Bitmap roundCorners(@NonNull BitmapPool pool,
        @NonNull Bitmap inBitmap) {
        ANRTrace.e(32088);
        Bitmap toTransform = this.toArgb8888(pool, inBitmap);
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(),
            Config.ARGB_8888);
        // The rounded corners leave transparent pixels, so the result must carry alpha.
        result.setHasAlpha(true);

        // Source and result share a size, so the shader maps pixels one to one and CLAMP only
        // matters at the edges.
        BitmapShader shader = new BitmapShader(toTransform, TileMode.CLAMP, TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0, 0, result.getWidth(), result.getHeight());

        bitmapLock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // A pooled bitmap may hold old pixels, so it is cleared before drawing.
            canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
            canvas.drawRoundRect(rect, radius, radius, paint);

            // Each false flag repaints a radius-by-radius square from the same shader over that
            // corner; e.g. radius 20 on a 200x100 image puts the bottom-right square at x 180 to
            // 200, y 80 to 100.
            if (!topLeft) {
                canvas.drawRect(new RectF(0, 0, radius, radius), paint);
            }
            if (!topRight) {
                canvas.drawRect(new RectF(rect.right - radius, 0, rect.right, radius), paint);
            }
            if (!bottomLeft) {
                canvas.drawRect(new RectF(0, rect.bottom - radius, radius, rect.bottom), paint);
            }
            if (!bottomRight) {
                canvas.drawRect(
                    new RectF(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom),
                    paint);
            }
            releaseCanvas(canvas);
        } catch (Throwable t) {
            bitmapLock.unlock();
            ANRTrace.a(32088);
            throw t;
        }
        bitmapLock.unlock();
        // Only a copy made by toArgb8888 goes back to the pool; the caller's input bitmap is left
        // alone.
        if (!toTransform.equals(inBitmap)) {
            pool.put(toTransform);
        }
        ANRTrace.a(32088);
        return result;
    }
}
