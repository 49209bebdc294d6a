package com.renvozo.core;

import java.nio.ByteBuffer;

public class MTRtEffectRender {
    public static int RtEffectExternDataType;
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

    public static MTRtEffectRender.AnattaParameter getAnattaParameter() {
        return null;
    }

    public static void flushAnattaParameter() {
    }

    public void setImagePixelsData(byte[] bytes, int value, int value2, int value3, int value4, int value5) {
    }

    public void setImageWithByteBuffer(ByteBuffer byteBuffer, int value, int value2, int value3, int value4, int value5) {
    }

    public static void loadBeautyConfig(String text) {
    }

    public static void activeEffect() {
    }

    public static int renderToTexture(int value, int value2, int value3, int value4, int value5, int value6) {
        return 0;
    }
}
