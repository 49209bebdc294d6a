/*
 * Static helpers for Android bitmaps. They decode images from assets or files with sampling, EXIF
 * rotation and an optional white background, and they encode bitmaps to JPEG or PNG bytes, Base64,
 * files or content URIs. They also unpack raw RGBA buffers into packed ARGB ints, crop, scale,
 * flip and composite bitmaps, and read image dimensions without decoding pixels. On API 26 and
 * above, wide-gamut files are loaded through BitmapUtil and everything else goes through
 * MteImageLoader. Beyond one size constant there is no shared state. The main call chains are
 * decodeBitmapLimited into decodeSampledBitmap, and fromBufferToNativeBitmap into unpackPixels and
 * swapNibbles.
 */
package com.elrovio.util.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.elrovio.util.AssetCopyUtil;
import com.renvozo.core.imageloader.MteImageLoader;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.camera.yuvutil.YuvUtils;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.util.Debug.Debug;
import app.core.context.AppContext;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * 位图转换相关辅助类
 */
public class BitmapUtils {
    /**
     * Passed by decodeBitmapLimited as both the width and the height limit of decodeSampledBitmap.
     */
    public static final int DEFAULT_MAX_SIZE = 1280;//加载bitmap的最大尺寸

    /**
     * Rows in the buffer are pitch bytes apart and need not be packed, so pitch must be at least
     * width * 4. For example, width 3 and pitch 16 start row 1 at byte 16 and skip 4 padding
     * bytes. An empty buffer makes unpackPixels return null, and that null goes straight to
     * NativeBitmap.createBitmap.
     */
    public static NativeBitmap fromBufferToNativeBitmap(ByteBuffer buffer,int pitch,int width,int height) {
        NativeBitmap nativeBitmap = null;
        // Copies from the buffer's current position, and the get call leaves the caller's buffer
        // with its position at its limit.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);

        int[] pixels = unpackPixels(bytes, pitch, width, height);
        nativeBitmap = NativeBitmap.createBitmap(pixels, width, height, 0);
        return nativeBitmap;
    }

