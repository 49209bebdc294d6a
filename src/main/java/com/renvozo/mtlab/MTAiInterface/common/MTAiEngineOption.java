package com.renvozo.mtlab.MTAiInterface.common;

public abstract class MTAiEngineOption {
    private Object nativeInstance;

    public void syncOption() {
    }

    public Object getNativeInstance() {
        return nativeInstance;
    }

    public abstract int detectorType();

    public abstract void clearOption();
}
