package com.renvozo.library.camera.engine;
import com.renvozo.library.fbo.Framebuffer;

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

    default void onStart() {
    }

    default void addProducerListener(BaseProducer.ProducerListener listener) {
    }

    default void postRunnable(Runnable runnable) {
    }

    default void postRunnableDelayed(Runnable runnable) {
    }

    default void onEngineIdle() {
    }

    default void onEngineStop() {
    }

    default void recycle(Framebuffer outTextureFrame) {
    }

    default void clearCache() {
    }

    default void onPrepareGl() {
    }

    default void onReleaseGl() {
    }

    default void resume() {
    }

    default void pause() {
    }

    default void pause(Runnable runnable) {
    }

    default boolean isDetecting() {
        return false;
    }

    default String getState() {
        return null;
    }

    default void start() {
    }

    default void start(Runnable runnable) {
    }
}
