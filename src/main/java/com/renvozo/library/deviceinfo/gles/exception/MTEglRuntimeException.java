package com.renvozo.library.deviceinfo.gles.exception;

/**
 * Base of the unchecked errors raised while the device info probe drives EGL; subclasses carry the
 * details (see {@link MTEglCheckRuntimeException} for the EGL error code).
 */
public class MTEglRuntimeException extends RuntimeException {

    /**
     * Unchecked, so EGL failures pass through callers without throws clauses; catching this base
     * takes every subclass.
     */
    public MTEglRuntimeException() {
        super();
    }

    public MTEglRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public MTEglRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public MTEglRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
