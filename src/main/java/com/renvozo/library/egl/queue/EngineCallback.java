package com.renvozo.library.egl.queue;

import android.os.Handler;
import com.renvozo.library.render.egl.EngineFrame;

public interface EngineCallback {

    void onEngineReady();


    void onAttached();

    void onRenderThreadStarted(Handler renderHandler);

    void onEngineStarting();

    void onEngineReady(EngineFrame imageFrame);

    void onEngineReleased();

    void onFrameUpdateStarted();

    void onFrameUpdateStopped();

    void onPreviewSizeChanged();

    void onEngineStopping();

    void onRenderThreadStopped();

    void onThreadCreated(Handler handler);

    void onThreadStarted();

    void onEglCorePrepared();

    void onEglCoreReleased();

    void onEglCoreDetached();

    void onThreadStopped();

    void onEglCoreChanged(EngineFrame engineFrame);

    void onBeforeRelease();

    void onAfterRelease();




}
