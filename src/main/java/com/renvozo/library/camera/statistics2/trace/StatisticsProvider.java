/*
 * Hands out tracers and trackers. Each tracer getter returns null unless overridden, except
 * getQuitCameraTracer, which returns whatever getCaptureTracer gives. Each tracker getter returns
 * one of seven static StatisticsTracker constants in Trackers, so all providers that keep the
 * defaults share those instances, and several getters return the same one.
 */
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

    /**
     * The tracer of leaving the camera; a provider without one gives its capture tracer.
     */
    default EventTracer getQuitCameraTracer() {
        // With only the defaults this is null too, because getCaptureTracer returns null.
        return getCaptureTracer();
    }

    /**
     * captureTrace, getRecorder, getTakePictureReporter, getCaptureTracker and getTracer all
     * return the same CAPTURE instance, so anything recorded through one shows in the others.
     */
    default StatisticsTracker captureTrace() {
        return Trackers.CAPTURE;
    }

    default StatisticsTracker getTimeTracker() {
        return Trackers.PREVIEW;
    }

    default StatisticsTracker getReleaseStage() {
        return Trackers.RELEASE;
    }

    default StatisticsTracker getInitStage() {
        return Trackers.INIT;
    }

    default StatisticsTracker getEventRecorder() {
        return Trackers.FRAME;
    }

    default StatisticsTracker getRecorder() {
        return Trackers.CAPTURE;
    }

    default StatisticsTracker getRenderStages() {
        return Trackers.RENDER;
    }

    /**
     * This shares RENDER with getRenderStages; overriding one getter leaves the other unchanged.
     */
    default StatisticsTracker getPrepareStages() {
        return Trackers.RENDER;
    }

    default StatisticsTracker getTakePictureReporter() {
        return Trackers.CAPTURE;
    }

    /**
     * The only getter that returns RATIO.
     */
    default StatisticsTracker getReporter() {
        return Trackers.RATIO;
    }

    default StatisticsTracker getCustomStatistics() {
        return Trackers.RELEASE;
    }

    default StatisticsTracker getFrameStatistics() {
        return Trackers.FRAME;
    }

    default StatisticsTracker getTracker() {
        return Trackers.PREVIEW;
    }

    default StatisticsTracker getCaptureTracker() {
        return Trackers.CAPTURE;
    }

    default StatisticsTracker getTracer() {
        return Trackers.CAPTURE;
    }

    /**
     * The trackers shared by every provider: one per kind of camera work.
     */
    final class Trackers {
        /**
         * Each tracker is built once, when Trackers is first initialised under the JVM's
         * class-initialisation lock, and is named by its string.
         */
        static final StatisticsTracker CAPTURE = new StatisticsTracker("camera_capture");
        static final StatisticsTracker FRAME = new StatisticsTracker("camera_frame");
        static final StatisticsTracker INIT = new StatisticsTracker("camera_init");
        static final StatisticsTracker RELEASE = new StatisticsTracker("camera_release");
        static final StatisticsTracker RENDER = new StatisticsTracker("render_stage");
        static final StatisticsTracker PREVIEW = new StatisticsTracker("camera_preview");
        static final StatisticsTracker RATIO = new StatisticsTracker("camera_ratio");

        /**
         * The private constructor means the class only holds its constants.
         */
        private Trackers() {
        }
    }
}
