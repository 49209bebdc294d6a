package com.renvozo.mtlab.libjpeg;

import android.graphics.Bitmap;

import base.library.nativeloader.NativeLibraryLoader;

public class JpegEncoder  {

    static{
        // Loaded once when the class initializes, before any native call.
        loadNativeLibrary();
    }
    public static void loadNativeLibrary() {
        NativeLibraryLoader.load("mtjpeg-turbo");
    }

    public native static byte[] compressBitmapToMemory(Bitmap src, int quality);
}
