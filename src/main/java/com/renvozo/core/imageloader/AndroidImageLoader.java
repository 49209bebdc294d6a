/*
 * Decodes images from disk files, bundled assets or byte arrays into Android Bitmaps, optionally
 * wraps them in a NativeBitmap, reads image sizes without decoding pixels, and writes bitmaps out
 * compressed. A load first decodes only the bounds, resets the stream, then decodes pixels with a
 * power-of-two sample size, and finally may apply the EXIF orientation and flatten transparency
 * onto white. A file path that does not exist is retried as an asset, which needs init to have
 * stored the shared AssetManager first. Each method brackets its work with ANRTrace.e and
 * ANRTrace.a calls that carry the same number on every exit path.
 */
package com.renvozo.core.imageloader;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import com.renvozo.core.imageloader.ImageInfo.ImageExif;
import com.renvozo.core.imageloader.ImageInfo.ImageFormat;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片加载工具类.
 * 
 */
public class AndroidImageLoader implements IImageLoader {

    /**
     * Shared by every instance and set only by init; it stays null until then, so an asset
     * fallback before init throws a NullPointerException that the IOException handlers do not
     * catch.
     */
    private static AssetManager assetManager;

    /**
     * Compares nativeInt values rather than enum identity; any format other than JPEG, PNG or WEBP
     * is logged and written as JPEG.
     */
    private static CompressFormat convertFormat(ImageFormat tmpFormat) {
        ANRTrace.e(56774);
        CompressFormat compressFormat = CompressFormat.JPEG;
        if (tmpFormat.nativeInt == ImageFormat.JPEG.nativeInt) {
            compressFormat = CompressFormat.JPEG;
            ANRTrace.a(56774);
            return compressFormat;
        }
        if (tmpFormat.nativeInt == ImageFormat.PNG.nativeInt) {
            compressFormat = CompressFormat.PNG;
            ANRTrace.a(56774);
            return compressFormat;
        }
        if (tmpFormat.nativeInt == ImageFormat.WEBP.nativeInt) {
            compressFormat = CompressFormat.WEBP;
            ANRTrace.a(56774);
            return compressFormat;

        }
        NDebug.e("lier", "ERROR: could not support current format.");
        ANRTrace.a(56774);
        return compressFormat;
    }

