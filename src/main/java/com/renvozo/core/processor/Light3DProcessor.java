/*
 * Wraps one native 3D face-lighting object behind a single shared instance, keeping the object's
 * address in m_nativeGLPtr. light3dInit creates that object, and each other light3d method passes
 * the address as the first argument to a static native method. light3dRelease frees it and sets
 * the address back to 0. In between, callers push in shader paths, body and skin masks, the input
 * picture (from a Bitmap or a GL region) and light, angle, mix and threshold settings, draw with
 * light3dDrawLight, and read a Bitmap back with light3dGetPic. Each public method brackets its
 * work with ANRTrace.e and ANRTrace.a calls that carry the same number.
 */
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.util.Log;

import com.res.ANRTrace;

public class Light3DProcessor {
    /**
     * Address of the native object. It is 0 before light3dInit and again after light3dRelease. No
     * wrapper checks it, so any call made while it is 0 passes 0 to native code.
     */
    private long m_nativeGLPtr = 0L;

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single instance,
     * only on the first read of its field in instance(). Class initialization runs once even when
     * several threads call instance() at the same time.
     */
    private static class ApplicationConfigureHolder {
        static final Light3DProcessor sharedApplicationConfigure;

        static {
            ANRTrace.e(48077);
            sharedApplicationConfigure = new Light3DProcessor();
            ANRTrace.a(48077);
        }
    }

    /**
     * Returns the same object on every call, so all callers also share the one native address it
     * holds.
     */
    public static Light3DProcessor instance() {
        ANRTrace.e(47706);
        Light3DProcessor sharedApplicationConfigure = ApplicationConfigureHolder.sharedApplicationConfigure;
        ANRTrace.a(47706);
        return sharedApplicationConfigure;
    }


    /**
     * Every native method after nativeLight3DInit takes as its first argument the address that
     * nativeLight3DInit returned.
     */
    private static native long nativeLight3DInit();
    private static native boolean nativeSetPath(long nativeGLPtr, String vertex, String fragment);
    private static native boolean nativeSetBodyMask(long nativeGLPtr, Bitmap bodyMask);
    private static native boolean nativeSetSkinMask(long nativeGLPtr, Bitmap skinMask);
    private static native boolean nativePictureInit(long nativeGLPtr, Bitmap bitmap, long textureId, int textureType);
    private static native boolean nativePictureInit_GL(long nativeGLPtr, int left, int top, int width, int height, long textureId, int textureType);
    private static native boolean nativeGetFacePic(long nativeGLPtr, Bitmap bitmap);
    private static native boolean nativeDrawLight(long nativeGLPtr);
    private static native boolean nativeChangeLightPos(long nativeGLPtr, float posx, float posy);
    private static native void nativeChangeFaceMix(long nativeGLPtr, float amin);
    private static native boolean nativeChangeFaceAngle(long nativeGLPtr, float anglex, float angley);
    private static native boolean nativeChangeFaceNumber(long nativeGLPtr, float th, float max, float min);
    private static native void nativeChangeFaceInputAlpha(long nativeGLPtr, float alp);
    private static native void nativeChangeFaceLightIntensity(long nativeGLPtr, float intensity);
    private static native void nativeChangeFaceLightDistanceZ(long nativeGLPtr, float distanceZ);
    private static native void nativeLight3DRelease(long nativeGLPtr);


    /**
     * Creates the native object only when none is held; a second call keeps the existing address
     * and only logs. The method returns true in both branches, whatever nativeLight3DInit
     * produced.
     */
    public boolean light3dInit() {
        ANRTrace.e(47707);
        if (m_nativeGLPtr == 0){
            m_nativeGLPtr = Light3DProcessor.nativeLight3DInit();
        } else {
            Log.i("Light3D","light3dInit false! nativeGLPtr != 0");
        }
        ANRTrace.a(47707);
        return true;
    }

    /**
     * set glsl shader path
     */
    public boolean light3dSetPath(String vShader, String fShader) {
        // Both shader strings go to native code unchanged, and the native boolean is returned as
        // is.
        ANRTrace.e(47708);
        boolean setResult = Light3DProcessor.nativeSetPath(m_nativeGLPtr, vShader, fShader);
        ANRTrace.a(47708);
        return setResult;
    }

    /**
     * Hands the body mask Bitmap to the native object and returns the native boolean unchanged;
     * the skin mask setter below works the same way.
     */
    public boolean light3dSetBodyMask(Bitmap bitmap) {
        ANRTrace.e(47709);
        boolean bodyMaskResult = Light3DProcessor.nativeSetBodyMask(m_nativeGLPtr, bitmap);
        ANRTrace.a(47709);
        return bodyMaskResult;
    }

