package com.renvozo.library.rendercore.engine.multi;

import com.renvozo.library.consumer.mtcamera.CameraFrameConsumer;
import com.renvozo.library.imagereader.FrameProducer;
import com.renvozo.library.render.core.error.ErrorListener;
import com.renvozo.library.rendercore.engine.egl.EglEngine;
import com.renvozo.library.rendercore.engine.input.CameraInputSource;
import com.renvozo.library.rendercore.engine.input.InputSource;

/**
 * An EGL engine that several inputs feed: the camera engine binds its input, producer, consumer
 * and error listener to it when it is created.
 */
public class MultiInputEglEngine extends EglEngine {
    private InputSource extraInput;
    private CameraInputSource cameraInput;
    private FrameProducer producer;
    private CameraFrameConsumer consumer;
    private ErrorListener errorListener;

    /**
     * Nothing is checked or started here. Each call replaces all five parts at once.
     */
    public void bindComponents(InputSource extraInput, CameraInputSource cameraInput, FrameProducer producer,
                               CameraFrameConsumer consumer, ErrorListener errorListener) {
        this.extraInput = extraInput;
        this.cameraInput = cameraInput;
        this.producer = producer;
        this.consumer = consumer;
        this.errorListener = errorListener;
    }
}
