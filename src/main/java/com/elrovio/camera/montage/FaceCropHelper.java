/*
 * Crops and shrinks a NativeBitmap around the first detected face and keeps the face result in
 * step with the new image. cropToFace reads faces[0].faceBounds as 0..1 fractions and converts
 * them to pixels. It adds up how much to trim from each edge in input pixels, while tracking the
 * face rectangle inside the shrinking and possibly scaled working frame. It then cuts the input,
 * passes the crop as fractions to FaceUtil.normalizeFaces and, when a scale was chosen, scales
 * result.size and returns a scaled bitmap after recycling the input. scaleDownToLimit is a
 * separate path that only caps the long side.
 */
package com.elrovio.camera.montage;

import android.graphics.Rect;
import android.graphics.RectF;

import com.elrovio.beautyplus.face.FaceUtil;
import com.renvozo.core.processor.ImageEditProcessor;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

/**
 * 人脸居中裁减
 */
public class FaceCropHelper {
    /**
     * Log tag for the face-ratio debug output in cropToFace.
     */
    private static final String TAG = FaceCropHelper.class.getSimpleName();

    public static final int MAX_WIDTH = 960;
    private static final int MAX_HEIGHT = 1280;

    public static final int MIN_FACE_SIZE = 600;
    public static final int MAX_LONG_SIDE = 1280;
    /**
     * Height cap used together with MAX_WIDTH when cropToFace decides whether to scale a
     * non-square image.
     */
    private static final int DEFAULT_SIZE = 1280;

    public static final int NO_INDEX = -1;
    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;
    public static final int INDEX_THIRD = 2;

    /**
     * 裁剪高出的部分 人脸占屏幕高度的比列大于此值不裁剪
     */
    private static final float FACE_RATIO_MIN = 0.25f;
    private static final float FACE_MARGIN_RATIO_A = 0.6f;
    private static final float FACE_MARGIN_RATIO_B = 0.625f;
    /**
     * 裁剪上下 人脸上部分边距
     */
    private static final float TOP_MARGIN_RATIO = 4.0f * 0.325f;
    /**
     * 裁剪上下 人脸下部分边距
     */
    private static final float BOTTOM_MARGIN_RATIO = 4.0f * 0.425f;

