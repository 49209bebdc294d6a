package com.renvozo.library.render.core.consumer;

import com.renvozo.library.consumer.mtcamera.RenderEngine;
import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

/**
 * A stage of the consumer's render chain: each output texture is forwarded through it.
 */
public interface FrameProcessor extends RenderEngine {

    /**
     * Implementers write only this; onOutputTexture already hands every output texture here.
     */
    void forward(SessionState snapshot, FboCache fboCache);

    /**
     * Each output texture goes straight to forward with the same state and FBO cache.
     */
    @Override
    default void onOutputTexture(SessionState sessionState, FboCache fboCache) {
        forward(sessionState, fboCache);
    }
}
