package com.renvozo.library.egl.queue;

import android.os.Handler;
import com.renvozo.library.render.egl.EngineFrame;

public interface EglEngineListener extends GpuInfoListener {

    void onRelease();

    void onFrame(EngineFrame frame);

    void onReset();

    void onAttachHandler(Handler handler);

    void onPreStart();

    void onPostStart();

    void onDestroyEgl();

    void onPrepare();

    void onStopEgl();
}
