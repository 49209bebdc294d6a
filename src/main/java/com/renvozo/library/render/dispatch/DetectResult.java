package com.renvozo.library.render.dispatch;

import com.renvozo.library.fbo.Framebuffer;

/**
 * Where the detect/copy pass draws: the framebuffer that receives the copied frame.
 */
public class DetectResult {
    /**
     * The framebuffer the pass draws the copied frame into.
     */
    public Framebuffer outputFbo;
}
