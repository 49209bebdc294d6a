package com.renvozo.library.egl.queue;

import android.os.Handler;
import com.renvozo.library.render.egl.EngineFrame;

import com.renvozo.library.camera.component.preview.AbstractPreview;
import com.renvozo.library.camera.util.executor.RenderTask;
import com.renvozo.library.camera.util.executor.Task;
import com.renvozo.library.preview.view.PreviewViewManager;

public interface EngineHandle {

    boolean isPrepared();

    int getState();

    void onOutputReceiversEmpty();

    Object getCurrentEngine();

    Object getDefaultEngine();

    boolean isRenderThreadCreated();

    void post(RenderTask renderTask);

    boolean isInRenderThread();

    boolean isRunning();

    void runTask(PrepareSurfaceTask prepareSurfaceTask);

    void markStep(Object value);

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

    void removeListener(AbstractPreview abstractPreview);

    public static boolean isReady() {
        return false;
    }

    void removeListener(GpuInfoListener gpuInfoListener);

    boolean runSync(Task task);

    boolean isCurrentThread();

    void release();

    Object getSharedEglCore();

    Object getEglCore();

    void post(Task task);

    int getTag();

    void post(SurfaceReadyTask surfaceReadyTask);

    void removeListener(PreviewViewManager previewViewManager);

    void addListener(PreviewViewManager previewViewManager);
}
