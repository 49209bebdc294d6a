/*
 * Blends an effect image into an original image in native code: by global alpha, through a mask,
 * by skin region from FaceData, or as a cutout with a mask. The public methods check that their
 * inputs are non-null, and most also check that the two images compared have equal width and
 * height. A size mismatch is logged and thrown as RuntimeException, while null input gives false.
 * The mixingWidthMask overloads form a chain: the four-argument one supplies the default blur
 * radius, and the boolean one turns its flag into the integer type of the six-argument one.
 */
package com.renvozo.core.util;

import android.graphics.Bitmap;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

public class MixingUtil extends NativeBaseClass {

    /**
     * Blur radius used by the four-argument mixingWidthMask.
     */
    public static final int DEFAULT_GAUSSIAN_BLUR_LENGTH = 32;

    /**
     * Images reach native code either as long handles from NativeBitmap.nativeInstance() or as
     * Android Bitmap objects; each _bitmap native takes at least its mask as a Bitmap.
     */
    private native static boolean nativeMixingWidthMaskNew_bitmap(
            long dstHandle,
            long effectHandle,
            Bitmap maskbitmap,
            float maskAlpha,
            int gaussianBlurRadius,
            boolean maskBmpKeySkin);

    private native static boolean nativeMixingWidthMask_bitmap(
            long dstHandle,
            long effectHandle,
            Bitmap maskbitmap,
            float maskAlpha,
            int gaussianBlurRadius);

    private native static boolean nativeAlphaMix(
            long drawBitmap,
            long effectBitmap,
            float alpha);

    private native static boolean nativeMixingWidthMask(
            long drawHandle,
            long effectHandle,
            long maskHandle,
            float maskAlpha,
            int gaussianBlurRadius,
            int type);


    private native static boolean nativeMixWithSkinMask(
            long nativeBitmapHandle,
            long nativeDstBitmapHandle,
            long faceDataHandle);

    private native static boolean nativeCutoutWithMask(
            long nativeDstBitmapHandle,
            Bitmap maskbitmap,
            boolean maskBmpKeySkin);

    private native static boolean nativeCutoutWithMask_bitmap(
            Bitmap bitmap,
            Bitmap mask,
            boolean maskBmpKeySkin);

    private native static boolean nativeAlphaMix_result(
            long maskBitmap,
            long originalBitmap,
            long resultBitmap,
            float alpha);

    private native static boolean nativeBlendWithAlphaOfEffect(
            long maskBitmap, long originalBitmap);


    /**
     * 根据皮肤区域混合
     *
     * @param effectBitmap 混合operator的效果图像，即混合operator增强后的图像
     * @param dstBitmap    原始图像
     * @param data         算法返回的FaceData
     * @return true 成功；false 失败
     */
    public static boolean mixWithSkinMask(
            NativeBitmap effectBitmap,
            NativeBitmap dstBitmap,
            FaceData data) throws Exception {
        // Declared to throw Exception, but the only exception raised in Java is the
        // RuntimeException for mismatched sizes.
        ANRTrace.e(47894);
        boolean flag = false;
        // Any null argument gives false with nothing logged, unlike the mixingWidthMask methods,
        // which log it.
        if (effectBitmap != null && dstBitmap != null && data != null) {
            // Only the two images are compared. An effect of 1080*1920 against a destination of
            // 1080*1080 logs, then throws "ERROR:size error ,effectBitmap size =1080*1920,
            // dstImage size=1080*1080".
            if (effectBitmap.getWidth() != dstBitmap.getWidth()
                    || effectBitmap.getHeight() != dstBitmap.getHeight()) {
                NDebug.e(NDebug.TAG, "ERROR:MixingUtil mixWithSkinMask "
                        + "the bitmap size is not equal with each other");
                RuntimeException e = new RuntimeException("ERROR:size error ,"
                        + "effectBitmap size =" + effectBitmap.getWidth() + "*" + effectBitmap.getHeight() + ", "
                        + " dstImage size=" + dstBitmap.getWidth() + "*" + dstBitmap.getHeight());
                // ANRTrace.a with the entry number comes before the throw, so the throwing exit is
                // matched like the normal return.
                ANRTrace.a(47894);
                throw e;
            } else {
                flag = nativeMixWithSkinMask(effectBitmap.nativeInstance(),
                        dstBitmap.nativeInstance(),
                        data.nativeInstance());
            }
        }
        ANRTrace.a(47894);
        return flag;
    }

    /**
     * 采用pixel线性混合 alpha为混合强度 0为原始图像效果 1为数字图像效果 中间为不同比例的数字图像和原图像混合
     *
     * @param effectBitmap makeup效果图像
     * @param dstBitmap    原始图像
     * @param alpha        [0,1]
     * @return true 成功，false 失败
     */

