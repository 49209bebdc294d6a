package com.renvozo.library.imagereader;

import android.graphics.RectF;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.render.core.listener.ProcessListener;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;

public interface PreviewSource {

    default void setMirror(boolean enabled) {
    }

    default void setCallback(CameraProducer cameraProducer) {
    }

    void release();

    default void stopCurrentDetect() {
    }

    void stop();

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
}
