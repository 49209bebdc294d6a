/*
 * Decodes images from a file path, an asset path or a byte array into NativeBitmap or Android
 * Bitmap objects, reads their format, size and EXIF data, and writes bitmaps to disk. All of this
 * goes through native calls. Each load tries the native decoder first, scales the result with
 * resizeNativeBitmap and, if the bitmap is still empty, decodes again with BitmapFactory, fixing
 * EXIF orientation and transparency in processBitmapByExifAndNeedAlpha. The Bitmap-returning
 * loaders wrap the NativeBitmap ones and recycle the intermediate NativeBitmap. init should run
 * first: it passes a Context to the native side and stores the application context and asset
 * manager in static fields, which the asset fallback reads later.
 */
package com.renvozo.core.imageloader;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import com.renvozo.core.MteApplication;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MteSkiaImageLoader implements IImageLoader {
    private final int ZOOMSIZE = 2160;
    /**
     * Static, so every instance shares them; ndkInit sets both, and
     * AndroidLoadImageFromFileToBitmap also fills assetManager from applicationContext when it is
     * still null.
     */
    private static Context applicationContext;
    private static AssetManager assetManager;

    static {
        // The first two libraries are optional: a failure to load either is only printed. The
        // mttypes and android-skia loads below are not wrapped in a try, so anything they throw
        // escapes the static initializer and class initialization fails.
        ANRTrace.begin(56444);
        try {
            NativeLibLoader.loadLibrary("gnustl_shared");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            NativeLibLoader.loadLibrary("c++_shared");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        NativeLibLoader.loadLibrary("mttypes");
        NativeLibLoader.loadLibrary("android-skia");
        ANRTrace.end(56444);
    }


    protected static native boolean NDKInit(Context context, AssetManager assetManager);

    /**
     * The decoders write into the NativeBitmap at the given native address. The loaders below
     * ignore the boolean result and check the bitmap's width and height instead.
     */
    private static native boolean decodeImageFromFile(long nativeBitmap, String path, int maxsize, boolean correctEXIF, boolean needAplha);

    private static native boolean decodeImageFromMemory(long nativeBitmap, byte[] data, int maxsize, boolean correctEXIF, boolean needAplha);

    /**
     * The array returned here is read by readImageInfo as format ordinal, width, height and EXIF
     * ordinal, in that order, or null when nothing was read.
     */
    private static native int[] readImageInfoFromFile(String path, boolean readExif);

    private static native int[] readImageInfoFromMemory(byte[] data, boolean readExif);

    /**
     * format receives ImageInfo.ImageFormat.nativeInt, not the enum itself.
     */
    private static native boolean encodeBitmapToFile(Bitmap image, String path, int quality, int format);

    private static native boolean encodeNativeBitmapToFile(long nativeAddress, String path, int quality, int format);


    /**
     * Returns false when context is null, when it has no AssetManager, or when the native init
     * throws. The application context is stored even in the cases that return false.
     */
    private static boolean ndkInit(Context context) {
        ANRTrace.begin(56423);
        boolean isLoaded = false;
        if (context != null) {
            applicationContext = context.getApplicationContext();
            assetManager = context.getAssets();
            if (assetManager != null) {
                try {
                    isLoaded = NDKInit(context, assetManager);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        ANRTrace.end(56423);
        return isLoaded;
    }

    @Override
    public void init(Context context) {
        ANRTrace.begin(56424);
        // The success flag from ndkInit is discarded, so a failed native init surfaces only later,
        // as empty decodes that fall back to BitmapFactory.
        ndkInit(context);
        ANRTrace.end(56424);
    }

    private NativeBitmap resizeNativeBitmap(NativeBitmap nativeBitmap, int zoomSize, boolean isRecycle) {
        ANRTrace.begin(56425);
        // Scales only when the longer side exceeds zoomSize, keeping the aspect ratio with a
        // truncated shorter side. For example, 4000x3000 at 2160 gives 2160x1620. A non-positive
        // zoomSize leaves the bitmap unscaled.
        if (zoomSize > 0 && Math.max(nativeBitmap.getWidth(), nativeBitmap.getHeight()) > zoomSize) {
            int width = 0;
            int height = 0;
            NativeBitmap newNativeBitmap = null;
            if (nativeBitmap.getWidth() > nativeBitmap.getHeight()) {
                width = zoomSize;
                height = (int) (nativeBitmap.getHeight() * zoomSize * 1.0f / nativeBitmap.getWidth());
            } else {
                height = zoomSize;
                width = (int) (nativeBitmap.getWidth() * 1.0f / nativeBitmap.getHeight() * zoomSize);
            }
            newNativeBitmap = nativeBitmap.scale(width, height);
            // With isRecycle true, the caller must use only the returned bitmap, because the input
            // has been recycled. When no scaling happens, the input object itself is returned and
            // is not recycled.
            if (isRecycle) {
                nativeBitmap.recycle();
            }
            ANRTrace.end(56425);
            return newNativeBitmap;
        }
        ANRTrace.end(56425);
        return nativeBitmap;
    }

    @Override
    public NativeBitmap loadImageFromFileToNativeBitmap(String path, int zoomSize, boolean isCorrect, boolean needAlpha) {
        ANRTrace.begin(56426);
        if (path != null) {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap();
            // zoomSize is passed to the native decoder and is also applied again by
            // resizeNativeBitmap, so the result never has a longer side above a positive zoomSize.
            decodeImageFromFile(nativeBitmap.nativeInstance(), path, zoomSize, isCorrect, needAlpha);
            nativeBitmap = resizeNativeBitmap(nativeBitmap, zoomSize, true);
            // A non-positive dimension means native decoding produced nothing, so the image is
            // decoded again with BitmapFactory into the same NativeBitmap.
            if (nativeBitmap.getWidth() <= 0 || nativeBitmap.getHeight() <= 0) {
                Bitmap bitmap = AndroidLoadImageFromFileToBitmap(path, zoomSize, isCorrect, needAlpha);
                if (bitmap != null) {
                    // The Java Bitmap is recycled right after setImage, so the returned
                    // NativeBitmap is the only result the caller keeps. This fallback result is
                    // not run through resizeNativeBitmap; the Android loaders apply zoomSize
                    // themselves.
                    nativeBitmap.setImage(bitmap);
                    bitmap.recycle();
                }
            }
            ANRTrace.end(56426);
            return nativeBitmap;
        }
        ANRTrace.end(56426);
        return null;
    }

    @Override
    public Bitmap loadImageFromFileToBitmap(String path, int zoomSize, boolean isCorrect, boolean needAlpha) {
        ANRTrace.begin(56435);
        NativeBitmap nativeBitmap = loadImageFromFileToNativeBitmap(path, zoomSize, isCorrect, needAlpha);
        Bitmap bitmap = null;
        if (nativeBitmap != null) {
            // The NativeBitmap is recycled after getImage, so the caller gets only the Bitmap. A
            // null path gives null.
            bitmap = nativeBitmap.getImage();
            nativeBitmap.recycle();
        }
        ANRTrace.end(56435);
        return bitmap;
    }

    @Override
    public NativeBitmap loadImageFromMemoryToNativeBitmap(byte[] data, int zoomSize, boolean isCorrect, boolean needAlpha) {
        ANRTrace.begin(56436);
        // Same flow as the file loader, except that the fallback has no path, so EXIF correction
        // is skipped there even when isCorrect is true.
        if (data != null) {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap();
            decodeImageFromMemory(nativeBitmap.nativeInstance(), data, zoomSize, isCorrect, needAlpha);
            nativeBitmap = resizeNativeBitmap(nativeBitmap, zoomSize, true);
            if (nativeBitmap.getWidth() <= 0 || nativeBitmap.getHeight() <= 0) {
                Bitmap bitmap = AndroidLoadImageMemoryToBitmap(data, zoomSize, isCorrect, needAlpha);
                if (bitmap != null) {
                    nativeBitmap.setImage(bitmap);
                    bitmap.recycle();
                }
            }
            ANRTrace.end(56436);
            return nativeBitmap;
        }
        ANRTrace.end(56436);
        return null;
    }

    @Override
    public Bitmap loadImageFromMemoryToBitmap(byte[] data, int zoomSize, boolean isCorrect, boolean needAlpha) {
        ANRTrace.begin(56437);
        NativeBitmap nativeBitmap = loadImageFromMemoryToNativeBitmap(data, zoomSize, isCorrect, needAlpha);
        Bitmap bitmap = null;
        if (nativeBitmap != null) {
            bitmap = nativeBitmap.getImage();
            nativeBitmap.recycle();
        }
        ANRTrace.end(56437);
        return bitmap;
    }

    @Override
    public boolean saveImageToDisk(NativeBitmap image, String outputPath, int quality) {
        ANRTrace.begin(56438);
        // This overload always encodes as JPEG.
        boolean flag = saveImageToDisk(image, outputPath, quality, ImageInfo.ImageFormat.JPEG);
        ANRTrace.end(56438);
        return flag;
    }

    @Override
    public boolean saveImageToDisk(Bitmap image, String outputPath, int quality, ImageInfo.ImageFormat format) {
        ANRTrace.begin(56439);
        boolean ret = false;
        // outputPath is checked before image, and the check dereferences its parent directory.
        // Returns false without encoding when that directory does not exist or image is null.
        if (checkFileFolderIsExit(outputPath) && image != null) {
            long time = System.currentTimeMillis();
            // The elapsed time logged below covers only the native encode.
            ret = encodeBitmapToFile(image, outputPath, quality, format.nativeInt);
            NDebug.i("jdoe", "MteSkiaImageLoader saveImageToDisk [" + outputPath + "] ["
                    + image.getWidth() + "," + image.getHeight() + "] use " + (System.currentTimeMillis() - time) + " ms");
        }
        ANRTrace.end(56439);
        return ret;
    }

    @Override
    public boolean saveImageToDisk(NativeBitmap image, String outputPath, int quality, ImageInfo.ImageFormat format) {
        ANRTrace.begin(56439);
        boolean ret = false;
        // Same checks as the Bitmap overload, but the encoder gets the NativeBitmap's native
        // address instead of a Java Bitmap.
        if (checkFileFolderIsExit(outputPath) && image != null) {
            long time = System.currentTimeMillis();
            ret = encodeNativeBitmapToFile(image.nativeInstance(), outputPath, quality, format.nativeInt);
            NDebug.i("jdoe", "MteSkiaImageLoader saveImageToDisk [" + outputPath + "] ["
                    + image.getWidth() + "," + image.getHeight() + "] use " + (System.currentTimeMillis() - time) + " ms");
        }
        ANRTrace.end(56439);
        return ret;
    }

    @Override
    public ImageInfo readImageInfo(String path, boolean inspectExif) {
        ANRTrace.begin(56440);
        ImageInfo imageInfo = null;
        if (path != null) {
            try {
                int[] result = readImageInfoFromFile(path, inspectExif);
                if (result != null) {
                    imageInfo = new ImageInfo();
                    // result[0] and result[3] index the enum value arrays. An ordinal out of range
                    // throws and is caught below, so the method returns null rather than a
                    // half-filled ImageInfo.
                    imageInfo.setImageFormat(ImageInfo.ImageFormat.values()[result[0]]);
                    imageInfo.setWidth(result[1]);
                    imageInfo.setHeight(result[2]);
                    imageInfo.setExif(ImageInfo.ImageExif.values()[result[3]]);
                }
            } catch (Throwable t) {
                // 读取失败时不返回不完整的信息
                imageInfo = null;
            }
        }
        ANRTrace.end(56440);
        return imageInfo;
    }

    @Override
    public ImageInfo readImageInfo(byte[] data, boolean inspectExif) {
        ANRTrace.begin(56441);
        ImageInfo imageInfo = null;
        if (data != null) {
            try {
                int[] result = readImageInfoFromMemory(data, inspectExif);
                if (result != null) {
                    imageInfo = new ImageInfo();
                    imageInfo.setImageFormat(ImageInfo.ImageFormat.values()[result[0]]);
                    imageInfo.setWidth(result[1]);
                    imageInfo.setHeight(result[2]);
                    imageInfo.setExif(ImageInfo.ImageExif.values()[result[3]]);
                }
            } catch (Throwable t) {
                // 读取失败时不返回不完整的信息
                imageInfo = null;
            }
        }
        ANRTrace.end(56441);
        return imageInfo;
    }

    private boolean checkFileFolderIsExit(String path) {
        ANRTrace.begin(56442);
        // Only the parent directory is checked; the file itself may or may not exist yet.
        if (new File(path).getParentFile().exists()) {
            ANRTrace.end(56442);
            return true;
        }
        ANRTrace.end(56442);
        return false;
    }


    public static AssetManager getAssetManager() {
        ANRTrace.begin(56443);
        // Prefers the context stored by ndkInit. Without it, falls back to the MteApplication
        // context, and returns null if that is also unavailable.
        if (applicationContext == null) {
            if (MteApplication.getInstance() != null && MteApplication.getInstance().getContext() != null) {
                AssetManager manager = MteApplication.getInstance().getContext().getAssets();
                ANRTrace.end(56443);
                return manager;
            }
            ANRTrace.end(56443);
            return null;
        }
        AssetManager manager = applicationContext.getAssets();
        ANRTrace.end(56443);
        return manager;
    }

    public static int getImageFileOrientation(String path) {
        ANRTrace.begin(56430);
        // Starts at 1, the EXIF value for normal orientation, and keeps that value whenever
        // reading fails.
        int orientation = 1;
        try {
            ExifInterface exif = new ExifInterface(path);
            String strOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing orientation tag gives a null string, and parseInt throws on it; the catch
            // below then leaves orientation at 1.
            orientation = Integer.parseInt(strOrientation);
            // A stored 0 is treated the same as normal orientation (1).
            if (orientation == 0) {
                orientation = ExifInterface.ORIENTATION_NORMAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.end(56430);
        return orientation;
    }

    private Bitmap AndroidLoadImageMemoryToBitmap(byte[] bytes, int zoomSize, boolean isCorrect, boolean needAlpha) {
        ANRTrace.begin(56427);
        // ByteArrayInputStream supports reset, which loadBitmapFromStream needs for its two decode
        // passes over the same stream.
        InputStream inputStream = new ByteArrayInputStream(bytes);
        Bitmap bitmap = loadBitmapFromStream(inputStream, zoomSize);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = processBitmapByExifAndNeedAlpha(null, bitmap, isCorrect, needAlpha);
        ANRTrace.end(56427);
        return bitmap;
    }


    private Bitmap AndroidLoadImageFromFileToBitmap(String path, int zoomSize, boolean isCorrect, boolean needAlpha) {
        ANRTrace.begin(56428);
        Bitmap bitmap = null;
        InputStream is = null;
        // A path that is not an existing file is treated as an asset path. Every "assets/"
        // substring is removed, so "assets/a/b.jpg" opens "a/b.jpg" through the AssetManager.
        if (new File(path).exists()) {
            bitmap = loadBitmapFromSDcard(path, zoomSize);
        } else {
            try {
                path = path.replace("assets/", "");
                // If assetManager is null here, this reads applicationContext, which is set only
                // by ndkInit.
                if (assetManager == null) {
                    assetManager = applicationContext.getAssets();
                }
                if (assetManager != null) {
                    is = assetManager.open(path);
                    bitmap = loadBitmapFromStream(is, zoomSize);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // For an asset, path is now the stripped asset name rather than a file on disk, so the
        // orientation lookup normally fails and falls back to 1, leaving the image unrotated.
        bitmap = processBitmapByExifAndNeedAlpha(path, bitmap, isCorrect, needAlpha);
        ANRTrace.end(56428);
        return bitmap;
    }

    /**
     * 按EXIF方向校正图片；不需要透明通道时绘制到白色背景上
     */
    private static Bitmap processBitmapByExifAndNeedAlpha(String path, Bitmap bitmap, boolean isCorrect, boolean needAplha) {
        ANRTrace.begin(56431);
        if (bitmap != null) {
            // Orientation 1 needs no transform, so getBitmapByOrientation is called only for other
            // values.
            if (isCorrect && path != null) {
                int exif = getImageFileOrientation(path);
                if (exif != 1) {
                    Bitmap swapBitmap = getBitmapByOrientation(bitmap, exif, false);
                    // The input is recycled once it has been replaced, so callers must use only
                    // the returned bitmap.
                    bitmap.recycle();
                    bitmap = swapBitmap;
                }
            }
            if (!needAplha) {
                // Drawing onto a white-filled ARGB_8888 canvas turns any transparent or partly
                // transparent pixels into white blends. The result keeps an alpha channel but is
                // fully opaque.
                Bitmap swapBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(swapBitmap);
                //背景白色
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
                bitmap.recycle();
                bitmap = swapBitmap;
            }
        }
        ANRTrace.end(56431);
        return bitmap;
    }


    public static Bitmap getBitmapByOrientation(Bitmap bitmap, int orientation, boolean isRecycle) {
        ANRTrace.begin(56432);
        Bitmap swapBitmap = null;
        // Returns null for orientation 1 rather than the input bitmap.
        if (orientation != 1) {
            Matrix matrix = new Matrix();
            // These cases follow the standard EXIF orientation values: 2 mirrors horizontally, 3
            // rotates 180, 4 mirrors vertically, 6 and 8 rotate 90 and 270 degrees clockwise, and
            // 5 and 7 combine a mirror with a 90-degree turn.
            switch (orientation) {
                case 8:
                    matrix.preRotate(270);
                    break;
                case 3:
                    matrix.preRotate(180);
                    break;
                case 6:
                    matrix.preRotate(90);
                    break;
                case 2:
                    matrix.preScale(-1, 1);
                    break;
                // Each pre call multiplies the matrix on the right, so the later call acts first
                // on the pixels. Here the rotation is applied before the horizontal mirror, and in
                // case 5 the mirror is applied before the rotation.
                case 7:
                    matrix.preScale(-1, 1);
                    matrix.preRotate(90);
                    break;
                case 4:
                    matrix.preScale(1, -1);
                    break;
                case 5:
                    matrix.preRotate(90);
                    matrix.preScale(-1, 1);
                    break;
            }
            // Orientation values outside 2 to 8 leave the matrix as identity, which gives an
            // unfiltered copy of the same size.
            if (matrix.isIdentity()) {
                swapBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), null, false);
            } else {
                swapBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // With no transform, createBitmap may return the source itself, so the source is
            // recycled only when a different bitmap came back.
            if (isRecycle && swapBitmap != bitmap) {
                bitmap.recycle();
            }
        }
        ANRTrace.end(56432);
        return swapBitmap;
    }

    public static Bitmap loadBitmapFromSDcard(String path, int zoomSize) {
        ANRTrace.begin(56429);
        File file = new File(path);
        if (!file.exists()) {
            ANRTrace.end(56429);
            return null;
        }
        Bitmap bitmap = null;
        InputStream is = null;
        int oWidth;
        int oHeight;
        int zoomWidth;
        int zoomHeight;
        BitmapFactory.Options options_size = new BitmapFactory.Options();
        options_size.inScaled = false;
        options_size.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The first pass reads only the dimensions into outWidth and outHeight without allocating
        // pixels.
        options_size.inJustDecodeBounds = true;
        Rect outPadding = new Rect();
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        BitmapFactory.decodeStream(is, outPadding, options_size);
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        oWidth = options_size.outWidth;
        oHeight = options_size.outHeight;
        zoomWidth = oWidth;
        zoomHeight = oHeight;
        // Only downscales. For example, 9000x6000 at 2160 targets 2160x(int)(2160*6000/9000+0.5) =
        // 2160x1440. The sample size is highestOneBit(max(9000/2160, 6000/2160)) =
        // highestOneBit(4) = 4, so the decode yields about 2250x1500.
        if (zoomSize > 0 && ((oWidth > zoomSize || oHeight > zoomSize))) {
            if (oWidth > oHeight) {
                zoomHeight = (int) (zoomSize * oHeight / (float) oWidth + 0.5f);
                zoomWidth = zoomSize;
            } else {
                zoomWidth = (int) (zoomSize * oWidth / (float) oHeight + 0.5f);
                zoomHeight = zoomSize;
            }
            int inSampleSize = 1;
            if (zoomSize > 0) {
                inSampleSize = Integer.highestOneBit((int) Math
                        .ceil(Math.max(oWidth / zoomSize,
                                oHeight / zoomSize)));
            }
            if (inSampleSize > 1) {
                options_size.inSampleSize = inSampleSize;
            }
        }
        options_size.inJustDecodeBounds = false;
        options_size.inPurgeable = true;
        options_size.inInputShareable = true;
        try {
            // The second pass reopens the file by path, so the first stream does not need to be
            // reset.
            bitmap = BitmapFactory.decodeFile(path, options_size);
        } catch (Exception e) {
            ANRTrace.end(56429);
            return null;
        }
        if (bitmap != null) {
            // An exact resize to the rounded target follows, because sampling only reaches powers
            // of two. A bitmap already within the target is kept as decoded.
            if (zoomSize > 0 && (bitmap.getWidth() > zoomWidth || bitmap.getHeight() > zoomHeight)) {
                Bitmap newBitmp = Bitmap.createScaledBitmap(bitmap, zoomWidth, zoomHeight, false);
                bitmap.recycle();
                bitmap = newBitmp;
            }
        }
        ANRTrace.end(56429);
        return bitmap;
    }

    /**
     * 按长边缩放，zoomLength小于等于0，不缩放
     */
    public static Bitmap loadBitmapFromStream(InputStream inputStream, int zoomLength) {
        ANRTrace.begin(56433);
        int oWidth;
        int oHeight;

        BitmapFactory.Options options_size = new BitmapFactory.Options();
        options_size.inScaled = false;
        options_size.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options_size.inJustDecodeBounds = true;
        Rect outPadding = new Rect();
        // This bounds-only pass returns no pixels; scaleBitmap is overwritten by the real decode
        // below.
        Bitmap scaleBitmap = BitmapFactory.decodeStream(inputStream, outPadding, options_size);
        try {
            // The stream must support reset back to its start, or the second decode reads from
            // wherever the first pass stopped.
            inputStream.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        oWidth = options_size.outWidth;
        oHeight = options_size.outHeight;
        int inSampleSize = 1;
        // Integer division floors each ratio. For 4000x3000 at 2160, both ratios are 1, so nothing
        // is sampled and the whole image is decoded before scaling.
        if (zoomLength > 0) {
            inSampleSize = Integer.highestOneBit((int) Math
                    .ceil(Math.max(oWidth / zoomLength,
                            oHeight / zoomLength)));
        }
        if (inSampleSize > 1) {
            options_size.inSampleSize = inSampleSize;
        }

        options_size.inJustDecodeBounds = false;
        options_size.inPurgeable = true;
        options_size.inInputShareable = true;
        try {
            scaleBitmap = BitmapFactory.decodeStream(inputStream, outPadding, options_size);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ANRTrace.end(56433);
            return null;
        }
        if (scaleBitmap != null) {
            if (zoomLength > 0) {
                // Only a square bitmap whose sides already equal zoomLength is returned unchanged.
                // Every other bitmap is rescaled.
                if ((scaleBitmap.getWidth() == zoomLength && scaleBitmap.getHeight() == zoomLength)) {
                    ANRTrace.end(56433);
                    return scaleBitmap;
                }
                // The longer side is set to exactly zoomLength, which also enlarges images smaller
                // than it. For example, 4000x3000 at 2160 becomes 2160x(int)(3000*2160/4000) =
                // 2160x1620, and 1000x800 becomes 2160x1728.
                if (scaleBitmap.getHeight() > scaleBitmap.getWidth()) {
                    scaleBitmap = scaleImage(scaleBitmap, (int) ((float) scaleBitmap.getWidth() * zoomLength / scaleBitmap.getHeight()), zoomLength);
                } else {
                    scaleBitmap = scaleImage(scaleBitmap, zoomLength, (int) ((float) scaleBitmap.getHeight() * zoomLength / scaleBitmap.getWidth()));
                }
            }
        }
        ANRTrace.end(56433);
        return scaleBitmap;
    }

    public static Bitmap scaleImage(Bitmap pictureBitmap, int newWidth, int newHeight) {
        ANRTrace.begin(56434);
        if (pictureBitmap == null) {
            ANRTrace.end(56434);
            return null;
        }
        int orgWidth = pictureBitmap.getWidth();
        int orgHeight = pictureBitmap.getHeight();

        // Width and height get independent factors, so the aspect ratio changes unless the caller
        // keeps it. For example, 2250x1500 to 2160x1440 uses 0.96 for both.
        float scaleWidth = (float) newWidth / orgWidth;
        float scaleHeight = (float) newHeight / orgHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // With filtering on, the source is recycled whenever a new bitmap is returned, so callers
        // must not use pictureBitmap afterwards.
        Bitmap result = Bitmap.createBitmap(pictureBitmap, 0, 0, orgWidth, orgHeight, matrix, true);
        // createBitmap may return the source itself when no scaling is needed
        if (pictureBitmap != null & !pictureBitmap.isRecycled() & result != pictureBitmap) {
            pictureBitmap.recycle();
        }
        ANRTrace.end(56434);
        return result;
    }
}
