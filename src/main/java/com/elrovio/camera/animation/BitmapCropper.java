/*
 * Crops images whose crop box is given in rotated or scaled coordinates. cropRotatedBitmap maps
 * the box back onto the unrotated bitmap and crops it with BitmapUtil. cropScaledBitmap first
 * scales the box by percent and decodes the encoded bytes at a size derived from the box and image
 * aspect ratios. It then corrects small size mismatches, optionally rotates, remaps the box for
 * the rotation, moves it inside the image and cuts in place.
 */
package com.elrovio.camera.animation;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.elrovio.util.common.BitmapUtils;
import com.renvozo.core.processor.ImageEditProcessor;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.image.bitmap.BitmapUtil;

import java.math.BigDecimal;

public class BitmapCropper {

    /**
     * 按旋转角度换算裁剪区域后裁剪图片
     * @param left 裁剪区域左边距
     * @param top 裁剪区域上边距
     * @param right 裁剪区域宽度
     * @param bottom 裁剪区域高度
     * @param rotationDegrees 顺时针旋转角度，0、90、180或270，其他值不裁剪
     */
    public static Bitmap cropRotatedBitmap(int left, int top, int right, int bottom, int rotationDegrees, Bitmap originBitmap) {
        int left1 = left;
        int top1 = top;
        int right1=right;
        int bottom1=bottom;

        // A null bitmap, a non-positive size or an angle other than the four handled returns the
        // input bitmap unchanged.
        if (null != originBitmap && right1 > 0 && bottom1 > 0) {
            switch (rotationDegrees) {
                case 0:
                    originBitmap = BitmapUtil.crop(originBitmap, left1, top1, right1, bottom1);
                    break;
                case 270:
                    // The size arguments swap places, and the vertical start is measured from the
                    // bottom: height 1000, left 100, right 200 gives 1000 - 100 - 200 = 700.
                    originBitmap = BitmapUtil.crop(originBitmap, top1, originBitmap.getHeight() - left1 - right1,
                            bottom1, right1);
                    break;
                case 90:
                    // The horizontal start is measured from the right: width 800, top 50, bottom
                    // 300 gives 800 - 50 - 300 = 450.
                    originBitmap = BitmapUtil.crop(originBitmap, originBitmap.getWidth() - top1 - bottom1, left1,
                            bottom1, right1);
                    break;
                case 180:
                    // Both starts are mirrored, and the size arguments keep their order.
                    originBitmap = BitmapUtil.crop(originBitmap, originBitmap.getWidth() - left1 - right1,
                            originBitmap.getHeight() - top1 - bottom1, right1, bottom1);
                    break;
            }
            return originBitmap;
        }
        return originBitmap;
    }


