package com.renvozo.library.gles.render.pool;

import com.renvozo.library.fbo.Framebuffer;

public class FrameListener {

    public void clear() {
    }

    public void recycle(Framebuffer framebuffer) {
    }
}
