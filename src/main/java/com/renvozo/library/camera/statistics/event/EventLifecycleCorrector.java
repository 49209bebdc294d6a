/*
 * Resets or ends the six statistics events when camera pipeline stages or Activity lifecycle
 * callbacks show that a pending event cannot finish normally. ApmEventReporter forwards the
 * pipeline hooks to this object and registers it with the Application, and the filter it sets
 * decides which activities count as camera or preview screens. A started-activity counter detects
 * the app going to background. A paused flag links a camera activity's pause to the start of the
 * next activity.
 */
package com.renvozo.library.camera.statistics.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.renvozo.library.camera.util.ThrottledCameraLog;

/**
 * 通过生命周期来修复预设事件
 */
public class EventLifecycleCorrector implements Application.ActivityLifecycleCallbacks {
    private StatisticsEvent openCameraTracker;
    private StatisticsEvent quitCameraTracker;
    private StatisticsEvent switchCameraTracker;
    /**
     * As ApmEventReporter wires them, takePictureTracker is the SwitchRatioEvent,
     * cameraEventTracker is the CaptureEvent and captureEventTracker is the TakePictureEvent.
     */
    private StatisticsEvent takePictureTracker;
    private StatisticsEvent cameraEventTracker;
    private StatisticsEvent captureEventTracker;
    /**
     * Incremented on each start and decremented on each stop; a value of 0 means no started
     * activity is left.
     */
    private int startedActivityCount;
    /**
     * Set when a camera activity pauses and cleared by any resume. onActivityStarted reads it.
     */
    private boolean cameraActivityPaused;
    private ApmEventReporter.ActivityFilter activityFilter;

    EventLifecycleCorrector(
            StatisticsEvent inOpen,
            StatisticsEvent inQuit,
            StatisticsEvent inSwitchCamera,
            StatisticsEvent inTakePicture,
            StatisticsEvent inCapture,
            StatisticsEvent inCaptureEvent) {

        openCameraTracker = inOpen;
        quitCameraTracker = inQuit;
        switchCameraTracker = inSwitchCamera;
        takePictureTracker = inTakePicture;
        cameraEventTracker = inCapture;
        captureEventTracker = inCaptureEvent;
    }

    private boolean isPreviewActivity(Activity activity) {
        // With no filter set both checks return false, so the pause, start and destroy branches
        // never fire.
        return activityFilter != null && activityFilter.isPreviewActivity(activity);
    }

    private boolean isCameraActivity(Activity activity) {
        return activityFilter != null && activityFilter.isCameraActivity(activity);
    }

    /**
     * 当相机管线开启了图像预览，此时取消相关的图像捕获乱真操作
     */
    public void onCameraStartPreview() {
        if (ThrottledCameraLog.isEnabled()) {
            Log.d("EventLifecycleCorrector", "[StatisticsLog]onCameraStartPreviewInvoke");
        }
        // Starting preview drops the pending CaptureEvent and TakePictureEvent.
        cameraEventTracker.resetEvent();
        captureEventTracker.resetEvent();
    }

    /**
     * 当相机管线完全暂停了视频预览
     */
    public void onCameraStopPreview() {
        if (ThrottledCameraLog.isEnabled()) {
            Log.d("EventLifecycleCorrector", "[StatisticsLog]onCameraStopPreviewInvoke");
        }
        openCameraTracker.resetEvent();
    }

    /**
     * 当首帧已经组织好回调时，认为特定的图形子管线已经完成了各自的步骤，成功的开启了视频预览
     */
    public void onDispatchFirstFrame() {
        if (ThrottledCameraLog.isEnabled()) {
            Log.d("EventLifecycleCorrector", "[StatisticsLog]onDispatchFirstFrameAvailable");
        }
        // The first frame ends the open, switch camera and ratio switch events with their default
        // end. The other hooks only reset events.
        openCameraTracker.endEventDefault();
        switchCameraTracker.endEventDefault();
        takePictureTracker.endEventDefault();
    }

    public void onPrepareRenderPartner() {
        if (ThrottledCameraLog.isEnabled()) {
            Log.d("EventLifecycleCorrector", "[StatisticsLog]onPrepareRenderPartnerInvoke");
        }
        // Preparing the render partner drops both capture-related events as well as the switch
        // camera and ratio switch events.
        cameraEventTracker.resetEvent();
        captureEventTracker.resetEvent();
        switchCameraTracker.resetEvent();
        takePictureTracker.resetEvent();
    }

    public void onScreenOutputReceiver() {
        if (ThrottledCameraLog.isEnabled()) {
            Log.d("EventLifecycleCorrector", "[StatisticsLog]onScreenOutputReceiverInvoke");
        }
        openCameraTracker.resetEvent();
        switchCameraTracker.resetEvent();
        takePictureTracker.resetEvent();
    }

    public void onStopEGL() {
        if (ThrottledCameraLog.isEnabled()) {
            Log.d("EventLifecycleCorrector", "[StatisticsLog]onStopEGLInvoke");
        }
        openCameraTracker.resetEvent();
        switchCameraTracker.resetEvent();

        takePictureTracker.resetEvent();
    }

    public void onStopRenderPartner() {
        if (ThrottledCameraLog.isEnabled()) {
            Log.d("EventLifecycleCorrector", "[StatisticsLog]onStopRenderPartnerInvoke");
        }
        openCameraTracker.resetEvent();
        switchCameraTracker.resetEvent();
        takePictureTracker.resetEvent();
    }

    public void setActivityFilter(ApmEventReporter.ActivityFilter activityFilter) {
        this.activityFilter = activityFilter;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        // Android pauses the old activity before starting the next one. When a camera activity is
        // left for a non-preview activity, the flag set in onActivityPaused makes this start drop
        // the quit event; a preview activity keeps it.
        if (cameraActivityPaused && !isPreviewActivity(activity)) {
            if (ThrottledCameraLog.isEnabled()) {
                Log.d("EventLifecycleCorrector", "[StatisticsLog]camera activity back to other activity,clear quitCameraEvent");
            }
            quitCameraTracker.resetEvent();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Any resume clears the flag, including the camera activity coming back.
        cameraActivityPaused = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isCameraActivity(activity)) {
            // Pausing a camera activity also resets the open-camera event.
            cameraActivityPaused = true;
            openCameraTracker.resetEvent();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        // Example: only the camera activity was started, and stopping it takes the count from 1 to
        // 0. The app is then in background, so the open, quit and both capture events are dropped.
        if (startedActivityCount == 0) {
            if (ThrottledCameraLog.isEnabled()) {
                Log.d("EventLifecycleCorrector", "[StatisticsLog]application now is in background,last activity:" + activity);
            }
            openCameraTracker.resetEvent();
            quitCameraTracker.resetEvent();
            captureEventTracker.resetEvent();
            cameraEventTracker.resetEvent();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying a camera activity drops only the two capture-related events. The open and
        // quit events are left to the other callbacks.
        if (isCameraActivity(activity)) {
            if (ThrottledCameraLog.isEnabled()) {
                Log.d("EventLifecycleCorrector", "[StatisticsLog]a camera activity destroyed,clear capture event");
            }
            captureEventTracker.resetEvent();
            cameraEventTracker.resetEvent();
        }
    }
}
