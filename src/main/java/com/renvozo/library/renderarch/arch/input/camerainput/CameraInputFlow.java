package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.renderarch.arch.data.frame.info.FrameData;
import com.renvozo.library.rendercore.engine.consumer.BaseFrameConsumer;

/**
 * The camera input's stage in the frame flow (input, producer, consumer).
 */
public class CameraInputFlow {

    /**
     * What the input reports: the consumer's events plus the start of each frame it takes.
     */
    public static class FrameFlowListener extends BaseFrameConsumer.FrameFlowListener {

        /**
         * Runs before onFinish for each frame the camera input takes, and does nothing unless a
         * subclass overrides it.
         */
        public void onFrameStart(FrameData frame) {
        }
    }
}
