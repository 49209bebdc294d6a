package com.renvozo.library.egl.queue;

import android.os.Handler;
import com.renvozo.library.render.egl.EngineFrame;

import com.renvozo.library.camera.component.preview.AbstractPreview;
import com.renvozo.library.camera.util.executor.RenderTask;
import com.renvozo.library.camera.util.executor.Task;
import com.renvozo.library.preview.view.PreviewViewManager;

public interface EngineHandle {

    default boolean isPrepared() {
        return false;
    }

    int getState();

    default void onOutputReceiversEmpty() {
    }

    default Object getCurrentEngine() {
        return null;
    }

    default Object getDefaultEngine() {
        return null;
    }

    default boolean isRenderThreadCreated() {
        return false;
    }

    void post(RenderTask renderTask);

    default boolean isInRenderThread() {
        return false;
    }

    boolean isRunning();

    default void runTask(PrepareSurfaceTask prepareSurfaceTask) {
    }

    default void markStep(Object value) {
    }

    void syncMakeDefaultEglCurrent();

    void addEngineListener(GpuInfoListener listener);

    void removeEngineListener(GpuInfoListener listener);

    EngineFrame getEglContext();

    boolean post(Runnable runnable);

    void postAtFront(Runnable runnable);

    void runOnEglThread(Runnable runnable);

    StackTraceElement[] getThreadStackTrace();

    Handler getHandler();

    boolean isGlCreated();

    EngineFrame getSharedEglContext();

    void setTraceTag(String tag);

    String getTraceTag();

    Long getTraceStartNanos();

    void addListener(AbstractPreview abstractPreview);

    default void removeListener(AbstractPreview abstractPreview) {
    }

    default boolean isReady() {
        return false;
    }

    default void removeListener(GpuInfoListener gpuInfoListener) {
    }

    default boolean runSync(Task task) {
        return false;
    }

    boolean isCurrentThread();

    default void release() {
    }

    default Object getSharedEglCore() {
        return null;
    }

    default Object getEglCore() {
        return null;
    }

    void post(Task task);

    int getTag();

    void post(SurfaceReadyTask surfaceReadyTask);

    default void removeListener(PreviewViewManager previewViewManager) {
    }

    void addListener(PreviewViewManager previewViewManager);
}
