/*
 * Loads image files into bitmaps no larger than a requested box, and turns bitmaps into small
 * encoded thumbnails under a byte limit. loadSampledBitmap reads the image bounds first. It then
 * decodes with a coarse sample size and finishes with scaleBitmap to reach the exact size. On
 * OutOfMemoryError it retries at half the size. toThumbBytes fits a bitmap into a 96×96 box with
 * scaleBitmap, then compressUnderLimit lowers quality and then dimensions until the output fits.
 * Ownership matters: scaleBitmap and compressUnderLimit recycle the bitmap they were given
 * whenever they produce a replacement.
 */
package com.renvozo.libmtsns.framwork.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * <p>
 * 图片处理
 * </p>
 */
public class BitmapUtil {
    /**
     * Upper bounds on decoded size. Larger requests are clamped to these in loadSampledBitmap, and
     * the out-of-memory retry halves from the clamped values.
     */
    private static final int MAX_DECODE_WIDTH  = 1280;
    private static final int MAX_DECODE_HEIGHT = 1920;

    /**
     * Byte limit for encoded thumbnail output, passed as limitBytes to compressUnderLimit: 32 ×
     * 1024 = 32768 bytes.
     */
    private static final int MAX_THUMB_WIDTH_BUFFER = 32 * 1024; //最大缩略图阀值
    /**
     * Side of the square box that thumbnails are fitted into before encoding.
     */
    private static final int THUMB_SIZE             = 96;        //最大缩略图

    /**
     * 从一个图片文件加载图片
     *
     * @param picPath 文件路径
     */
    public static Bitmap loadBitmap(String picPath) {
        ANRTrace.begin(54027);
        // Uses the caps themselves as the target, so the result fits within 1280×1920 and keeps
        // its aspect ratio.
        Bitmap bitmap = loadSampledBitmap(picPath, MAX_DECODE_WIDTH, MAX_DECODE_HEIGHT);
        ANRTrace.end(54027);
        return bitmap;
    }

    /**
     * 从一个图片文件加载图片，并缩放图片
     *
     * @param picPath   文件路径
     * @param outWidth  缩放输出宽度
     * @param outHeight 缩放输出高度
     */
    public static Bitmap loadSampledBitmap(String picPath, int outWidth, int outHeight) {
        ANRTrace.begin(54028);
        SNSLog.debug("BitmapUtil.loadFromFile path: " + picPath + " and:" + outWidth + "x" + outHeight);

        // Besides rejecting bad input, this guard ends the out-of-memory retry chain once a halved
        // side reaches 0.
        if (TextUtils.isEmpty(picPath) || !new File(picPath).exists() || outHeight <= 0 || outWidth <= 0) {
            ANRTrace.end(54028);
            return null;
        }

        final int maxHeight = outHeight > MAX_DECODE_HEIGHT ? MAX_DECODE_HEIGHT : outHeight;
        final int maxWidth = outWidth > MAX_DECODE_WIDTH ? MAX_DECODE_WIDTH : outWidth;

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap image = null;
        try {
            // step 1 , get Image WxH.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picPath, options);
            SNSLog.debug("BitmapUtil.loadFromFile decodeFile with inJustDecodeBounds: " + options.outWidth + "x" + options.outHeight);

            // A ratio above 1 means the source overshoots the box, and the larger ratio decides.
            // Example: a 4000×3000 file into 1280×1920 gives 3.125 and 1.5625, so ratio 3.125 and
            // inSampleSize (int)(3.625) = 3.
            final float w_ratio = (float) options.outWidth / (float)maxWidth;
            final float h_ratio = (float) options.outHeight / (float)maxHeight;
            final float ratio = Math.max(w_ratio, h_ratio);

            // Calculate inSampleSize
            options.inSampleSize = (int) (0.5f + ratio);
            // Ratios below 0.5 (a small image), or negative ones when the header read failed,
            // round to 0 or less, so the sample size is clamped to 1.
            if (options.inSampleSize < 1) {
                options.inSampleSize = 1;
            }

            // Computes the final size with the aspect ratio kept; the example gives 1280 × (3000 /
            // 3.125) = 1280×960. When the image already fits, its own size is kept, so nothing is
            // upscaled.
            if (ratio > 1) {
                if (w_ratio > h_ratio) {
                    outWidth = maxWidth;
                    outHeight = (int) (options.outHeight / w_ratio);
                } else {
                    outHeight = maxHeight;
                    outWidth = (int) (options.outWidth / h_ratio);
                }
            } else {
                outWidth = options.outWidth;
                outHeight = options.outHeight;
            }

            SNSLog.info("BitmapUtil.loadFromFile tryDecodeFile:" + outWidth + "x" + outHeight + ", orig:" + options.outWidth + "x" + options.outHeight + ", sample:" + options.inSampleSize);

            // step 2, decode the bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The platform decoder may round the sample size down to a power of two. The decoded
            // bitmap (about 2000×1500 in the example) can therefore exceed the target, and
            // scaleBitmap shrinks it afterwards.
            image = BitmapFactory.decodeFile(picPath, options);
            if (null == image) {
                SNSLog.error("BitmapUtil.loadFromFile decode failed");
                return null;
            }

            SNSLog.info("BitmapUtil.loadFromFile decoded size:" + image.getWidth() + "x" + image.getHeight());
            // resize to the exact size
            image = scaleBitmap(image, outWidth, outHeight);
            SNSLog.info("BitmapUtil.loadFromFile zoom size:" + image.getWidth() + "x" + image.getHeight());
            return image;
        } catch (OutOfMemoryError e) {
            SNSLog.error("BitmapUtil.loadFromFile bitmap failed: " + e.getMessage());
            // Frees any partial bitmap before retrying. Each retry halves the clamped box,
            // 1280×1920 → 640×960 → …, until a side hits 0 and the guard returns null.
            recycleBitmap(image);
            // 内存不足时以一半的尺寸重试
            return loadSampledBitmap(picPath, maxWidth / 2, maxHeight / 2);
        } catch (Throwable e) {
            // Any other failure is logged and falls through to the null return.
            SNSLog.warn("BitmapUtil.loadFromFile bitmap failed: " + e.getMessage());
        } finally {
            ANRTrace.end(54028);
        }
        return null;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        ANRTrace.begin(54030);
        // Skips null and already-recycled bitmaps, so repeated calls on the same bitmap are
        // harmless.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        ANRTrace.end(54030);
    }


