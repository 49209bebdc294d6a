package com.renvozo.library.egl.core;

public class EngineConfig {
    private boolean remoteEnabled;
    private boolean previewScaleEnabled;

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public boolean isPreviewScaleEnabled() {
        return previewScaleEnabled;
    }

    public MTCamera.Area pickPreviewRenderTextureSize(Object value, Object value2) {
        return null;
    }

    public static class Builder {
    }
}
