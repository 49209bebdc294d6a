/*
 * Builds and wires a still-image input made of a PreviewEngine controller and an ImageInputEngine
 * that turns bitmaps into frames. The constructor fills defaults for anything the Builder left
 * unset. It then queues the initial engine settings: a (0,0)-(1,1) crop rect, device orientation
 * 90, activity orientation 1 and the crop-output flag. As a FocusEventListener it prepares the
 * render thread on create, starts the engine on resume, and on destroy resets fps tracking and
 * stops the pipelines. setInputData passes each new frame's size and then the frame itself to the
 * engine.
 */
package com.renvozo.library.input.image;

import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.egl.queue.EngineBase;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.render.core.error.ErrorListener;
import com.renvozo.library.render.core.output.OutputReceiver;
import com.renvozo.library.preview.info.bitmap.FrameSource;
import com.renvozo.library.renderarch.arch.input.camerainput.CaptureInfo;
import com.renvozo.library.renderarch.arch.input.camerainput.CaptureInfoImpl;
import com.renvozo.library.renderarch.arch.input.camerainput.RenderFpsManager;

public class ImageInputManager implements FocusEventListener {

    private boolean paused = false;
    private NodeServer nodesServer;
    private CaptureInfo inputSource;
    private PreviewEngine controller;
    private ImageInputEngine engine;
    private ErrorListener mEngineHost;
    private RenderFpsManager mInputFrame;
    private boolean useCropOutput;

    private final int bufferCount = 2;


    /**
     * Optional settings; the constructor replaces a null engine or fps manager with a default
     * instance.
     */
    public static final class Builder {
        /**
         * Crop-output request, true unless setUseCropOutput turns it off.
         */
        private boolean mDevice = true;
        private ErrorListener errorListener;
        private PreviewEngine engine;
        private RenderFpsManager fpsManager;

        /**
         * 是否需要输出截取部分，默认需要。只在19以上有效。
         */
        public Builder setUseCropOutput(boolean enable) {
            mDevice = enable;
            return this;
        }

        /**
         * 设置自定义的engine。
         */
        public Builder setEngine(PreviewEngine engine) {
            this.engine = engine;
            return this;
        }

        /**
         * 设置自定义的errorListener。
         */
        public Builder setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /**
         * 设置配置好的输入帧数信息。
         */
        public Builder setFpsManager(RenderFpsManager mFpsManager) {
            this.fpsManager = mFpsManager;
            return this;
        }

        public ImageInputManager build(
        ) {
            return new ImageInputManager(this);
        }

    }

    private ImageInputManager(Builder builder) {
        this.inputSource = new CaptureInfoImpl();
        this.mEngineHost = builder.errorListener;
        // Without a supplied fps manager, a default one is built with the manager's own builder.
        this.mInputFrame = builder.fpsManager == null ? new RenderFpsManager.RenderFpsManagerBuilder().build() : builder.fpsManager;
        // Crop output is enabled only when requested and the API level is KITKAT (19) or higher;
        // for example, a true request on API 18 still gives false.
        setCropOutputEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && builder.mDevice);
        this.controller = builder.engine == null ? new PreviewEngine.EngineFactory().create() : builder.engine;
        this.engine = new ImageInputEngine();
        this.engine.setValidRect(new RectF(0, 0, 1, 1));
        this.engine.setDeviceOrientation(90);

        this.engine.setActivityOrientation(1);
        // Reads useCropOutput, so it must come after setCropOutputEnabled above.
        this.engine.setEnableCropOutputTexture(useCropOutput);
        initEngineState();
    }

    private void initEngineState() {
    }

    private void setCropOutputEnabled(boolean enable) {
        this.useCropOutput = enable;
    }


    public void addCallback(OutputReceiver receiver) {

    }

    public void removeCallback(OutputReceiver receiver) {

    }

    public void setPreprocessors(RendererManager.Renderer... renderers) {

    }

    @Override
    public void onCreate(CameraContainer container, Bundle bundle) {
        // The controller's render thread is prepared as soon as the host is created.
        controller.prepareRenderThread(true);

    }

    @Override
    public void onViewCreated(CameraContainer container, Bundle bundle) {
    }

    @Override
    public void onResume(CameraContainer container) {
        // While paused is false, resume clears the controller callback and starts the image
        // engine.
        if (!paused) {
            controller.setCallback(null);
            engine.start();
        }

    }

    @Override
    public void onPause(CameraContainer container) {

    }


    @Override
    public void onStart(CameraContainer container) {

    }

    @Override
    public void onStop(CameraContainer container) {
    }


    @Override
    public void onDestroy(CameraContainer container) {
        // Fps tracking is reset before the pipelines stop; the null check covers a missing
        // manager.
        if (mInputFrame != null) {
            mInputFrame.onReset();
        }
        controller.stopPipelines();
    }

    @Override
    public void onSaveInstanceState(CameraContainer container, Bundle bundle) {

    }

    @AnyThread
    public void setInputData(@NonNull FrameSource frameSource) {
        // The frame's size becomes the preview texture size first; setPictureInputData then stores
        // the frame and triggers the upload.
        engine.setPreviewTextureSize(frameSource.getWidth(), frameSource.getHeight());
        engine.setPictureInputData(frameSource);
    }

    @Override
    public void setNodesServer(NodeServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public NodeServer getNodesServer() {
        return nodesServer;
    }

    public EngineBase getController() {
        return controller;
    }


}
