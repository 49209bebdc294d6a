package com.renvozo.library.render.core.consumer;

import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

public interface FrameProcessor {

    void forward(SessionState snapshot, FboCache fboCache);
}
