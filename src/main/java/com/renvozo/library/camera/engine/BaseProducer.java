package com.renvozo.library.camera.engine;

public interface BaseProducer {
    Object state = null;
    Object engine = null;

    boolean isPrepared();

    String getName();

    void onStop();

    public class ProducerListener {
    }

    public static void finishStop(BaseProducer baseProducer) {
    }

    void setStopping(boolean enabled);

    void onPrepare();

    void finishPrepare();

    public static void dispatchPrepareFinished(BaseProducer baseProducer) {
    }
}
