/*
 * Controls a native hair-daubing part through the handle inherited from
 * ARKernelPartControlInterfaceJNI. Each public method forwards that handle and its arguments
 * unchanged to a matching instance native method, bracketed by ANRTrace.e and ANRTrace.a on one
 * id. display hands native code the source and final texture sizes together with the final texture
 * id. The deprecated translate, scale and mask methods still forward to native code just like the
 * current ones.
 */
package com.renvozo.mtlab.arkernelinterface.core.PartControl;

import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;

public class ARKernelHairDaubControlInterfaceJNI extends ARKernelPartControlInterfaceJNI {
    public ARKernelHairDaubControlInterfaceJNI(long nativeInstance) {
        super(nativeInstance);
    }

    public void setDaubModel(int opTionType){
        ANRTrace.e(59067);
        nativeSetDaubModel(nativeInstance, opTionType);
        ANRTrace.a(59067);
    }

    /**
     * Only the plist object's native handle crosses into native code; a null plistJni throws
     * NullPointerException before any native call is made.
     */
    public void setHairMakingupInfo(ARKernelPlistDataInterfaceJNI plistJni){
        ANRTrace.e(59069);
        nativeSetHairMakingupInfo(nativeInstance,plistJni.getNativeInstance());
        ANRTrace.a(59069);
    }

    public void setBrushSize(int brushSize){
        ANRTrace.e(59068);
        nativeSetBrushSize(nativeInstance, brushSize);
        ANRTrace.a(59068);
    }

    @Deprecated
    public void addTranslate(int tx, int ty){
        ANRTrace.e(59072);
        nativeAddTranslate(nativeInstance, tx, ty);
        ANRTrace.a(59072);
    }

    /**
     * No size or id checks are made in Java, so zero or negative values reach native code as
     * given.
     */
    public void display(int srDTXTureWidth, int srcTextureHeight, int finalTextureWidth, int finalTextureHeight, int finalTextureId){
        ANRTrace.e(59070);
        nativeDisplay(nativeInstance, srDTXTureWidth, srcTextureHeight, finalTextureWidth, finalTextureHeight, finalTextureId);
        ANRTrace.a(59070);
    }

    @Deprecated
    public void setScale(float scale){
        ANRTrace.e(59071);
        nativeSetScale(nativeInstance, scale);
        ANRTrace.a(59071);
    }

    @Deprecated
    public void setTranslate(int tx, int ty){
        ANRTrace.e(59073);
        nativeSetTranslate(nativeInstance, tx, ty);
        ANRTrace.a(59073);
    }

    @Deprecated
    public void loadHairMask(String hairMaskPath){
        ANRTrace.e(59074);
        nativeLoadHairMask(nativeInstance, hairMaskPath);
        ANRTrace.a(59074);
    }

    @Deprecated
    public void saveHairMask(String hairMaskSavePath){
        ANRTrace.e(59075);
        nativeSaveHairMask(nativeInstance, hairMaskSavePath);
        ANRTrace.a(59075);
    }

    /**
     * Unlike the static natives of the ParseData classes, these are instance natives, so native
     * code also receives this Java object alongside the handle.
     */
    private native void nativeSetDaubModel(long nativeInstance, int opTionType);

    private native void nativeSetHairMakingupInfo(long nativeInstance,long nHairMakingupHandle);

    private native void nativeSetBrushSize(long nativeInstance, int brushSize);

    private native void nativeAddTranslate(long nativeInstance, int tx, int ty);

    private native void nativeDisplay(long nativeInstance, int srDTXTureWidth, int srcTextureHeight, int finalTextureWidth, int finalTextureHeight, int finalTextureId);

    private native void nativeSetScale(long nativeInstance, float scale);

    private native void nativeSetTranslate(long nativeInstance, int tx, int ty);

    private native void nativeLoadHairMask(long nativeInstance, String hairMaskPath);

    private native void nativeSaveHairMask(long nativeInstance, String hairMaskSavePath);
}