    public boolean light3dSetSkinMask(Bitmap bitmap) {
        ANRTrace.e(47710);
        boolean skinMaskResult = Light3DProcessor.nativeSetSkinMask(m_nativeGLPtr, bitmap);
        ANRTrace.a(47710);
    return skinMaskResult;
}

    /**
     * Takes the picture from a Bitmap together with a texture id and type; the overload below
     * takes a rectangle instead.
     */
    public boolean light3dSetPicture(Bitmap bitmap, long textureId, int textureType) {
        ANRTrace.e(47711);
        boolean bitmapResult = Light3DProcessor.nativePictureInit(m_nativeGLPtr, bitmap, textureId, textureType);
        ANRTrace.a(47711);
        return bitmapResult;
    }

    /**
     * The third and fourth arguments, named right and bottom here, fill the native width and
     * height slots as they are, with nothing subtracted from left or top. For example, the call
     * (10, 20, 300, 400, id, type) reaches native code as left 10, top 20, width 300, height 400.
     */
    public boolean light3dSetPicture(int left, int top, int right, int bottom, long textureId, int textureType) {
        ANRTrace.e(47712);
        boolean startprocess = Light3DProcessor.nativePictureInit_GL(m_nativeGLPtr, left, top, right, bottom, textureId, textureType);
        ANRTrace.a(47712);
        return startprocess;
    }

    /**
     * Calling this twice passes 0 to nativeLight3DRelease the second time, because the first call
     * has already zeroed the address.
     */
    public void light3dRelease() {
        ANRTrace.e(47713);
        Log.i("Light3D", "light3dRelease()");
        Light3DProcessor.nativeLight3DRelease(m_nativeGLPtr);
        // Zeroing after the native release lets a later light3dInit create a fresh object instead
        // of only logging that one exists.
        m_nativeGLPtr = 0;
        ANRTrace.a(47713);
    }

    public boolean light3dDrawLight() {
        ANRTrace.e(47714);
        boolean dealBackground = Light3DProcessor.nativeDrawLight(m_nativeGLPtr);
        ANRTrace.a(47714);
        return dealBackground;
    }

    /**
     * The caller supplies the Bitmap that is passed to nativeGetFacePic, and the native boolean
     * comes back unchanged.
     */
    public boolean light3dGetPic(Bitmap bitmap) {
        ANRTrace.e(47715);
        boolean getPic = Light3DProcessor.nativeGetFacePic(m_nativeGLPtr, bitmap);
        ANRTrace.a(47715);
        return getPic;
    }

    /**
     * left and right become the native posx and posy, in that order.
     */
    public boolean light3dChangeLightPos(float left, float right) {
        ANRTrace.e(47716);
        boolean changeLight = Light3DProcessor.nativeChangeLightPos(m_nativeGLPtr, left, right);
        ANRTrace.a(47716);
        return changeLight;
    }

    /**
     * nativeChangeFaceMix returns void, so this setter has no result to report.
     */
    public void light3dChangeMixParam(float paramValue) {
        ANRTrace.e(47717);
        Light3DProcessor.nativeChangeFaceMix(m_nativeGLPtr, paramValue);
        ANRTrace.a(47717);
    }

    /**
     * left and right become the native anglex and angley, in that order.
     */
    public boolean light3dChangeAngle(float left, float right) {
        ANRTrace.e(47718);
        boolean changeAngle = Light3DProcessor.nativeChangeFaceAngle(m_nativeGLPtr, left, right);
        ANRTrace.a(47718);
        return changeAngle;
    }

    /**
     * The three thresholds map by position onto the native th, max and min: pgf_threshold goes to
     * th, landmark106_threshold to max and landmark82_threshold to min.
     */
    public boolean light3dChangeNumber(float pgf_threshold, float landmark106_threshold, float landmark82_threshold) {
        ANRTrace.e(47719);
        boolean changeNumber = Light3DProcessor.nativeChangeFaceNumber(m_nativeGLPtr, pgf_threshold, landmark106_threshold, landmark82_threshold);
        ANRTrace.a(47719);
        return changeNumber;
    }

    /**
     * This setter and the next two each forward one float and return nothing, because their native
     * counterparts are void.
     */
    public void light3dChangeInputAlpha(float alpha) {
        ANRTrace.e(47720);
        Light3DProcessor.nativeChangeFaceInputAlpha(m_nativeGLPtr, alpha);
        ANRTrace.a(47720);
    }

    public void light3dChangeLightIntensity(float intensity) {
        ANRTrace.e(47721);
        Light3DProcessor.nativeChangeFaceLightIntensity(m_nativeGLPtr, intensity);
        ANRTrace.a(47721);
    }

    public void light3dChangeLightDistanceZ(float distanceZ) {
        ANRTrace.e(47722);
        Light3DProcessor.nativeChangeFaceLightDistanceZ(m_nativeGLPtr, distanceZ);
        ANRTrace.a(47722);
    }
}
