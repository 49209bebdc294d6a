/*
 * Static bitmap helpers around BitmapFactory, Bitmap.createBitmap and Canvas. File loading reads
 * bounds first through getImageSize, picks a power-of-two inSampleSize, decodes, then scales
 * exactly, and loadBitmap adds EXIF rotation on top. Every transform follows one pattern: an
 * invalid input comes back unchanged, otherwise a new bitmap is built and recycleSource frees the
 * input only when asked and only when a different object came out. An OutOfMemoryError while
 * decoding is logged and turned into null.
 */
package com.renvozo.library.image.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;

import com.renvozo.library.storage.IoUtils;
import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: decode with limits, crop, scale, round, rotate, save and recycle. Methods named
 * ...Recycle or taking a "recycle" flag recycle the source when a new bitmap was made from it.
 */
public class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    /**
     * Every helper below runs this test first, so a null, recycled or zero-sized bitmap is never
     * drawn from.
     */
    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static boolean isAvailable(Bitmap bitmap) {
        return isValid(bitmap);
    }

    public static boolean isAlive(Bitmap bitmap) {
        return isValid(bitmap);
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycleIfValid(Bitmap bitmap) {
        if (isValid(bitmap)) {
            bitmap.recycle();
        }
    }

    private static void recycleSource(Bitmap source, Bitmap result, boolean recycle) {
        // The identity check matters because createBitmap and createScaledBitmap can return the
        // source itself when nothing changes, and recycling it then would destroy the result.
        if (recycle && source != null && source != result) {
            recycle(source);
        }
    }

    /** The options of a file read with inJustDecodeBounds: size and mime type, no pixels. */
    public static BitmapFactory.Options getBitmapOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile allocates no pixels and returns null; only outWidth,
        // outHeight and outMimeType are filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /** Width and height of the image at path, or null when it can't be read. */
    public static int[] getImageSize(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = getBitmapOptions(path);
        // A file that exists but cannot be decoded leaves the out sizes non-positive, so it is
        // reported as unreadable too.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    public static Bitmap decodeFile(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            Debug.printThrowable(TAG, e);
            return null;
        }
    }

    public static Bitmap decodeFilePath(String path) {
        return decodeFile(path);
    }

    /** The largest power of two that keeps the decoded size at or above maxWidth x maxHeight. */
    private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        if (maxWidth <= 0 || maxHeight <= 0) {
            return sample;
        }
        // Doubles while the next halving still meets both limits. Example: 4000x3000 into
        // 1000x1000: 2000x1500 passes, so sample becomes 2; 1000x750 fails on height, so it stops
        // at 2.
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }

    public static Bitmap decodeFileWithConfig(String path, Bitmap.Config config, int maxWidth, int maxHeight) {
        int[] size = getImageSize(path);
        if (size == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        // Sampling only lands within a factor of two of the box; shrinkToFit then scales to fit
        // exactly.
        options.inSampleSize = sampleSize(size[0], size[1], maxWidth, maxHeight);
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            Bitmap result = shrinkToFit(bitmap, maxWidth, maxHeight);
            // shrinkToFit never recycles, so the oversized decode is freed here; when it already
            // fit, result is the same object and survives. A null decode passes through both calls
            // and null is returned.
            recycleSource(bitmap, result, true);
            return result;
        } catch (OutOfMemoryError e) {
            Debug.printThrowable(TAG, e);
            return null;
        }
    }

    /** Decodes so that the result has at most maxWidth * maxHeight pixels. */
    public static Bitmap decodeFileWithArea(String path, int maxWidth, int maxHeight) {
        int[] size = getImageSize(path);
        if (size == null) {
            return null;
        }
        long maxArea = (long) maxWidth * maxHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        // Halves until the sampled area is at most four times maxArea, then scales down exactly
        // below. Example: 4000x3000 (12M pixels) with 1000x1000: sample 2 gives 3M, under 4M, so
        // the loop stops; the factor sqrt(1M/3M) of about 0.577 then gives about 1155x866.
        while ((long) (size[0] / sample) * (size[1] / sample) > maxArea * 4) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            Debug.printThrowable(TAG, e);
            return null;
        }
        if (!isValid(bitmap)) {
            return null;
        }
        long area = (long) bitmap.getWidth() * bitmap.getHeight();
        if (area > maxArea) {
            // recycle is true, so the larger decode is freed once the scaled copy exists.
            return scale(bitmap, (float) Math.sqrt((double) maxArea / area), true);
        }
        return bitmap;
    }

    /** Decodes the file to fit in maxWidth x maxHeight, turned upright by its EXIF orientation when asked. */
    public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight, boolean upright) {
        Bitmap bitmap = decodeFileWithConfig(path, Bitmap.Config.ARGB_8888, maxWidth, maxHeight);
        if (!upright || !isValid(bitmap)) {
            return bitmap;
        }
        // Rotation happens after fitting, so the box bounds the stored orientation: a 90-degree
        // photo fitted to 1000x500 ends up at most 500 wide and 1000 tall.
        int degrees = getExifDegrees(path);
        return degrees == 0 ? bitmap : rotateRecycle(bitmap, degrees, true);
    }

    /** Loads an image from the app's assets, or from a file when path is absolute. */
    public static Bitmap loadBitmap(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("/")) {
            return decodeFile(path);
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            return BitmapFactory.decodeStream(in);
        } catch (IOException | OutOfMemoryError e) {
            Debug.printThrowable(TAG, e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    public static int getExifDegrees(String path) {
        try {
            // Only the three plain rotations map to degrees; mirrored or transposed orientations,
            // a missing tag and an unreadable file all give 0, leaving the image as stored.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap extractThumbnail(String path, int width, int height, boolean upright) {
        Bitmap bitmap = loadBitmap(path, width, height, upright);
        if (!isValid(bitmap)) {
            return null;
        }
        // OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the loaded bitmap, which it scales and
        // centre-crops to exactly width x height.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    public static Bitmap crop(Bitmap bitmap, int x, int y, int width, int height) {
        return cropRecycle(bitmap, x, y, width, height, false);
    }

    public static Bitmap cropRecycle(Bitmap bitmap, int x, int y, int width, int height, boolean recycle) {
        if (!isValid(bitmap)) {
            return bitmap;
        }
        // Clamping keeps the rectangle inside the bitmap and at least 1x1. Example on 100x80 with
        // x=90, y=-5, width=50, height=200: left 90, top 0, w 10, h 80.
        int left = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        int top = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        int w = Math.max(1, Math.min(width, bitmap.getWidth() - left));
        int h = Math.max(1, Math.min(height, bitmap.getHeight() - top));
        Bitmap result = Bitmap.createBitmap(bitmap, left, top, w, h);
        recycleSource(bitmap, result, recycle);
        return result;
    }

    /** The centred square of the bitmap's shorter side. */
    public static Bitmap cropToSquare(Bitmap bitmap, boolean recycle) {
        if (!isValid(bitmap)) {
            return bitmap;
        }
        // Example: 300x200 gives side 200 and offsets (50, 0); an odd difference rounds the offset
        // down.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return cropRecycle(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side, recycle);
    }

    public static Bitmap scale(Bitmap bitmap, float scale, boolean recycle) {
        // Non-positive or unit scales return the same object, so recycle then has no effect.
        if (!isValid(bitmap) || scale <= 0f || scale == 1f) {
            return bitmap;
        }
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap result = Bitmap.createScaledBitmap(bitmap, w, h, true);
        recycleSource(bitmap, result, recycle);
        return result;
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (!isValid(bitmap) || width <= 0 || height <= 0) {
            return bitmap;
        }
        // Stretches to the exact size, ignoring aspect ratio, and never recycles the source.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap resizeNative(Bitmap bitmap, int width, int height) {
        return scale(bitmap, width, height);
    }

    /** Scales down, keeping the aspect ratio, until the bitmap fits in maxWidth x maxHeight. */
    public static Bitmap shrinkToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (!isValid(bitmap) || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        // The smaller ratio keeps both sides inside the box: 2000x1500 into 1000x1000 gives
        // min(0.5, 0.667) = 0.5, so 1000x750. A ratio of 1 or more returns the input, so this
        // never enlarges.
        float ratio = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        return ratio < 1f ? scale(bitmap, ratio, false) : bitmap;
    }

    public static Bitmap roundCorners(Bitmap bitmap, float radius, boolean recycle) {
        if (!isValid(bitmap)) {
            return bitmap;
        }
        // The rounded rectangle is drawn first as a mask; with SRC_IN the bitmap then only shows
        // where the mask is opaque, leaving the corners transparent. The result is always a new
        // ARGB_8888 bitmap, so recycle frees the source whenever set.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
        recycleSource(bitmap, result, recycle);
        return result;
    }

    public static Bitmap roundCorners(Bitmap bitmap, int radius, boolean recycle) {
        return roundCorners(bitmap, (float) radius, recycle);
    }

    public static Bitmap rotateRecycle(Bitmap bitmap, float degrees, boolean recycle) {
        // Any multiple of 360, negative ones included, returns the input unchanged.
        if (!isValid(bitmap) || degrees % 360f == 0f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For angles that aren't multiples of 90 the result grows to the rotated bounds, and
        // filter=true smooths the edges.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        recycleSource(bitmap, result, recycle);
        return result;
    }

    public static int[] getPixels(Bitmap bitmap) {
        if (!isValid(bitmap)) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels come back as packed ARGB ints, row after row with a stride of width, so (x, y) is
        // at y * width + x.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (!isValid(bitmap) || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the directories cannot be made, opening the stream fails and the method returns
            // false.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 asks lossy formats for their best quality and PNG ignores it; compress
            // returns false when encoding fails.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Debug.printThrowable(TAG, e);
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
