/*
 * Calls follow a life cycle: init creates the native renderer once, every other wrapper passes its
 * handle, and release frees it and resets the handle to 0 so init can run again. The four
 * parameter objects are created with the renderer and returned by reference. Callers edit their
 * fields and then call the matching flush method, which is the only point where those values cross
 * to native. Callbacks from native reach the listener through onFace2DReconstruct and onError.
 * renderToTexture returns the input texture when native reports 0.
 */
package com.renvozo.core;

import java.nio.ByteBuffer;

/**
 * The real-time beauty effect: a native renderer configured from a beauty config file and from the
 * parameter objects below, fed the frame's pixels, faces and masks, and drawing one texture into
 * another. The parameters live on the Java side; each flush hands them to the renderer.
 */
public class MTRtEffectRender {

    /**
     * Sent to nativeCreate as its ordinal: BeautyPlus 0, EasyEditor 1.
     */
    public enum MLabRtEffectType {
        MLabRtEffectType_BeautyPlus, MLabRtEffectType_EasyEditor
    }

    public enum MTRTDevicePlatformType {
        Others
    }

    /**
     * flushRtEffectConfig sends this as its ordinal: VideoFrame 0, CaptureFrame 1.
     */
    public enum MLabRtEffectFrameType {
        MLabRtEffectFrameType_VideoFrame, MLabRtEffectFrameType_CaptureFrame
    }

    /**
     * Sent as the ordinal by setExternalData and setExternalTexture; setHairSegmentData picks
     * Common1, which is 1.
     */
    public enum RtEffectExternDataType {
        kExternDataType_SkinMask, kExternDataType_Common1
    }

    public interface MTRtEffectListener {
        /**
         * Reports a renderer error; onError forwards it only when a listener is set.
         */
        void onError(int errorType, String type);

        /**
         * Asked for the 2D face mesh of one face; true when it was set with setFace2DStructData.
         */
        boolean face2DReconstruct(int faceIndex, int pixelType, long faceInfo, int imageWidth, int imageHeight,
                                  float orientation, float scale);

        /**
         * Asked for the 3D face model of one face; true when it was set.
         */
        boolean face3DReconstruct(int faceIndex, int modelIndex, int edgeWidth, int edgeHeight,
                                  long faceInfo, boolean need3dSlim, boolean need3dHead);

        /**
         * A screen capture of the effect was taken; isFinish is true on its last part.
         */
        void screenCapture(boolean isFinish);

        /**
         * The effect's configuration finished loading, or failed with the given message.
         */
        void loadConfigFinish(boolean success, String errorMessage);
    }

    /**
     * Strengths (0..1) and switches of the beauty steps.
     */
    public static class AnattaParameter implements Cloneable {
        /**
         * The strengths are plain floats and nothing here clamps them, so a value outside 0..1
         * reaches native as set.
         */
        public float faceColorAlpha;
        public float faceColorHueAlpha;
        public float blurAlpha;
        public float bodyBlurAlpha;
        public float sharpenAlpha;
        public float whiteTeethAlpha;
        public float brightEyeAlpha;
        public float removePouchAlpha;
        public float autoContrastAlpha;
        public float shadowLightAlpha;
        public float laughLineAlpha;
        public float laughLineNewAlpha;
        public float tearTroughAlpha;
        public float shadowSmoothAlpha;
        public float noiseAlpha;
        public float shadowColorAlpha;
        public float highlightColorAlpha;
        public float acneCleanAlpha;
        public float ambianceAlpha;
        public float saturationAlpha;
        public float dodgeBurnAlpha;
        public float skinCleanAlpha;
        public float hairCleanAlpha;

        /**
         * Like the strengths, these switches reach native only as part of the whole object in
         * flushAnattaParameter.
         */
        public boolean faceColorSwitch;
        public boolean blurSwitch;
        public boolean sharpenSwitch;
        public boolean laughLineSwitch;
        public boolean laughLineNewSwitch;
        public boolean removePouchSwitch;
        public boolean tearTroughSwitch;
        public boolean brightEyeSwitch;
        public boolean whiteTeethSwitch;
        public boolean acneCleanSwitch;
        public boolean fleckFlawSwitch;
        public boolean shadowLightSwitch;
        public boolean autoContrastSwitch;
        public boolean shadowColorSwitch;
        public boolean highlightColorSwitch;
        public boolean ambianceSwitch;
        public boolean noiseSwitch;
        public boolean dodgeBurnSwitch;
        public boolean shinyCleanSwitch;
        public boolean needMidBrowProtect;
        public boolean needFleckFlawMaskDetect;

        /**
         * A copy to keep as the original settings; every field is a value, so the copy is whole.
         */
        @Override
        public AnattaParameter clone() throws CloneNotSupportedException {
            return (AnattaParameter) super.clone();
        }
    }

    /**
     * flushCommonParameter sends only these two strengths, as alpha1 and alpha3.
     */
    public static class CommonParameter {
        public float fAlpha1;
        public float fAlpha3;
    }

