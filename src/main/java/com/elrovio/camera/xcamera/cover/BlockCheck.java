/*
 * Starts a video recording once the capture check lets it run. RecordVideoTask hands this
 * no-argument function to CameraCaptureCover.checkArMaterialBeforeCaptureFor, and invoke delegates
 * to checkBlock. checkBlock takes the rotation and zoom level from the cover and view model, or
 * from the last recorded segment when one exists. It stores both in the material state and then
 * starts recording into a cache video path.
 */
package com.elrovio.camera.xcamera.cover;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.VideoSegmentManager;
import com.elrovio.camera.xcamera.BaseBpCameraViewModel;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 设置录像参数并开始录制
 */
final class BlockCheck extends Lambda implements Function0 {
    final RecordVideoTask task;

    BlockCheck(RecordVideoTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public Object invoke() {
        // Returns Unit so the object satisfies Function0; the work itself is done in checkBlock.
        ANRTrace.enter(37945);
        checkBlock();
        Unit unit = Unit.INSTANCE;
        ANRTrace.exit(37945);
        return unit;
    }

    public final void checkBlock() {
        ANRTrace.enter(37946);
        int type = CameraCaptureCover.getOrientationAngleFor(task.cover);
        int orientation = ((BaseBpCameraViewModel) task.cover.getBpCameraViewModel()).getZoomLevel();
        // When no earlier segment exists, -1 is what reaches startVideoRecording for both size
        // arguments.
        int incrementWidth = -1;
        int incrementHeight = -1;
        // 已有录制分段时沿用上一段的参数
        if (task.cover.getBpCameraViewModel().getMultiVideoRecordHelper().hasSegments()) {
            VideoSegmentManager.Segment segment = task.cover.getBpCameraViewModel().getMultiVideoRecordHelper().getLastSegment();
            Intrinsics.checkNotNullExpressionValue(segment, "videoSession");
            incrementWidth = segment.getHeight();
            incrementHeight = segment.getWidth();
            type = segment.getType();
            orientation = segment.getFrameCount();
        }
        // The material state is updated before recording starts, so it holds the same zoom and
        // rotation that are passed on below.
        task.cover.getBpCameraViewModel().getMaterialState().setZoomLevel(orientation);
        task.cover.getBpCameraViewModel().getMaterialState().setRotation(type);
        BaseBpCameraViewModel bpCameraViewModel = task.cover.getBpCameraViewModel();
        String generateTempVideoPath = StoragePaths.createCacheVideoPath();
        Intrinsics.checkNotNullExpressionValue(generateTempVideoPath, "PathUtil.generateTempVideoPath()");
        bpCameraViewModel.startVideoRecording(incrementWidth, incrementHeight, type, generateTempVideoPath);
        ANRTrace.exit(37946);
    }
}
