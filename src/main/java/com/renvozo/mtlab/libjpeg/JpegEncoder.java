/*
 * Loads the mtjpeg-turbo library through NativeLibLoader when the class initialises, and exposes
 * native compression of a Bitmap into a byte array.
 */
package com.renvozo.mtlab.libjpeg;

import android.graphics.Bitmap;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

public class JpegEncoder  {

    static{
        loadNativeLibrary();
    }
    public static void loadNativeLibrary() {
        NativeLibLoader.load("mtjpeg-turbo");
    }

    public native static byte[] compressBitmapToMemory(Bitmap src, int quality);
}
