package com.renvozo.library.camera.engine;

import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;

/**
 * Told about a producer's lifecycle and about each frame it finished. Sub-interfaces add the
 * output calls of one stage; every call here has an empty default so a listener takes only what
 * it needs.
 */
public interface ProducerListener {

    /**
     * Each call carries the producer, so one listener added to several producers can tell them
     * apart.
     */
    default void onProducerPrepared(BaseProducer producer) {
    }

    default void onProducerStopped(BaseProducer producer) {
    }

    /**
     * A frame left the producer: result -1 is a failure (error says why), anything else is the
     * result code of a drawn or sent frame.
     */
    default void onProducerFrameFinished(BaseProducer producer, int result, ControllerState frame, String error) {
    }
}
