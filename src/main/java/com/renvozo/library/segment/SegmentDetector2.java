package com.renvozo.library.segment;

import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

public class SegmentDetector2 {

    public void detect(SessionState sessionState, Framebuffer framebuffer, boolean enabled, boolean enabled2, int value, float amount, float amount2) {
    }

    public void release() {
    }
}
