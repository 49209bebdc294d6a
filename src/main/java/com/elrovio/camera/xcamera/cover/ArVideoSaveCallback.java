/*
 * Handles the user's answer on a video confirm step. The last seven constructor arguments go to
 * ArVideoConfirmDelegate, and the first five are kept in fields. On confirm, if the cover's
 * activity is still alive, it logs "videosave_ar" analytics events for recorded segments that
 * carry AR data. It then sets the cover's video change event to idle and clears the multi-video
 * record helper's cache. On retake it does the same reset, but only when the capture view model is
 * not in video mode.
 */
package com.elrovio.camera.xcamera.cover;

import com.elrovio.camera.VideoSegmentManager;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArClassifyStats;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.delegate.process.ArVideoConfirmDelegate;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ArVideoSaveCallback extends ArVideoConfirmDelegate {
    final ArAnalyAgent.ArVideoInfo arInfo;
    final CameraVideoCaptureCover cover;
    final boolean muted;
    final VideoSegmentManager.Segment session;
    final String videoPath;

    ArVideoSaveCallback(CameraVideoCaptureCover cameraVideoCaptureCover, VideoSegmentManager.Segment session, boolean muted, ArAnalyAgent.ArVideoInfo arVideoInfo, String videoPath, String filePath, int videoWidth, int videoHeight, boolean isMuted, ArAnalyAgent.ArVideoInfo videoInfo, String extra, int type) {
        super(filePath, videoWidth, videoHeight, isMuted, videoInfo, extra, type);
        this.cover = cameraVideoCaptureCover;
        this.session = session;
        this.muted = muted;
        this.arInfo = arVideoInfo;
        this.videoPath = videoPath;
    }

    @Override
    public void onConfirmed() {
        ANRTrace.e(16906);
        // When the activity is destroyed, the logging and the idle reset are both skipped, so the
        // cached segments are left uncleared.
        if (!AppTools.isActivityDestroyed(this.cover.getCoverGroup().getMActivity())) {
            List<VideoSegmentManager.Segment> segments = this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().getSegments();
            if (segments != null) {
                for (VideoSegmentManager.Segment segment : segments) {
                    Intrinsics.checkExpressionValueIsNotNull(segment, "session");
                    // A trim start other than -1 is looked up as the material key and the speed as
                    // the category key. A segment with trim start -1 is logged with the default
                    // material id and an empty category only if it is stabilized, and is otherwise
                    // not logged.
                    if (segment.getTrimStart() != -1) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("AR\u7d20\u6750ID", ArClassifyStats.Companion.getMaterialName(segment.getTrimStart()));
                        hashMap.put("AR\u5206\u7c7b", ArClassifyStats.Companion.getCategoryName(segment.getSpeed()));
                        AnalyticsAgent2.logEventInternal("videosave_ar", hashMap);
                    } else if (segment.isStabilized()) {
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("AR\u7d20\u6750ID", ArClassifyStats.Companion.getDefaultMaterialId());
                        hashMap2.put("AR\u5206\u7c7b", "");
                        AnalyticsAgent2.logEventInternal("videosave_ar", hashMap2);
                    }
                }
            }
            // The idle state is set first and the cache is cleared after. Both run once after the
            // loop, however many events were logged, including when the segment list is null.
            this.cover.getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getStateIdle());
            this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().clearCache();
        }
        ANRTrace.a(16906);
    }

    @Override
    public void onRetake(boolean empty) {
        ANRTrace.e(16907);
        // In video mode nothing is reset here, so the cached segments and the current state are
        // kept.
        if (!this.cover.getCameraCaptureViewModel().isVideoMode()) {
            this.cover.getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getStateIdle());
            this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().clearCache();
        }
        ANRTrace.a(16907);
    }
}
