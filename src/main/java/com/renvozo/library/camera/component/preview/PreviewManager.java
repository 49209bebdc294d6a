/*
 * Concrete preview that also receives camera-state and parameter events. It keeps the opened
 * camera so the first rendered frame can be dispatched to it. It resets the renderer's frame state
 * when the camera restarts, and reports the renderer's slow-frame flag to statistics when preview
 * starts. Most other callbacks do nothing beyond tracing.
 */
package com.renvozo.library.camera.component.preview;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.impl.CameraStateCallback;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.preview.pipeline.FrameCallback;
import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.camera.statistics2.PreviewStatistics;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputEngine;
import com.res.ANRTrace;

/**
 * 系统相机预览显示界面实现类
 *
 */

public class PreviewManager extends AbstractPreview implements CameraStateCallback, ParamsListener {

    /**
     * Has no initializer, so the value set when the super constructor calls
     * createFirstFrameCallback is kept.
     */
    private FrameCallback renderCallback;
    /**
     * Null until onCameraOpened; the first-frame callback checks it before dispatching.
     */
    protected MTCamera camera;

    public PreviewManager(ManagerBuilder builder) {
        super(builder);

    }

    /**
     * 建造者
     */
    public static class ManagerBuilder extends PreviewBuilder<ManagerBuilder> {
        /**
         * Builder whose setters return this type through the self-typed base.
         */
        public ManagerBuilder(Object context, int layoutId, CameraInputEngine cameraInput) {
            super(context, layoutId, cameraInput);
        }

        @Override
        public AbstractPreview createPreview() {
            ANRTrace.e(47051);
            PreviewManager build = build();
            ANRTrace.a(47051);
            return build;
        }

        /**
         * createPreview delegates here, so both paths build the same way.
         */
        public PreviewManager build() {
            ANRTrace.e(47051);
            PreviewManager build = new PreviewManager(this);
            ANRTrace.a(47051);
            return build;
        }
    }

    /**
     * On the first rendered frame, dispatches the first-frame callback to the opened camera, or
     * logs if none is set yet.
     */
    private final class FirstFrameCallback implements FrameCallback {
        final PreviewManager owner;

        private FirstFrameCallback() {
            owner = PreviewManager.this;
        }

        @CallbackTarget
        @Override
        public void onReady() {
            com.res.ANRTrace.e(45826);
            if (ThrottledCameraLog.isEnabled())
                ThrottledCameraLog.debug("MTCameraPreviewManager", "FirstFrameRenderCallback onFirstFrameRendered ");
            if (camera != null)
                camera.dispatchFirstFrameCallback();
            else if (ThrottledCameraLog.isEnabled())
                ThrottledCameraLog.debug("MTCameraPreviewManager", "dispatchFirstFrameCallback failed, mCamera is null");
            com.res.ANRTrace.a(45826);
        }
    }

    @Override
    public void onCameraWarning(String warningLog) {
        ANRTrace.e(47128);

        ANRTrace.a(47128);
    }

    @Override
    public void onCameraDestroyed() {
        ANRTrace.e(47129);

        ANRTrace.a(47129);
    }

    @Override
    public void onCameraError(String errorLog) {
        ANRTrace.e(47130);

        ANRTrace.a(47130);
    }

    @Override
    public void onCameraClosed() {
        ANRTrace.e(47131);

        ANRTrace.a(47131);
    }

    @Override
    public void onCameraRestarted(MTCamera.CameraInfo lastCameraInfo) {
        // Clears the renderer's frame state after the camera restarts.
        ANRTrace.e(47132);
        renderer.resetFrameState();
        ANRTrace.a(47132);
    }

    @Override
    public void onCameraStopped() {
        ANRTrace.e(47133);

        ANRTrace.a(47133);
    }

    @Override
    public void onCameraStarted() {
        ANRTrace.e(47134);

        ANRTrace.a(47134);
    }

    @Override
    public void onPreviewStarted() {
        ANRTrace.e(47135);
        // Only PreviewStatistics reporters get the slow-frame flag; instanceof is already false
        // for null.
        if (statsListener != null && statsListener instanceof PreviewStatistics) {
            PreviewStatistics statistics = (PreviewStatistics) statsListener;
            statistics.reportPreviewStuck(renderer.getSlowFrameFlag());
        }
        ANRTrace.a(47135);
    }

    @Override
    public void onCameraReleased() {
        ANRTrace.e(47136);

        ANRTrace.a(47136);
    }

    @Override
    public void onCameraSwitchEnd() {
        ANRTrace.e(47137);

        ANRTrace.a(47137);
    }

    @Override
    public void onAspectRatioSwitched(@NonNull MTCamera.AspectRatio ratio, @NonNull MTCamera.AspectRatio resultRatio) {
        ANRTrace.e(47138);

        ANRTrace.a(47138);
    }

    @Override
    public void onAspectRatioChanged(@NonNull MTCamera.AspectRatio ratio) {
        ANRTrace.e(47139);

        ANRTrace.a(47139);
    }

    @Override
    public void onCameraParamsChanged() {
        ANRTrace.e(47140);

        ANRTrace.a(47140);
    }

    @Override
    public void onCameraSwitchStart() {
        ANRTrace.e(47141);

        ANRTrace.a(47141);
    }

    @Override
    protected FrameCallback createFirstFrameCallback() {
        ANRTrace.e(47142);
        if (renderCallback == null) {
            renderCallback = new FirstFrameCallback();
        }
        ANRTrace.a(47142);
        return renderCallback;
    }

    @Override
    protected String getTag() {
        ANRTrace.e(47143);

        ANRTrace.a(47143);
        return "MTCameraPreviewManager";
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo lastCameraInfo) {
        ANRTrace.e(47127);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraPreviewManager", "onCameraOpenSuccess");
        }

        // Stored so FirstFrameCallback can dispatch to this camera.
        this.camera = camera;

        ANRTrace.a(47127);
    }

    @Override
    public void setStatsListener(EventReporter statsListener) {
        ANRTrace.e(47144);

        // Read by onPreviewStarted; may be replaced or set to null at any time.
        this.statsListener = statsListener;

        ANRTrace.a(47144);
    }

    private EventReporter statsListener;

    @NonNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
}
