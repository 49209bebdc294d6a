package com.renvozo.mtlab.arkernelinterface.core;

/**
 * A data object the AR kernel reads (face, body, AI kit and other data): each subclass creates its
 * native object into nativeInstance and clears it with reset(); the kernel takes it through
 * ARKernelInterfaceJNI.setNativeData.
 */
public abstract class ARKernelBaseDataInterfaceClass {

    /**
     * 0 until a subclass creates its native object; getNativeInstance returns 0 before that.
     */
    protected long nativeInstance = 0;

    public long getNativeInstance() {
        return nativeInstance;
    }

    public abstract void reset();
}
