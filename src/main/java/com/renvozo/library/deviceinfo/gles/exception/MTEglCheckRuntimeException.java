/*
 * Runtime exception that carries an EGL error code alongside the usual message and cause. Each of
 * the four constructors matches one Throwable constructor shape and stores the code, and
 * getEglErrorCode returns it unchanged.
 */
package com.renvozo.library.deviceinfo.gles.exception;

import com.res.ANRTrace;

/**
 * Egl check的错误
 */
public class MTEglCheckRuntimeException extends MTEglRuntimeException {

    /**
     * Returned when EGL arguments are inconsistent
     */
    public final static int EGL_BAD_MATCH = 0x3009;
    /**
     * Returned when EGL configuration is invalid
     */
    public final static int EGL_BAD_CONFIG = 0x3005;

    /**
     * Accepts any int, not only the two constants above. It is set once in a constructor and never
     * changed.
     */
    private int mEglErrorCode;

    public MTEglCheckRuntimeException(int eglErrorCode) {
        super();
        mEglErrorCode = eglErrorCode;
    }

    public MTEglCheckRuntimeException(int eglErrorCode, String detailMessage) {
        super(detailMessage);
        mEglErrorCode = eglErrorCode;
    }

    public MTEglCheckRuntimeException(int eglErrorCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        mEglErrorCode = eglErrorCode;
    }

    public MTEglCheckRuntimeException(int eglErrorCode, Throwable throwable) {
        super(throwable);
        mEglErrorCode = eglErrorCode;
    }

    public int getEglErrorCode() {
        ANRTrace.e(55063);
        int eglErrorCode = mEglErrorCode;
        ANRTrace.a(55063);
        return eglErrorCode;
    }
}
