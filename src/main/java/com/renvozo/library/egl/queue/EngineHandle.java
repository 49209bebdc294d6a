package com.renvozo.library.egl.queue;

import com.renvozo.library.camera.component.preview.AbstractPreview;
import com.renvozo.library.camera.component.preview.PrepareSurfaceTask;
import com.renvozo.library.camera.util.executor.RenderTask;
import com.renvozo.library.camera.util.executor.Task;
import com.renvozo.library.preview.view.PreviewViewManager;
import com.renvozo.library.preview.view.SurfaceReadyTask;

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

    public static boolean isRunning() {
        return false;
    }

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
