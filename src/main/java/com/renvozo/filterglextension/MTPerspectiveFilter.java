/*
 * Holds a handle to a native perspective filter and forwards texture ids, texture size, three
 * alpha factors and a camera flag to it, then asks it to render. The libraries are loaded when the
 * class initialises and again in each constructor call, and the constructor then creates the
 * native object. If creation throws, the handle stays 0. Each setter returns false both when there
 * is no handle and when the native call reports false. GL setup and teardown (glInitialize,
 * glRelease) are separate from the native object's lifetime (constructor, release), and finalize()
 * calls release() for objects never released explicitly.
 */
package com.renvozo.filterglextension;

import android.util.Log;

import app.util.loader.LibraryLoader;

import com.res.ANRTrace;

/**
 * Java wrapper over a native perspective filter. Every method checks nativePtr and skips the
 * native call when it is 0.
 */
public class MTPerspectiveFilter {
    private static final String TAG = "MTPerspectiveFilter_YSM";

    /**
     * Set only by the constructor and reset to 0 by release(). Once released, an instance stays
     * unusable, because nothing creates a new native object.
     */
    private long nativePtr = 0;

    static {
        ANRTrace.begin(49154);
        loadLibraries();
        ANRTrace.end(49154);
    }

    private native long nCreate();

    private native void nFinalize(long ptr);

    private native void nRender(long ptr);

    private native void nRenderToFbo(long ptr);

    private native boolean nSetCenterAlpha(long ptr,float factor);

    private native boolean nSetHorizontalAlpha(long ptr,float factor);

    private native boolean nSetVerticalAlpha(long ptr,float factor);

    private native boolean nSetIsCamera(long ptr,boolean iscamera);

    private native boolean nSetInputTexture(long ptr,long texture);

    private native boolean nSetOutputTexture(long ptr,long texture);

    private native boolean nGLInitialize(long ptr);

    private native void nGLRelease(long ptr);

    private native boolean nSetTextureSize(long ptr, float width,float height);

    /**
     * Catches any Throwable from nCreate, not only link errors, so construction always succeeds
     * and a failure leaves nativePtr at 0. Unlike MTABSkinFilter, the native methods here are
     * instance methods.
     */
    public MTPerspectiveFilter(){
        loadLibraries();
        try{
            nativePtr=nCreate();
        } catch (Throwable e){
            Log.e(TAG, "Failed to nCreate.");
        }
    }

    public static void loadLibraries() {
        ANRTrace.begin(49140);
        try {
            LibraryLoader.loadLibrary("gnustl_shared");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("c++_shared");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("mttypes");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("android-skia");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("BeautyPlusEffectTools");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            LibraryLoader.loadLibrary("FilterGLExtension");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        ANRTrace.end(49140);
    }

    /**
     * Zeroing the handle makes a second call a no-op, including the call finalize() makes after an
     * explicit release().
     */
    public void release() {
        ANRTrace.begin(49142);
        if(nativePtr != 0){
            nFinalize(nativePtr);
            nativePtr = 0;
        }
        ANRTrace.end(49142);
    }

    public boolean glInitialize(){
        ANRTrace.begin(49143);
        // The short-circuit && means nGLInitialize is never called with a 0 handle; the result is
        // then false.
        boolean glinitialized = nativePtr != 0 && nGLInitialize(nativePtr);
        ANRTrace.end(49143);
        return glinitialized;
    }

    public void glRelease(){
        ANRTrace.begin(49144);
        // Leaves nativePtr unchanged, so the native object still exists and release() is still
        // needed to free it.
        if(nativePtr != 0) nGLRelease(nativePtr);
        ANRTrace.end(49144);
    }

    public boolean setTextureSize(float width, float height){
        ANRTrace.begin(49145);
        // For example, with no handle, setTextureSize(720, 1280) returns false without reaching
        // native code.
        boolean reSetTextSize = nativePtr != 0 && nSetTextureSize(nativePtr,width,height);
        ANRTrace.end(49145);
        return reSetTextSize;
    }

    public boolean setInputTexture(long texture) {
        ANRTrace.begin(49146);
        boolean isSet=nativePtr != 0 && nSetInputTexture(nativePtr,texture);
        ANRTrace.end(49146);
        return isSet;
    }

    public boolean setOutputTexture(long texture) {
        ANRTrace.begin(49147);
        boolean isSet=nativePtr != 0 && nSetOutputTexture(nativePtr,texture);
        ANRTrace.end(49147);
        return isSet;
    }
    /**
     * 是否通过相机获取
     */
    public boolean setIsCamera(boolean isCamera) {
        ANRTrace.begin(49148);
        boolean isSet = nativePtr != 0 && nSetIsCamera(nativePtr,isCamera);
        ANRTrace.end(49148);
        return isSet;
    }

    public boolean setHorizontalAlpha(float hAlpha){
        ANRTrace.begin(49149);
        boolean isSet=nativePtr != 0 && nSetHorizontalAlpha(nativePtr,hAlpha);
        ANRTrace.end(49149);
        return isSet;
    }

    public boolean setVerticalAlpha(float vAlpha){
        ANRTrace.begin(49150);
        boolean isSet=nativePtr != 0 && nSetVerticalAlpha(nativePtr,vAlpha);
        ANRTrace.end(49150);
        return isSet;
    }

    public boolean setCenterAlpha(float cAlpha){
        ANRTrace.begin(49151);
        boolean isSet=nativePtr != 0 && nSetCenterAlpha(nativePtr,cAlpha);
        ANRTrace.end(49151);
        return isSet;
    }

    public void renderToFbo(){
        ANRTrace.begin(49152);
        if(nativePtr != 0) nRenderToFbo(nativePtr);
        ANRTrace.end(49152);
    }

    public void render(){
        ANRTrace.begin(49153);
        if(nativePtr != 0) nRender(nativePtr);
        ANRTrace.end(49153);
    }

    /**
     * Runs on the finalizer thread at a time the collector chooses. It frees the native object
     * only if release() was not already called.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.begin(49141);
        release();
        super.finalize();
        ANRTrace.end(49141);
    }
}
