/*
 * Base for filters backed by a native object. It holds the native handle in nativeInstance and
 * loads the shared native libraries from its constructor. Subclasses create the native object and
 * check isNativeInit before each native call.
 */
package com.renvozo.beautypluseffecttools;

import com.res.ANRTrace;

import com.renvozo.mtlab.hmacsha.NativeLibLoader;

public class MTOverseasBaseFilter {
    /**
     * Zero means no native object exists; subclasses set it after creation and reset it to zero
     * once it is freed.
     */
    protected long nativeInstance = 0L;  // 对应的c++对象的指针

    private static final String TAG = "MTOverseasBaseFilter";

    public MTOverseasBaseFilter() {
        // This is a virtual call, so a subclass override runs here, before the subclass's field
        // initializers and constructor body.
        loadMTFilterLibrary();
    }

    /**
     * check native init
     */
    protected boolean isNativeInit() {
        ANRTrace.e(49220);
        // True for any non-zero handle, whether or not the native object is still valid.
        boolean init = nativeInstance != 0L? true:false;
        ANRTrace.a(49220);
        return init;
    };

    /**
     * load all libraries
     */
    public void loadMTFilterLibrary() {
        ANRTrace.e(49221);
        try {
            NativeLibLoader.loadLibrary("gnustl_shared");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            NativeLibLoader.loadLibrary("c++_shared");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            NativeLibLoader.loadLibrary("mttypes");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            NativeLibLoader.loadLibrary("android-skia");
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            NativeLibLoader.loadLibrary("BeautyPlusEffectTools");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        ANRTrace.a(49221);
    }
}
