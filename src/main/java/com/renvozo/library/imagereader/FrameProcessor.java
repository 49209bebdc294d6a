package com.renvozo.library.imagereader;

import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;

public interface FrameProcessor {

    int getFeatures();

    FrameInfo detect(FrameState frameState);

    default Object getFlags() {
        return null;
    }

    FrameInfo process(FrameState frameState);
}
