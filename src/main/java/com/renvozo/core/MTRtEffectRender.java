package com.renvozo.core;

import java.nio.ByteBuffer;

public class MTRtEffectRender {
    public static int MLabRtEffectFrameType;
    public static int MLabRtEffectType;
    public static int MTRTDevicePlatformType;
    private private MTRtEffectRender.AnattaParameter anattaParameter;
    private Object rtEffectConfig;
    private int faceIndex;
    private MTRtEffectFaceData faceData;
    private MTRtEffectRender.CommonParameter commonParameter;
    private int deviceOrientation;
    private MTRtEffectRender.RtEffectMaskTexture rtEffectMaskTexture;
    private int skinSmoothType;
    private Object rtEffectListener;

    public void loadBeautyConfig(String text) {
    }

    public void activeEffect() {
    }

    public private MTRtEffectRender.AnattaParameter getAnattaParameter() {
        return anattaParameter;
    }

    public Object getRtEffectConfig() {
        return rtEffectConfig;
    }

    public void flushRtEffectConfig() {
    }

    public void setFaceIndex(int value) {
        this.faceIndex = value;
    }

    public void setFaceData(MTRtEffectFaceData mTRtEffectFaceData) {
        this.faceData = mTRtEffectFaceData;
    }

    public MTRtEffectRender.CommonParameter getCommonParameter() {
        return commonParameter;
    }

    public void flushCommonParameter() {
    }

    public void setDeviceOrientation(int value) {
        this.deviceOrientation = value;
    }

    public MTRtEffectRender.RtEffectMaskTexture getRtEffectMaskTexture() {
        return rtEffectMaskTexture;
    }

    public void flushRtEffectMaskTexture() {
    }

    public void flushAnattaParameter() {
    }

    public int getSkinSmoothType() {
        return skinSmoothType;
    }

    public void init() {
    }

    public void setRtEffectListener(Object value) {
        this.rtEffectListener = value;
    }

    public void release() {
    }

    public Object renderToTexture(int value, int value2, int value3, int value4, int value5, int value6) {
        return null;
    }

    public Object setFace2DStructData(int value, Object value2, Object value3, long time, int value4, int value5, Object value6, Object value7) {
        return null;
    }
    public static int RtEffectExternDataType;

    public static class AnattaParameter {
        public Object faceColorAlpha;
        public Object blurAlpha;
        public Object sharpenAlpha;
        public Object whiteTeethAlpha;
        public Object brightEyeAlpha;
        public Object removePouchAlpha;
        public Object autoContrastAlpha;
        public Object shadowLightAlpha;
        public Object laughLineAlpha;
        public Object tearTroughAlpha;
        public Object laughLineNewAlpha;
        public Object shadowSmoothAlpha;
        public Object noiseAlpha;
        public Object shadowColorAlpha;
        public Object highlightColorAlpha;
        public Object acneCleanAlpha;
        public Object ambianceAlpha;
        public Object saturationAlpha;
        public int faceColorSwitch;
        public int blurSwitch;
        public int laughLineSwitch;
        public int removePouchSwitch;
        public int tearTroughSwitch;
        public int brightEyeSwitch;
        public int whiteTeethSwitch;
        public int acneCleanSwitch;
        public Object bodyBlurAlpha;
        public boolean needMidBrowProtect;
        public Object fleckFlawSwitch;
        public int sharpenSwitch;
        public int shadowLightSwitch;
        public Object autoContrastSwitch;
        public Object laughLineNewSwitch;
        public int needFleckFlawMaskDetect;
        public Object shadowColorSwitch;
        public Object highlightColorSwitch;
        public Object ambianceSwitch;
        public Object noiseSwitch;
        public Object dodgeBurnSwitch;
        public Object dodgeBurnAlpha;
        public Object shinyCleanSwitch;
        public Object skinCleanAlpha;
        public Object hairCleanAlpha;
        public float faceColorHueAlpha;
    }

    public static class MTRtEffectListener {

        public void onError(int errorType, String type) {
        }

        public boolean face2DReconstruct(int nFaceIndex, int EnumPixelType, long ptrFaceInfo, int nImageWidth, int nImageHeight, float nOrientation, float nScale) {
            return false;
        }

        public boolean face3DReconstruct(int faceIndex, int modelIndex, int edgeWidth, int edgeHeight, long ptrFaceInfo, boolean need3dSlim, boolean need3dHead) {
            return false;
        }

        public void screenCapture(boolean isFinish) {
        }

        public void loadConfigFinish(boolean success, String errorMessage) {
        }
    }

    public static class CommonParameter {
        public Object fAlpha1;
        public Object fAlpha3;
    }

    public static class RtEffectMaskTexture {
        public int skinMaskTexture;
        public int skinMaskTextureWidth;
        public int skinMaskTextureHeight;
        public int facialContourMaskTexture;
        public int hairMaskTexture;
    }

    public static class MLabRtEffectType {
    }

    public void setImagePixelsData(byte[] bytes, int value, int value2, int value3, int value4, int value5) {
    }

    public void setImageWithByteBuffer(ByteBuffer byteBuffer, int value, int value2, int value3, int value4, int value5) {
    }

}