    public static class RtEffectConfig {
        public boolean isFrontCamera;
        /**
         * Stays a video frame unless changed before flushRtEffectConfig.
         */
        public MLabRtEffectFrameType frameType = MLabRtEffectFrameType.MLabRtEffectFrameType_VideoFrame;
    }

    /**
     * Mask textures made elsewhere for the effect; 0 for none.
     */
    public static class RtEffectMaskTexture {
        /**
         * Only the skin mask carries its size; the contour and hair masks are sent as ids alone.
         */
        public int skinMaskTexture;
        public int skinMaskTextureWidth;
        public int skinMaskTextureHeight;
        public int facialContourMaskTexture;
        public int hairMaskTexture;
    }

    /**
     * Fixed at construction; init sends both ordinals each time it creates a renderer, including
     * after a release.
     */
    private final MLabRtEffectType effectType;
    private final MTRTDevicePlatformType platformType;
    /**
     * Created once and handed out by reference; field edits stay on the Java side until
     * flushAnattaParameter.
     */
    private final AnattaParameter anattaParameter = new AnattaParameter();
    private final CommonParameter commonParameter = new CommonParameter();
    private final RtEffectConfig rtEffectConfig = new RtEffectConfig();
    private final RtEffectMaskTexture rtEffectMaskTexture = new RtEffectMaskTexture();
    /**
     * May be null; the callbacks copy it to a local before checking it, so a listener swap in
     * between cannot leave them calling null.
     */
    private MTRtEffectListener rtEffectListener;
    /**
     * 0 before init and after release; the wrappers pass it as it stands.
     */
    private long nativeInstance;

    static {
        // Loads the library before init can call nativeCreate.
        MTRtEffectConfigJNI.loadLibrary();
    }

    public MTRtEffectRender(MLabRtEffectType effectType, MTRTDevicePlatformType platformType) {
        this.effectType = effectType;
        this.platformType = platformType;
    }

    /**
     * Makes the native renderer; on the GL thread.
     */
    public void init() {
        // A second init keeps the current renderer instead of creating another.
        if (nativeInstance == 0) {
            nativeInstance = nativeCreate(effectType.ordinal(), platformType.ordinal());
        }
    }

    public void release() {
        if (nativeInstance != 0) {
            nativeRelease(nativeInstance);
            // Zeroing the handle makes a repeated release do nothing and lets init build a new
            // renderer.
            nativeInstance = 0;
        }
    }

    /**
     * Replaces any earlier listener; null stops both callbacks.
     */
    public void setRtEffectListener(MTRtEffectListener listener) {
        this.rtEffectListener = listener;
    }

    /**
     * Called by the renderer when it needs a face mesh.
     */
    boolean onFace2DReconstruct(int faceIndex, int pixelType, long faceInfo, int width, int height,
                                float orientation, float scale) {
        MTRtEffectListener listener = rtEffectListener;
        // With no listener this returns false without calling anything.
        return listener != null && listener.face2DReconstruct(faceIndex, pixelType, faceInfo, width, height, orientation, scale);
    }

    /**
     * Called by the renderer on an error.
     */
    void onError(int errorType, String type) {
        // Read once so that the null check and the call see the same listener.
        MTRtEffectListener listener = rtEffectListener;
        if (listener != null) {
            listener.onError(errorType, type);
        }
    }

    /**
     * Needs a renderer from init; the path goes to native unchanged.
     */
    public void loadBeautyConfig(String configPath) {
        nativeLoadBeautyConfig(nativeInstance, configPath);
    }

    /**
     * A native call on the current handle; nothing is checked on the Java side.
     */
    public void activeEffect() {
        nativeActiveEffect(nativeInstance);
    }

    public AnattaParameter getAnattaParameter() {
        return anattaParameter;
    }

    /**
     * Sends the object as it stands now; later edits need another flush.
     */
    public void flushAnattaParameter() {
        nativeSetAnattaParameter(nativeInstance, anattaParameter);
    }

    public CommonParameter getCommonParameter() {
        return commonParameter;
    }

    public void flushCommonParameter() {
        // Sends only the two floats, fAlpha1 first.
        nativeSetCommonParameter(nativeInstance, commonParameter.fAlpha1, commonParameter.fAlpha3);
    }

    public RtEffectConfig getRtEffectConfig() {
        return rtEffectConfig;
    }

    public void flushRtEffectConfig() {
        // Sends the camera flag and the frame type's ordinal together.
        nativeSetRtEffectConfig(nativeInstance, rtEffectConfig.isFrontCamera, rtEffectConfig.frameType.ordinal());
    }

    public RtEffectMaskTexture getRtEffectMaskTexture() {
        return rtEffectMaskTexture;
    }

    public void flushRtEffectMaskTexture() {
        // All five values go in one call, so set every mask first; a field left alone is resent
        // with its old value.
        nativeSetMaskTexture(nativeInstance, rtEffectMaskTexture.skinMaskTexture, rtEffectMaskTexture.skinMaskTextureWidth,
                rtEffectMaskTexture.skinMaskTextureHeight, rtEffectMaskTexture.facialContourMaskTexture,
                rtEffectMaskTexture.hairMaskTexture);
    }

