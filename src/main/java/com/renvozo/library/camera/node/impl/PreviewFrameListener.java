package com.renvozo.library.camera.node.impl;

public class PreviewFrameListener {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void onPreviewFrame(byte[] bytes, int value, int value2) {
    }
}
