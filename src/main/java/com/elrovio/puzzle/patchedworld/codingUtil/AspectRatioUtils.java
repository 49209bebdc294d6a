/*
 * Static helpers that fit an image's size into a container. They classify an aspect ratio as a
 * standard pair, centre one rect on another, and compute placement for four modes: letterboxed
 * fit, fit with a margin for near-square images, cover-style crop, and fit-to-width. Each fit or
 * crop method returns the scale it applied and writes its rectangles into Rects the caller passes
 * in, so callers own and can reuse those objects. No method reads or writes shared state.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class AspectRatioUtils {

    private static final String TAG = AspectRatioUtils.class.getSimpleName();

    /**
     * Reflects the rect across the vertical line x = axisX, keeping top and bottom. For example,
     * left 10 and right 30 with axisX 100 give left 70 and right 90.
     */
    private static RectF mirrorRect(RectF rect, float axisX) {
        return new RectF(axisX - rect.right, rect.top, axisX - rect.left, rect.bottom);
    }
    /**
     * 返回与宽高比最接近的标准比例
     * 1, 1     方形
     * 4, 3     4:3
     * 3, 4     3:4
     * 16, 9    16:9
     * 9, 16    9:16
     * 18, 9    18:9
     * 9, 18    9:18
     * 都不接近时，横图返回 4:3，竖图返回 3:4
     * return [x, y]
     *
     * @param width
     * @param height
     * @return 宽或高为0时返回null
     */
    public static int[] getStandardRatio(int width, int height) {
        int[] floats = null;
        if (width == 0 || height == 0) {
            return null;
        }
        // Dividing by 1f forces float division, so 1920x1080 gives about 1.778. That is within
        // 0.05 of 16/9 and yields {16, 9}.
        float aspectRatio = width / 1f / height;

        // The checks run in order with an absolute tolerance of 0.05, and the first match wins.
        // The 9:16 band (0.5125 to 0.6125) overlaps the 9:18 band (0.45 to 0.55), so 1000x1900
        // (about 0.526) is reported as 9:16.
        if (Math.abs(aspectRatio - 1f) < 0.05f) {
            floats = new int[]{1, 1};
        } else if (Math.abs(aspectRatio - 4f / 3) < 0.05f) {
            floats = new int[]{4, 3};
        } else if (Math.abs(aspectRatio - 3f / 4) < 0.05f) {
            floats = new int[]{3, 4};
        } else if (Math.abs(aspectRatio - 16f / 9) < 0.05f) {
            floats = new int[]{16, 9};
        } else if (Math.abs(aspectRatio - 9f / 16) < 0.05f) {
            floats = new int[]{9, 16};
        } else if (Math.abs(aspectRatio - 2) < 0.05f) {
            floats = new int[]{18, 9};
        } else if (Math.abs(aspectRatio - 1f / 2) < 0.05f) {
            floats = new int[]{9, 18};
        } else {
            // Equal sides never reach this point because they already matched 1:1, so this else
            // only receives images taller than wide.
            if (width > height) {
                floats = new int[]{4, 3};
            } else {
                floats = new int[]{3, 4};
            }
        }
        return floats;
    }


    /**
     * 新矩形的中心坐标，重合旧矩形的中心坐标
     *
     * @param newRect  新矩形
     * @param oldRect  旧矩形
     */
    public static void centerRect(@NonNull Rect newRect, @NonNull Rect oldRect) {
        final int centerX = oldRect.centerX();
        final int centerY = oldRect.centerY();
        // offsetTo moves the rect without resizing it, and integer halving rounds the half-size
        // down. With an old centre of (50, 50), an 11x11 rect lands at left 45.
        newRect.offsetTo(centerX - newRect.width() / 2, centerY - newRect.height() / 2);
    }

    /**
     * 图片占据到容器的满width 或 满Height
     *
     * @param srcWidth  图片width
     * @param srcHeight 图片Height
     * @param maxW      容器的Width
     * @param maxH      容器的Height
     * @param outRect   实际显示的视窗矩形
     * @return 容器 / 图片
     */
    public static float fitInside(int srcWidth, int srcHeight, int maxW, int maxH, Rect outRect) {
        int x0;
        int y0;

        // Neither size is checked for zero. Float division then yields infinity or NaN rather than
        // throwing.
        float dstMaxImgRatio = maxW * 1.0f / maxH;
        float srcImgRatio = srcWidth * 1.0f / srcHeight;

        float widthScale = 0f;
        // An image relatively wider than the container fills the width and gets equal top and
        // bottom padding. For example, 200x100 in 100x100 gives scale 0.5, offSetHeight (100 - 50)
        // / 2 = 25, and outRect (0, 25, 100, 75).
        if (srcImgRatio >= dstMaxImgRatio) {
            //占据满宽 , 图片宽比较长 set 的宽带比较短
            x0 = 0;
            widthScale = (1.0f * maxW) / (srcWidth * 1.0f);
            float offSetHeight = ((maxH - srcHeight * widthScale) / 2);
            y0 = (int) offSetHeight;
        } else {
            //占据满高
            y0 = 0;
            widthScale = (1.0f * maxH) / (srcHeight * 1.0f);
            float offSetWidth = ((maxW - srcWidth * widthScale) / 2);
            x0 = (int) offSetWidth;
        }
        outRect.left = x0;
        outRect.top = y0;
        // The right and bottom edges mirror the truncated offsets, so the rect stays centred. Its
        // size can differ by a pixel from the exact scaled image size.
        outRect.right = maxW - x0;
        outRect.bottom = maxH - y0;
        return widthScale;
    }

    /**
     * 方形图片缩小到容器的0.55并居中，其他图片占据到容器的满width 或 满Height
     *
     * @param srcWidth  图片width
     * @param srcHeight 图片Height
     * @param maxW      容器的Width
     * @param maxH      容器的Height
     * @param outRect   实际显示的视窗矩形
     * @return 缩放比例
     */
    public static float fitInsideWithMargin(int srcWidth, int srcHeight, int maxW, int maxH, Rect outRect) {
        int x0;
        int y0;


        float srcImgRatio = srcWidth * 1.0f / srcHeight;


        float widthScale = 0f;

        // Only ratios strictly between 0.99 and 1.01 count as square. Every other ratio uses the
        // same fill logic as fitInside.
        if (srcImgRatio <= 0.99f || srcImgRatio >= 1.01f) {
            float dstMaxImgRatio = maxW * 1.0f / maxH;
            if (srcImgRatio >= dstMaxImgRatio) {
                //占据满宽 , 图片宽比较长 set 的宽带比较短
                x0 = 0;
                widthScale = (1.0f * maxW) / (srcWidth * 1.0f);
                float offSetHeight = ((maxH - srcHeight * widthScale) / 2);
                y0 = (int) offSetHeight;
            } else {
                //占据满高
                y0 = 0;
                widthScale = (1.0f * maxH) / (srcHeight * 1.0f);
                float offSetWidth = ((maxW - srcWidth * widthScale) / 2);
                x0 = (int) offSetWidth;
            }
        } else {
            // A 500x500 image in a 1000x800 container gives newWidth 550 and newHeight 440. The
            // scale is min(1.1, 0.88) = 0.88, the offsets are 280 and 180, and outRect is (280,
            // 180, 720, 620).
            int newWidth = (int) (maxW * 0.55f);
            int newHeight = (int) (0.55f * maxH);
            //按容器的0.55缩放图片，四周留出边距
            widthScale = Math.min((1.0f * newWidth) / srcWidth, (1.0f * newHeight) / srcHeight);

            float offSetWidth = ((maxW - srcWidth * widthScale) / 2);
            x0 = (int) offSetWidth;

            float offSetHeight = ((maxH - srcHeight * widthScale) / 2);
            y0 = (int) offSetHeight;
        }
        outRect.left = x0;
        outRect.top = y0;
        outRect.right = maxW - x0;
        outRect.bottom = maxH - y0;
        return widthScale;
    }


    public static float cropToFill(int srcWidth, int srcHeight, int maxW, int maxH, Rect mapRect, Rect cropRect) {
        float x0;
        float y0;

        float dstMaxImgRatio = maxW * 1.0f / maxH;
        float srcImgRatio = srcWidth * 1.0f / srcHeight;
        float widthScale = 0f;

        // This is the reverse of fitInside: a relatively wider image fills the height and
        // overflows the width, so the container is fully covered.
        if (srcImgRatio >= dstMaxImgRatio) {
            //占据满高
            widthScale = (1.0f * maxH) / (srcHeight * 1.0f);
            float offSetWidth = ((srcWidth * widthScale - maxW) / 2);
            x0 = offSetWidth;
            y0 = 0;
        } else {
            //占据满宽
            widthScale = (1.0f * maxW) / (srcWidth * 1.0f);
            float offSetHeight = ((srcHeight * widthScale - maxH) / 2);
            y0 = offSetHeight;
            x0 = 0;
        }
        // mapRect is the visible window in scaled-image coordinates. A 200x100 image in 100x100
        // gives scale 1, x0 50, and mapRect (50, 0, 150, 100).
        mapRect.left = (int) (x0);
        mapRect.top = (int) (y0);
        mapRect.right = (int) (widthScale * srcWidth - x0);
        mapRect.bottom = (int) (widthScale * srcHeight - y0);

        cropRect.set(0, 0, mapRect.width(), mapRect.height());
        // A negative inset grows the rect by the overflow. In the example above, cropRect goes
        // from (0, 0, 100, 100) to (-50, 0, 150, 100), which is the whole scaled image placed
        // relative to the container's origin.
        cropRect.inset(-mapRect.left, -mapRect.top);

        return widthScale;
    }

    public static float fitWidth(int imgWidth, int imgHeight, int width, Rect mapRect) {
        float y0 = 0;
        // Only the width is matched; the height follows the image's ratio and may exceed any
        // container. For example, 400x300 fitted to 200 gives scale 0.5 and mapRect (0, 0, 200,
        // 150).
        float widthScale = (width * 1.0f) / imgWidth;
        float offSetHeight = imgHeight * widthScale - y0;
        mapRect.left = (int) (0);
        mapRect.top = (int) (0);
        mapRect.right = (int) (width - 0);
        mapRect.bottom = (int) offSetHeight;
        return widthScale;
    }


}