    //按指定的压缩格式和质量把bitmap写入uri
    public static boolean saveBitmapToUri(Bitmap bitmap, Uri uri, int quality, Bitmap.CompressFormat format){
        // Rejects invalid input before any encoding or opening of the URI, returning false.
        if (!BitmapUtil.isValid(bitmap) || uri == null) {
            return false;
        }

        // The whole image is encoded in memory first, so a failed compress returns false before
        // the URI is ever opened for writing.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!bitmap.compress(format, quality, baos)) {
            return false;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        BufferedInputStream bis = new BufferedInputStream(bais);

        OutputStream bos = null;

        try {
            // When the resolver returns null, no bytes are written and the method still returns
            // true from the next block.
            bos = AppContext.getContext().getContentResolver().openOutputStream(uri);
            if (bos != null) {
                byte[] bytes = new byte[4096];
                int len;
                while ((len = bis.read(bytes)) != -1) {
                    bos.write(bytes, 0, len);
                }
                bos.flush();
            }
            // The finally block still closes all three streams before this value reaches the
            // caller.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Errors while closing are only printed and never change the result already chosen.
            try {
                if (bos != null) {
                    bos.close();
                }
                bis.close();
                bais.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 保存为.png文件
     *
     * @param bitmap
     * @param filePath 完整的文件路径
     */
    public static boolean savePngToFile(Bitmap bitmap, String filePath){
        // Quality 100 is passed only to fill the parameter, because PNG is lossless and the
        // encoder ignores it.
        return saveBitmapToFile(bitmap,filePath,100,Bitmap.CompressFormat.PNG);
    }

    /**
     * 保存图片
     *
     * @param bitmap
     * @param filePath 完整的文件路径
     * @param quality
     * @param format 如果是PNG，quality无效
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String filePath, int quality, Bitmap.CompressFormat format) {
        if (!BitmapUtil.isValid(bitmap)) {
            return false;
        }
        OutputStream os = null;
        // createNewFile leaves an existing file in place, but FileOutputStream then truncates it.
        // Any exception, such as a missing parent directory, is swallowed and the method returns
        // false.
        File tempFile = new File(filePath);
        try {
            tempFile.createNewFile();
            os = new FileOutputStream(tempFile);
            boolean compressed = bitmap.compress(format, quality, os);
            os.flush();
            // Returns the encoder's own success flag. The flush runs first, and the finally block
            // closes the stream either way.
            return compressed;
        } catch (Exception e) {

        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    /**
     * 保存NativeBitmap到文件
     * @param nativeBitmap
     * @param filePath
     * @param quality
     */
    public static boolean saveNativeBitmapToFile(NativeBitmap nativeBitmap,String filePath,int quality){
        return MteImageLoader.saveImageToDisk(nativeBitmap, filePath, quality);
    }

    /**
     * Expects RGBA data, 4 bytes a pixel with alpha at offset 3. With premultiply true the colour
     * channels are divided by alpha, and with false they are multiplied by it. For example, alpha
     * byte 128 gives a ≈ 0.502. Then red 200 with false becomes round(100.4) = 100, and red 100
     * with true becomes round(199.2) = 199. A result above 255 keeps only its low 8 bits through
     * the byte cast.
     */
    public static void toggleAlphaPremultiply(byte[] data, int width, int height, boolean premultiply) {
        // The guard only checks for one pixel. The loop walks width * height pixels, so data must
        // hold at least width * height * 4 bytes.
        if (null == data || data.length < 4) {
            return;
        }
        float a = 0;
        for (int i = 0; i < width * height; i++) {
            a = (data[i * 4 + 3] & 0xFF) / 255.0f;
            if (premultiply) {
                // Skips a = 0 to avoid dividing by zero, and skips a = 1 because division would
                // leave the values unchanged.
                if (a != 0 && a != 1) {
                    float scale = 1 / a;
                    data[i * 4] = (byte) Math.round((data[i * 4] & 0xFF) * scale);
                    data[i * 4 + 1] = (byte) Math.round((data[i * 4 + 1] & 0xFF) * scale);
                    data[i * 4 + 2] = (byte) Math.round((data[i * 4 + 2] & 0xFF) * scale);
                }
            } else {
                // Here a = 0 is not skipped, so fully transparent pixels get all colour channels
                // set to zero.
                if (a != 1) {
                    data[i * 4] = (byte) Math.round((data[i * 4] & 0xFF) * a);
                    data[i * 4 + 1] = (byte) Math.round((data[i * 4 + 1] & 0xFF) * a);
                    data[i * 4 + 2] = (byte) Math.round((data[i * 4 + 2] & 0xFF) * a);
                }
            }
        }
    }

    /**
     * 把bitmap转成 byte数组
     *
     * @param bitmap
     * @param jpegQuality
     * @return
     */
    public static byte[] toJpegBytes(Bitmap bitmap, int jpegQuality) {
        // A null bitmap returns null. The compress result is not checked, so a failed encode
        // yields whatever bytes were written, possibly none.
        if (bitmap != null) {
            ByteArrayOutputStream boutput = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, boutput);
            return boutput.toByteArray();
        }
        return null;
    }

    /**
     * 加载Asset或文件图片 控制Bitmap尺寸等参数
     *
     * @param c
     * @param path
     * @param limitWidth
     * @param limitHeight
     * @return 如果失败返回空bitmap
     */
    public static Bitmap decodeSampledBitmap(Context c, String path, int limitWidth, int limitHeight, boolean isAsset, boolean isWhiteBg) {
        // Sampling uses the larger of the two integer quotients. For example, 4000x3000 with
        // limits of 1280 gives dx = 3 and dy = 2, so the sample size is 3. The decoder may round
        // that down to a power of two, so the output can still exceed the limits. Both limits must
        // be non-zero, or the division throws.
        if (TextUtils.isEmpty(path)) return null;
        Bitmap bmp = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Turns off density scaling so the decoded size depends only on the sample size.
        opts.inScaled = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        int[] size = null;
        if (isAsset) {
            size = getAssetImageSize(c, path);
        } else {
            size = BitmapUtil.getImageSize(path);
        }
        // A failed asset measure returns 0x0, and a failed file measure may return -1 values. Both
        // give quotients of 1 or less, so the image decodes at full size.
        if (size != null) {
            int dx = size[0] / limitWidth;
            int dy = size[1] / limitHeight;
            int sample = Math.max(dx, dy);//除数
            if (sample > 1) {
                opts.inSampleSize = sample;
            }
        }
        opts.inDither = false;
        opts.inJustDecodeBounds = false;
        opts.inPurgeable = true;
        if (isAsset) {
            InputStream is = null;
            AssetManager am = c.getResources().getAssets();
            try {
                is = am.open(path);
                // Only the file branch below applies EXIF rotation and the white background; asset
                // images are returned exactly as decoded.
                bmp = BitmapFactory.decodeStream(is, null, opts);
            } catch (IOException e) {
                Debug.logThrowable(e);
            } finally {
                AssetCopyUtil.closeQuietly(is);
            }
        } else {
            bmp = BitmapFactory.decodeFile(path, opts);
            //按exif中的旋转角度旋转图片
            int rotation=readExifRotation(path);
            if(rotation!=0&&bmp!=null){
                Matrix matrix=new Matrix();
                matrix.postRotate(rotation);
                // A rotation of 90 or 270 swaps the width and height of the returned bitmap. The
                // bitmap that was decoded first is not recycled here.
                bmp=Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix,true);
            }


            // Drawing the decoded image over an opaque white canvas turns transparent pixels
            // white. The intermediate bitmap is then recycled, so only the composite is returned.
            if (isWhiteBg && bmp != null) {
                // 背景色改为白色
                Bitmap whiteBgBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(whiteBgBmp);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bmp, 0, 0, null);
                bmp.recycle();
                bmp = whiteBgBmp;
            }
        }
        return bmp;
    }