    /**
     * Takes an EXIF orientation code. Code 1 returns null rather than a copy, so callers must skip
     * it. Matrix pre-calls compose so the last call acts on points first: for 5 the mirror happens
     * before the 90° turn, for 7 the turn happens before the mirror.
     */
    public static Bitmap getBitmapByOrientation(Bitmap bitmap, int orientation, boolean recycle) {
        ANRTrace.e(56771);
        if (orientation == 1) {
            ANRTrace.a(56771);
            return null;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            default:
                break;
            case 2:
                matrix.preScale(-1f, 1f);
                break;
            case 3:
                matrix.preRotate(180f);
                break;
            case 4:
                matrix.preScale(1f, -1f);
                break;
            case 5:
                matrix.preRotate(90f);
                matrix.preScale(-1f, 1f);
                break;
            case 6:
                matrix.preRotate(90f);
                break;
            case 7:
                matrix.preScale(-1f, 1f);
                matrix.preRotate(90f);
                break;
            case 8:
                matrix.preRotate(270f);
                break;
        }
        // Codes outside 2–8 leave the matrix as identity, which yields a plain copy with no
        // filtering; transformed copies use bilinear filtering.
        Bitmap result = bitmap;
        if (matrix.isIdentity()) {
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), null, false);
        } else {
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        // createBitmap may hand back its source unchanged, so the identity check keeps the
        // returned bitmap from being recycled.
        if (recycle && result != bitmap) {
            bitmap.recycle();
        }
        ANRTrace.a(56771);
        return result;
    }

    /**
     * Defaults to 1 (normal). Any exception, including parseInt on a missing tag returning null,
     * leaves 1, and a stored 0 is also mapped to 1, so the result is 1 whenever the tag is absent
     * or unreadable.
     */
    public static int getImageFileOrientation(String filePath) {
        ANRTrace.e(56772);
        int or = 1;
        try {
            ExifInterface localExifInterface = new ExifInterface(filePath);
            or =
                    Integer.parseInt(localExifInterface
                            .getAttribute(ExifInterface.TAG_ORIENTATION));

            if (or == 0) or = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.a(56772);
        return or;
    }

    /**
     * 加载图像文件.
     * 
     * @param stream 文件流
     * @param limitMaxSize 限制最大尺寸
     * @return Bitmap
     */
    public static Bitmap loadBitmapFromStream(InputStream stream, int limitMaxSize) {
        // The stream must support reset back to its start, because the same stream is decoded
        // twice. If reset fails, the trace is printed and the second decode reads from wherever
        // the first pass stopped.
        ANRTrace.e(56770);
        Options options = new Options();
        options.inScaled = false;
        options.inPreferredConfig = Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        Rect mPadding = new Rect();
        BitmapFactory.decodeStream(stream, mPadding, options);
        try {
            stream.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;

        int maxHeight = limitMaxSize;
        int maxWidth = limitMaxSize;

        int inSimpleSize = 1;
        // Integer division makes this approximate. With 4000×3000 and limit 1024, the scale is
        // max(3, 2) = 3 and highestOneBit gives 2, so the decode is 2000×1500, still above the
        // limit. An image smaller than the limit gives 0, and a limit of 0 or less gives 1; both
        // leave sampling off.
        int scale =
                maxWidth > 0 && maxHeight > 0 ? Math.max(realWidth / maxWidth, realHeight
                        / maxHeight) : 1;

        if (scale > 0) {
            inSimpleSize = Integer.highestOneBit((int) Math.ceil(scale));
        }
        if (inSimpleSize > 1) {
            options.inSampleSize = inSimpleSize;
        }
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // An out-of-memory decode returns null instead of propagating; other decode failures come
        // back as null from BitmapFactory itself.
        try {
            Bitmap decoded = BitmapFactory.decodeStream(stream, mPadding, options);
            ANRTrace.a(56770);
            return decoded;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ANRTrace.a(56770);
            return null;
        }

    }

    /**
     * Consumes the bitmap it is given: whenever a new bitmap is produced, the previous one is
     * recycled, so callers must use only the returned bitmap. A null bitmap passes straight
     * through.
     */
    private static Bitmap processBitmapByExifAndNeedAlpha(String path, Bitmap bitmap,
            boolean autoOrientation, boolean needAlpha) {
        ANRTrace.e(56773);
        Bitmap tmpBitmap = bitmap;
        if (tmpBitmap != null) {
            // 1. 按需处理图片自动扭正
            if (autoOrientation && path != null) {
                // Orientation is read from the path, not the pixels, so loads from memory (path
                // null) never get rotated.
                int orientationInt = getImageFileOrientation(path);
                if (orientationInt != ExifInterface.ORIENTATION_NORMAL) {
                    // recycle is passed as false and the source is recycled here instead, after
                    // the rotated copy exists.
                    tmpBitmap = getBitmapByOrientation(bitmap, orientationInt, false);
                    bitmap.recycle();
                }
            }

            // 2. 按需填充底色
            if (!needAlpha) {
                // Paints the image over opaque white, so transparent pixels come out white, for
                // example a PNG with a clear background.
                Bitmap tmp =
                        Bitmap.createBitmap(tmpBitmap.getWidth(), tmpBitmap.getHeight(),
                                Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tmp);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(tmpBitmap, 0f, 0f, null);
                tmpBitmap.recycle();
                tmpBitmap = tmp;
            }
        }

        ANRTrace.a(56773);
        return tmpBitmap;
    }

    /**
     * 读取图像信息，宽,高，并不会将图像加载到内存.
     * 
     * @param stream 文件流
     * @return ImageInfo
     */
    public static ImageInfo readImageInfo(InputStream stream) {
        // Sets inJustDecodeBounds, so no pixel memory is allocated. On undecodable input
        // BitmapFactory reports -1 for both sizes, and those values are stored as they are. Reset
        // only matters to callers that reuse the stream; on a raw FileInputStream it fails and is
        // just logged.
        ANRTrace.e(56769);
        Options options = new Options();
        options.inScaled = false;
        options.inPreferredConfig = Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        Rect mPadding = new Rect();
        BitmapFactory.decodeStream(stream, mPadding, options);
        try {
            stream.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;

        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setWidth(realWidth);
        imageInfo.setHeight(realHeight);
        ANRTrace.a(56769);
        return imageInfo;
    }

    @Override
    public void init(Context context) {
        // Each call replaces the shared AssetManager for all instances.
        ANRTrace.e(56760);
        assetManager = context.getAssets();
        ANRTrace.a(56760);
    }

    @Override
    public Bitmap loadImageFromFileToBitmap(String filePath, int limitMaxSize,
            boolean autoOrientation, boolean needAlpha) {
        // A missing or failed decode leaves bitmap null, which the post-processing step returns
        // unchanged.
        ANRTrace.e(56762);
        Bitmap bitmap = null;
        File file = new File(filePath);
        String fPath = filePath;
        // 判断文件是否存在,存在则加载
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                BufferedInputStream bufferedStream = new BufferedInputStream(fileInputStream);
                // The mark limit is effectively unbounded, so the reset after the bounds pass can
                // rewind to byte 0 however much header the decoder read.
                bufferedStream.mark(Integer.MAX_VALUE);
                bitmap = loadBitmapFromStream(bufferedStream, limitMaxSize);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null) {
                        // Closing the underlying file stream releases the file; the buffered
                        // wrapper holds no other resource.
                        fileInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {// 文件不存在则从Asssets目录加载
            InputStream stream = null;
            try {
                // replace strips every occurrence of "assets/", not just a leading one:
                // "assets/img/a.png" opens "img/a.png". The stripped path is also what gets passed
                // on for the EXIF lookup.
                fPath = filePath.replace("assets/", "");
                stream = assetManager.open(fPath);
                bitmap = loadBitmapFromStream(stream, limitMaxSize);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Bitmap tmpBitmap =
                processBitmapByExifAndNeedAlpha(fPath, bitmap, autoOrientation, needAlpha);
        ANRTrace.a(56762);
        return tmpBitmap;
    }

    @Override
    public NativeBitmap loadImageFromFileToNativeBitmap(String filePath, int limitMaxSize,
            boolean autoOrientation, boolean needAlpha) {
        // Loads through the Bitmap path, hands the result to setImage, then recycles the Java
        // bitmap; a failed load returns null instead of an empty NativeBitmap.
        ANRTrace.e(56761);
        Bitmap bitmap =
                loadImageFromFileToBitmap(filePath, limitMaxSize, autoOrientation, needAlpha);

        if (bitmap != null) {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap();
            nativeBitmap.setImage(bitmap);
            bitmap.recycle();
            ANRTrace.a(56761);
            return nativeBitmap;
        }

        ANRTrace.a(56761);
        return null;
    }

    @Override
    public Bitmap loadImageFromMemoryToBitmap(byte[] data, int limitMaxSize,
            boolean autoOrientation, boolean needAlpha) {
        ANRTrace.e(56764);
        // ByteArrayInputStream resets to the start without an explicit mark, which the two-pass
        // decode relies on; closing it has no effect.
        InputStream stream = new ByteArrayInputStream(data);
        Bitmap bitmap = loadBitmapFromStream(stream, limitMaxSize);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A null path means autoOrientation has no effect here; only the white-fill option
        // applies.
        Bitmap tmpBitmap = processBitmapByExifAndNeedAlpha(null, bitmap, autoOrientation, needAlpha);
        ANRTrace.a(56764);
        return tmpBitmap;
    }

    @Override
    public NativeBitmap loadImageFromMemoryToNativeBitmap(byte[] data, int limitMaxSize,
            boolean autoOrientation, boolean needAlpha) {
        // Same wrapping and recycling steps as the file variant, driven by the in-memory loader.
        ANRTrace.e(56763);
        Bitmap bitmap =
                loadImageFromMemoryToBitmap(data, limitMaxSize, autoOrientation, needAlpha);

        if (bitmap != null) {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap();
            nativeBitmap.setImage(bitmap);
            bitmap.recycle();
            ANRTrace.a(56763);
            return nativeBitmap;
        }

        ANRTrace.a(56763);
        return null;
    }

    @Override
    public ImageInfo readImageInfo(String filePath, boolean autoOrientation) {
        // Starts from an empty ImageInfo, which is returned unchanged if the file or asset cannot
        // be opened.
        ANRTrace.e(56767);
        File file = new File(filePath);
        ImageInfo imageInfo = new ImageInfo();
        // 判断文件是否存在,存在则加载
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                imageInfo = readImageInfo(fileInputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 读取EXIF
            if (autoOrientation) {
                int orientation = getImageFileOrientation(filePath);
                switch (orientation) {
                    // getImageFileOrientation turns 0 into 1, so this case is reached only if that
                    // mapping changes.
                    case ExifInterface.ORIENTATION_UNDEFINED: {
                        imageInfo.setExif(ImageExif.ORIENTATION_UNDEFINED);
                        break;
                    }
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
                        imageInfo.setExif(ImageExif.ORIENTATION_FLIP_HORIZONTAL);
                        break;
                    }
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
                        imageInfo.setExif(ImageExif.ORIENTATION_FLIP_VERTICAL);
                        break;
                    }
                    case ExifInterface.ORIENTATION_NORMAL: {
                        imageInfo.setExif(ImageExif.ORIENTATION_NORMAL);
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_90: {
                        imageInfo.setExif(ImageExif.ORIENTATION_ROTATE_90);
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_180: {
                        imageInfo.setExif(ImageExif.ORIENTATION_ROTATE_180);
                        break;
                    }
                    case ExifInterface.ORIENTATION_ROTATE_270: {
                        imageInfo.setExif(ImageExif.ORIENTATION_ROTATE_270);
                        break;
                    }
                    case ExifInterface.ORIENTATION_TRANSPOSE: {
                        imageInfo.setExif(ImageExif.ORIENTATION_TRANSPOSE);
                        break;
                    }
                    case ExifInterface.ORIENTATION_TRANSVERSE: {
                        imageInfo.setExif(ImageExif.ORIENTATION_TRANSVERSE);
                        break;
                    }
                }
            }
        } else {// 文件不存在则从Asssets目录加载
            InputStream stream = null;
            try {
                // Applies the same "assets/" stripping as the bitmap loader, so sizes and pixels
                // resolve to the same asset.
                String fPath = filePath.replace("assets/", "");
                stream = assetManager.open(fPath);
                imageInfo = readImageInfo(stream);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        ANRTrace.a(56767);
        return imageInfo;
    }

    @Override
    public ImageInfo readImageInfo(byte[] data, boolean autoOrientation) {
        // autoOrientation is not used: byte input has no path for the EXIF read, so only width and
        // height are filled.
        ANRTrace.e(56768);
        InputStream stream = new ByteArrayInputStream(data);
        ImageInfo imageInfo = readImageInfo(stream);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ANRTrace.a(56768);
        return imageInfo;
    }

    @Override
    public boolean saveImageToDisk(NativeBitmap bitmap, String filePath, int quality) {
        // Delegates with JPEG as the fixed format.
        ANRTrace.e(56765);
        boolean saved = saveImageToDisk(bitmap, filePath, quality, ImageFormat.JPEG);
        ANRTrace.a(56765);
        return saved;
    }

    @Override
    public boolean saveImageToDisk(NativeBitmap bitmap, String filePath, int quality,
            ImageFormat format) {
        ANRTrace.e(56766);
        // The extracted Bitmap is recycled after saving whatever the outcome, while the
        // NativeBitmap passed in is left to the caller.
        Bitmap image = bitmap.getImage();
        boolean saved = saveImageToDisk(image, filePath, quality, format);
        image.recycle();
        ANRTrace.a(56766);
        return saved;
    }

    /**
     * Returns false only when the file cannot be opened for writing or flush/close fails;
     * otherwise it returns what compress reported. Quality follows Bitmap.compress (0–100), and
     * PNG ignores it.
     */
    @Override
    public boolean saveImageToDisk(Bitmap bitmap, String filePath, int quality, ImageFormat format) {
        ANRTrace.e(56766);
        File file = new File(filePath);
        try {
            // The createNewFile result and errors are ignored; FileOutputStream then creates the
            // file or truncates an existing one.
            file.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            ANRTrace.a(56766);
            return false;
        }
        boolean compressed = bitmap.compress(convertFormat(format), quality, stream);
        try {
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            ANRTrace.a(56766);
            return false;
        }

        ANRTrace.a(56766);
        return compressed;
    }

}
