/*
 * Turns captured selfie data into a size-limited native bitmap and offers face point detection and
 * face box scaling. getSelfieBitmap picks one of three sources: an album file, the camera JPEG
 * bytes cropped by BitmapCropper, or an in-memory screenshot. The camera and screenshot branches
 * cap the longer side at containerSize. The detection helpers return null when there is no face
 * data or no faces.
 */
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.elrovio.camera.animation.BitmapCropper;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;

public class SelfieEffectUtils {

    public static final String TAG = "SelfieCppEffectUtils";

    public static final int ZERO = 0;

    /**
     * 根据拍摄数据生成不超过 containerSize 的 NativeBitmap
     */
    public static NativeBitmap getSelfieBitmap(@NonNull SelfiePhotoData selfiePhotoData, int containerSize) {
        NativeBitmap nativeBitmap = null;
        // A missing album file falls through to the final return and yields null.
        if (selfiePhotoData.isFromAlbum()) {
            // 读取相册图片
            if (com.renvozo.library.storage.FileUtils.fileExists(selfiePhotoData.getAlbumPhotoPath())) {
                return BitmapUtils.loadNativeBitmapFromFile(selfiePhotoData.getAlbumPhotoPath(),containerSize, true, false);
            }
        } else if (!selfiePhotoData.isScreenShot()) {
            // 裁剪相机Jpeg图
            Debug.warn(TAG, "相机Jpeg尺寸：" + selfiePhotoData.getWidth() + "x" + selfiePhotoData.getHeight());
            // Capped at 1 so small photos are never enlarged. For example, a 4000x3000 JPEG with
            // containerSize 1080 gives 1080/4000 = 0.27.
            float scale = Math.min(
                    containerSize / (float) Math.max(selfiePhotoData.getHeight(), selfiePhotoData.getWidth()), 1.0f);
            return BitmapCropper.cropScaledBitmap(selfiePhotoData.getX(), selfiePhotoData.getY(), selfiePhotoData.getWidth(),
                    selfiePhotoData.getHeight(), selfiePhotoData.mTakePictureRatio, selfiePhotoData.getExif(), selfiePhotoData
                            .getScreenOrientation(), selfiePhotoData.getData(), scale);
        } else {
            Bitmap screenShotBitmap = selfiePhotoData.getScreenShotBitmap();
            if (screenShotBitmap != null) {
                // Uses the same cap: a 1440x720 screenshot with containerSize 1080 scales by 0.75
                // to a 1080x540 native bitmap, which is then filled from the screenshot.
                float scale = Math.min(1.0f,
                        containerSize / (float) Math.max(screenShotBitmap.getWidth(), screenShotBitmap.getHeight()));
                nativeBitmap = NativeBitmap.createBitmap(Math.round(screenShotBitmap.getWidth() * scale),
                        Math.round(screenShotBitmap.getHeight() * scale));
                NativeBitmap.drawBitmap(screenShotBitmap, nativeBitmap);
                return nativeBitmap;
            }
        }
        return null;
    }

    /**
     * InterPoint is created and run only when at least one face was found, so callers must handle
     * a null result.
     */
    public static InterPoint detectFacePoints(Bitmap bitmap, FaceData faceData) {
        InterPoint interPoint = null;
        if (faceData != null && faceData.getFaceCount() > 0) {
            interPoint = new InterPoint();
            interPoint.run(bitmap, faceData);
        }
        return interPoint;
    }

    /**
     * Works like detectFacePoints but takes a native bitmap.
     */
    public static InterPoint detectFacePointsNative(NativeBitmap bitmap, FaceData faceData) {
        InterPoint interPoint = null;
        if (faceData != null && faceData.getFaceCount() > 0) {
            interPoint = new InterPoint();
            interPoint.run(bitmap, faceData);
        }
        return interPoint;
    }

    /**
     * Treats each RectF as fractions of the container and multiplies by its size; for example,
     * left 0.25 with width 1080 becomes 270. A null list returns null, and an empty list returns
     * an empty list.
     */
    public static ArrayList<Rect> scaleFaceRects(ArrayList<RectF> faceRects, int containerWidth, int containerHeight) {
        if (faceRects == null) return null ;
        ArrayList<Rect> scaledFaceRects = new ArrayList<>();
        for (RectF faceRect : faceRects) {
            Rect scaledFaceRect = new Rect();
            scaledFaceRect.left = Math.round(faceRect.left * containerWidth);
            scaledFaceRect.top = Math.round(faceRect.top * containerHeight);
            scaledFaceRect.right = Math.round(faceRect.right * containerWidth);
            scaledFaceRect.bottom = Math.round(faceRect.bottom * containerHeight);
            scaledFaceRects.add(scaledFaceRect);
            Debug.warn(TAG, "预览人脸框：" + scaledFaceRect);
        }
        return scaledFaceRects;
    }
}
