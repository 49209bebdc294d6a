package com.elrovio.camera.xcamera;

import com.elrovio.camera.CostTimer;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.camera.statistics.event.OpenCameraEvent;

/**
 * Marks the camera page's creation in the camera launch timing. The home page starts the
 * open-camera event when its camera button is tapped; a camera opened another way (a deep link, a
 * shortcut) starts it here, so its launch is timed from the page's creation.
 */
public final class CameraLaunchHelper {

    private CameraLaunchHelper() {
    }

    public static void onCameraCreate() {
        OpenCameraEvent openCameraEvent = ApmEventReporter.getInstance().getOpenCameraTracker();
        // An event the home page already started keeps its earlier start time, so that launch is
        // timed from the tap.
        if (!openCameraEvent.hasStartTime()) {
            openCameraEvent.start();
        }
        CostTimer.getInstance().logElapsed("camera create");
    }
}