    /**
     * 限制大小加载 默认  限制在1280 * 1280 以内
     *
     * @param c
     * @param path
     * @param isAsset
     * @return
     */
    public static Bitmap decodeBitmapLimited(Context c, String path, boolean isAsset) {
        return decodeSampledBitmap(c, path, DEFAULT_MAX_SIZE, DEFAULT_MAX_SIZE, isAsset, false);
    }

    /**
     * Unlike toJpegBytes this has no null check, so the caller must pass a bitmap. NO_WRAP
     * produces a single line with no newline characters.
     */
    public static String toBase64Jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * 由高四位和低四位得到字节的无符号值
     *
     * @param byteValue
     * @return
     */
    private static int swapNibbles(byte byteValue) {
        // Rebuilds the unsigned value from the high and low nibbles in their original order. For
        // example, byte -1 (0xFF) gives 15 * 16 + 15 = 255, so the result always lies in 0..255.
        return ((byteValue >> 4) & 0x0F) * 16 + (byteValue & 0x0F);
    }

    //把RGBA数据转换成 ARGB_8888格式数据
    private static int[] unpackPixels(byte[] data, int pitch, int width, int height) {
        // An empty source returns null. A non-empty source must hold at least (height - 1) * pitch
        // + width * 4 bytes.
        if (data.length == 0) return null;
        int pixelTotal = width * height;
        int[] imageData = new int[pixelTotal];
        int alpha;
        int red;
        int green;
        int blue;
        int index;
        for (int j = 0; j < height; j++) {
            // The source row starts at j * pitch bytes and the destination row at j * width ints,
            // which drops any row padding.
            int widthAxis4 = j * pitch;
            int widthAxisW = j * width;

            for (int i = 0; i < width; i++) {
                index = i * 4;
                red = swapNibbles(data[index + widthAxis4 + 0]);
                green = swapNibbles(data[index + widthAxis4 + 1]);
                blue = swapNibbles(data[index + widthAxis4 + 2]);
                alpha = swapNibbles(data[index + widthAxis4 + 3]);
                // Reorders RGBA bytes into a packed ARGB int. For example, the bytes 0x10, 0x20,
                // 0x30, 0xFF become 0xFF102030.
                imageData[i + widthAxisW] = (alpha << 24) | (red << 16) | (green << 8) | blue;
            }
        }
        return imageData;

    }

