package com.renvozo.mtpasterrender;

public class MTPasterRenderFilter {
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
    private Object blendType;

    public void setBlendType(Object value) {
        this.blendType = value;
    }

    public static class MtPsBlendType {
        public static Object MTPSBlend_Normal;
        public static Object MTPSBlend_Multiply;
        public static Object MTPSBlend_ColorDeep;
        public static Object MTPSBlend_Overlay;
        public static Object MTPSBlend_SoftLight;
        public static Object MTPSBlend_HardLight;
        public static Object MTPSBlend_Different;
        public static Object MTPSBlend_Screen;
        public static Object MTPSBlend_Divide;

        public static Object values() {
            return null;
        }
    }
}
