package com.renvozo.library.camera.component.audio.speed;

/**
 * Makes the speed processor the audio processor runs recorded buffers through; handed to
 * AudioProcessor.Builder.setSpeedFactory.
 */
public interface SpeedProcessorFactory {

    /**
     * Returns the processor that the audio processor configures and feeds.
     */
    SpeedProcessor create();
}