    /**
     * Draws at the target's top-left corner without scaling, and any part outside the target is
     * clipped. A Canvas needs a mutable target bitmap.
     */
    public static void drawBitmapOnto(Bitmap drawingBitmap, Bitmap targetBitmap) {
        if (!BitmapUtil.isValid(drawingBitmap) || !BitmapUtil.isValid(targetBitmap)) {
            return;
        }

        Canvas canvas = new Canvas(targetBitmap);
        canvas.drawBitmap(drawingBitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
    }

    /**
     * Reads pixel data starting at the buffer's current position. The buffer must hold enough
     * bytes for width * height pixels of the given config, or copyPixelsFromBuffer throws.
     */
    public static Bitmap createBitmapFromBuffer(ByteBuffer buffer, int width, int height, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        bitmap.copyPixelsFromBuffer(buffer);
        return bitmap;
    }

    /**
     * A null or recycled source is returned unchanged. Otherwise the source is left as is, and
     * negating an axis scale mirrors the image along it.
     */
    public static Bitmap flipBitmap(Bitmap srcBitmap, boolean horizontal, boolean vertical) {
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            return srcBitmap;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(
                horizontal ? -1f : 1f,
                vertical ? -1f : 1f
        );

        return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
    }

    public static void noOp(Bitmap bitmap) {
        // no op
    }

    /**
     * Center-crops to the wanted width/height ratio, and clear is passed on to
     * BitmapUtil.cropRecycle. For example, 1920x1080 cropped to ratio 1.0 gives left = 840 / 2 =
     * 420 and width 1080. As another example, 1080x1920 cropped to 0.75 gives top = 480 / 2 = 240
     * and height 1440. Equal ratios take the first branch with left 0 and the full width.
     */
    public static Bitmap cropToAspectRatio(Bitmap input, float outputAspectRatio, boolean clear) {
        if (input == null) {
            return input;
        }

        Bitmap output = input;
        float inputAspectRatio = (float) input.getWidth() / input.getHeight();
        if (inputAspectRatio >= outputAspectRatio) {
            int left = Math.round(input.getWidth() - input.getHeight() * outputAspectRatio) / 2;
            int width = Math.round(input.getHeight() * outputAspectRatio);
            output = BitmapUtil.cropRecycle(input, left, 0, width, input.getHeight(), clear);
        } else if (inputAspectRatio < outputAspectRatio) {
            int top = Math.round(input.getHeight() - input.getWidth() / outputAspectRatio) / 2;
            int height = Math.round(input.getWidth() / outputAspectRatio);
            output = BitmapUtil.cropRecycle(input, 0, top, input.getWidth(), height, clear);
        }
        return output;
    }

    /**
     * 将unsigned char转换为[0.0, 1.0]的float值
     * 形如0xFF(255)->1.0f
     *
     * @param c
     * @return
     */
    public static float unsignedByteToFloat(byte c) {
        return (c & 0xFF) / 255.0f;
    }

    /**
     * 根据名称获取asset下图片的宽高 可以能为0 注意判断
     *
     * @param c        Context
     * @param fileName asset下文件名称，不需要包含assets前缀
     * @return 长度为2的数组 0 为 width 1 为 height
     */
    public static int[] getAssetImageSize(Context c, String fileName) {
        // Only the header is read. When the asset cannot be opened, decode never runs and the
        // returned array is {0, 0}.
        if (TextUtils.isEmpty(fileName)) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        InputStream is = null;
        AssetManager am = c.getResources().getAssets();
        try {
            is = am.open(fileName);
            BitmapFactory.decodeStream(is, null, opts);
        } catch (IOException e) {
            Debug.logThrowable(e);
        } finally {
            AssetCopyUtil.closeQuietly(is);
        }
        return new int[]{opts.outWidth, opts.outHeight};
    }

    /**
     * RGBA格式bitmap转为单通道灰度数据
     *
     * @param bitmap RGBA 格式bitmap
     * @return
     */
    public static byte[] toYuvBytes(Bitmap bitmap) {
        // Produces one grey byte per pixel. The row stride passed is width * 4, which assumes 4
        // bytes a pixel (ARGB_8888). Any Throwable, including running out of memory, returns null,
        // and a null bitmap also returns null.
        byte[] data = null;
        if (bitmap != null) {
            try {
                data = new byte[bitmap.getWidth() * bitmap.getHeight()];
                // A direct buffer is used here, so its contents are handed to YuvUtils rather than
                // read through a backing array.
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(byteBuffer);
                YuvUtils.rgba8888ToGray(byteBuffer, bitmap.getWidth() * 4, data, bitmap.getWidth(), bitmap.getHeight());
            } catch (Throwable throwable) {
                Debug.logThrowable(throwable);
                return null;
            }

        }
        return data;
    }

    /**
     * 从全局bitmap池中，获取一个bitmap(格式为ARGB_8888)
     * @param width
     * @param height
     * @return
     */
    public static Bitmap obtainBitmapFromPool(int width,int height){
        // Goes through Glide's shared BitmapPool, so a previously pooled bitmap of the same size
        // and config may be reused instead of a new one being allocated.
        Bitmap bitmap=Glide.get(AppContext.getContext()).getBitmapPool().get(width,height, Bitmap.Config.ARGB_8888);
        return bitmap;
    }

    /**
     * 获取Drawable资源图片宽高度数组 0 为 width
     * 1为height
     *
     * @param resources  应用资源
     * @param resourceId 资源id
     * @return
     */
    public static int[] getResourceImageSize(Resources resources, int resourceId) {
        // Resource id 0 and null resources are rejected up front. Otherwise only bounds are
        // decoded, with BitmapFactory's default options.
        if (resources == null || resourceId == 0) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resourceId, opts);
        return new int[]{opts.outWidth, opts.outHeight};

    }

