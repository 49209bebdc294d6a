package com.renvozo.mtpasterrender;

public class MTPasterRenderFilter {
    public static int MtPsBlendType;
    private boolean strokeEnabled;
    private boolean shadowEnabled;

    public void setMaskTexture(int value, int value2, int value3, int value4) {
    }

    public void release() {
    }

    public void setStrokeEnabled(boolean enabled) {
        this.strokeEnabled = enabled;
    }

    public void setStrokeTexture(int value, int value2, int value3) {
    }

    public void setShadowEnabled(boolean enabled) {
        this.shadowEnabled = enabled;
    }

    public void setScale(float amount, float amount2) {
    }

    public void setTintColor(float amount, float amount2, float amount3, float amount4) {
    }

    public void init() {
    }
}