    /**
     * 按缩放比例把裁剪框换算到解码后的图片上并裁剪
     * @param rectLeft 裁剪框左边距
     * @param rectTop 裁剪框上边距
     * @param rectRight 裁剪框宽度
     * @param rectBottom 裁剪框高度
     * @param rotation 传给ImageEditProcessor.rotate的旋转参数，为1时不旋转
     * @param rotationDegrees 裁剪框的旋转角度，90、180或270
     * @param buffer 图片数据
     * @param percent 裁剪框坐标的缩放比例
     * @return 裁剪后的图片，失败时为null
     */
    public static NativeBitmap cropScaledBitmap(int rectLeft, int rectTop, int rectRight, int rectBottom, int previewWidth, int rotation, int rotationDegrees, byte[] buffer, float percent) {
        if (buffer == null) {
            return null;
        }

        // The right and bottom edges are rounded from the summed scaled values, not from two
        // separately rounded parts: percent 0.5, left 101 and width 201 give left round(50.5)=51
        // and right round(151.0)=151.
        Rect rect = new Rect();
        rect.left = Math.round(rectLeft * percent);
        rect.top = Math.round(rectTop * percent);
        rect.right = Math.round(rectLeft * percent + rectRight * percent);
        rect.bottom = Math.round(rectTop * percent + rectBottom * percent);
        // Returns null at the end when the encoded size cannot be read.
        int[] imageSize = BitmapUtils.getByteArrayImageSize(buffer);
        if (null != imageSize) {
            // The short side becomes the width and the long side the height, so origReat is at
            // least 1 whatever the image orientation.
            int loadWidth = Math.min(imageSize[0], imageSize[1]);
            int loadHeight = Math.max(imageSize[0], imageSize[1]);
            float cropReat = (float) rect.height() / rect.width();
            float origReat = (float) loadHeight / loadWidth;

            //先按裁剪框比例推算目标高度，再根据原图比例确定加载宽高
            loadHeight = Math.round(rect.width() * cropReat);
            if (cropReat > origReat) {
                loadWidth = Math.round(loadHeight / origReat);
            }
            else if (cropReat < origReat) {
                loadWidth = rect.width();
                loadHeight = Math.round(loadWidth * origReat);
            }else {
                loadWidth = rect.width();
            }
            // The larger planned side is passed as the size argument of the decode; a failed
            // decode returns null.
            NativeBitmap nativeBitmap = BitmapUtils.loadNativeBitmapFromMemory(buffer, Math.max(loadWidth , loadHeight), false, true);
            if (nativeBitmap == null) {
                return null;
            }
            int origNBWidth = loadWidth;
            int origNBHeight = loadHeight;
            //加载后的宽高与预计宽高对调后更接近时，交换预计的宽高
            if (isSizeSwapped(loadWidth, loadHeight, nativeBitmap)) {
                origNBWidth = loadHeight;
                origNBHeight = loadWidth;
            }
            //宽或高与预计值只差1px时，重新绘制到预计尺寸
            if (needsResize(origNBWidth, origNBHeight, nativeBitmap)) {
                // The redraw yields exactly the planned size, and the first bitmap is recycled
                // once copied.
                NativeBitmap desNB = NativeBitmap.createBitmap(origNBWidth, origNBHeight);
                NativeBitmap.drawBitmap(nativeBitmap, desNB);
                nativeBitmap.recycle();
                nativeBitmap = desNB;
            }
            if (rotation != 1) {
                ImageEditProcessor.rotate(nativeBitmap, rotation);
            }
            //按旋转角度换算裁剪区域
            if (rotationDegrees == 90) {
                rect.set(nativeBitmap.getWidth() - rect.bottom, rect.left, nativeBitmap.getWidth() - rect.bottom + rect.height(), rect.right);
            }
            else if (rotationDegrees == 180) {
                // For 180 degrees only the vertical position is mirrored; left and right stay as
                // they are.
                rect.set(rect.left, nativeBitmap.getHeight() - rect.bottom, rect.right, nativeBitmap.getHeight() - rect.bottom + rect.height());
            }
            else if (rotationDegrees == 270) {
                // For 270 degrees the x and y coordinates are transposed.
                rect.set(rect.top, rect.left, rect.bottom, rect.right);
            }
            //把裁剪区域移回图片范围内
            if (rect.left < 0) {
                rect.offset(-rect.left, 0);
            }
            if (rect.right > nativeBitmap.getWidth()) {
                rect.offset(nativeBitmap.getWidth() - rect.right, 0);
            }
            if (rect.top < 0) {
                rect.offset(0, -rect.top);
            }
            if (rect.bottom > nativeBitmap.getHeight()) {
                rect.offset(0, nativeBitmap.getHeight() - rect.bottom);
            }

            // A box larger than the image can still start below zero after shifting; clamping left
            // and top shrinks it.
            if (rect.left < 0) {
                rect.left = 0;
            }

            if (rect.top < 0) {
                rect.top = 0;
            }
            // The cut changes nativeBitmap itself, and that object is returned.
            ImageEditProcessor.cut(nativeBitmap, rect);
            return nativeBitmap;
        }
        return null;
    }

    /**
     * With int sizes, "different but under 2" means off by exactly one pixel in either dimension.
     */
    private static boolean needsResize(int origWidth, int origHeight, @NonNull NativeBitmap nativeBitmap) {
        //宽或高与预计值不同但相差小于2px时需要重新绘制
        return (nativeBitmap.getWidth() != origWidth && Math.abs(nativeBitmap.getWidth() - origWidth) < 2) || (nativeBitmap.getHeight() != origHeight && Math.abs(nativeBitmap.getHeight() - origHeight) < 2);
    }

    private static boolean isSizeSwapped(int loadWidth, int loadHeight, @NonNull NativeBitmap nativeBitmap) {
        // Compares the total size error of the decoded bitmap against the planned size as given
        // and with width and height exchanged.
        return Math.abs(loadHeight - nativeBitmap.getHeight()) + Math.abs(loadWidth - nativeBitmap.getWidth()) > Math.abs(loadHeight - nativeBitmap.getWidth()) + Math.abs(loadWidth - nativeBitmap.getHeight());
    }

    /**
     *四舍五入
     */
    public static int roundToInt(double d) {
        // Halves round away from zero, so 2.5 gives 3 and -2.5 gives -3, unlike Math.round, which
        // gives -2. intValue keeps only the low 32 bits of results outside the int range.
        return java.math.BigDecimal.valueOf(d).setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
    }
}