    /**
     * 获取文件图片宽高度数组 0 为 width
     * 1为height
     *
     * @param imagePath 文件路径
     * @return
     */
    public static int[] getFileImageSize(String imagePath) {
        // Only bounds are decoded. If the decoder fails, the returned values come from the
        // decoder's error result rather than from a real image.
        if (TextUtils.isEmpty(imagePath)) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        return new int[]{opts.outWidth, opts.outHeight};

    }

    /**
     * 获取流中文件的宽高度数组 0 为 width
     * 1为height
     *
     * @param bytes
     * @return
     */
    public static int[] getByteArrayImageSize(byte[] bytes) {
        if (bytes == null) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        return new int[]{opts.outWidth, opts.outHeight};
    }


    /**
     * 按比例缩放bitmap
     * @param src
     * @param targetWidth
     * @param targetHeight
     * @param exceed
     * @param clear
     * @return 失败返回null
     */
    public static Bitmap scaleBitmap(Bitmap src, float targetWidth, float targetHeight, boolean exceed, boolean clear) {
        if(!BitmapUtil.isValid(src)){
            return null;
        }
        Bitmap out = null;
        float ratio;    // Image ratio
        float width = src.getWidth();
        float height = src.getHeight();
        // Chooses between a cover and a fit scale. For example, a 400x200 source with a 100x100
        // target makes the comparison true. With exceed false the ratio is 100/400 = 0.25, giving
        // 100x50 that fits inside. With exceed true the ratio is 100/200 = 0.5, giving 200x100
        // that covers the target.
        if (exceed != (width * targetHeight > height * targetWidth)) {
            ratio = targetWidth / width;
        } else {
            ratio = targetHeight / height;
        }

        try {
            if (ratio == 1.0f) {
                // A ratio of exactly 1 still makes a mutable ARGB_8888 copy, so out is a separate
                // bitmap even when no scaling is needed.
                out = src.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                out = Bitmap.createScaledBitmap(src, (int) (width * ratio), (int) (height * ratio), true);
            }
        } catch (OutOfMemoryError e) {
            Debug.logThrowable(e);
        }
        if(clear){
            BitmapUtil.recycle(src);
        }
        return out;
    }

