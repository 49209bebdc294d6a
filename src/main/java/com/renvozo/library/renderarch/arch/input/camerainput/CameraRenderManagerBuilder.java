package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.egl.queue.PreviewEngine;

public class CameraRenderManagerBuilder {
    private PreviewEngine renderEngine;
    private SimpleCameraViewModel.PreviewFrameCallback partnerConfig;
    private RenderFpsManager renderFpsManager;
    private RenderFpsManager pipelineConfig;

    public void setRenderEngine(PreviewEngine previewEngine) {
        this.renderEngine = previewEngine;
    }

    public void setPartnerConfig(SimpleCameraViewModel.PreviewFrameCallback previewFrameCallback) {
        this.partnerConfig = previewFrameCallback;
    }

    public Object setRenderFpsManager(RenderFpsManager renderFpsManager) {
        this.renderFpsManager = renderFpsManager;
        return this;
    }

    public Object setPipelineConfig(RenderFpsManager renderFpsManager) {
        this.pipelineConfig = renderFpsManager;
        return this;
    }

    public Object setPartnerConfig(SimpleCaptureCallback value) {
        this.partnerConfig = value;
        return this;
    }
    public static private SimpleCameraViewModel.PreviewFrameCallback value;

    public void setPartnerConfig(SimpleCameraViewModel.PreviewFrameCallback previewFrameCallback) {
        this.partnerConfig = previewFrameCallback;
    }

    public Object setPartnerConfig(SimpleCaptureCallback value) {
        this.partnerConfig = value;
        return this;
    }

    public void setPartnerConfig(SimpleCameraViewModel.PreviewFrameCallback previewFrameCallback) {
        this.partnerConfig = previewFrameCallback;
    }

    public Object setPartnerConfig(SimpleCaptureCallback value) {
        this.partnerConfig = value;
        return this;
    }

    public void setPartnerConfig(SimpleCameraViewModel.PreviewFrameCallback previewFrameCallback) {
        this.partnerConfig = previewFrameCallback;
    }

    public Object setPartnerConfig(SimpleCaptureCallback value) {
        this.partnerConfig = value;
        return this;
    }

    public void setPartnerConfig(SimpleCameraViewModel.PreviewFrameCallback previewFrameCallback) {
        this.partnerConfig = previewFrameCallback;
    }

    public Object setPartnerConfig(SimpleCaptureCallback value) {
        this.partnerConfig = value;
        return this;
    }

    public void setPartnerConfig(SimpleCameraViewModel.PreviewFrameCallback previewFrameCallback) {
        this.partnerConfig = previewFrameCallback;
    }

    public Object setPartnerConfig(SimpleCaptureCallback value) {
        this.partnerConfig = value;
        return this;
    }

    public void setPartnerConfig(SimpleCameraViewModel.PreviewFrameCallback previewFrameCallback) {
        this.partnerConfig = previewFrameCallback;
    }

    public Object setPartnerConfig(SimpleCaptureCallback value) {
        this.partnerConfig = value;
        return this;
    }

    public void setPartnerConfig(SimpleCameraViewModel.PreviewFrameCallback previewFrameCallback) {
        this.partnerConfig = previewFrameCallback;
    }

    public Object setPartnerConfig(SimpleCaptureCallback value) {
        this.partnerConfig = value;
        return this;
    }
}
