/*
 * Runs a guided back-camera capture. It installs an anchor matcher, turns a captured frame into an
 * upright preview whose width matches the shorter screen side, and runs anchor detection on that
 * preview. Results, live match flags, save outcomes and photo counts reach the screen through
 * LiveData. Every LiveData update uses postValue, so callbacks and worker tasks can publish from
 * any thread. previewBitmap, facePoints and savedPath are shared between capture, detection
 * callbacks and getters. createExtraFeature must have run before a capture can be detected; until
 * then a capture posts null.
 */
package com.elrovio.helpcapture;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.autocamera.SimpleCameraViewModel;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ImageSaver;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public class HelpSelfieViewModel extends SimpleCameraViewModel {

    private final static String CONFIG_PATH = "facelift/facelift_config_ar.plist";
    private final static String RES_PATH = "facelift/res";

    private final static int DEFAULT_SIZE = 1048;
    private final static int MAX_COUNT = 100;
    private List<PointF> facePoints = new ArrayList<>();
    private Filter filter;
    private Matrix rotateMatrix = new Matrix();
    private Bitmap previewBitmap;

    /**
     * Capture result for the screen; it is null when the frame is unusable, no matcher exists or
     * no anchors were found.
     */
    private MutableLiveData<SelfieCaptureResult> resultLiveData = new MutableLiveData<>();
    private MutableLiveData<String> latestPhotoLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
    /**
     * Per-anchor match flags, posted as they arrive from the matcher.
     */
    private MutableLiveData<boolean[]> flagsLiveData = new MutableLiveData<>();
    private MutableLiveData<String> saveResultLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> switchLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> countLiveData = new MutableLiveData<>();


    /**
     * Path of the first image saved successfully; later saves do not replace it.
     */
    private String savedPath;
    private AnchorManager cameraController;
    /**
     * Scratch arrays reused by alignViewToRotation, so a call allocates nothing.
     */
    private float[] mappedPoint = new float[2];
    private float[] centerPoint = new float[2];

    public HelpSelfieViewModel(@NonNull Application application) {
        super(application);

    }

    private void postFlagsValue(boolean[] checks) {
        ANRTrace.e(31981);
        flagsLiveData.postValue(checks);
        ANRTrace.a(31981);
    }

    /**
     * Runs as the detection callback. For a non-empty list it logs success, replaces facePoints
     * with a copy of the points and posts a result built from the current previewBitmap and the
     * frame's rotation. For a null or empty list it logs failure and posts null.
     */
    private void publishFaceResult(FrameResult frameResult, List<PointF> points) {
        ANRTrace.e(31982);
        AnalyticsAgent2.logSingleParamEvent("handover_pre_creat_point_status", "状态", points != null && points.size() > 0 ? "成功" : "失败");
        if (points != null && points.size() > 0) {
            facePoints.clear();
            facePoints.addAll(points);
            resultLiveData.postValue(new SelfieCaptureResult(previewBitmap, frameResult.getRotation(), points));

        } else {
            resultLiveData.postValue(null);
        }
        ANRTrace.a(31982);
    }


    @Override
    protected com.renvozo.library.camera.extension.ExtraFeature createExtraFeature() {
        ANRTrace.e(31980);
        // The matcher is kept so processCapturedFrame and setCameraEnabled can reach it; its match
        // flags go to flagsLiveData through CameraStateCallback.
        cameraController = new AnchorManager();
        cameraController.setMatchCallback(new CameraStateCallback(this));
        com.renvozo.library.camera.extension.ExtraFeature cameraController1 = this.cameraController;
        ANRTrace.a(31980);
        return cameraController1;
    }


    /**
     * Rotates the view's centre by degree about the point (viewWidth, viewHeight), applies the
     * displacement as translation, then turns the view itself. Example: with pivot 500,500, centre
     * 100,200 and degree 180, the centre maps to 900,800, so the translation is 800,600.
     */
    public void alignViewToRotation(View view, float viewWidth, float viewHeight, double degree, int rotation, boolean mirror) {
        ANRTrace.e(31973);
        rotateMatrix.reset();
        // 通过旋转，调整该view的位置
        rotateMatrix.postRotate((float) degree, viewWidth, viewHeight);
        centerPoint[0] = (view.getLeft() + view.getRight()) / 2f;
        centerPoint[1] = (view.getTop() + view.getBottom()) / 2f;
        rotateMatrix.mapPoints(mappedPoint, centerPoint);
        mappedPoint[0] -= centerPoint[0];
        mappedPoint[1] -= centerPoint[1];

        // 90 and 270 become -90 and 90, the same turn that processCapturedFrame and rotateView
        // apply.
        int rot = rotation;
        if (rotation == 90 || rotation == 270) {
            rot -= 180;
        }
        // With mirror at 90 or 270, only three quarters of the horizontal shift is used, so 800 in
        // the example becomes 600.
        if (mirror && (rotation == 90 || rotation == 270)) {
            view.setTranslationX(mappedPoint[0] * 3f / 4f);
        } else {
            view.setTranslationX(mappedPoint[0]);
        }

        view.setTranslationY(mappedPoint[1]);
        view.setRotation(rot);

        ANRTrace.a(31973);
    }

    public MutableLiveData<boolean[]> getFlagsLiveData() {
        ANRTrace.e(31965);
        MutableLiveData<boolean[]> flagsLiveData1 = flagsLiveData;
        ANRTrace.a(31965);
        return flagsLiveData1;
    }

    /**
     * Converts atan2(angleAbs, angle) to degrees and derives a view angle from it only for
     * rotations 90 and 270; any other rotation is returned unchanged. Example: atan2(1, 1) gives
     * 45. Rotation 90 then yields -90 without mirror and 2*45-180 = -90 with it, while rotation
     * 270 yields 90 either way.
     */
    public double computeRotationAngle(double angleAbs, double angle, int rotation, boolean mirror) {
        ANRTrace.e(31975);
        double degree = Math.atan2(angleAbs, angle) * 180 / Math.PI;
        switch (rotation) {
            case 90:
                double r1 = ((mirror ? 1 : -1) * degree * 2f - (mirror ? 180f : 0));
                ANRTrace.a(31975);
                return r1;
            case 270:
                double r2 = mirror ? 180 - 2 * degree : 2 * degree;
                ANRTrace.a(31975);
                return r2;
            default:
                double r3 = rotation;
                ANRTrace.a(31975);
                return r3;
        }
    }

    @Override
    protected ConfigProvider createConfigProvider() {
        ANRTrace.e(31979);
        // Opens the back camera by default with flash off, whatever the switchable and video flags
        // say.
        ConfigProvider configProvider = new ConfigProvider() {
            @Override
            protected String configDefaultFacing(boolean switchable, boolean video) {
                ANRTrace.e(29582);
                ANRTrace.a(29582);
                return "BACK_FACING";
            }

            @Override
            public String getFlashMode(@NonNull MTCamera.CameraInfo cameraInfo) {
                ANRTrace.e(29583);
                ANRTrace.a(29583);
                return "off";
            }
        };
        ANRTrace.a(31979);
        return configProvider;
    }


    public MutableLiveData<SelfieCaptureResult> getResultLiveData() {
        ANRTrace.e(31962);
        MutableLiveData<SelfieCaptureResult> resultLiveData1 = resultLiveData;
        ANRTrace.a(31962);
        return resultLiveData1;
    }

    public List<PointF> getFacePoints() {
        ANRTrace.e(31969);
        List<PointF> facePoints1 = facePoints;
        ANRTrace.a(31969);
        return facePoints1;
    }

    public Bitmap getPreviewBitmap() {
        ANRTrace.e(31970);
        Bitmap previewBitmap1 = previewBitmap;
        ANRTrace.a(31970);
        return previewBitmap1;
    }

    public String getSavedPath() {
        ANRTrace.e(31971);
        String savedPath1 = savedPath;
        ANRTrace.a(31971);
        return savedPath1;
    }

    public MutableLiveData<Boolean> getSwitchLiveData() {
        ANRTrace.e(31966);
        MutableLiveData<Boolean> switchLiveData1 = switchLiveData;
        ANRTrace.a(31966);
        return switchLiveData1;
    }


    public MutableLiveData<String> getLatestPhotoLiveData() {
        ANRTrace.e(31968);
        MutableLiveData<String> latestPhotoLiveData1 = latestPhotoLiveData;
        ANRTrace.a(31968);
        return latestPhotoLiveData1;
    }

    public MutableLiveData<String> getSaveResultLiveData() {
        ANRTrace.e(31964);
        MutableLiveData<String> saveResultLiveData1 = saveResultLiveData;
        ANRTrace.a(31964);
        return saveResultLiveData1;
    }

    public MutableLiveData<Integer> getCountLiveData() {
        ANRTrace.e(31967);
        MutableLiveData<Integer> countLiveData1 = countLiveData;
        ANRTrace.a(31967);
        return countLiveData1;
    }

    public MutableLiveData<Boolean> getReadyLiveData() {
        ANRTrace.e(31961);
        MutableLiveData<Boolean> readyLiveData1 = readyLiveData;
        ANRTrace.a(31961);
        return readyLiveData1;
    }


    public void updateFlags(boolean[] checks) {
        postFlagsValue(checks);
    }


    public void updateFaceResult(FrameResult frameResult, List<PointF> points) {
        publishFaceResult(frameResult, points);
    }

    /**
     * Posts null for a missing frame or an invalid bitmap. Otherwise it builds an upright preview
     * and sets the anchor radius from it. It then starts detection, whose outcome arrives later
     * through FrameResultCallback.
     */
    void processCapturedFrame(FrameResult result) {
        ANRTrace.e(31978);
        if (result == null || !com.renvozo.library.image.bitmap.BitmapUtil.isValid(result.getProcessedBitmap())) {
            resultLiveData.postValue(null);
        } else {
            AnalyticsAgent2.logSimpleEvent("handover_pre_creat_point_clk");
            // A mutable ARGB_8888 copy is kept so the preview does not depend on the frame's
            // processed bitmap. It is also what gets published in SelfieCaptureResult.
            previewBitmap = result.getProcessedBitmap().copy(Bitmap.Config.ARGB_8888, true);
            int rotation = result.getRotation();
            int height = previewBitmap.getHeight();
            int width = previewBitmap.getWidth();
            Matrix postMatrix = new Matrix();
            boolean needTransform = false;
            // At 90 and 270 the original height becomes the width after the turn, so the scale is
            // taken from height; either way the final width equals the shorter screen side.
            // Example: a 1440 x 1080 frame at 90 on a 720-pixel side gets scale 720/1080 ≈ 0.667
            // and ends as 720 x 960.
            boolean scaleSquare = result.getRotation() == 90 || result.getRotation() == 270;
            float scale = scaleSquare ? (com.renvozo.library.device2.DeviceUtils.getMinScreenSide() * 1f / height) : (com.renvozo.library.device2.DeviceUtils.getMinScreenSide() * 1f / width);

            if (result.getRotation() == 90 || result.getRotation() == 270) {
                // Turns by -90 or 90 about the bitmap centre; createBitmap sizes and places its
                // output from the transformed bounds, so the pivot does not offset the result.
                postMatrix.postRotate(rotation - 180, width / 2f, height / 2f);
                needTransform = true;
                if (com.renvozo.library.device2.DeviceUtils.getMinScreenSide() != height) {
                    // 即高度不匹配
                    postMatrix.postScale(scale, scale, 0, 0);
                    needTransform = true;
                }
            } else {
                if (com.renvozo.library.device2.DeviceUtils.getMinScreenSide() != width) {
                    postMatrix.postScale(scale, scale, 0, 0);
                    needTransform = true;
                }
            }
            // Without a turn or scale, the ARGB copy is used as it is.
            if (needTransform) {
                previewBitmap = Bitmap.createBitmap(previewBitmap, 0, 0, width, height, postMatrix, true);
            }

            // The radius is half the longer preview side times the default factor; for 720 x 960
            // that is 480 times the factor.
            HelpSelfieConfig.setAnchorRadius(Math.max(previewBitmap.getWidth(), previewBitmap.getHeight()) / 2f * HelpSelfieConfig.getDefaultRadius());

            // Before createExtraFeature has run there is no matcher, so detection cannot start and
            // null is posted.
            if (cameraController != null) {
                cameraController.detectAnchors(previewBitmap, new FrameResultCallback(this, result));
            } else {
                resultLiveData.postValue(null);
            }
        }
        ANRTrace.a(31978);
    }


    /**
     * Looks in the media store for images whose bucket name ends with Camera, ignoring case, and
     * whose path contains the help-selfie prefix. The rows are sorted by path in descending order,
     * and the first path is posted. The query runs on the calling thread. If nothing matches,
     * reading the empty cursor throws, the catch swallows it, and nothing is posted.
     */
    public void queryLatestPhoto() {
        ANRTrace.e(31977);
        Cursor cursor = null;
        try {
            cursor = app.core.context.AppContext.getContext().getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                            MediaStore.Images.ImageColumns.DATA
                    }, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " like ? COLLATE NOCASE and " +
                                    MediaStore.Images.ImageColumns.DATA + " like ? ",
                            new String[]{"%Camera", "%" + StoragePaths.getHelpSelfiePrefix() + "%"}, MediaStore.Images.ImageColumns.DATA + " DESC ");

            if (cursor != null) {
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                latestPhotoLiveData.postValue(path);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ANRTrace.a(31977);
    }

    /**
     * 查询托付专用路径下的图片数量，
     *
     * @param startPath       起始路径
     * @param queryLastIfExit 当且仅当查询到的结果大于0时才去查询最新图片
     */
    public void queryPicCount(String startPath, boolean queryLastIfExit) {
        ANRTrace.e(31976);
        TaskExecutor.execute(new NamedTask("QUERY-PIC-COUNT") {
            @Override
            public void execute() {
                ANRTrace.e(20569);
                Cursor cursor = null;
                int count = 0;
                try {
                    // Counts images whose path starts with the prefix and is not less than
                    // startPath by string comparison.
                    cursor = app.core.context.AppContext.getContext().getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                                    MediaStore.Images.ImageColumns.DATA
                            }, MediaStore.Images.ImageColumns.DATA + " like ? and " +
                                            MediaStore.Images.ImageColumns.DATA + ">= ?",
                                    new String[]{StoragePaths.getHelpSelfiePrefix() + "%", startPath}, null);

                    if (cursor != null) {
                        count = cursor.getCount();
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // On any query failure the count stays 0, and that 0 is still posted.
                countLiveData.postValue(count);
                // The latest-photo lookup runs on this same worker thread, only when requested and
                // when at least one image was found.
                if (queryLastIfExit && count > 0) {
                    queryLatestPhoto();
                }
                ANRTrace.a(20569);
            }
        });
        ANRTrace.a(31976);
    }

    interface CompleteCallback<T> {
        void onComplete(T result);
    }


    /** Hands the anchor matcher's per-anchor match flags to the screen. */
    static class CameraStateCallback implements AnchorManager.MatchResultCallback {
        private final HelpSelfieViewModel viewModel;

        CameraStateCallback(HelpSelfieViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onMatchResult(boolean[] matchData) {
            viewModel.postFlagsValue(matchData);
        }
    }

    /** Publishes the anchors found on a captured frame together with that frame. */
    static class FrameResultCallback implements AnchorManager.AnchorPointsCallback {
        private final HelpSelfieViewModel viewModel;
        private final FrameResult frameResult;

        FrameResultCallback(HelpSelfieViewModel viewModel, FrameResult frameResult) {
            this.viewModel = viewModel;
            this.frameResult = frameResult;
        }

        @Override
        public void onAnchorsDetected(List<PointF> anchors) {
            viewModel.publishFaceResult(frameResult, anchors);
        }
    }

    /**
     * Inner holder for a capture; points is the detector's own list, whereas facePoints keeps a
     * separate copy.
     */
    class SelfieCaptureResult {
        Bitmap bitmap;
        int rotation;
        List<PointF> points;

        public SelfieCaptureResult(Bitmap bitmap, int rotation, List<PointF> points) {
            this.bitmap = bitmap;
            this.rotation = rotation;
            this.points = points;
        }

        public List<PointF> getPoints() {
            ANRTrace.e(40852);
            List<PointF> points1 = points;
            ANRTrace.a(40852);
            return points1;
        }

        public Bitmap getBitmap() {
            ANRTrace.e(40850);
            Bitmap bitmap1 = bitmap;
            ANRTrace.a(40850);
            return bitmap1;
        }

        public int getRotation() {
            ANRTrace.e(40851);
            int rotation1 = rotation;
            ANRTrace.a(40851);
            return rotation1;
        }
    }

    /**
     * Applies the same turn as alignViewToRotation without any translation: 270 gives 90, 90 gives
     * -90, and 180 stays 180.
     */
    public void rotateView(View rightAnchor, int rotationAndShootAngle) {
        ANRTrace.e(31974);
        if (rotationAndShootAngle == 90 || rotationAndShootAngle == 270) {
            rightAnchor.setRotation(rotationAndShootAngle - 180);
        } else {
            rightAnchor.setRotation(rotationAndShootAngle);
        }
        ANRTrace.a(31974);
    }

    /**
     * Saves on a worker thread to a newly created path, then posts that path on success or null
     * otherwise.
     */
    public void saveHelpSelfie(Bitmap baseBit) {
        ANRTrace.e(31972);
        TaskExecutor.execute(new NamedTask("Save-HelpSelfie_Image") {
            @Override
            public void execute() {
                ANRTrace.e(22143);
                String path = StoragePaths.createHelpSelfieSavePath();
                // The write is attempted only for a valid bitmap, so an invalid one counts as a
                // failed save.
                boolean saved = com.renvozo.library.image.bitmap.BitmapUtil.isValid(baseBit) && ImageSaver.saveBitmap(baseBit, 0, path);
                // Only the first successful save fills savedPath.
                if (saved && TextUtils.isEmpty(savedPath)) {
                    savedPath = path;
                }
                saveResultLiveData.postValue(saved ? path : null);
                ANRTrace.a(22143);
            }
        });
        ANRTrace.a(31972);
    }

    /**
     * Does nothing until createExtraFeature has created the matcher.
     */
    public void setCameraEnabled(boolean cameraEnabled) {
        ANRTrace.e(31963);
        if (this.cameraController != null) {
            this.cameraController.setEnabled(cameraEnabled);
        }
        ANRTrace.a(31963);
    }
}
