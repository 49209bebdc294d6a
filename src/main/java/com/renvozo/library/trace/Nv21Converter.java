package com.renvozo.library.trace;

/**
 * NV21 camera frames to RGBA pixels for the detectors: the frame is scaled to the target size,
 * turned by the rotation (clockwise, in degrees) and flipped as asked.
 */
public class Nv21Converter {

    /**
     * @param nv21    the camera frame, srcWidth x srcHeight
     * @param rgba    the output, dstWidth x dstHeight pixels (the two swapped for 90 and 270)
     * @param scaled  scratch room for the frame scaled to dstWidth x dstHeight, as NV21
     */
    public static void nv21ToRgba(byte[] nv21, byte[] rgba, int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                  int rotation, boolean flipH, boolean flipV, byte[] scaled) {
        // For a 320x180 target, scaled needs 320*180*3/2 = 86400 bytes and rgba 320*180*4 =
        // 230400. Both target sides must be at least 2, or scale() divides by zero.
        scale(nv21, srcWidth, srcHeight, scaled, dstWidth, dstHeight);
        // Any rotation other than 90, 180 or 270 is drawn unturned.
        boolean sideways = rotation == 90 || rotation == 270;
        int outWidth = sideways ? dstHeight : dstWidth;
        int outHeight = sideways ? dstWidth : dstHeight;
        int uvStart = dstWidth * dstHeight;
        for (int oy = 0; oy < outHeight; oy++) {
            for (int ox = 0; ox < outWidth; ox++) {
                // Flips apply in output space, after the turn.
                int tx = flipH ? outWidth - 1 - ox : ox;
                int ty = flipV ? outHeight - 1 - oy : oy;
                // The source pixel that the clockwise turn brings to (tx, ty).
                int sx;
                int sy;
                if (rotation == 90) {
                    sx = ty;
                    sy = dstHeight - 1 - tx;
                } else if (rotation == 180) {
                    sx = dstWidth - 1 - tx;
                    sy = dstHeight - 1 - ty;
                } else if (rotation == 270) {
                    sx = dstWidth - 1 - ty;
                    sy = tx;
                } else {
                    sx = tx;
                    sy = ty;
                }
                int y = scaled[sy * dstWidth + sx] & 0xff;
                // One VU pair serves a 2x2 luma block: sx=5, sy=3 reads the pair at row 1, byte 4
                // of the VU plane.
                int uv = uvStart + (sy >> 1) * dstWidth + (sx & ~1);
                // NV21 stores V before U.
                int v = (scaled[uv] & 0xff) - 128;
                int u = (scaled[uv + 1] & 0xff) - 128;
                int out = (oy * outWidth + ox) * 4;
                // Full-range BT.601 YUV to RGB.
                rgba[out] = (byte) clamp(y + 1.402f * v);
                rgba[out + 1] = (byte) clamp(y - 0.344f * u - 0.714f * v);
                rgba[out + 2] = (byte) clamp(y + 1.772f * u);
                rgba[out + 3] = (byte) 0xff;
            }
        }
    }

    /** Nearest-neighbour scaling of an NV21 frame (luma plane, then the interleaved VU plane). */
    private static void scale(byte[] src, int srcWidth, int srcHeight, byte[] dst, int dstWidth, int dstHeight) {
        for (int y = 0; y < dstHeight; y++) {
            // Nearest source row: 720 rows scaled to 180 take every 4th row.
            int sy = y * srcHeight / dstHeight;
            for (int x = 0; x < dstWidth; x++) {
                dst[y * dstWidth + x] = src[sy * srcWidth + x * srcWidth / dstWidth];
            }
        }
        int srcUv = srcWidth * srcHeight;
        int dstUv = dstWidth * dstHeight;
        for (int y = 0; y < dstHeight / 2; y++) {
            // Chroma is scaled on half sizes, so each pair stays with its 2x2 luma block.
            int sy = y * (srcHeight / 2) / (dstHeight / 2);
            for (int x = 0; x < dstWidth / 2; x++) {
                int sx = x * (srcWidth / 2) / (dstWidth / 2);
                dst[dstUv + y * dstWidth + 2 * x] = src[srcUv + sy * srcWidth + 2 * sx];
                dst[dstUv + y * dstWidth + 2 * x + 1] = src[srcUv + sy * srcWidth + 2 * sx + 1];
            }
        }
    }

    private static int clamp(float value) {
        // Out-of-range values pin to 0 or 255; the rest truncate, so 12.9 gives 12.
        return value < 0 ? 0 : value > 255 ? 255 : (int) value;
    }
}
