/*
 * Wraps a native EGL environment that has a buffer width and height. The constructor creates the
 * native object once and keeps its handle. initWithSize, or initDefault at 32 by 32, builds the
 * EGL state for a size, and destroy tears that state down while keeping the handle. The
 * initialized flag and the last width and height decide whether a new init call has any work to
 * do. finalize destroys the EGL state and then passes the same handle to nativeFinalize.
 */
package com.renvozo.mtlab.beautyplus.opengl;

import com.res.ANRTrace;

/**
 * Egl 环境对象，创建一个后台 Egl 环境
 */
public class MTlabEglEnvironment {

    /* Buffer 默认宽度 */
    public static final int DEFAULT_WIDTH = 32;
    /* Buffer 默认高度 */
    public static final int DEFAULT_HEIGHT = 32;

    /* Buffer 宽度 */
    private int width = 0;
    /* Buffer 高度 */
    private int height = 0;
    /* 是否已经初始化 */
    private boolean initialized;

    /* MTlabEglEnvironment 对象地址 */
    private final long handle;

    private static native long nativeCreate();

    private static native boolean nativeInit(long handle, int width, int height);

    private static native boolean nativeDestroyEGL(long handle);

    private static native void nativeFinalize(long handle);

    /**
     * 构造方法
     */
    public MTlabEglEnvironment() {
        handle = nativeCreate();
    }

    /**
     * 使用默认大小进行初始化
     * @return 是否初始化成功
     */
    public boolean initDefault() {
        ANRTrace.e(62384);
        boolean z = initWithSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        ANRTrace.a(62384);
        return z;
    }

    /**
     * Buffer 尺寸变化时重新进行初始化
     * @param width  新的宽度
     * @param height 新的高度
     * @return 是否初始化成功
     */
    public boolean initWithSize(int width, int height) {
        ANRTrace.e(62383);
        // Re-initialises only when not yet initialised or when the size changed. For example,
        // calling with 32 by 32 after initDefault returns the cached flag with no native work,
        // while 64 by 32 destroys and rebuilds.
        if (!this.initialized || width != this.width || height != this.height) {
            this.width = width;
            this.height = height;
            if (this.initialized) {
                nativeDestroyEGL(this.handle);
            }

            // If the native init fails, initialized stays false, so the next call with the same
            // size retries.
            this.initialized = nativeInit(this.handle, width, height);
        }

        boolean result = this.initialized;
        ANRTrace.a(62383);
        return result;
    }

    /**
     * @return 是否已经初始化
     */
    public boolean isInitialized() {
        ANRTrace.e(62387);
        boolean result = this.initialized;
        ANRTrace.a(62387);
        return result;
    }

    /**
     * Keeps the handle and clears initialized, so the next initWithSize call runs nativeInit again
     * even at the same size.
     */
    public void destroy() {
        ANRTrace.e(62386);
        nativeDestroyEGL(this.handle);
        this.initialized = false;
        ANRTrace.a(62386);
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(62385);
        super.finalize();

        // Runs destroy before nativeFinalize. A Throwable from either call is swallowed so
        // finalize doesn't throw here.
        try {
            this.destroy();
            nativeFinalize(this.handle);
        } catch (Throwable ignored) {
        }
        ANRTrace.a(62385);
    }
}
