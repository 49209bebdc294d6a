/*
 * Runs a fixed face-shape pass on a NativeBitmap: builds an InterPoint from the image and face
 * data, enlarges the eyes, then slims the face, each at factor 0.5. Only the slimming result is
 * returned, since the eye-zoom result is not kept.
 */
package com.renvozo.core.processor;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

/**
 * 脸型美化(总入口)，一键式脸型美化流程：自动大眼后自动瘦脸
 */
public class FaceShapeBeautyProcessor extends NativeBaseClass {

    /**
     * 脸型美化(总入口)
     * @param image 传入图像
     * @param faceData 人脸信息
     */
    public static boolean faceShapeBeauty(NativeBitmap image, FaceData faceData) {
        ANRTrace.e(47977);
        if (image == null) {
            NDebug.i(NDebug.TAG, "effectcore faceShapeBeauty bitmap is null.");
            ANRTrace.a(47977);
            return false;
        }
        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;
        // With null faceData or zero faces the block is skipped, false is returned, and the timing
        // line is still logged.
        if (image != null && faceData != null && faceData.getFaceCount() > 0) {
            InterPoint nativeInterPoint = new InterPoint();
            // run is called before the InterPoint is passed to both steps, so the eye and face
            // steps share one points object.
            nativeInterPoint.run(image, faceData);

            // AutoZoomEye : BEG
            EyeZoomProcessor.autoZoomEye(image, nativeInterPoint, 0.5f);
            // AutoZoomEye : END

            // SlimFace : BEG
            isSuccess = FaceSlimProcessor.autoSlimFace(image, nativeInterPoint, 0.5f);
            // SlimFace : END
        }
        long endTime = System.currentTimeMillis();
        NDebug.i(NDebug.TAG, "effectcore " + "faceShapeBeauty" + "(" + image.getWidth() + "*" + image.getHeight() + ")" + " use" + (endTime - startTime) + " ms");
        ANRTrace.a(47977);
        return isSuccess;
    }
}