    public static boolean alphaMix(
            NativeBitmap effectBitmap, NativeBitmap dstBitmap, float alpha) throws Exception {
        ANRTrace.e(47893);
        boolean flag = false;
        if (effectBitmap != null && dstBitmap != null) {
            if (effectBitmap.getWidth() != dstBitmap.getWidth()
                    || effectBitmap.getHeight() != dstBitmap.getHeight()) {
                NDebug.e(NDebug.TAG, "ERROR:MixingUtil alphaMix "
                        + "the bitmap size is not equal with each other");
                RuntimeException e = new RuntimeException("ERROR:size error ,"
                        + "effectBitmap size =" + effectBitmap.getWidth() + "*" + effectBitmap.getHeight() + ", "
                        + " dstImage size=" + dstBitmap.getWidth() + "*" + dstBitmap.getHeight());
                ANRTrace.a(47893);
                throw e;
            } else {
                // alpha is passed on unchecked; the [0,1] range in the doc is not enforced in
                // Java.
                flag = nativeAlphaMix(
                        effectBitmap.nativeInstance(),
                        dstBitmap.nativeInstance(),
                        alpha);
            }
        }
        ANRTrace.a(47893);
        return flag;
    }

    /**
     * Passes the mask, original and result handles together with maskAlpha to one native call, so
     * unlike alphaMix it names a separate third image.
     */
    public static boolean alphaMix_result(NativeBitmap maskBitmap, NativeBitmap originalBitmap,
                                          NativeBitmap resultBitmap, float maskAlpha) throws Exception {
        ANRTrace.e(47898);
        boolean flag = false;
        // maskBitmap is outside both the null check and the size check but is dereferenced for its
        // handle, so it must be non-null whenever the other two are.
        if (originalBitmap != null && resultBitmap != null) {
            // Here the sizes compared are those of originalBitmap and resultBitmap, though the log
            // and the message still say alphaMix, effectBitmap and dstImage.
            if (originalBitmap.getWidth() != resultBitmap.getWidth()
                    || originalBitmap.getHeight() != resultBitmap.getHeight()) {
                NDebug.e(NDebug.TAG, "ERROR:MixingUtil alphaMix "
                        + "the bitmap size is not equal with each other");
                RuntimeException e = new RuntimeException("ERROR:size error ,"
                        + "effectBitmap size =" + originalBitmap.getWidth() + "*" + originalBitmap.getHeight() + ", "
                        + " dstImage size=" + resultBitmap.getWidth() + "*" + resultBitmap.getHeight());
                ANRTrace.a(47898);
                throw e;
            } else {
                flag = nativeAlphaMix_result(maskBitmap.nativeInstance(), originalBitmap.nativeInstance(), resultBitmap.nativeInstance(), maskAlpha);
            }
        }
        ANRTrace.a(47898);
        return flag;
    }

    public static boolean cutoutWithMask(
            NativeBitmap maskBitmap, Bitmap originalBitmap) {
        ANRTrace.e(47895);
        boolean flag = false;
        // Cutouts make no size check; a null argument just gives false.
        if (maskBitmap != null && originalBitmap != null) {
            // This two-argument form fixes maskBmpKeySkin to true, so it behaves like
            // cutoutWithMask(mask, original, true).
            flag = nativeCutoutWithMask(maskBitmap.nativeInstance(), originalBitmap, true);
        }
        ANRTrace.a(47895);
        return flag;
    }

    public static boolean cutoutWithMask(
            NativeBitmap maskBitmap, Bitmap originalBitmap, boolean keySkin) {
        ANRTrace.e(47896);
        boolean flag = false;
        if (maskBitmap != null && originalBitmap != null) {
            flag = nativeCutoutWithMask(maskBitmap.nativeInstance(), originalBitmap, keySkin);
        }
        ANRTrace.a(47896);
        return flag;
    }

    public static boolean cutoutWithMask_bitmap(
            Bitmap maskBitmap, Bitmap originalBitmap, boolean keySkin) {
        ANRTrace.e(47897);
        boolean flag = false;
        if (maskBitmap != null && originalBitmap != null) {
            // Both images go to native code as Android Bitmap objects, with no NativeBitmap handle
            // involved.
            flag = nativeCutoutWithMask_bitmap(maskBitmap, originalBitmap, keySkin);
        }
        ANRTrace.a(47897);
        return flag;
    }

