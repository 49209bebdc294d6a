package com.renvozo.library.rendercore.engine.egl.thread;

import android.os.Handler;
import com.renvozo.library.device.egl.EglCore;
import com.renvozo.library.rendercore.engine.egl.EglStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One of the EGL engine's threads: its listeners hear when its context is made and released.
 */
public class EglThread {
    private Handler handler;
    /**
     * This is copy-on-write, so a listener may add or remove listeners during a notification. The
     * loop in progress keeps its snapshot.
     */
    private final List<EglStateListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(EglStateListener eglStateListener) {
        // Null and duplicates are ignored, so each listener hears each event once.
        if (eglStateListener != null && !listeners.contains(eglStateListener)) {
            listeners.add(eglStateListener);
        }
    }

    public void removeListener(EglStateListener eglStateListener) {
        listeners.remove(eglStateListener);
    }

    public Handler getHandler() {
        return handler;
    }

    /** The thread's context is made: its listeners hear it. */
    public void notifyContextCreated(EglCore eglCore) {
        for (EglStateListener listener : listeners) {
            listener.onEglContextCreated(eglCore);
        }
    }

    /** The thread's context goes: its listeners hear it before and after. */
    public void notifyContextReleased() {
        // All listeners hear beforeEglContextReleased before any of them hears
        // onEglContextReleased.
        for (EglStateListener listener : listeners) {
            listener.beforeEglContextReleased();
        }
        for (EglStateListener listener : listeners) {
            listener.onEglContextReleased();
        }
    }
}
