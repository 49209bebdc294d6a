package com.renvozo.library.egl.queue;

public interface EngineBase {

    Object getMainEngine();

    Object getPrimaryQueue();

    Object getRenderQueue();

    Object getResourceQueue();

    public static Object getEngine() {
        return null;
    }
}
