package com.renvozo.library.consumer.mtcamera;
import com.renvozo.library.render.egl.EngineFrame;

public interface FrameListener {

    default void onEngineFrame(EngineFrame frame) {
    }
}
