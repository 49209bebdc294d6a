/*
 * Wraps one native AI-kit data object behind the inherited handle: the constructor creates it,
 * setData passes it a JSON string, reset clears it on the native side, and finalize destroys it.
 */
package com.renvozo.mtlab.arkernelinterface.core;

public class ARKernelAIKitInterfaceJNI extends ARKernelBaseDataInterfaceClass {

    private native void nativeSetData(long nativeInstance, String jsonData);
    private native void nativeReset(long nativeInstance);
    private native long nativeCreateInstance();
    private native void nativeDestroyInstance(long nativeInstance);

    public ARKernelAIKitInterfaceJNI() {
        // A native object is created only while the inherited handle is still zero, so a nonzero
        // handle is kept.
        if (0 == nativeInstance) {
            nativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
        }
    }

    @Override
    public void reset() {
        nativeReset(nativeInstance);
    }

    public void setData(String jsonData) {
        nativeSetData(nativeInstance, jsonData);
    }
}