    /**
     * 仅仅获得BitmapOptions
     * @param in
     * @return
     */
    @Nullable
    public static BitmapFactory.Options decodeBitmapOptions(InputStream in){
        // Only the header is read from the stream, which is neither closed nor reset here. The
        // caller must reopen or reset it before decoding pixels.
        if(in!=null){
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = false;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, opts);
            return opts;
        }
        return null;
    }


    /**
     * 针对广色域图加载做兼容：Android8.0及以上的广色域图片用 BitmapUtil 加载，并缩放到不超过 maxSize
     * 其他情况用 MteImageLoader 加载
     * return null if load failed
     */
    public static Bitmap loadBitmapConvertingGamut(String path, int maxSize) {
        // Wide-gamut detection needs ColorSpace, which only exists on API 26 and above. On older
        // versions the method goes straight to the native loader.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                BitmapFactory.Options options= BitmapUtil.getBitmapOptions(path);//获取图片检测广色域等信息
                ColorSpace colorSpace = options.outColorSpace;
                Bitmap bmp;
                if (colorSpace != null && colorSpace.isWideGamut()) {
                    Bitmap narrowBmpBefore;
                    bmp = BitmapUtil.loadBitmap(path, maxSize, maxSize, true);
                    // Shrinks by the smaller of the two ratios so that both sides fit. For
                    // example, 3000x2000 with maxSize 1280 uses min(0.427, 0.64) ≈ 0.427, giving
                    // about 1280x853. A null from loadBitmap throws here and is caught, which
                    // leads to the fallback.
                    if(bmp.getWidth() > maxSize || bmp.getHeight() > maxSize) {
                        narrowBmpBefore = BitmapUtil.scale(bmp,
                                Math.min(maxSize / (float)bmp.getWidth(), maxSize / (float)bmp.getHeight()), true);
                    } else {
                        narrowBmpBefore = bmp;
                    }
                    if (narrowBmpBefore != null && narrowBmpBefore.getWidth() > 0 && narrowBmpBefore.getHeight() > 0) {
                        return narrowBmpBefore;
                    }
                }
            } catch (Exception e) {
                Debug.logThrowable(e);
            }
        }
        Bitmap bitmap = null;
        try {
            // Fallback path: the NativeBitmap is converted with getImage and then recycled. Any
            // exception gives null without logging.
            NativeBitmap nativeBitmap = loadNativeBitmapFromFile(path, maxSize, true, true);
            if (nativeBitmap != null) {
                bitmap = nativeBitmap.getImage();
                nativeBitmap.recycle();
            }
        } catch (Exception e) {
        }
        return bitmap;

    }

    /**
     * 透传加载
     * @param filepath 文件路径
     * @param maxPixels 图片最大分辨率
     * @param isScale 是否对结果做缩放
     * @param needAutoRotation 是否需要根据exif旋转
     * @return bitmap
     */
    public static Bitmap loadBitmapFromFile(String filepath, int maxPixels, boolean isScale, boolean needAutoRotation) {
        return MteImageLoader.loadImageFromFileToBitmap(filepath, maxPixels, isScale, needAutoRotation);
    }

    /**
     * 透传加载 返回NativeBitmap
     * @param filepath 文件路径
     * @param maxPixels 图片最大分辨率
     * @param isScale 是否对结果做缩放
     * @param needAutoRotation 是否需要根据exif旋转
     * @return NativeBitmap
     */
    public static NativeBitmap loadNativeBitmapFromFile(String filepath, int maxPixels, boolean isScale, boolean needAutoRotation) {
        return MteImageLoader.loadImageFromFileToNativeBitmap(filepath, maxPixels, isScale, needAutoRotation);
    }

    /**
     * 透传 返回NativeBitmap
     * @param buffer 图像数据
     * @param maxPixels 图片最大分辨率
     * @param isScale 是否对结果做缩放
     * @param needAutoRotation 是否需要根据exif旋转
     * @return NativeBitmap
     */
    public static NativeBitmap loadNativeBitmapFromMemory(byte[] buffer, int maxPixels, boolean isScale, boolean needAutoRotation) {
        return  MteImageLoader.loadImageFromMemoryToNativeBitmap(buffer, maxPixels, isScale, needAutoRotation);
    }

    /**
     * Follows the same wide-gamut path as loadBitmapConvertingGamut but wraps the result in a
     * NativeBitmap. Here the fallback load is outside any try, so its exceptions reach the caller.
     */
    public static NativeBitmap loadNativeBitmapScaled(String path, int maxSize) {
        NativeBitmap bmp = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                BitmapFactory.Options options= BitmapUtil.getBitmapOptions(path);//获取图片检测广色域等信息
                ColorSpace colorSpace = options.outColorSpace;
                if (colorSpace != null && colorSpace.isWideGamut()) {
                    Bitmap narrowBmpBefore;
                    Bitmap oriBmp = BitmapUtil.loadBitmap(path, maxSize, maxSize, true);
                    if(oriBmp.getWidth() > maxSize || oriBmp.getHeight() > maxSize) {
                        narrowBmpBefore = BitmapUtil.scale(oriBmp,
                                Math.min(maxSize / (float)oriBmp.getWidth(), maxSize / (float)oriBmp.getHeight()), true);
                    } else {
                        narrowBmpBefore = oriBmp;
                    }
                    if (narrowBmpBefore != null && narrowBmpBefore.getWidth() > 0 && narrowBmpBefore.getHeight() > 0) {
                        bmp = NativeBitmap.createBitmap(narrowBmpBefore);
                        return bmp;
                    }
                }
            } catch (Exception e) {
                Debug.logThrowable(e);
            }
        }

        bmp = loadNativeBitmapFromFile(path, maxSize, true, true);
        return bmp;
    }

    /**
     *
     * @param path
     * @return 返回旋转角度
     */
    private static int readExifRotation(String path){
        // Only the three pure-rotation orientations are mapped. Mirrored orientations, an
        // undefined tag and any read error all return 0.
        if (TextUtils.isEmpty(path)) return 0;

        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    return 90;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    return 180;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    return 270;
                }
                default:
                    return 0;
            }
        } catch (Exception e) {
            Debug.logThrowable(e);
            return 0;
        }

    }

    /** The bitmap's pixels as they lie in memory (RGBA, 4 bytes a pixel for ARGB_8888); null on failure. */
    public static byte[] toByteArray(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            // A heap buffer is used so that array() returns its backing array. The array is sized
            // by getByteCount, so any row padding is included.
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            return buffer.array();
        } catch (Throwable throwable) {
            Debug.logThrowable(throwable);
            return null;
        }
    }
}
