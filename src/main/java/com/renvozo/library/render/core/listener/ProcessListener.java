package com.renvozo.library.render.core.listener;

import android.graphics.RectF;
import com.renvozo.library.camera.engine.FrameInfo;

public interface ProcessListener {

    default void onProcessed(Object value, RectF rectF) {
    }

    default void onProcessed(FrameInfo frameInfo, RectF rectF) {
    }

    default void onDetectProcessEnd(FrameInfo frameInfo, RectF previewRect) {
    }
}
