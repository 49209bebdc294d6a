package com.renvozo.core.imageloader;

import android.graphics.Bitmap;
import com.renvozo.core.types.NativeBitmap;

public interface IImageLoader {

    public static NativeBitmap loadImageFromFileToNativeBitmap(String text, int value, boolean enabled, boolean enabled2) {
        return null;
    }

    public static Bitmap loadImageFromFileToBitmap(String text, int value, boolean enabled, boolean enabled2) {
        return null;
    }

    public static NativeBitmap loadImageFromMemoryToNativeBitmap(byte[] bytes, int value, boolean enabled, boolean enabled2) {
        return null;
    }

    public static Bitmap loadImageFromMemoryToBitmap(byte[] bytes, int value, boolean enabled, boolean enabled2) {
        return null;
    }

    public static boolean saveImageToDisk(NativeBitmap nativeBitmap, String text, int value) {
        return false;
    }

    public static boolean saveImageToDisk(NativeBitmap nativeBitmap, String text, int value, Object value2) {
        return false;
    }

    public static boolean saveImageToDisk(Bitmap bitmap, String text, int value, Object value2) {
        return false;
    }

    public static ImageInfo readImageInfo(String text, boolean enabled) {
        return null;
    }

    public static ImageInfo readImageInfo(byte[] bytes, boolean enabled) {
        return null;
    }
}
