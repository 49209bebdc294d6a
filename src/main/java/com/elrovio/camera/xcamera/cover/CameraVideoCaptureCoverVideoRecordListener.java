/*
 * Handles the recording lifecycle of the cover's camera by driving the multi-segment helper held
 * by BpCameraViewModel and publishing state to other view models. onVideoStart opens a segment and
 * onVideoProgress advances it, posting the segment list and a progress state. onVideoStop clears
 * the list and posts recording or idle, and onVideoRecorded closes the segment with its file and
 * material details. When that last step finds photo mode or a full helper, it hands export to
 * CameraVideoCaptureCoverSegmentExportCallback through runWithVideoSession. The updates use
 * LiveData.setValue, so these callbacks must arrive on the main thread.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.xcamera.CameraSettings;
import com.elrovio.camera.xcamera.VideoRecordListener;
import com.elrovio.material.BeautyMaterialManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

public final class CameraVideoCaptureCoverVideoRecordListener implements VideoRecordListener {
    /**
     * The owning cover. Every callback reaches view models through it, and the export callback
     * reads it back from this field.
     */
    final CameraVideoCaptureCover cover;

    CameraVideoCaptureCoverVideoRecordListener(CameraVideoCaptureCover cameraVideoCaptureCover) {
        this.cover = cameraVideoCaptureCover;
    }

    /**
     * Starts a new segment with the camera settings at the moment recording starts.
     */
    @Override
    public void onVideoStart() {
        ANRTrace.e(9405);
        // The material state is read again in onVideoRecorded, so a change made during recording
        // can differ between the start and the end of one segment.
        CameraSettings cameraSettings = this.cover.getBpCameraViewModel().getMaterialState();
        this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().startSegmentWithConfig(cameraSettings);
        ANRTrace.a(9405);
    }

    @Override
    public void onVideoProgress(long duration) {
        ANRTrace.e(9406);
        // The helper is updated before its segment list is read and published, so the published
        // list follows this tick.
        this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().updateCurrentProgress(duration);
        // The segment list is published on every progress tick so the UI can redraw it.
        this.cover.getCameraVideoViewModel().getFilterItemsLiveData().setValue(this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().getSegments());
        // setValue notifies observers even when the value is unchanged, so video-change observers
        // receive the progress state on every tick, not just once.
        this.cover.getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getStateProgress());
        ANRTrace.a(9406);
    }

    @Override
    public void onVideoStop() {
        ANRTrace.e(9407);
        // Clearing the segment list tells observers that progress updates have ended.
        this.cover.getCameraVideoViewModel().getFilterItemsLiveData().setValue(null);
        MutableLiveData<Integer> cameraVideoChangeEvent = this.cover.getCameraCaptureViewModel().getCameraVideoChangeEvent();
        int state;
        // The state stays recording if the camera is still recording, otherwise it goes back to
        // idle.
        if (this.cover.getBpCameraViewModel().isVideoRecording()) {
            state = CameraCaptureViewModel.Companion.getStateRecording();
        } else {
            state = CameraCaptureViewModel.Companion.getStateIdle();
        }
        // Only one value is posted, after the state has been chosen.
        cameraVideoChangeEvent.setValue(state);
        ANRTrace.a(9407);
    }

    @Override
    public void onVideoRecorded(int videoWidth, int videoHeight, long duration, @NonNull String path) {
        ANRTrace.e(9408);
        Intrinsics.checkParameterIsNotNull(path, "path");
        // Re-read when the clip ends; the AR material used for the id, the paid flag and the group
        // flag comes from this read.
        CameraSettings cameraSettings = this.cover.getBpCameraViewModel().getMaterialState();
        // Comes from hasSelectedMakeup and is passed as the face-data flag of finishSegment below.
        boolean isFaceDetected = this.cover.getMakeupViewModel().hasSelectedMakeup();
        // Called before the null check below, so it is also called with null when no AR material
        // is set.
        boolean isGroup = ArMaterialHelper.isGroupMaterial(cameraSettings.getArMaterial());
        ArMaterial arMaterialFromLocal = cameraSettings.getArMaterial();
        // -1 and false are kept when no AR material is set.
        int id = -1;
        boolean isPaid = false;
        if (arMaterialFromLocal != null) {
            // For example, a material numbered 42 gives id 42, and isPaid then says whether its
            // paid-info number is purchased.
            id = arMaterialFromLocal.getNumber();
            isPaid = BeautyMaterialManager.getInstance().isPurchased(arMaterialFromLocal.getArMaterialPaidInfoNumber());
        }
        // The recording state is posted before the segment is finished, so observers leave the
        // progress state as soon as a clip is saved.
        this.cover.getCameraCaptureViewModel().getCameraVideoChangeEvent().setValue(CameraCaptureViewModel.Companion.getStateRecording());
        // While AR is locked, the segment is saved without face data, whatever face detection
        // reports.
        if (this.cover.getArViewModel().getLocked()) {
            this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().finishSegment(path, videoWidth, videoHeight, isPaid, isGroup, id, false, null);
        } else {
            // Otherwise both the selection flag and the selected makeup ids are stored with the
            // segment.
            this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().finishSegment(path, videoWidth, videoHeight, isPaid, isGroup, id, isFaceDetected, this.cover.getMakeupViewModel().getSelectedMakeupIds());
        }
        // In photo mode, or once the segment manager is full, recording ends and the segments are
        // merged and exported; otherwise only the click is logged and recording can go on.
        if (!this.cover.getCameraCaptureViewModel().isPhotoMode()) {
            if (!this.cover.getBpCameraViewModel().getMultiVideoRecordHelper().isFull()) {
                AnalyticsAgent2.logSimpleEvent("selfie_video_click");
                // This early return skips the closing ANRTrace call at the end, so it is repeated
                // here.
                ANRTrace.a(9408);
                return;
            }
        }
        // A new callback is built for each export and holds this listener, so it can reach the
        // cover when runWithVideoSession invokes it.
        CameraVideoCaptureCover.runWithVideoSession(this.cover, new CameraVideoCaptureCoverSegmentExportCallback(this));
        ANRTrace.a(9408);
    }
}
