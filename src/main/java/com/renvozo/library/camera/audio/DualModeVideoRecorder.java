/*
 * Routes recording calls to one of two wrapped recorders, chosen by recordMode: 1 selects the
 * hardware recorder, and any other value selects the software one. The constructor requires the
 * hardware argument to be a VideoRecorderHardware instance, then applies the initial mode.
 * setRecordMode turns the software recorder's enabled flag on or off and, when a camera is
 * attached, tells the camera which recording path to use. Each delegating method reads recordMode
 * on every call, so the mode at stop time decides which recorder receives stopRecord2.
 */
package com.renvozo.library.camera.audio;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera;
import com.res.ANRTrace;

public class DualModeVideoRecorder extends BaseVideoRecorder {

    @NonNull
    private BaseVideoRecorder hardwareRecorder;
    @NonNull
    private BaseVideoRecorder softwareRecorder;

    // 0: software recording, 1: hardware recording
    @RecordFlag
    private int recordMode = 0;

    public DualModeVideoRecorder(@NonNull BaseVideoRecorder videoRecorderHardware, @NonNull BaseVideoRecorder videoRecorderSoftware) {
        // Only the hardware slot is type-checked; the software recorder is accepted as any
        // BaseVideoRecorder.
        if (videoRecorderHardware instanceof VideoRecorderHardware) {
            this.hardwareRecorder = videoRecorderHardware;
        } else {
            throw new IllegalArgumentException("videoRecorderHardware can't be cast to MTVideoRecorderHardware.");
        }
        this.softwareRecorder = videoRecorderSoftware;
        // Disabled here, then setRecordMode with the default mode 0 enables it again, so after
        // construction the software recorder is enabled.
        softwareRecorder.setEnabled(false);
        setRecordMode(recordMode);
    }

    @Override
    protected void onRecordStop() {
        ANRTrace.begin(43835);
        // With recordMode 1 the hardware recorder is stopped; with 0 the software recorder is
        // stopped, even if recording was started under the other mode.
        BaseVideoRecorder videoRecorder = recordMode == 1 ? hardwareRecorder : softwareRecorder;
        videoRecorder.stopRecord2();
        ANRTrace.end(43835);
    }

    @Override
    public void setOutputPath(String path) {
        ANRTrace.begin(43839);
        ANRTrace.end(43839);
    }

    @Override
    public MTCamera.Area getPreviewSize() {
        ANRTrace.begin(43838);
        // The preview size comes from whichever recorder the current mode selects.
        BaseVideoRecorder videoRecorder = recordMode == 1 ? hardwareRecorder : softwareRecorder;
        MTCamera.Area previewSize = videoRecorder.getPreviewSize();
        ANRTrace.end(43838);
        return previewSize;
    }

    @Override
    protected boolean canStartRecord(RecordParams recordParams) {
        ANRTrace.begin(43833);
        // The start check is answered by the recorder for the current mode, not by this wrapper.
        BaseVideoRecorder videoRecorder = recordMode == 1 ? hardwareRecorder : softwareRecorder;
        boolean canStart = videoRecorder.canStartRecord(recordParams);
        ANRTrace.end(43833);
        return canStart;
    }

    @MainThread
    public void setRecordMode(@RecordFlag int recordFlag) {
        ANRTrace.begin(43832);
        this.recordMode = recordFlag;
        // The camera field is read once into a local, so the null check and the switch call
        // normally see the same object.
        MTCamera camera = this.camera;
        // In this method only 0 is treated as software; every other flag value takes the hardware
        // branch and disables the software recorder.
        if (recordFlag == 0) {
            softwareRecorder.setEnabled(true);
            if (camera != null) {
                camera.switchToSoftwareRecord();
            }
        } else {
            softwareRecorder.setEnabled(false);
            if (camera != null) {
                this.camera.switchToHardwareRecord();
            }
        }
        ANRTrace.end(43832);
    }

    @Override
    public long getElapsedTime() {
        ANRTrace.begin(43836);
        BaseVideoRecorder videoRecorder = recordMode == 1 ? hardwareRecorder : softwareRecorder;
        long elapsedTime = videoRecorder.getElapsedTime();
        ANRTrace.end(43836);
        return elapsedTime;
    }

    @Override
    public boolean isRecording() {
        ANRTrace.begin(43837);
        BaseVideoRecorder videoRecorder = recordMode == 1 ? hardwareRecorder : softwareRecorder;
        boolean recording = videoRecorder.isRecording();
        ANRTrace.end(43837);
        return recording;
    }

    @Override
    protected void startRecording(RecordParams recordParams) {
        ANRTrace.begin(43834);
        // Recording starts on the recorder selected at this moment, so the mode should be set
        // before starting.
        BaseVideoRecorder videoRecorder = recordMode == 1 ? hardwareRecorder : softwareRecorder;
        videoRecorder.startRecording(recordParams);
        ANRTrace.end(43834);
    }
}
