package com.renvozo.library.consumer.mtcamera;
import com.renvozo.library.camera.engine.ProducerListener;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;

/**
 * The next stage of a producer: takes each frame the producer sends, and the engine's frames.
 */
public interface FrameListener extends ProducerListener {

    void onFrameAvailable(ControllerState frame);

    /**
     * Default does nothing, so listeners that only take producer frames need not implement it.
     */
    default void onEngineFrame(EngineFrame frame) {
    }
}
