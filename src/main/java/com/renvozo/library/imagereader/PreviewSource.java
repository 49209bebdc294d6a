package com.renvozo.library.imagereader;

import android.graphics.RectF;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.render.core.listener.ProcessListener;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;

/**
 * A preview source: start ties it to a detector and a frame, and most setters do nothing unless
 * overridden.
 */
public interface PreviewSource {

    default void setMirror(boolean enabled) {
    }

    /**
     * The camera producer hears each processed frame: it becomes the source's process listener,
     * under whichever name the source takes it.
     */
    default void setCallback(CameraProducer cameraProducer) {
        setListener(cameraProducer);
        setProcessListener(cameraProducer);
    }

    void release();

    default void stopCurrentDetect() {
    }

    void stop();

    /**
     * The two int values come between keepAspectRatio and previewBounds, and mirrored comes last;
     * prepare relies on this order.
     */
    void start(FrameProcessor detector, FrameState frameData, FrameSize pictureSize, FrameSize detectedSize, boolean keepAspectRatio, int surfaceWidth, int surfaceHeight, RectF previewBounds, boolean flipped, boolean mirrored);

    default void setKeepAspectRatio(boolean keepAspectRatio) {
    }

    default void setTimeCollector(TimeConsumingCollector timeCollector) {
    }

    default void setListener(ProcessListener l) {
    }

    default void update(boolean force) {
    }

    default void setTimeConsumingCollector(TimeConsumingCollector timing) {
    }

    default void setProcessListener(ProcessListener listener) {
    }

    /**
     * Hands the frame's time collector on, under whichever name the source takes it.
     */
    default void setTimeRecorder(TimeConsumingCollector timing) {
        setTimeCollector(timing);
        setTimeConsumingCollector(timing);
    }

    /**
     * The camera producer's form of start: the preview size stands for both the picture and the
     * detected size, the two rotations come as the frame's width and height fields (as start
     * stores them), and the front camera's frames are mirrored. Timing is the producer's own.
     */
    default void prepare(FrameProcessor detector, FrameState frameData, RectF previewBounds, FrameSize previewSize,
                         boolean keepAspectRatio, boolean mirrored, int rotation, int sensorRotation,
                         boolean statisticsEnabled, boolean flipped) {
        // statisticsEnabled goes nowhere here; a source that needs it overrides prepare. The order
        // differs from prepare's: bounds follow the two rotations, mirrored comes last.
        start(detector, frameData, previewSize, previewSize, keepAspectRatio, rotation, sensorRotation, previewBounds,
                flipped, mirrored);
    }
}
