/*
 * Static camera helpers that take captured JPEG bytes or bitmaps through decode, rotate, mirror,
 * crop and scale, and that query or store camera facts. decodeThumbnail and processPictureData
 * decode data, then hand the bitmap to processBitmap, which chains rotateBitmap, mirrorBitmap and
 * cropBitmap; with recycle set, each step frees its input, so the caller owns only the final
 * result. Camera counts come from Camera.getNumberOfCameras routed through the aspect's
 * around-call, using join-point descriptors built once in the static initializer. The camera2
 * hardware level is cached in a shared volatile field after the first successful read, and
 * per-facing orientation, sizes and the auto-mirror flag are read from or written to
 * CameraSettings.
 */
package com.renvozo.library.camera.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.camera.MTCamera;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class CameraUtils2 {

    /**
     * Boxed so that null means "not yet read"; set only after a successful camera2 query, so
     * failed or pre-Lollipop lookups are retried on later calls.
     */
    private static volatile Integer supportLevelCache;

    /**
     * Every return path pairs ANRTrace.methodEnter with methodExit using the same id, so any new
     * early return must call methodExit first.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxLength) {
        ANRTrace.methodEnter(44911);
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        // Doubles the sample size until both sides fit within maxLength. For example, 4000x3000
        // with maxLength 1000 goes 1, 2, 4, and stops at 4 because 1000x750 no longer exceeds the
        // limit.
        while (width / inSampleSize > maxLength || height / inSampleSize > maxLength) {
            inSampleSize *= 2;
        }
        ANRTrace.methodExit(44911);
        return inSampleSize;
    }

    /**
     * Returns null for a null or recycled bitmap or a null rect, and returns the input unchanged
     * only when the rect spans exactly 1 by 1 in normalized units.
     */
    @Nullable
    public static Bitmap cropBitmap(Bitmap original, RectF normalizedCropRect, boolean recycle) {
        ANRTrace.methodEnter(44907);
        if (original == null || original.isRecycled() || normalizedCropRect == null) {
            ANRTrace.methodExit(44907);
            return null;
        } else if (normalizedCropRect.width() == 1 && normalizedCropRect.height() == 1) {
            ANRTrace.methodExit(44907);
            return original;
        }
        final long start = System.currentTimeMillis();
        final int width = original.getWidth();
        final int height = original.getHeight();
        Bitmap outputBitmap;
        // Left and top are truncated, while width and height are rounded. For example, on a
        // 1000-pixel width, left 0.25 and width 0.5 give x 250 and cropWidth 500.
        int x = (int) (normalizedCropRect.left * width);
        int y = (int) (normalizedCropRect.top * height);
        int cropWidth = (int) (normalizedCropRect.width() * width + 0.5f);
        int cropHeight = (int) (normalizedCropRect.height() * height + 0.5f);
        // Rounding can push the crop one pixel past the edge, and createBitmap would throw, so the
        // size is clamped to the remaining width and height.
        if (x + cropWidth > width) {
            cropWidth = width - x;
        }
        if (y + cropHeight > height) {
            cropHeight = height - y;
        }
        outputBitmap = Bitmap.createBitmap(original, x, y, cropWidth, cropHeight);
        // Bitmap.createBitmap can return the source itself, so the original is recycled only when
        // a distinct bitmap came back.
        if (recycle && outputBitmap != original) {
            original.recycle();
        }
        if (ThrottledCameraLog.isDebug()) {
            final long end = System.currentTimeMillis();
            ThrottledCameraLog.log("MTCameraUtils",
                    "Crop bitmap: " + (end - start) + "ms");
        }
        ANRTrace.methodExit(44907);
        return outputBitmap;
    }

    /**
     * Despite the method name, this returns the image orientation that CameraSettings stores for
     * the given facing, or 0 when the context is null.
     */
    public static int getCameraIdByFacing(Context context, String facing) {
        ANRTrace.methodEnter(44901);
        int degrees = 0;
        if (context != null) {
            degrees = CameraSettings.getImageOrientation(context, facing);
        }

        ANRTrace.methodExit(44901);
        return degrees;
    }


    /**
     * The context is only null-checked and does not affect the count. A null context or any
     * exception from the aspect call yields 0.
     */
    public static int getCameraCount(Context context) {
        ANRTrace.methodEnter(44897);
        if (context == null) {
            ANRTrace.methodExit(44897);
            return 0;
        }
        int count;
        try {
            // Camera.getNumberOfCameras() 经由切面调用
            count = Conversions.intValue(MethodAspect.aspectOf().aroundMethodCall(new RotationAdvice(new Object[]{Factory.makeJP(cameraCountPointAlt, null, null)}).linkClosureAndJoinPoint(0)));
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }
        ANRTrace.methodExit(44897);
        return count;
    }

    /**
     * Returns Camera.getNumberOfCameras() directly; the JoinPoint argument is not read.
     */
    static final int adviceCountCameras(JoinPoint joinPoint) {
        ANRTrace.methodEnter(44915);
        int numberOfCameras = Camera.getNumberOfCameras();
        ANRTrace.methodExit(44915);
        return numberOfCameras;
    }

    /**
     * Same body as adviceCountCameras, kept under a separate id; the JoinPoint argument is not
     * read.
     */
    static final int adviceCountCamerasAlt(JoinPoint joinPoint) {
        ANRTrace.methodEnter(44916);
        int numberOfCameras = Camera.getNumberOfCameras();
        ANRTrace.methodExit(44916);
        return numberOfCameras;
    }

    /**
     * Builds, without starting, an intent for the system details page of this app's package. The
     * context must be non-null.
     */
    public static Intent createAppSettingsIntent(Context context) {
        ANRTrace.methodEnter(44893);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        ANRTrace.methodExit(44893);
        return intent;
    }

    /**
     * Returns the INFO_SUPPORTED_HARDWARE_LEVEL of the first listed camera id, or -1 when the API
     * level is below Lollipop, no ids exist or the query throws.
     */
    public static int getCameraSupportLevel(Context context) {
        ANRTrace.methodEnter(44912);
        if (supportLevelCache != null) {
            ANRTrace.methodExit(44912);
            return supportLevelCache;
        }
        int supportLevel = -1;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CameraManager manager = (CameraManager)
                        context.getSystemService(Context.CAMERA_SERVICE);

                String[] cameraIds = manager.getCameraIdList();
                if (null != cameraIds && cameraIds.length > 0) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraIds[0]);
                    // Only the first camera id is inspected, so the result describes that single
                    // camera, not the device as a whole.
                    supportLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    supportLevelCache = supportLevel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (AssertionError e) {
            e.printStackTrace();
        }

        ANRTrace.methodExit(44912);
        return supportLevel;
    }

    /**
     * Returns the picture sizes CameraSettings stored for the facing, as FrameInfo entries, or
     * null when the context is null or nothing is stored.
     */
    @Nullable
    public static List<MTCamera.FrameInfo> getFacingCameraParams(Context context, String facing) {
        ANRTrace.methodEnter(44895);
        List<MTCamera.FrameInfo> pictureSizeList = null;
        if (context != null) {
            pictureSizeList = CameraSettings.getSupportedPictureSizes(context, facing);
        }
        ANRTrace.methodExit(44895);
        return pictureSizeList;
    }

    /**
     * Returns the preview sizes CameraSettings stored for the facing, or null when the context is
     * null or nothing is stored.
     */
    @Nullable
    public static List<MTCamera.PictureInfo> getFacingCameraSizes(Context context, String facing) {
        ANRTrace.methodEnter(44896);
        List<MTCamera.PictureInfo> previewSizeList = null;
        if (context != null) {
            previewSizeList = CameraSettings.getSupportedPreviewSizes(context, facing);
        }
        ANRTrace.methodExit(44896);
        return previewSizeList;
    }

    // 以后不要再调用
    @Deprecated
    @Nullable
    public static List<MTCamera.PictureInfo> getPreviewSizesByFacing(Context context, String facing, Class clazz) {
        ANRTrace.methodEnter(44896);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ANRTrace.methodExit(44896);
            return null;
        }
        try {
            int numberOfCameras = Conversions.intValue(MethodAspect.aspectOf().aroundMethodCall(new OrientationAdvice(new Object[]{Factory.makeJP(cameraCountPoint, null, null)}).linkClosureAndJoinPoint(0)));
            // Only the exact string "BACK_FACING" selects back cameras (facing 0); any other
            // value, null included, selects front cameras (facing 1).
            boolean backCamera = "BACK_FACING".equals(facing);

            // 依次尝试朝向相符的摄像头，取第一个能读到参数的
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing != (backCamera ? 0 : 1)) {
                    continue;
                }

                // A camera another client holds makes open throw, and the outer catch then returns
                // null without trying the remaining cameras.
                Camera camera = Camera.open(i);
                if (camera == null) {
                    continue;
                }

                List<MTCamera.PictureInfo> previewSizes = null;
                try {
                    Camera.Parameters parameters;
                    parameters = camera.getParameters();
                    if (parameters != null) {
                        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
                        previewSizes = new ArrayList<>();
                        for (Camera.Size size : sizes) {
                            previewSizes.add(new MTCamera.PictureInfo(size.width, size.height));
                        }
                    }
                } finally {
                    // Released in finally so the device is freed even if reading the parameters
                    // throws.
                    camera.release();
                }

                if (previewSizes != null) {
                    ANRTrace.methodExit(44896);
                    return previewSizes;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.methodExit(44896);
        return null;
    }

    /**
     * Starts the app details settings screen from the activity, building the same intent as
     * createAppSettingsIntent.
     */
    public static void openAppSettings(Activity activity) {
        ANRTrace.methodEnter(44894);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        ANRTrace.methodExit(44894);
    }

    /**
     * True when getCameraCount reports at least one camera, so a null context or a failed count
     * gives false.
     */
    public static boolean hasCamera(Context context) {
        ANRTrace.methodEnter(44899);
        boolean c = getCameraCount(context) >= 1;
        ANRTrace.methodExit(44899);
        return c;
    }

    /**
     * True when one of the device's cameras faces the user; false with a null context or when a
     * camera's info cannot be read.
     */
    public static boolean hasFrontFacingCamera(Context context) {
        // One CameraInfo is reused for every index, and a camera whose info throws is skipped
        // instead of ending the scan.
        int count = getCameraCount(context);
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            try {
                Camera.getCameraInfo(i, info);
            } catch (RuntimeException e) {
                continue;
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for two or more cameras by count alone; the facing of each camera is not checked.
     */
    public static boolean hasDualCamera(Context context) {
        ANRTrace.methodEnter(44900);
        boolean c = getCameraCount(context) >= 2;
        ANRTrace.methodExit(44900);
        return c;
    }

    /**
     * Despite the method name, this returns the stored auto-mirror flag from CameraSettings, or
     * false for a null context.
     */
    public static boolean hasCameraFeature(Context context) {
        ANRTrace.methodEnter(44904);
        boolean autoMirrored = false;
        if (context != null) {
            autoMirrored = CameraSettings.isAutoMirror(context);
        }
        ANRTrace.methodExit(44904);
        return autoMirrored;
    }

    /**
     * Same count rule as hasDualCamera: true when getCameraCount reports two or more.
     */
    public static boolean hasDualCameraSupport(Context context) {
        ANRTrace.methodEnter(44898);
        boolean c = getCameraCount(context) >= 2;
        ANRTrace.methodExit(44898);
        return c;
    }


    /**
     * 是否支持camera2 full支持
     *
     * @return 是否硬件级别支持全功能camera2
     */
    public static boolean isHardwareLevelSupported(Context context) {
        // Stays false below Android O, so the cached camera2 level is consulted only from O
        // upward.
        ANRTrace.methodEnter(44913);
        boolean isSupport = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int supportLevel = CameraUtils2.getCameraSupportLevel(context);
            // FULL and LEVEL_3 count as supported. LIMITED, LEGACY and the -1 failure value leave
            // the result false.
            if (supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
                isSupport = true;
            } else if (supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) {
                //default is not support
                isSupport = false;
            } else if (supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
                isSupport = true;
            } else if (supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                isSupport = false;
            }

            // 华为机型的 LIMITED 级别也视为支持
            if (supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED && "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                isSupport = true;
            }

            if (ThrottledCameraLog.isDebug()) {
                ThrottledCameraLog.log("CameraInfo", "camera supportLevel = " + supportLevel + " isSupport:" + isSupport + " MANUFACTURER:" + Build.MANUFACTURER);
            }
        }
        ANRTrace.methodExit(44913);
        return isSupport;
    }

    /**
     * Returns null for a null or recycled input. On OutOfMemoryError it also returns null and
     * leaves the original unrecycled, whatever the recycle flag says.
     */
    public static Bitmap mirrorBitmap(Bitmap original, boolean recycle) {
        ANRTrace.methodEnter(44905);
        Bitmap mirrored = null;
        if (original != null && !original.isRecycled()) {
        } else {
            ANRTrace.methodExit(44905);
            return null;
        }
        final long start = System.currentTimeMillis();
        try {
            Matrix matrix = new Matrix();
            // A horizontal scale of -1 flips the image left to right, and createBitmap shifts the
            // result back into positive coordinates.
            matrix.preScale(-1, 1);
            mirrored = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
            if (recycle && mirrored != original) {
                original.recycle();

            }
        } catch (OutOfMemoryError error) {
            if (ThrottledCameraLog.isDebug()) {
                ThrottledCameraLog.warn("CameraUtils", "mirror oom");
            }
        } finally {
            if (ThrottledCameraLog.isDebug()) {
                final long end = System.currentTimeMillis();
                ThrottledCameraLog.log("MTCameraUtils",
                        "Mirror bitmap: " + (end - start) + "ms");
            }
        }
        ANRTrace.methodExit(44905);
        return mirrored;
    }

    /**
     * Rotation, mirroring and cropping run in that order, and the crop rect is in the coordinates
     * of the rotated, mirrored image, not of the source.
     */
    @Nullable
    public static Bitmap processBitmap(Bitmap original, int rotation,
                                       boolean mirror, RectF normalizedCropRect, boolean recycle) {
        ANRTrace.methodEnter(44909);
        if (original != null && !original.isRecycled()) {
        } else {
            ANRTrace.methodExit(44909);
            return null;
        }
        final int cameraRotation = rotation;
        Bitmap result = null;
        try {
            // When rotation fails it returns null; mirrorBitmap and cropBitmap then also return
            // null, so the chain ends with null instead of throwing.
            Bitmap rotated = rotateBitmap(original, cameraRotation, recycle);
            Bitmap rotatedAndMirrored = rotated;
            if (mirror) {
                // With recycle set and rotation 0, rotated is the original itself, so this step
                // may recycle the caller's bitmap.
                rotatedAndMirrored = mirrorBitmap(rotated, recycle);
            }
            result = cropBitmap(rotatedAndMirrored, normalizedCropRect, recycle);
        } catch (Exception e) {
            e.printStackTrace();
            ANRTrace.methodExit(44909);
            return null;
        }
        ANRTrace.methodExit(44909);
        return result;
    }

    /**
     * The decoded bitmap is private to this call, so it is processed with recycle true, freeing
     * every intermediate bitmap. When decoding fails, processBitmap receives null and the result
     * is null.
     */
    @Nullable
    public static Bitmap processPictureData(MTCamera.CameraParams cameraParams) {
        ANRTrace.methodEnter(44909);
        byte[] pictureData = cameraParams.data;

        //解码图片
        Bitmap original = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
        Bitmap bitmap = processBitmap(original, cameraParams.rotation,
                cameraParams.mirror, cameraParams.cropRect, true);
        ANRTrace.methodExit(44909);
        return bitmap;
    }

    /**
     * Decodes in two passes: the first reads only the bounds, so the full image is never
     * allocated, and the second decodes at the power-of-two sample size. For example, 4000x3000
     * with maxThumbnailEdge 1000 decodes at sample size 4, about 1000x750, before rotating,
     * mirroring and cropping.
     */
    @Nullable
    public static Bitmap decodeThumbnail(byte[] pictureData, int maxThumbnailEdge,
                                         int rotation, boolean mirror, RectF normalizedCropRect) {
        ANRTrace.methodEnter(44910);
        Bitmap bitmap;
        final long start = System.currentTimeMillis();
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length, opts);
            opts.inSampleSize = calculateInSampleSize(opts, maxThumbnailEdge);
            // Must be reset before the second pass; otherwise decodeByteArray would again return
            // only bounds and no bitmap.
            opts.inJustDecodeBounds = false;
            Bitmap decoded = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length, opts);

            if (ThrottledCameraLog.isDebug()) {
                final long end = System.currentTimeMillis();
                ThrottledCameraLog.log("MTCameraUtils",
                        "Decode bitmap: " + (end - start) + "ms");
            }
            bitmap = processBitmap(decoded, rotation, mirror, normalizedCropRect, true);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            // Logs the whole thumbnail time, from the first decode through processing, even when
            // an exception occurred.
            if (ThrottledCameraLog.isDebug()) {
                final long end = System.currentTimeMillis();
                ThrottledCameraLog.log("MTCameraUtils",
                        "Process thumbnail bitmap: " + (end - start) + "ms");
            }
        }
        ANRTrace.methodExit(44910);
        return bitmap;
    }

    /**
     * An angle of exactly 0 returns the input unchanged. Any other angle is applied in degrees,
     * and the output canvas grows to hold the rotated image; for example, 90 degrees turns
     * 4000x3000 into 3000x4000.
     */
    @Nullable
    public static Bitmap rotateBitmap(Bitmap original, float angle, boolean recycle) {
        ANRTrace.methodEnter(44906);
        if (original == null || original.isRecycled()) {
            ANRTrace.methodExit(44906);
            return null;
        } else if (angle == 0F) {
            ANRTrace.methodExit(44906);
            return original;
        }
        final long start = System.currentTimeMillis();

        Bitmap decorated = null;
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            decorated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
            if (recycle && decorated != original) {
                original.recycle();

            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            if (ThrottledCameraLog.isDebug()) {
                ThrottledCameraLog.warn("MTCameraUtils",
                        "Failed to rotate bitmap: " + error.getMessage());
            }
        } finally {
            if (ThrottledCameraLog.isDebug()) {
                final long end = System.currentTimeMillis();
                ThrottledCameraLog.log("MTCameraUtils",
                        "Rotate bitmap: " + (end - start) + "ms");
            }
        }
        ANRTrace.methodExit(44906);
        return decorated;
    }

    /**
     * Scales only when the source and target aspect ratios are exactly equal as floats; otherwise
     * the original comes back unscaled. For example, 2000x1000 to 1000x500 gives ratio 2 for both
     * and scale 0.5.
     */
    @Nullable
    public static Bitmap scaleBitmap(Bitmap original, int surfaceWidth, int surfaceHeight, boolean recycle) {
        ANRTrace.methodEnter(44908);
        if (original == null || original.isRecycled()) {
            ANRTrace.methodExit(44908);
            return null;
        } else if (surfaceWidth == 0 && surfaceHeight == 0) {
            ANRTrace.methodExit(44908);
            return original;
        }

        Bitmap outputBitmap = null;

        final int originWidth = original.getWidth();
        final int originHeight = original.getHeight();

        float ratioSrc = originWidth * 1.0F / originHeight;
        float ratioTarget = surfaceWidth * 1.0F / surfaceHeight;

        if (ratioSrc != ratioTarget) {
            ANRTrace.methodExit(44908);
            return original;
        }

        // Width alone drives the scale, which is valid only because the equal ratios make the
        // height factor the same.
        float scale = 1.0F * surfaceWidth / originWidth;

        final long start = System.currentTimeMillis();
        try {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            outputBitmap = Bitmap.createBitmap(original, 0, 0, originWidth, originHeight, matrix, true);

            if (recycle && outputBitmap != original) {
                original.recycle();
            }

        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            if (ThrottledCameraLog.isDebug()) {
                ThrottledCameraLog.warn("MTCameraUtils",
                        "Failed to scale bitmap: " + error.getMessage());
            }
        } finally {
            if (ThrottledCameraLog.isDebug()) {
                final long end = System.currentTimeMillis();
                ThrottledCameraLog.log("MTCameraUtils",
                        "scale bitmap: " + (end - start) + "ms");
            }
        }
        ANRTrace.methodExit(44908);
        return outputBitmap;
    }

    /**
     * Stores the image orientation for the facing in CameraSettings, where getCameraIdByFacing
     * reads it back. A null context makes this a no-op.
     */
    public static void setCameraParam(Context context, String facing, int orientation) {
        ANRTrace.methodEnter(44902);
        if (context == null) {
            ANRTrace.methodExit(44902);
            return;
        }
        CameraSettings.setImageOrientation(context, facing, orientation);
        ANRTrace.methodExit(44902);
    }

    /**
     * Stores the auto-mirror flag that hasCameraFeature reads back. A null context makes this a
     * no-op.
     */
    public static void setCameraFlag(Context context, boolean autoMirrored) {
        ANRTrace.methodEnter(44903);
        if (context == null) {
            ANRTrace.methodExit(44903);
            return;
        }
        CameraSettings.setAutoMirror(context, autoMirrored);
        ANRTrace.methodExit(44903);
    }

    /**
     * Builds the static join-point parts that describe a call to Camera.getNumberOfCameras
     * returning int. getCameraCount and getPreviewSizesByFacing pass these to the aspect's
     * around-call.
     */
    private static void initJoinPoints() {
        ANRTrace.methodEnter(44917);
        Factory factory = new Factory("<Unknown>", CameraUtils2.class);
        cameraCountPoint = factory.makeSJP("method-call", factory.makeMethodSig("109", "getNumberOfCameras", "android.hardware.Camera", "", "", "", "int"), 0);
        cameraCountPointAlt = factory.makeSJP("method-call", factory.makeMethodSig("109", "getNumberOfCameras", "android.hardware.Camera", "", "", "", "int"), 0);
        ANRTrace.methodExit(44917);
    }

    static {
        // Static initialization runs in textual order, so these join points are set before any
        // static method can use them.
        ANRTrace.methodEnter(44914);
        initJoinPoints();
        ANRTrace.methodExit(44914);
    }

    /**
     * Set only by initJoinPoints from the static block above. Giving this declaration an
     * initializer would overwrite that value, because the declaration comes after the block.
     */
    private static JoinPoint.StaticPart cameraCountPoint;
    /**
     * Separate descriptor used by getCameraCount, built the same way as cameraCountPoint.
     */
    private static JoinPoint.StaticPart cameraCountPointAlt;
}