    /**
     * The skin smoothing the loaded config asks for.
     */
    public int getSkinSmoothType() {
        // Read from native on each call, not cached here.
        return nativeGetSkinSmoothType(nativeInstance);
    }

    public void setFaceIndex(int faceIndex) {
        // Selects a face by index in native; there is no range check here.
        nativeSetFaceIndex(nativeInstance, faceIndex);
    }

    public void setFaceData(MTRtEffectFaceData faceData) {
        // A null face data sends handle 0 instead of a native face object.
        nativeSetFaceData(nativeInstance, faceData == null ? 0 : faceData.nativeInstance());
    }

    public void setDeviceOrientation(int orientation) {
        // Passed to native as given, with no conversion.
        nativeSetDeviceOrientation(nativeInstance, orientation);
    }

    public void setImagePixelsData(byte[] data, int format, int width, int height, int stride, int orientation) {
        // Pixels as a Java array; the ByteBuffer form below takes the same format, size, stride
        // and orientation.
        nativeSetImagePixels(nativeInstance, data, format, width, height, stride, orientation);
    }

    public void setImageWithByteBuffer(ByteBuffer buffer, int format, int width, int height, int stride, int orientation) {
        nativeSetImageBuffer(nativeInstance, buffer, format, width, height, stride, orientation);
    }

    public void setExternalData(ByteBuffer data, int width, int height, RtEffectExternDataType type) {
        // The data and size go to native as given; the type enum picks the slot.
        nativeSetExternalData(nativeInstance, data, width, height, type.ordinal());
    }

    public void setExternalTexture(int texture, int width, int height, RtEffectExternDataType type, int index) {
        // Like setExternalData, but with a GL texture id and an extra index argument.
        nativeSetExternalTexture(nativeInstance, texture, width, height, type.ordinal(), index);
    }

    public void setFace2DStructData(int faceIndex, int vertexCount, int triangleCount, long standVertices,
                                    long triangleIndex, int pixelType, long vertices, long textureCoordinates) {
        // The long arguments pass through unchanged; nothing is checked here.
        nativeSetFace2DStructData(nativeInstance, faceIndex, vertexCount, triangleCount, standVertices,
                triangleIndex, pixelType, vertices, textureCoordinates);
    }

    /**
     * Draws the effect of texture into the output; the output texture id, or the input itself when
     * the renderer drew nothing.
     */
    public int renderToTexture(int texture, int height, int width, int format, int target, int orientation) {
        // The method takes height before width, but native receives width first:
        // renderToTexture(t, 720, 1280, ...) sends width 1280 and height 720.
        int output = nativeRenderToTexture(nativeInstance, texture, width, height, format, target, orientation);
        // A 0 from native falls back to the input: 0 with input texture 5 returns 5.
        return output != 0 ? output : texture;
    }

    private static native long nativeCreate(int effectType, int platformType);

    private static native void nativeRelease(long instance);

    private static native void nativeLoadBeautyConfig(long instance, String path);

    private static native void nativeActiveEffect(long instance);

    private static native void nativeSetAnattaParameter(long instance, AnattaParameter parameter);

    private static native void nativeSetCommonParameter(long instance, float alpha1, float alpha3);

    private static native void nativeSetRtEffectConfig(long instance, boolean frontCamera, int frameType);

    private static native void nativeSetMaskTexture(long instance, int skinMask, int skinMaskWidth, int skinMaskHeight,
                                                    int facialContourMask, int hairMask);

    private static native int nativeGetSkinSmoothType(long instance);

    private static native void nativeSetFaceIndex(long instance, int faceIndex);

    private static native void nativeSetFaceData(long instance, long faceData);

    private static native void nativeSetDeviceOrientation(long instance, int orientation);

    private static native void nativeSetImagePixels(long instance, byte[] data, int format, int width, int height,
                                                    int stride, int orientation);

    private static native void nativeSetImageBuffer(long instance, ByteBuffer buffer, int format, int width, int height,
                                                    int stride, int orientation);

    private static native void nativeSetExternalData(long instance, ByteBuffer data, int width, int height, int type);

    private static native void nativeSetExternalTexture(long instance, int texture, int width, int height, int type, int index);

    private static native void nativeSetFace2DStructData(long instance, int faceIndex, int vertexCount, int triangleCount,
                                                         long standVertices, long triangleIndex, int pixelType,
                                                         long vertices, long textureCoordinates);

    private static native int nativeRenderToTexture(long instance, int texture, int width, int height, int format,
                                                    int target, int orientation);

    /** The hair segment mask's pixels, handed to the renderer as its common external data. */
    public void setHairSegmentData(ByteBuffer data, int width, int height) {
        setExternalData(data, width, height, RtEffectExternDataType.kExternDataType_Common1);
    }
}
