/*
 * Wraps one native group-data object through a long handle: the no-arg constructor asks native
 * code to create it, while the long constructor adopts an existing handle. Every setter forwards
 * that handle plus its argument to a static native method. clearData and finalize share the
 * nativeReleased flag, so the native destroy call runs at most once, whether the caller frees the
 * object or the garbage collector does. Each public method brackets its work with matching
 * ANRTrace.e and ANRTrace.a calls on one id.
 */
package com.renvozo.mtlab.arkernelinterface.core.ParseData;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.res.ANRTrace;

public class ARKernelGroupDataJNI extends ARKernelInterfaceNativeBasicClass{
    private final long nativeInstance;
    /**
     * Set right after the single destroy call, and only clearData writes it.
     */
    private boolean nativeReleased = false;

    public ARKernelGroupDataJNI() {
        this.nativeInstance = nativeCreateInstance();
    }

    /**
     * An adopted handle is handled like a created one, so clearData and finalize will still pass
     * it to nativeDestroyInstance.
     */
    public ARKernelGroupDataJNI(long nativeInstance) {
        this.nativeInstance = nativeInstance;
    }

    /**
     * Destroys the native object once; calling any setter afterwards passes a dead handle to
     * native code.
     */
    public void clearData(){
        ANRTrace.e(59534);
        if (!nativeReleased) {
            nativeDestroyInstance(nativeInstance);
            nativeReleased = true;
        }
        ANRTrace.a(59534);
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59535);
        try {
            if (!nativeReleased) {
                clearData();
            }
        } finally {
            // super.finalize sits in the finally block so it still runs if the native destroy
            // throws.
            super.finalize();
            ANRTrace.a(59535);
        }
    }

    public long getNativeInstance() {
        ANRTrace.e(59536);
        long instance = this.nativeInstance;
        ANRTrace.a(59536);
        return instance;
    }

    public void setGroupName(String groupName){
        ANRTrace.e(59537);
        nativeSetGroupName(nativeInstance, groupName);
        ANRTrace.a(59537);
    }

    public void setGroupAlpha(float groupAlpha ){
        ANRTrace.e(59538);
        nativeSetGroupAlpha(nativeInstance, groupAlpha);
        ANRTrace.a(59538);
    }

    public void pushOnePlistUnit(String filename,String path){
        ANRTrace.e(59539);
        nativePushOnePlistUnit(nativeInstance, filename, path);
        ANRTrace.a(59539);
    }

    private static native void nativeDestroyInstance(long nativeInstance);
    private static native long nativeCreateInstance();
    private static native void nativeSetGroupName(long nativeInstance,String groupName);
    private static native void nativeSetGroupAlpha(long nativeInstance,float groupAlpha);
    private static native void nativePushOnePlistUnit(long nativeInstance,String filename,String path);
}
