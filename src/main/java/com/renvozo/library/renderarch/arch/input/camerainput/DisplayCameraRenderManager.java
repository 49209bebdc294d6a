/*
 * Drives camera preview rendering. It receives camera lifecycle callbacks, sizes the engine
 * texture before preview starts, and forwards preview start and stop to ParamsListener nodes. It
 * is built on an engine proxy whose input is a SurfaceTextureInput, and createEngine makes the
 * DisplayRenderer that draws the frames. renderListener2, registered in onPreviewCreate, mirrors
 * the input's SurfaceTexture create and release events into the parent's surface texture state. An
 * engine error restarts preview on the engine thread; when no camera exists yet, it sets
 * previewPending so that onCameraOpened restarts preview instead.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.graphics.SurfaceTexture;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.impl.CaptureInfoProvider;
import com.renvozo.library.camera.node.impl.GestureListener;
import com.renvozo.library.camera.node.impl.ParamsListener;
import com.renvozo.library.camera.preview.CameraStrategyManager;
import com.renvozo.library.camera.util2.StrategyLog;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.renderer.engine.CameraEngine;
import com.renvozo.library.renderer.engine.DisplayRenderer;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.egl.core.EngineConfig;
import com.renvozo.library.egl.queue.PreviewEngine;

import java.util.ArrayList;

/**
 * 继承自{@link CameraRenderManager}，渲染输出由{@link DisplayRenderer}完成
 */
public class DisplayCameraRenderManager extends CameraRenderManager implements CaptureInfoProvider, GestureListener {
    /**
     * Log tag for this class; getLogTag returns it.
     */
    private static String TAG = "MTCameraRenderManager";

    /**
     * Guards previewPending so an engine error and a camera-open callback cannot both miss a
     * restart.
     */
    final private Object lock = new Object();
    /**
     * Set when an engine error arrives before a camera exists. It is read in onCameraOpened and
     * cleared in onPreviewStop.
     */
    private volatile boolean previewPending;
    //渲染输入源
    private SurfaceTextureInput renderInput;

    /**
     * Built by the builder for each new manager. registerFrameFlowListeners reads it to decide
     * whether to scale and to pick the render size.
     */
    private EngineConfig configInfo;

    /**
     * Private, so instances come only from CameraRenderManagerBuilder.createRenderManager. That
     * method fills previewConfig before calling this.
     */
    private DisplayCameraRenderManager(CameraRenderManagerBuilder builder) {
        super(builder, new CaptureInfoImpl());

        // The cast assumes the builder-configured engine proxy supplies a SurfaceTextureInput
        // input.
        renderInput = (SurfaceTextureInput) getEngineProxy().getInputEngine();
        // getPreviewConfig returns whatever createRenderManager last built on this builder. Two
        // managers made from one builder therefore each get the config that was current when they
        // were created.
        configInfo = CameraRenderManagerBuilder.getPreviewConfig(builder);
    }

