/*
 * Swaps the red and blue bytes of each ARGB_8888 pixel. Mutable bitmaps are edited in place and
 * immutable ones through a mutable copy; bitmaps with any other config are returned untouched.
 */
package com.renvozo.mtmvcore.application;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap swapRedBlue(Bitmap bitmap) {
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        Bitmap swapped = null;
        if (!bitmap.isMutable()) {
            swapped = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            swapped = bitmap;
        }
        int width = swapped.getWidth();
        int height = swapped.getHeight();
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount()).order(ByteOrder.LITTLE_ENDIAN);
        swapped.copyPixelsToBuffer(buffer);
        buffer.rewind();

        byte[] array = buffer.array();
        int len = array.length;
        byte temp;
        // Each pixel is four bytes in memory, and bytes 0 and 2 trade places, so a pixel stored as
        // 10,20,30,40 becomes 30,20,10,40 while bytes 1 and 3 stay put.
        for (int i = 0; i < len; i += 4) {
            temp = array[i + 0];
            array[i + 0] = array[i + 2];
            array[i + 2] = temp;
        }

        int length = width * height;
        int[] pixels = new int[length];
        // The swapped bytes are written back in the same memory order they were read in.
        buffer.rewind();
        swapped.copyPixelsFromBuffer(buffer);

        return swapped;
    }


}
