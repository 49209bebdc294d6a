package com.renvozo.library.egl.queue;

public interface EngineBase {

    default Object getMainEngine() {
        return null;
    }

    default Object getPrimaryQueue() {
        return null;
    }

    default Object getRenderQueue() {
        return null;
    }

    default Object getResourceQueue() {
        return null;
    }

    default void getEngine() {
    }
}