    /**
     * 采用mask线性混合，mask 为灰度图像，[0,255]代表[0,1]的混合系数，另外如果平台不支持硬件加速或者gpu 资源不够或者速度过慢的情况下
     * 采用ARM neon算法进行混合，可以增加灰度混合效果，改算法中alpha取值无效 待验证？？？
     *
     * @param effectBitmap    maskBitmap效果图像
     * @param originalBitmap  原始图像
     * @param maskBitmap      混合系数图像范围
     * @param alpha           混合强度 [0,1]之间
     * @param gaussianLength  高斯滤波半径 设为大于0时，采用高斯滤波对mask进行平滑 一般取32
     * @param maskBmpKeySkin  maskbitmap判断标准 如果为true表明mask标准为skinmask，如果为false表明mask标准为portrait mask
     * @return true 成功，false 失败
     */

    public static boolean mixingWidthMaskNew(
            NativeBitmap effectBitmap,
            NativeBitmap originalBitmap,
            Bitmap maskBitmap,
            float alpha,
            int gaussianLength,
            boolean maskBmpKeySkin) throws Exception {
        ANRTrace.e(47900);
        boolean flag = false;
        // Unlike the blends above, null input here is logged before false is returned.
        if (effectBitmap != null && originalBitmap != null && maskBitmap != null) {
            // maskBitmap's size is never compared; only the effect and original images must match.
            if (effectBitmap.getWidth() != originalBitmap.getWidth()
                    || effectBitmap.getHeight() != originalBitmap.getHeight()) {
                NDebug.e(NDebug.TAG, "ERROR:MixingUtil mixingWidthMask "
                        + "the bitmap size is not equal with each other");
                RuntimeException e = new RuntimeException("ERROR:size error ,"
                        + "effectBitmap size =" + effectBitmap.getWidth() + "*" + effectBitmap.getHeight() + ", "
                        + " dstImage size=" + originalBitmap.getWidth() + "*" + originalBitmap.getHeight());
                ANRTrace.a(47900);
                throw e;
            } else {
                // gaussianLength is passed through as given; per the doc, a value above 0 smooths
                // the mask.
                flag = nativeMixingWidthMaskNew_bitmap(
                        effectBitmap.nativeInstance(),
                        originalBitmap.nativeInstance(),
                        maskBitmap,
                        alpha,
                        gaussianLength,
                        maskBmpKeySkin);
            }
        } else {
            NDebug.e(NDebug.TAG, "ERROR:MixingUtil mixingWidthMask ,input object should not be NULL");
        }
        ANRTrace.a(47900);
        return flag;
    }

    /**
     * 使用默认高斯滤波半径进行mask混合
     */
    public static boolean mixingWidthMask(
            NativeBitmap effectBitmap,
            NativeBitmap originalBitmap,
            Bitmap maskBitmap,
            float alpha) throws Exception {
        ANRTrace.e(47892);
        // Delegates to the five-argument overload, which opens and closes the same trace number
        // again inside this call.
        boolean flag = mixingWidthMask(effectBitmap, originalBitmap, maskBitmap, alpha, DEFAULT_GAUSSIAN_BLUR_LENGTH);
        ANRTrace.a(47892);
        return flag;
    }

    /**
     * @param effectBitmap
     * @param originalBitmap
     * @param maskBitmap
     * @param alpha
     * @param gaussianLength 高斯滤波半径 设为大于0时，采用高斯滤波对mask进行平滑 一般取32
     * @return
     * @throws Exception
     */
    public static boolean mixingWidthMask(
            NativeBitmap effectBitmap,
            NativeBitmap originalBitmap,
            Bitmap maskBitmap,
            float alpha,
            int gaussianLength) throws Exception {
        ANRTrace.e(47892);
        boolean flag = false;

        if (effectBitmap != null && originalBitmap != null && maskBitmap != null) {
            if (effectBitmap.getWidth() != originalBitmap.getWidth()
                    || effectBitmap.getHeight() != originalBitmap.getHeight()) {
                NDebug.e(NDebug.TAG, "ERROR:MixingUtil mixingWidthMask "
                        + "the bitmap size is not equal with each other");
                RuntimeException e = new RuntimeException("ERROR:size error ,"
                        + "effectBitmap size =" + effectBitmap.getWidth() + "*" + effectBitmap.getHeight() + ", "
                        + " dstImage size=" + originalBitmap.getWidth() + "*" + originalBitmap.getHeight());
                ANRTrace.a(47892);
                throw e;
            } else {
                // The mask goes across as an Android Bitmap, while both images go as handles.
                flag = nativeMixingWidthMask_bitmap(
                        effectBitmap.nativeInstance(),
                        originalBitmap.nativeInstance(),
                        maskBitmap,
                        alpha,
                        gaussianLength);
            }
        } else {
            NDebug.e(NDebug.TAG, "ERROR:MixingUtil mixingWidthMask ,input object should not be NULL");
        }
        ANRTrace.a(47892);
        return flag;
    }

