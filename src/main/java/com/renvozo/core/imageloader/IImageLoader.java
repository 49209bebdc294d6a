/*
 * Loaders decode a file path or a byte array into either a Bitmap or a NativeBitmap, and each load
 * takes a size limit, then the orientation and alpha flags, in the same order. readImageInfo reads
 * from the same two sources. Saving takes either bitmap kind with a quality and an optional
 * ImageFormat.
 */
package com.renvozo.core.imageloader;

import android.content.Context;
import com.renvozo.core.imageloader.ImageInfo.ImageFormat;

import android.graphics.Bitmap;
import com.renvozo.core.types.NativeBitmap;

public interface IImageLoader {

    void init(Context context);

    Bitmap loadImageFromFileToBitmap(String filePath, int limitMaxSize, boolean autoOrientation, boolean needAlpha);

    NativeBitmap loadImageFromFileToNativeBitmap(String filePath, int limitMaxSize, boolean autoOrientation, boolean needAlpha);

    Bitmap loadImageFromMemoryToBitmap(byte[] data, int limitMaxSize, boolean autoOrientation, boolean needAlpha);

    NativeBitmap loadImageFromMemoryToNativeBitmap(byte[] data, int limitMaxSize, boolean autoOrientation, boolean needAlpha);

    ImageInfo readImageInfo(String filePath, boolean autoOrientation);

    ImageInfo readImageInfo(byte[] data, boolean autoOrientation);

    /**
     * Leaves the format to the implementation.
     */
    boolean saveImageToDisk(NativeBitmap bitmap, String filePath, int quality);

    boolean saveImageToDisk(NativeBitmap bitmap, String filePath, int quality, ImageFormat format);

    boolean saveImageToDisk(Bitmap bitmap, String filePath, int quality, ImageFormat format);

}
