package com.renvozo.media.tools.utils.colors;

import java.nio.ByteBuffer;

/**
 * YUV layout conversions of decoded frames: I420 (Y plane, U plane, V plane) to the semi-planar
 * NV21 (Y, then V U interleaved) and NV12 (Y, then U V interleaved).
 */
public class YUVUtils {

    public static boolean I4202NV21(ByteBuffer src, ByteBuffer dst, int width, int height) {
        return convert(src, dst, width, height, true);
    }

    public static boolean I4202NV12(ByteBuffer src, ByteBuffer dst, int width, int height) {
        return convert(src, dst, width, height, false);
    }

    /**
     * False when a buffer is missing or too small for a width x height frame.
     */
    private static boolean convert(ByteBuffer src, ByteBuffer dst, int width, int height, boolean vFirst) {
        if (src == null || dst == null || width <= 0 || height <= 0) {
            return false;
        }
        int ySize = width * height;
        // Chroma is subsampled 2x2 and rounded up for odd sizes: a 5x3 frame has 3x2 = 6 U and 6 V
        // bytes.
        int chromaWidth = (width + 1) / 2;
        int chromaSize = chromaWidth * ((height + 1) / 2);
        int size = ySize + chromaSize * 2;
        // Absolute get and put ignore buffer positions, so only capacity matters; a 4x2 frame
        // needs 8 + 2*2 = 12 bytes.
        if (src.capacity() < size || dst.capacity() < size) {
            return false;
        }
        for (int i = 0; i < ySize; i++) {
            dst.put(i, src.get(i));
        }
        int uStart = ySize;
        int vStart = ySize + chromaSize;
        for (int i = 0; i < chromaSize; i++) {
            byte u = src.get(uStart + i);
            byte v = src.get(vStart + i);
            // NV21 puts V at even offsets after the Y plane, NV12 puts U there.
            dst.put(ySize + i * 2, vFirst ? v : u);
            dst.put(ySize + i * 2 + 1, vFirst ? u : v);
        }
        return true;
    }
}