    /**
     * 智能裁剪，使人脸处于画面中心位置
     * <p>
     * ！！！注意：需要缩放时此方法会回收原bitmap并重新创建新的bitmap返回，识别的拿需要重新取一次
     * <p>
     * 算法逻辑：
     * 1、高出的部分，
     * 人脸占屏幕高度小于 FACE_RATIO_MIN，有多余可裁剪空间，裁剪上下左右，使人脸居中。
     * 人脸占屏幕高度大于 FACE_RATIO_MIN，不裁剪。
     * 2、宽高都不小于960且接近1:1时，按比例缩放到960。
     * 3、否则限制宽度和高度在960*1280内，并裁掉高宽比超过4:3的部分
     */
    public static NativeBitmap cropToFace(final NativeBitmap input,
                                          MTFaceResult result) {
        //裁剪前的图高宽
        float oldW = input.getWidth();
        // oldW and oldH track the size of the working frame as cuts and scales are applied, not
        // the input size.
        float oldH = input.getHeight();
        // 第一阶段：预处理，定位人脸位置， 上下居中裁减原图，使人脸大约出现在画面中间。
        RectF fr = null;
        // Only the first face is used; any other faces do not affect the crop.
        if (result != null && result.faces != null && result.faces.length > 0) {
            fr = result.faces[0].faceBounds;
        }
        if (fr == null) {
            // With no face the input is returned untouched, so the caller keeps the same bitmap.
            return input;
        }
        //复制人脸坐标
        RectF face = new RectF(fr.left * input.getWidth(), fr.top * input.getHeight(), fr.right * input.getWidth(),
                fr.bottom * input.getHeight());

        // These four values add up the cut on each edge, measured in input pixels, even after a
        // scale is chosen.
        float topOrigin = 0;//裁剪上
        float leftOrigin = 0; //裁剪左
        float rightOrigin = 0;//裁剪右
        float bottomOrigin = 0;//裁剪底

        float ratio = face.height() / input.getHeight();//人脸占整个图片高的比例

        float faceX = face.centerX();//人脸中心位置


        Debug.e(TAG, ratio + "  人脸比例");


        //如果人脸占屏幕高度小于 FACE_RATIO_MIN，有多余可裁剪空间，裁剪上下，使其能容纳fd。
        if (ratio < FACE_RATIO_MIN) {
            /******************************************************
             *    人脸占屏幕高度小于 FACE_RATIO_MIN进行上下裁剪
             ******************************************************/

            float topCut = 0;
            float bottomCut = 0;

            // Above-face margin 1.3 face heights plus face plus below-face margin 1.7 face heights
            // makes a 4-face-height window. Example: height 2000, face 800..1000 (h=200):
            // topCut=800-260=540, bottomCut=2000-1000-340=660, leaving 800=4h.
            if (face.top >= face.height() * TOP_MARGIN_RATIO && oldH - face.bottom >= face.height() * BOTTOM_MARGIN_RATIO) {//人脸上下部分能居中居中裁减
                topCut = face.top - face.height() * TOP_MARGIN_RATIO;
                bottomCut = oldH - face.bottom - face.height() * BOTTOM_MARGIN_RATIO;
            } else if (face.top >= face.height() * TOP_MARGIN_RATIO) {//人脸上方有多余的像素
                //上方裁剪的像素量，减去下方距离不足的像素
                float toTopCut = face.height() * BOTTOM_MARGIN_RATIO - (oldH - face.bottom);
                // When room below is short, the shortfall is taken off the top cut, so the window
                // still totals 4 face heights and ends at the bottom edge; if neither side has
                // room, nothing is cut vertically.
                topCut = face.top - face.height() * TOP_MARGIN_RATIO - toTopCut;
            } else if (oldH - face.bottom >= face.height() * BOTTOM_MARGIN_RATIO) {//人脸下方有多余的像素
                //下方裁剪的像素量，减去上方距离不足的像素
                float toBottomCut = face.height() * TOP_MARGIN_RATIO - face.top;
                bottomCut = oldH - face.bottom - face.height() * BOTTOM_MARGIN_RATIO - toBottomCut;
            }
            topOrigin += topCut;
            bottomOrigin += bottomCut;
            // The face is not shifted here; that happens at the end of this block together with
            // the horizontal shift.
            oldH = oldH - topCut - bottomCut;


            //宽度能显示三个人脸
            float sw = Math.min(input.getWidth(), face.height() * 3);
            // If three face heights would not cover the face width, the full width is kept instead
            // of cutting into the face.
            if (sw <= face.width()) {
                sw = input.getWidth();
            }
            /******************************************************
             *    进行左右裁剪居中
             ******************************************************/
            //两边的裁剪值
            float leftCut = 0;
            float rightCut = 0;
            //人脸中心到裁剪框左边界的距离
            float faceBarrience = faceX - sw / 2.0f;

            // Centered crop when both halves fit; otherwise the window is pinned to the image edge
            // nearest the face. With width 1000, sw=600, faceX=200: the right branch runs and
            // rightCut=400.
            if (input.getWidth() - faceX >= sw / 2.0f && faceX >= sw / 2.0f) {//人脸两侧都有足够空间，居中裁剪
                leftCut = faceBarrience;
                rightCut = (input.getWidth() - faceX) - sw / 2.0f;
            } else if (input.getWidth() - faceX >= sw / 2.0f) {//人脸靠左，只裁右边
                rightCut = (input.getWidth() - sw);
            } else if (faceX >= sw / 2.0f) {
                leftCut = (input.getWidth() - sw);
            }
            leftOrigin += leftCut;
            rightOrigin += rightCut;
            oldW = oldW - leftCut - rightCut;
            // Moves the face into the coordinates of the cropped window so later steps measure
            // margins from the new edges.
            face.set(face.left - leftCut, face.top - topCut, face.right - leftCut, face.bottom - topCut);
            faceX = face.centerX();
        }

        /******************************************************
         *    宽高超过默认值2d进行拉伸*默认比列
         ******************************************************/
        float resizeRatio = 1.0f;//拉伸
        // Near-square images with both sides at least 960 scale so the shorter side becomes 960:
        // 2000x2040 gives max(0.48, 0.4706)=0.48, about 960x979. No cut is made in this branch.
        if (oldW >= MAX_WIDTH && oldH >= MAX_WIDTH && isNearlySquare(oldW, oldH)) {
            //1:1的比列
            float ratio1 = MAX_WIDTH / oldW;
            float ratio2 = MAX_WIDTH / oldH;
            resizeRatio = 1.0f * (ratio1 >= ratio2 ? ratio1 : ratio2);
            face.set(face.left * resizeRatio, face.top * resizeRatio, face.right * resizeRatio, face.bottom * resizeRatio);
            faceX = face.centerX();
        } else {
            // The larger of the two ratios is used, so only one side meets its cap: 1920x3000
            // gives max(0.5, 0.4267)=0.5, that is 960x1500, and the height is trimmed below.
            if (oldW > MAX_WIDTH && oldH > DEFAULT_SIZE) {
                float ratio1 = MAX_WIDTH / oldW;
                float ratio2 = DEFAULT_SIZE / oldH;
                resizeRatio = 1.0f * (ratio1 >= ratio2 ? ratio1 : ratio2);
                oldW *= resizeRatio;
                oldH *= resizeRatio;
                face.set(face.left * resizeRatio, face.top * resizeRatio, face.right * resizeRatio, face.bottom * resizeRatio);
                faceX = face.centerX();
            }


            /******************************************************
             *    默认值小于2d 宽度值进行边距化的拉伸
             ******************************************************/
            if (oldW > MAX_WIDTH) {
                //多余部分的像素
                float more = oldW - MAX_WIDTH;

                float leftExcess = face.left;
                float rightExcess = oldW - face.right;
                // The excess is split in proportion to the space on each side of the face, so the
                // face keeps its relative position. Example: more=220 with 300 and 800 beside the
                // face gives 60 and 160.
                float leftCut2 = (more * leftExcess) / (leftExcess + rightExcess);
                float rightCut2 = more - leftCut2;

                // Cuts are measured in the scaled frame; dividing by resizeRatio turns them back
                // into input pixels for the crop rectangle.
                leftOrigin += leftCut2 / resizeRatio;
                rightOrigin += rightCut2 / resizeRatio;
                oldW = oldW - leftCut2 - rightCut2;

                face.set(face.left - leftCut2, face.top, face.right - leftCut2, face.bottom);
                faceX = face.centerX();
            }

            /******************************************************
             *    默认值小于4d 高度边距化化进行上下边距的拉伸
             ******************************************************/
            if (oldH > MAX_HEIGHT) {
                //多余部分的像素
                float more = oldH - MAX_HEIGHT;

                float topExcess = face.top;
                float bottomExcess = oldH - face.bottom;
                float topCut2 = (more * topExcess) / (topExcess + bottomExcess);
                float bottomCut2 = more - topCut2;

                topOrigin += topCut2 / resizeRatio;
                bottomOrigin += bottomCut2 / resizeRatio;
                oldH = oldH - topCut2 - bottomCut2;

                face.set(face.left, face.top - topCut2, face.right, face.bottom - topCut2);
                faceX = face.centerX();
            }

            /******************************************************
             *    默认值小于4d 高度边距化进行上下边距的拉伸
             ******************************************************/
            float outmaxh = oldH / 4.0f;
            float outmaxw = oldW / 3.0f;
            //高宽比超过4:3时裁掉多余的高度
            if (outmaxh > outmaxw) {
                float ofh = oldH - (outmaxw * 4);//去掉减最大化居中后上下多余出的部分
                // The trim is dropped when the remaining 4:3 height would not exceed the face
                // height. Example: 600x1000 keeps 800 of height, so 200 is split between top and
                // bottom by the face margins.
                ofh = (oldH - ofh > face.height()) ? ofh : 0.0f;
                //多余部分的像素
                float topExcess = face.top;
                float bottomExcess = oldH - face.bottom;
                float topCut2 = (ofh * topExcess) / (topExcess + bottomExcess);
                float bottomCut2 = ofh - topCut2;

                topOrigin += topCut2 / resizeRatio;
                bottomOrigin += bottomCut2 / resizeRatio;

                face.set(face.left, face.top - topCut2, face.right, face.bottom - topCut2);
                faceX = face.centerX();
            }
        }

        // Nothing to cut or scale, so the input is returned as is and result is not touched.
        if (topOrigin == 0 && bottomOrigin == 0 && leftOrigin == 0 && rightOrigin == 0 && resizeRatio == 1.0f) {
            //不需要裁剪
            return input;
        }

        //----------------------------待裁减的额像素是原图的
        //裁剪上
        int newTop = (int) topOrigin;
        //裁剪左
        int newLeft = (int) leftOrigin;
        //裁剪右
        int newRight = (int) (input.getWidth() - rightOrigin);
        //裁剪底
        int newBottom = (int) (input.getHeight() - bottomOrigin);

        //原图裁剪区域
        Rect originCropRect = new Rect(newLeft, newTop, newRight, newBottom);

        //-----------------人脸坐标从结果空间转换到原图坐标空间-----------------

        // 裁剪区域换算为相对原图的 0..1 比例（normalizeFaces 按结果空间大小还原）

        RectF fr2 = new RectF(
                originCropRect.left / (float) input.getWidth(),
                originCropRect.top / (float) input.getHeight(),
                originCropRect.right / (float) input.getWidth(),
                originCropRect.bottom / (float) input.getHeight());

        //将裁剪区域限制在图片范围内
        fr2.left = Math.max(0, Math.min(1, fr2.left));
        // Each edge is clamped to 0..1 on its own before being passed to normalizeFaces.
        fr2.right = Math.max(0, Math.min(1, fr2.right));
        fr2.top = Math.max(0, Math.min(1, fr2.top));
        fr2.bottom = Math.max(0, Math.min(1, fr2.bottom));

        // The crop is made at input resolution before any scaling, which is why every edge value
        // was kept in input pixels.
        ImageEditProcessor.cut(input, originCropRect);
        FaceUtil.normalizeFaces(result, fr2);

        NativeBitmap bmp = input;

        // 需要缩放时，同步缩放人脸结果空间，缩放后回收原图
        if (resizeRatio != 1.0f) {
            // result.size is scaled by the same ratio as the bitmap, after truncating to int, so
            // face data matches the returned image size.
            result.size.width = (int) (result.size.width * resizeRatio);
            result.size.height = (int) (result.size.height * resizeRatio);
            // The scaled size is read from input after the cut call; the input is then recycled,
            // so callers must use only the returned bitmap.
            bmp = input.scale((int) (input.getWidth() * resizeRatio), (int) (input.getHeight() * resizeRatio));
            input.recycle();
        }
        return bmp;
    }

