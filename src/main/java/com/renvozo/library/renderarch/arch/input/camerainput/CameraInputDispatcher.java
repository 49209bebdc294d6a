package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.consumer.mtcamera.CameraFrameConsumer;
import com.renvozo.library.imagereader.FrameProducer;
import com.renvozo.library.rendercore.engine.input.CameraInputSource;

/**
 * Hands the camera's frames from the input on to the producer and consumer: it pauses the input
 * during a capture that turns input off, and applies the frame orientation to input and consumer
 * together.
 */
public class CameraInputDispatcher {
    private final CameraInputSource inputSource;
    private final FrameProducer producer;
    private final CameraFrameConsumer consumer;
    /**
     * An inner class, so the state sends to this dispatcher's input and consumer.
     */
    private final OrientationState orientationState = new OrientationState();
    /**
     * volatile, so isPaused on another thread sees the latest setPaused.
     */
    private volatile boolean paused;

    public CameraInputDispatcher(CameraInputSource inputSource, FrameProducer producer, CameraFrameConsumer consumer) {
        this.inputSource = inputSource;
        this.producer = producer;
        this.consumer = consumer;
    }

    /**
     * While paused, the input is told to take no camera frames.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        // The input is switched on every call, even when paused is already that value.
        inputSource.setInputModeEnabled(!paused);
    }

    public boolean isPaused() {
        return paused;
    }

    public OrientationState getOrientationState() {
        return orientationState;
    }

    /**
     * The orientation the frames are processed at: update() records it, apply() hands a changed
     * one to the input and the consumer.
     */
    public class OrientationState {
        /**
         * -1 means none yet; an orientation of -1 itself is never applied.
         */
        private int pending = -1;
        private int applied = -1;

        public void update(int orientation) {
            pending = orientation;
        }

        public void apply() {
            // Calling apply again with the same orientation does nothing, so it can run every
            // frame.
            if (pending != -1 && pending != applied) {
                applied = pending;
                // The input gets the value first, then the consumer gets the same one.
                inputSource.setDataOrientation(applied);
                consumer.setDataOrientation(applied);
            }
        }
    }
}
