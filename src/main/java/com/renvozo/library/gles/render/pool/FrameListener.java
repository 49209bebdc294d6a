package com.renvozo.library.gles.render.pool;

import com.renvozo.library.fbo.Framebuffer;

/**
 * Takes back the camera framebuffers a receiver (the encoder) was handed: each one is released
 * once the receiver is done with it, so nothing is kept between recordings.
 */
public class FrameListener {

    /**
     * recycle keeps nothing, so there is nothing to clear.
     */
    public void clear() {
    }

    public void recycle(Framebuffer framebuffer) {
        // Null is ignored.
        if (framebuffer != null) {
            framebuffer.release();
        }
    }
}
