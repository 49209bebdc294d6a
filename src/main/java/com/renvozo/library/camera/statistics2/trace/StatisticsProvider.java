package com.renvozo.library.camera.statistics2.trace;

public interface StatisticsProvider {

    EventTracer getLaunchTracer();

    EventTracer getSwitchTracer();

    CameraStateTracer getCameraStateTracer();

    PreviewTracer getPreviewTracer();

    RenderTracer getRenderTracer();

    EventTracer getCaptureTracer();

    public static Object captureTrace() {
        return null;
    }

    public static Object getTimeTracker() {
        return null;
    }

    public static Object getReleaseStage() {
        return null;
    }

    public static Object getInitStage() {
        return null;
    }

    public static Object getEventRecorder() {
        return null;
    }

    public static Object getRecorder() {
        return null;
    }

    public static Object getRenderStages() {
        return null;
    }

    public static Object getPrepareStages() {
        return null;
    }

    public static Object getTakePictureReporter() {
        return null;
    }

    public static Object getReporter() {
        return null;
    }

    public static Object getCustomStatistics() {
        return null;
    }

    public static Object getFrameStatistics() {
        return null;
    }

    public static Object getTracker() {
        return null;
    }
}
