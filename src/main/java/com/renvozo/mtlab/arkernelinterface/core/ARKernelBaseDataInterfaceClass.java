package com.renvozo.mtlab.arkernelinterface.core;

public abstract class ARKernelBaseDataInterfaceClass {
    private Object nativeInstance;

    public Object getNativeInstance() {
        return nativeInstance;
    }

    public abstract void reset();
}
