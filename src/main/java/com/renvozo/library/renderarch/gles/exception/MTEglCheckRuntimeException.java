package com.renvozo.library.renderarch.gles.exception;

public class MTEglCheckRuntimeException {
    public static int ANRTrace;
    private int eglErrorCode;

    public int getEglErrorCode() {
        return eglErrorCode;
    }
}
