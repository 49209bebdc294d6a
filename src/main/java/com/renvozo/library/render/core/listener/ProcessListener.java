package com.renvozo.library.render.core.listener;

import android.graphics.RectF;
import com.renvozo.library.camera.engine.FrameInfo;

public interface ProcessListener {

    void onProcessed(Object value, RectF rectF);

    void onProcessed(FrameInfo frameInfo, RectF rectF);
}
