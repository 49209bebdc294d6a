/*
 * A Function1 callback that takes a VideoSegmentManager.Segment and passes it, with the listener's
 * cover, to CameraVideoCaptureCover.exportSession. CameraVideoCaptureCoverVideoRecordListener
 * builds one in onVideoRecorded and hands it to runWithVideoSession.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import com.elrovio.camera.VideoSegmentManager;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback run with the merged segment; it exports it, saying whether the manager holds more than
 * one segment.
 */
final class CameraVideoCaptureCoverSegmentExportCallback extends Lambda implements Function1 {
    /**
     * The cover is reached through this listener, so its view models are read when the callback
     * runs, not when it is built.
     */
    final CameraVideoCaptureCoverVideoRecordListener listener;

    CameraVideoCaptureCoverSegmentExportCallback(CameraVideoCaptureCoverVideoRecordListener cameraVideoCaptureCoverVideoRecordListener) {
        // Arity one matches Function1's single argument.
        super(1);
        this.listener = cameraVideoCaptureCoverVideoRecordListener;
    }

    @Override
    public Object invoke(Object obj) {
        ANRTrace.e(26104);
        // The cast throws ClassCastException for any argument that is not a Segment.
        invoke((VideoSegmentManager.Segment) obj);
        // Kotlin function types with no result still return Unit, so the bridge returns it.
        Unit unit = Unit.INSTANCE;
        ANRTrace.a(26104);
        return unit;
    }

    public final void invoke(@NonNull VideoSegmentManager.Segment segment) {
        ANRTrace.e(26104);
        // Throws if the segment is null; "it" is the Kotlin lambda parameter name.
        Intrinsics.checkParameterIsNotNull(segment, "it");
        // The last argument is passed as an empty string.
        CameraVideoCaptureCover.exportSession(this.listener.cover, segment, this.listener.cover.getBpCameraViewModel().getMultiVideoRecordHelper().hasMultipleSegments(), "");
        ANRTrace.a(26104);
    }
}
