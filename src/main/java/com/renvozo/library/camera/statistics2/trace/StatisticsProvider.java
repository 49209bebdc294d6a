package com.renvozo.library.camera.statistics2.trace;

public interface StatisticsProvider {

    default EventTracer getLaunchTracer() {
        return null;
    }

    default EventTracer getSwitchTracer() {
        return null;
    }

    default CameraStateTracer getCameraStateTracer() {
        return null;
    }

    default PreviewTracer getPreviewTracer() {
        return null;
    }

    default RenderTracer getRenderTracer() {
        return null;
    }

    default EventTracer getCaptureTracer() {
        return null;
    }

    default void captureTrace() {
    }

    default void getTimeTracker() {
    }

    default void getReleaseStage() {
    }

    default void getInitStage() {
    }

    default void getEventRecorder() {
    }

    default void getRecorder() {
    }

    default void getRenderStages() {
    }

    default void getPrepareStages() {
    }

    default void getTakePictureReporter() {
    }

    default void getReporter() {
    }

    default void getCustomStatistics() {
    }

    default void getFrameStatistics() {
    }

    default void getTracker() {
    }
}
