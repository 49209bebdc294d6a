package com.renvozo.library.fbo;

/**
 * 所有 GLES 调用共用的同步锁
 */
public class GlLock {
    /**
     * Every GLES call in this package runs inside a block synchronized on this one object.
     */
    public static final Object LOCK = new Object();
}