    /**
     * 对bitmap转换为bytes,并通过重新计算宽高以达到指定大小限制。
     *
     * @param compressFormat 支持png
     */
    private static byte[] compressUnderLimit(@NonNull Bitmap bitmap,
                                               @NonNull Bitmap.CompressFormat compressFormat, int quality, int limitBytes, @NonNull ByteArrayOutputStream swapBuffer) {
        ANRTrace.begin(54026);

        try {
            byte[] bytes;
            int byteSize = 0;
            // Quality drops by 10 while it stays above 30. Starting at 100, this tries 100, 90, …,
            // 40, seven encodes in all. Android ignores the quality value for PNG, so for PNG
            // these passes do not shrink the output.
            int need = quality;
            do {
                // The buffer holds only the latest attempt, so toByteArray later returns whichever
                // encoding ended the loop.
                swapBuffer.reset();
                bitmap.compress(compressFormat, need, swapBuffer);
                byteSize = swapBuffer.size();
                SNSLog.debug("toThumbBytes: byteSize:" + byteSize + " quality:" + need + " max:" + limitBytes);
                //size 过大采用形变的方式处理

                if (byteSize <= limitBytes) {
                    break;
                }
                need -= 10;
            } while (need > 30); //最低的quality比例

            //一般压到最低30% 依旧大过limit Bytes, 采用形变
            if (byteSize > limitBytes) {
                Bitmap scale = null;
                try {
                    scale = Bitmap.createScaledBitmap(bitmap,(int)(bitmap.getWidth() * 0.9f), (int)(bitmap.getHeight() * 0.9f), true);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    recycleBitmap(bitmap);
                }
                if (null != scale) {
                    return compressUnderLimit(scale, compressFormat, quality, limitBytes, swapBuffer);
                }
            } else {
                // The encoding fits, so the source bitmap is no longer needed.
                recycleBitmap(bitmap);
            }
            bytes = swapBuffer.toByteArray();
            return bytes;
        }finally {
            ANRTrace.end(54026);
        }
    }

    /**
     * 对bitmap生成一个带透明度的png thumb bytes,并通过重新计算宽高以达到指定大小限制
     */
    public static byte[] toPngThumbBytes(Bitmap bitmap, boolean autoRecycle) {
        ANRTrace.begin(54024);
        byte[] bytes = toThumbBytes(bitmap, autoRecycle, Bitmap.CompressFormat.PNG, 100);
        ANRTrace.end(54024);
        return bytes;
    }

    /**
     * 通过compressFormat对bitmap生成一个缩略图 thumb bytes,并通过重新计算宽高以达到指定大小限制
     */
    public static byte[] toThumbBytes(Bitmap bitmap, boolean autoRecycle, Bitmap.CompressFormat compressFormat, int quality) {
        ANRTrace.begin(54025);
        if (null == bitmap) {
            ANRTrace.end(54025);
            return null;
        }
        Bitmap temp = bitmap;
        if (!autoRecycle) {
            // Without autoRecycle the work is done on a copy, so the caller's bitmap survives.
            // With it, the passed bitmap is consumed, recycled by scaleBitmap or
            // compressUnderLimit.
            temp = bitmap.copy(bitmap.getConfig(), false);
        }
        temp = scaleBitmap(temp, THUMB_SIZE, THUMB_SIZE);

        // A fresh buffer per call, reused across the recursive shrink passes.
        byte[] compressUnderLimit = compressUnderLimit(temp, compressFormat, quality, MAX_THUMB_WIDTH_BUFFER, new ByteArrayOutputStream());
        ANRTrace.end(54025);
        return compressUnderLimit;
    }

    /**
     * 缩放bitmap
     *
     * @param bitmap       原始bitmap
     * @param reqWidth     请求宽
     * @param reqHeight    请求高
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        ANRTrace.begin(54029);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // scale is the larger overshoot ratio. At ≤ 1 the same object comes back unrecycled, so
        // callers cannot assume the input was recycled.
        float scale = Math.max((float) width / reqWidth, (float) height / reqHeight);
        if (scale <= 1) {
            ANRTrace.end(54029);
            return bitmap;
        }

        // Example: 400×300 into 96×96 gives ratios 4.17 and 3.125. Width becomes 96, and height
        // becomes 300 / 4.17, truncated to 72 by the compound assignment.
        if ((float) width / reqWidth > (float) height / reqHeight) {
            width = reqWidth;
            height /= scale;
        } else {
            width /= scale;
            height = reqHeight;
        }

        Bitmap temp = Bitmap.createScaledBitmap(bitmap, width,height, true);
        /**release defaultBitmap**/
        recycleBitmap(bitmap);
        ANRTrace.end(54029);
        return temp;
    }
}
