package com.renvozo.library.rendercore.engine.egl.thread;

import android.os.Handler;
import com.renvozo.library.rendercore.engine.egl.EglStateListener;

public class EglThread {
    private Handler handler;

    public void addListener(EglStateListener eglStateListener) {
    }

    public void removeListener(EglStateListener eglStateListener) {
    }

    public Handler getHandler() {
        return handler;
    }

}
