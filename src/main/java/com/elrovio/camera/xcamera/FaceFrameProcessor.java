package com.elrovio.camera.xcamera;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.beautyplus.face.FaceUtil;
import com.elrovio.camera.xcamera.bean.FaceFrameData;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.imagereader.ParallelDetector;
import com.renvozo.library.preview.pipeline.SimpleCaptureCallback;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

import java.util.Map;

/**
 * Delivers face frames; in dual sync mode it pairs the original and effect bitmaps so each
 * delivery carries both.
 */
public abstract class FaceFrameProcessor extends SimpleCaptureCallback {
    private FaceData faceData;
    private MTFaceResult lastFaceResult;
    private boolean dualFrameMode;
    private Bitmap pendingBack;
    private CaptureState state;
    private Bitmap pendingFront;
    private boolean syncMode;

    public FaceFrameProcessor() {
        this.dualFrameMode = true;
        this.syncMode = true;
    }

    @WorkerThread
    public abstract void onFrameReady(@NonNull FaceFrameData resultFaceFrameData);

    public FaceFrameProcessor(boolean syncDualMode, boolean syncMode, @Nullable CaptureState state) {
        this.state = state;
        this.dualFrameMode = syncDualMode;
        this.syncMode = syncMode;
    }

    private final FaceData convertFaceData(MTFaceResult mtFaceResult) {
        if (mtFaceResult == null) {
            return null;
        }
        // One FaceData is reused per processor, so each delivered frame shares it and later frames
        // overwrite it.
        if (this.faceData == null) {
            this.faceData = new FaceData();
        }
        FaceUtil.setFaceDataFromResult(mtFaceResult, this.faceData);
        return this.faceData;
    }

    // In synced dual-frame mode the preview and captured bitmaps are paired before delivery.
    @Override
    public void onEffectBitmapCaptured(@Nullable Bitmap bitmap, int orientation, @Nullable ParallelDetector.ResultHolder result) {
        MTFaceResult faceResult;
        if (!this.dualFrameMode || !this.syncMode) {
            faceResult = null;
            if (result != null) {
                Map resultMap = result.values;
                if (resultMap != null) {
                    MTAiEngineResult engineResult = (MTAiEngineResult) resultMap.get("MTAiEngineDetectorManager_mtai");
                    if (engineResult != null) {
                        faceResult = engineResult.faceResult;
                    }
                }
            }
            onFrameReady(new FaceFrameData(bitmap, bitmap, convertFaceData(faceResult), faceResult, orientation));
        } else if (this.pendingFront == null) {
            this.pendingBack = bitmap;
        } else {
            // The face result saved with the original is used because the effect frame's own result is
            // ignored in paired mode.
            onFrameReady(new FaceFrameData(this.pendingFront, bitmap, convertFaceData(this.lastFaceResult), this.lastFaceResult, orientation));
            this.pendingFront = null;
        }
    }

    @Override
    public void onOriginalBitmapCaptured(@Nullable Bitmap bitmap, int orientation, @Nullable ParallelDetector.ResultHolder result) {
        MTFaceResult faceResult = null;
        if (result != null) {
            Map resultMap = result.values;
            if (resultMap != null) {
                MTAiEngineResult engineResult = (MTAiEngineResult) resultMap.get("MTAiEngineDetectorManager_mtai");
                if (engineResult != null) {
                    faceResult = engineResult.faceResult;
                }
            }
        }
        // Original frames are delivered rotated 90 degrees more than reported, e.g. 270 becomes 0.
        int rotation = (orientation + 90) % 360;
        if (!this.syncMode || !this.dualFrameMode) {
            onFrameReady(new FaceFrameData(bitmap, bitmap, convertFaceData(faceResult), faceResult, rotation));
            return;
        }
        this.lastFaceResult = faceResult;
        // pendingBack is cleared once paired, so a later original does not reuse the same held effect bitmap.
        if (this.pendingBack == null) {
            this.pendingFront = bitmap;
            return;
        }
        onFrameReady(new FaceFrameData(bitmap, this.pendingBack, convertFaceData(faceResult), this.lastFaceResult, rotation));
        this.pendingBack = null;
    }

    // The view model hands on the original as onBitmapPreview and the effect result as
    // onBitmapCaptured; raw camera data is not used here.
    @Override
    public void onBitmapPreview(Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result) {
        onOriginalBitmapCaptured(bitmap, rotation, result);
    }

    @Override
    public void onBitmapCaptured(Bitmap bitmap, int rotation, ParallelDetector.ResultHolder result) {
        onEffectBitmapCaptured(bitmap, rotation, result);
    }

    @Override
    public void onEffectDataCaptured(MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
    }

    @Override
    public void onOriginalDataCaptured(MTCamera.CameraData cameraData, int frameIndex, ParallelDetector.ResultHolder resultHolder) {
    }
}
