package com.renvozo.library.render.core.listener;

import android.graphics.RectF;
import com.renvozo.library.camera.engine.FrameInfo;

public interface ProcessListener {

    /**
     * Empty by default; the FrameInfo overload below is a separate method with its own default.
     */
    default void onProcessed(Object value, RectF rectF) {
    }

    /** A source processed the frame (detected in it): it is the end of the frame's detection. */
    default void onProcessed(FrameInfo frameInfo, RectF rectF) {
        onDetectProcessEnd(frameInfo, rectF);
    }

    /**
     * Empty by default; a listener overrides it to act when a frame's detection ends.
     */
    default void onDetectProcessEnd(FrameInfo frameInfo, RectF previewRect) {
    }
}
