package com.renvozo.library.renderarch.gles.exception;

public class MTEglCheckRuntimeException {
    private int eglErrorCode;

    public int getEglErrorCode() {
        return eglErrorCode;
    }
}
