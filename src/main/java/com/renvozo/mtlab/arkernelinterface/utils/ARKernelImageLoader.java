/*
 * Decodes an encoded image held in a byte array into an ARGB_8888 bitmap whose color values are
 * not premultiplied by alpha. It returns null for null or empty input, for data the decoder cannot
 * read, and when decoding runs out of memory.
 */
package com.renvozo.mtlab.arkernelinterface.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.res.ANRTrace;

import java.io.ByteArrayInputStream;

public class ARKernelImageLoader {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Bitmap createFromByteBuffer(byte[] sourceBuffer) {
        ANRTrace.e(59401);
        if (sourceBuffer == null || sourceBuffer.length == 0) {
            ANRTrace.a(59401);
            return null;
        }

        Bitmap bitmap = null;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(sourceBuffer);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPremultiplied = false;
        // With scaling off, the bitmap keeps the encoded pixel size whatever the screen density
        // is.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Rect rect = new Rect();
        try {
            bitmap = BitmapFactory.decodeStream(inputStream, rect, options);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            ANRTrace.a(59401);
            return null;
        }

        ANRTrace.a(59401);
        return bitmap;
    }
}
