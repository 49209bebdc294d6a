package com.renvozo.library.camera.engine;

public interface BaseProducer {
    Object state = null;
    Object engine = null;

    default boolean isPrepared() {
        return false;
    }

    String getName();

    default void onStop() {
    }

    public class ProducerListener {
    }

    default void finishStop(BaseProducer baseProducer) {
    }

    default void setStopping(boolean enabled) {
    }

    default void onPrepare() {
    }

    default void finishPrepare() {
    }

    default void dispatchPrepareFinished(BaseProducer baseProducer) {
    }
}