    /**
     * 1：1的比例大约在0.95--1.05间
     *
     * @param width  宽度
     * @param height 高度
     * @return 是否是相似的比例
     */
    private static boolean isNearlySquare(float width, float height) {
        // Example: 1000x1040 passes because 950 <= 1040 <= 1050, while 1000x1100 fails.
        return (width * 0.95f) <= height && (height <= width * 1.05f);

    }

    /**
     * 缩小到指定高宽
     */
    public static NativeBitmap scaleDownToLimit(final NativeBitmap input,
                                                MTFaceResult result) {
        final float maxSize = MAX_LONG_SIDE;
        float w = input.getWidth();
        float h = input.getHeight();

        // w becomes the longer side, so the cap applies to whichever side is larger.
        if (w < h) {
            w = h;
        }
        NativeBitmap output;
        if (w > maxSize) {
            // One ratio keeps the aspect: 2560x1920 gives R=0.5, that is 1280x960, and result.size
            // shrinks by the same ratio when result is present.
            float R = maxSize / w;
            if (result != null) {
                result.size.width = (int) (result.size.width * R);
                result.size.height = (int) (result.size.height * R);
            }
            output = input.scale((int) (input.getWidth() * R), (int) (input.getHeight() * R));
            // The input is recycled once scaled, so only the returned bitmap may be used; at or
            // below 1280 the same object is returned.
            input.recycle();

        } else {
            output = input;
        }
        return output;
    }
}
