package com.renvozo.mtlab.beautyplus.utils;

import android.graphics.Bitmap;

import com.res.ANRTrace;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 图片处理工作类
 */
public class MeituFileUtils {

    static {
        ANRTrace.e(62337);
        // gnustl_shared and beautyplusJNI are loaded in separate tries, so if the first fails the
        // second is still loaded.
        try {
            System.loadLibrary("gnustl_shared");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            System.loadLibrary("beautyplusJNI");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ANRTrace.a(62337);
    }

    /**
     * save image data to BMP file
     *
     * @param file_path  BMP file path
     * @param src_image  image data source
     * @param img_width  image width
     * @param img_height image height
     * @return true on success，else return false
     */
    private static native boolean nativeImageToBMPFile(String file_path, Bitmap src_image, int img_width, int img_height);

    /**
     * 将Bitmap对象转换成RGB字节流，用于JNI调用
     *
     * @param original_bitmap 原始Bitmap
     * @return 转换后的RGB字节流
     */
    public static byte[] toRgbBytes(Bitmap original_bitmap) {
        ANRTrace.e(62333);
        // The buffer holds the bitmap's whole byte count; taking 4 bytes per pixel assumes a
        // 4-byte format such as ARGB_8888.
        ByteBuffer buffer = ByteBuffer.allocate(original_bitmap.getByteCount());
        original_bitmap.copyPixelsToBuffer(buffer);
        byte[] rgba_bytes = buffer.array();
        // Alpha is dropped and the order is kept: 2x2 pixels are 16 RGBA bytes, giving 12 RGB
        // bytes.
        byte[] rgb_bytes = new byte[(rgba_bytes.length / 4) * 3];

        for (int i = 0; i < rgba_bytes.length / 4; i++) {
            rgb_bytes[i * 3] = rgba_bytes[i * 4];
            rgb_bytes[i * 3 + 1] = rgba_bytes[i * 4 + 1];
            rgb_bytes[i * 3 + 2] = rgba_bytes[i * 4 + 2];
        }
        ANRTrace.a(62333);
        return rgb_bytes;
    }

    /**
     * 将Bitmap保存在本地文件中
     * 仅供直接调用Native方法
     *
     * @param path   保存路径
     * @param bitmap 原始Bitmap对象
     * @return 保存成功与否标识, true -- 成功, false -- 失败
     */
    public static boolean saveAsBmp(String path, Bitmap bitmap) {
        ANRTrace.e(62336);
        boolean nativeImageToBMPFile = nativeImageToBMPFile(path, bitmap, bitmap.getWidth(), bitmap.getHeight());
        ANRTrace.a(62336);
        return nativeImageToBMPFile;
    }

    /**
     * 将RGBA数据保存为ppm格式数据的本地文件
     *
     * @param path   本地文件路径
     * @param bitmap 要存储的图片bitmap对象
     * @return 保存成功与否标识, true -- 成功, false -- 失败
     */
    private static native boolean native_save_rgba_as_ppm(String path, Bitmap bitmap, int w, int h);

    /**
     * Width and height come from the bitmap itself, so the caller cannot pass mismatched sizes.
     */
    public static boolean saveRgbaAsPpm(String path, Bitmap bitmap) {
        ANRTrace.e(62335);
        boolean native_save_rgba_as_ppm = native_save_rgba_as_ppm(path, bitmap, bitmap.getWidth(), bitmap.getHeight());
        ANRTrace.a(62335);
        return native_save_rgba_as_ppm;
    }

    /**
     * 将Bitmap保存在本地文件中，只适用于RGBA格式，Alpha通道会被忽略
     *
     * @param path   保存路径
     * @param bitmap 原始Bitmap对象
     * @return 保存成功与否标识, true -- 成功, false -- 失败
     */
    public static boolean savePpm(String path, Bitmap bitmap) {
        ANRTrace.e(62334);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The pixels are copied before writing, so the file holds a snapshot even though the
        // bitmap is recycled later.
        byte[] rgb_bytes = toRgbBytes(bitmap);

        try {
            FileOutputStream fos = new FileOutputStream(new File(path));
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            // Binary PPM header followed by raw RGB, for example "P6\n640 480\n255\n" for a
            // 640x480 image.
            String header = String.format("P6\n%d %d\n255\n", w, h);
            bos.write(header.getBytes());
            bos.write(rgb_bytes);
            bos.flush();
            bos.close();
            fos.close();

            // The bitmap is recycled only after a successful write, so the caller must not use it
            // afterwards. On an IO error it is left as is.
            if (bitmap != null) {
                bitmap.recycle();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ANRTrace.a(62334);
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            ANRTrace.a(62334);
            return false;
        }
        ANRTrace.a(62334);
        return true;
    }
}