    /**
     * 采用mask线性混合，mask 为灰度图像，[0,255]代表[0,1]的混合系数，另外如果平台不支持硬件加速或者gpu 资源不够或者速度过慢的情况下
     * 采用ARM neon算法进行混合，可以增加灰度混合效果，改算法中alpha取值无效
     *
     * @param effectBitmap   maskBitmap效果图像
     * @param originalBitmap 原始图像
     * @param maskBitmap     混合系数图像范围
     * @param alpha          混合强度 [0,1]之间
     * @param gaussianLength 高斯滤波半径 设为大于0时，采用高斯滤波对mask进行平滑 一般取32
     * @param type           混合类型0:mask混合  1:硬件加速混合
     * @return true 成功，false 失败
     */
    public static boolean mixingWidthMask(
            NativeBitmap effectBitmap,
            NativeBitmap originalBitmap,
            NativeBitmap maskBitmap,
            float alpha,
            int gaussianLength,
            int type) throws Exception {
        ANRTrace.e(47892);
        boolean flag = false;
        if (effectBitmap != null && originalBitmap != null && maskBitmap != null) {
            if (effectBitmap.getWidth() != originalBitmap.getWidth()
                    || effectBitmap.getHeight() != originalBitmap.getHeight()) {
                NDebug.e(NDebug.TAG, "ERROR:MixingUtil mixingWidthMask "
                        + "the bitmap size is not equal with each other");
                RuntimeException e = new RuntimeException("ERROR:size error ,"
                        + "effectBitmap size =" + effectBitmap.getWidth() + "*" + effectBitmap.getHeight() + ", "
                        + " dstImage size=" + originalBitmap.getWidth() + "*" + originalBitmap.getHeight());
                ANRTrace.a(47892);
                throw e;
            } else {
                // type is passed through unchecked; per the doc, 0 means mask blending and 1
                // hardware blending.
                flag = nativeMixingWidthMask(
                        effectBitmap.nativeInstance(),
                        originalBitmap.nativeInstance(),
                        maskBitmap.nativeInstance(),
                        alpha,
                        gaussianLength,
                        type);
            }
        } else {
            NDebug.e(NDebug.TAG, "ERROR:MixingUtil mixingWidthMask ,input object should not be NULL");
        }
        ANRTrace.a(47892);
        return flag;
    }

    /**
     * mask 融合
     *
     * @param effectBitmap   maskBitmap效果图像
     * @param originalBitmap 原始图像
     * @param maskBitmap     混合系数图像范围
     * @param alpha          混合强度 [0,1]之间
     * @param isMask         true 是mask去做融合，false 使用硬件融合
     * @param gaussianLength 高斯滤波器半径
     * @return true 操作成功
     */
    public static boolean mixingWidthMask(
            NativeBitmap effectBitmap,
            NativeBitmap originalBitmap,
            NativeBitmap maskBitmap,
            float alpha,
            int gaussianLength,
            boolean isMask) throws Exception {
        ANRTrace.e(47892);
        // isMask true gives type 0 (mask blend) and false gives type 1 (hardware blend), passed to
        // the six-argument overload, while gaussianLength is passed through as the blur radius.
        int gaussLen = DEFAULT_GAUSSIAN_BLUR_LENGTH;
        if (!isMask) {
            gaussLen = -1;
        }
        // For example, isMask false with gaussianLength 20 becomes mixingWidthMask(effect,
        // original, mask, alpha, 20, 1).
        boolean flag = mixingWidthMask(effectBitmap, originalBitmap, maskBitmap, alpha, gaussianLength, isMask ? 0 : 1);
        ANRTrace.a(47892);
        return flag;
    }

    /**
     * 两者都是带alpha通道的图像，叠加后alpha也参与叠加。可能会出现后一张图像通道没有及其影响的。
     *
     * @param e effect ： [输入] 修改后的图像
     * @param k keep   ： [输入、输出] 保留原始的效果的图像
     * @return true 成功
     */
    public static boolean blendWithAlphaOfEffect(NativeBitmap e, NativeBitmap k) {
        ANRTrace.e(47899);
        boolean flag = false;
        // A null for either image gives false; there is no size check before native code gets both
        // handles.
        if (e != null && k != null) {
            flag = nativeBlendWithAlphaOfEffect(e.nativeInstance(), k.nativeInstance());
        }
        ANRTrace.a(47899);
        return flag;
    }
}
