/*
 * Base wrapper for one native parameter control handle. It stores the handle and forwards type,
 * flag, tip text and dispatch calls to native methods. Subclasses add typed value accessors that
 * pass nativeInstance straight to their own native calls.
 */
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

import com.res.ANRTrace;

/**
 * 参数控制 JNI
 */

public class ARKernelParamControlJNI {


    /**
     * Zero until setNativeInstance is called; every native call here and in subclasses takes this
     * value.
     */
    protected long nativeInstance = 0;

    public long getNativeInstance() {
        ANRTrace.e(59094);
        long instance = nativeInstance;
        ANRTrace.a(59094);
        return instance;
    }

    /**
     * Only stores the handle; unlike the parameter table, nothing is refreshed when it changes.
     */
    public void setNativeInstance(long nativeInstance) {
        ANRTrace.e(59093);
        this.nativeInstance = nativeInstance;
        ANRTrace.a(59093);
    }

    private native int nativeGetParamType(long nativeInstance);
    private native int nativeGetParamFlag(long nativeInstance);

    private native String nativeGetChineseTips(long nativeInstance);

    private native String nativeGetEnglishTips(long nativeInstance);

    private native void nativeDispatch(long nativeInstance);

    public int getParamType() {
        ANRTrace.e(59095);
        int paramType = nativeGetParamType(nativeInstance);
        ANRTrace.a(59095);
        return paramType;
    }

    public int getParamFlag() {
        ANRTrace.e(59096);
        int flag = nativeGetParamFlag(nativeInstance);
        ANRTrace.a(59096);
        return flag;
    }

    public String getChineseTips() {
        ANRTrace.e(59097);
        String tips = nativeGetChineseTips(nativeInstance);
        ANRTrace.a(59097);
        return tips;
    }

    public String getEnglishTips() {
        ANRTrace.e(59098);
        String tips = nativeGetEnglishTips(nativeInstance);
        ANRTrace.a(59098);
        return tips;
    }

    /**
     * Only the handle is passed; what dispatching does is decided on the native side.
     */
    public void dispatch() {
        ANRTrace.e(59099);
        nativeDispatch(nativeInstance);
        ANRTrace.a(59099);
    }

}