    /**
     * Scales the preview only when both the remote and the preview-scale switches in the engine
     * config are on. It also needs camera info to be available. Otherwise it returns without
     * touching the scale.
     */
    private void registerFrameFlowListeners() {
        if (!configInfo.isRemoteEnabled()) {
            return;
        }
        if (!configInfo.isPreviewScaleEnabled()) {
            return;
        }

        // camera may be null here, and that is handled the same way as missing camera info.
        MTCamera.CameraInfo cameraInfo = camera == null ? null : camera.getCameraInfo();

        if (cameraInfo == null) {
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.debug(TAG, "afterCameraStartPreview camera info is null");
            }
            return;
        }
        MTCamera.FrameInfo previewModifyInfo = cameraInfo.getFrameInfo();
        // The scale below divides by this preview height.
        MTCamera.PictureInfo pictureInfo = cameraInfo.getPreviewSize();
        // Picks the render texture size from the camera frame info and its preview size.
        MTCamera.Area preview = configInfo.pickPreviewRenderTextureSize(previewModifyInfo, pictureInfo);
        // Ratio of the chosen render height to the camera preview height. For example, a 720
        // render height over a 1080 preview height gives 0.667.
        float scale = preview.height * 1.0f / pictureInfo.height * 1.0f;//scale 记录新预览尺寸相对于原预览尺寸的缩放比例，最大为 1
        // Clamped so the render texture is never larger than the camera preview. For example, 1440
        // over 1080 becomes 1.0.
        scale = scale > 1.0f ? 1.0f : scale;
        if (StrategyLog.isDebugEnabled())
            StrategyLog.debug(TAG, "StrategyKey  pickPreviewRenderTextureSize:" + preview + " scale:" + scale);
        // The clamped ratio, between 0 and 1 for positive heights, goes to the parent's
        // setPreviewSizeScale.
        setPreviewSizeScale(scale);
    }

    @Override
    public void onPreviewStopped() {
        // Forwards the stop to every node that implements ParamsListener, in node order. Nothing
        // happens when there is no nodes server.
        if (getNodesServer() != null) {
            // The node list is fetched again on each call, so a node added after preview start
            // still receives the stop.
            ArrayList<?> nodes = getNodesServer().getNodes();
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof ParamsListener) {
                    ((ParamsListener) nodes.get(i)).onPreviewStopped();
                }
            }
        }
    }

    /**
     * Builds the engine returned by createEngine. getDisplayRenderer relies on the engine being a
     * DisplayRenderer.
     */
    protected DisplayRenderer newDisplayRenderer(PreviewEngine proxy, boolean platformPlayback) {
        // platformPlayback becomes the DisplayRenderer's third constructor argument, which that
        // class passes on as detachGlRender.
        return new DisplayRenderer(proxy, this, platformPlayback);
    }

    @Override
    public void onPreviewStarted() {
        // Forwards the start to every node that implements ParamsListener, in node order.
        if (getNodesServer() != null) {
            ArrayList<?> nodes = getNodesServer().getNodes();
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i) instanceof ParamsListener) {
                    ((ParamsListener) nodes.get(i)).onPreviewStarted();
                }
            }
        }
    }

    @Override
    public void applyPreviewParams(MTCamera camera, long flags) {
        // onCameraOpened pushes the same params, so a camera receives them both when it opens and
        // here.
        camera.setPreviewParams(getEngineProxy().getPreviewParams());
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.debug(TAG, "onCameraOpenSuccess:" + this);
        }
        // The parent runs first. Below, the field this.camera and the argument camera are both
        // used, and the posted task and setPreviewParams read the field.
        super.onCameraOpened(camera, info);

        // An engine error that happened while the camera was null is replayed here as a
        // startPreview on the engine thread.
        synchronized (lock) {
            // previewPending is read here but not reset; only onPreviewStop clears it, so every
            // later open while it is still set also posts a restart.
            if (previewPending) {
                getEngineProxy().post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is checked again inside the task because the task runs later
                        // on the engine thread.
                        if (DisplayCameraRenderManager.this.camera != null) {
                            DisplayCameraRenderManager.this.camera.startPreview();
                        }
                    }
                });
            }
        }
        // Pushes the engine preview params and camera facing on every open, not only after a
        // pending error.
        this.camera.setPreviewParams(getEngineProxy().getPreviewParams());
        // The facing comes from the argument camera on every open, so switching to another camera
        // updates the input.
        renderInput.setCameraFacing(camera.getFacing());
    }

    @Override
    public void beforeStartPreview(MTCamera.CameraInfo cameraInfo) {
        // The parent's preparation runs before the render config and texture size are applied.
        super.beforeStartPreview(cameraInfo);
        // The render config is applied before the texture size is updated below.
        getEngineProxy().setRenderConfig(getCameraParams().getRenderConfig());
        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.debug(TAG, "beforeCameraStartPreview");
        }

        // A null cameraInfo skips all sizing, but the render config above has already been
        // applied.
        if (null != cameraInfo) {
            //只设置 preview 尺寸
            MTCamera.Area previewSize = cameraInfo.getPreviewSize();
            if (null != previewSize) {
                // The texture size, preview size and optional scale are applied inside one
                // begin/end update pair. This keeps them as a single change.
                getEngineProxy().beginUpdate();
                // For example, a 1920x1080 preview size gives a 1920x1080 texture before any scale
                // from registerFrameFlowListeners.
                getEngineProxy().setTextureSize(previewSize.width, previewSize.height);
                getEngineProxy().applyPreviewSize();
                // Runs only when a preview size exists, because the scale is computed relative to
                // that preview.
                registerFrameFlowListeners();
                getEngineProxy().endUpdate();
            } else if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.info(TAG, "Failed to setup preview size.");
            }
        }
    }

    @Override
    public void addRenderListener(CameraContainer surfaceView) {
        super.addRenderListener(surfaceView);
        renderInput.removeSurfaceTextureListener(renderListener2);
    }

    /**
     * Called on the GL thread. It keeps the manager's SurfaceTexture in step with the input engine
     * and notifies listeners of each change.
     */
    private SurfaceTextureInput.SurfaceTextureListener renderListener2 = new SurfaceTextureInput.SurfaceTextureListener() {

        @Override
        @GlThread
        public void onSurfaceTextureRelease() {
            // Listeners are notified with the old texture before the reference is cleared.
            notifySurfaceTextureDestroyed(getSurfaceTexture());
            setSurfaceTexture(null);
        }

        @Override
        @GlThread
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
            // The texture is stored before the notification so listeners can read it through
            // getSurfaceTexture.
            setSurfaceTexture(surfaceTexture);
            notifySurfaceTextureCreated();
        }
    };

    /**
     * Both size-change callbacks do nothing here; the engine's preview size changes only through
     * setPreviewSize and beforeStartPreview.
     */
    @Override
    public void onPreviewSizeChanged(@NonNull MTCamera.FrameInfo previewModifyInfo) {
    }

    @Override
    public void onPictureSizeChanged(@NonNull MTCamera.Area picSize) {
    }

    @Override
    public void setPreviewSize(@NonNull MTCamera.PictureInfo size) {
        // The size goes to the proxy directly, without the begin and end update pair that
        // beforeStartPreview uses.
        getEngineProxy().updatePreviewSize(size);
    }

    @Override
    public CameraEngine getEngine() {
        // The engine is always the DisplayRenderer built by createEngine.
        return getDisplayRenderer();
    }

    @Override
    public CameraEngine createEngine(PreviewEngine proxy, boolean isPlaybackModeEnabled) {
        // Delegates to newDisplayRenderer, so a subclass that overrides that method sets the
        // engine type. The cast in getDisplayRenderer then needs the result to be a
        // DisplayRenderer.
        return newDisplayRenderer(proxy, isPlaybackModeEnabled);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    public DisplayRenderer getDisplayRenderer() {
        // The cast throws ClassCastException if the parent's engine is not a DisplayRenderer.
        return (DisplayRenderer) super.getEngine();
    }

    @Override
    public void onEngineError() {
        super.onEngineError();

        // If the camera exists, preview is restarted on the engine thread. Otherwise the restart
        // is deferred until onCameraOpened via previewPending.
        synchronized (lock) {
            if (this.camera != null) {
                getEngineProxy().post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the camera may be cleared before the posted task
                        // runs.
                        if (DisplayCameraRenderManager.this.camera != null) {
                            DisplayCameraRenderManager.this.camera.startPreview();
                        }
                    }
                });
            } else {
                previewPending = true;
            }
        }
    }

    @Override
    public void onPipelineError() {
        // A pipeline error only latches the current SurfaceTexture image and matrix again; unlike
        // onEngineError, it posts no preview restart.
        renderInput.updateSurfaceTexture();
    }

    @Override
    public boolean isRenderReady() {
        // Rendering is ready only once a camera exists and reports itself opened.
        return this.camera != null ? this.camera.isOpened() : false;
    }

    @Override
    public void onPreviewCreate(CameraContainer view, Bundle savedInstanceState) {
        // After the parent's setup renderListener2 is added. If a texture already exists,
        // addSurfaceTextureListener calls back at once, so this manager's texture is set straight
        // away.
        super.onPreviewCreate(view, savedInstanceState);
        // The input engine starts delivering SurfaceTexture create and release events from here
        // on.
        renderInput.addSurfaceTextureListener(renderListener2);
    }

    @Override
    public void onPreviewStop(CameraContainer view) {
        super.onPreviewStop(view);

        // Drops any deferred restart so a camera opened after the stop does not start preview.
        previewPending = false;
    }

    /**
     * create CameraRenderManager 建造者
     */
    public static class CameraRenderManagerBuilder extends CameraInputEngine.InputConfigBuilder<CameraRenderManagerBuilder> {

        private EngineConfig previewConfig;

        /**
         * 创建{@link CameraInputEngine} 对象
         *
         * @return 返回一个具体的 {@link CameraInputEngine} 对象
         */
        @Override
        public CameraInputEngine build() {
            // Each build makes a new manager with a config read fresh from CameraStrategyManager.
            return createRenderManager();
        }

        /**
         * 创建{@link DisplayCameraRenderManager} 对象
         *
         * @return 返回一个具体的 {@link DisplayCameraRenderManager} 对象
         */
        public DisplayCameraRenderManager createRenderManager() {
            // The config is taken from the CameraStrategyManager singleton each time a manager is
            // created, so later strategy changes affect only new managers.
            previewConfig = new EngineConfig.Builder()
                    .setRemoteEnabled(CameraStrategyManager.getInstance().isRemoteEnabled())
                    .setConfig(CameraStrategyManager.getInstance().getConfig())
                    .build();
            // previewConfig has to be assigned before this call, because the constructor reads it
            // back through getPreviewConfig.
            return new DisplayCameraRenderManager(this);
        }

        /**
         * Package-private static accessor, so the manager's constructor can read the builder's
         * private config.
         */
        static EngineConfig getPreviewConfig(CameraRenderManagerBuilder builder) {
            return builder.previewConfig;
        }

    }
}
