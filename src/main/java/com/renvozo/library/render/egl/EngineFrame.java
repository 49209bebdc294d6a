package com.renvozo.library.render.egl;

import android.os.Build;

import com.renvozo.library.egl10.EglCore10;
import com.renvozo.library.egl2.EglCore14;

/**
 * egl environment
 *
 */
public abstract class EngineFrame {

    //创建EGL环境的标记
    //录制
    public static final int FLAG_RECORDABLE = 1;
    //尝试使用GLES3
    public static final int FLAG_TRY_GLES3 = 2;

    public abstract int getGlVersion();

    public abstract int getEglVersion();

    public abstract EglContext getContext();

    /**
     * Creates an EGL window surface for the given surface object.
     * 创建GL Surface
     */
    public abstract EglSurface createWindowSurface(Object surface);


    /**
     * Creates an EGL surface associated with an offscreen buffer.
     */
    public abstract EglSurface createPbufferSurface(int width, int height);

    /**
     * Discards all resources held by this class, notably the EGL context.
     */
    public abstract void release();

    /**
     * Makes our EGL context current, using the specified surface.
     * 激活一个Surface, 这个工作的结果就是设置好EGL的上下文;当激活有效的目标后，就可以用OpenGL比如glDrawArrays或glDrawElements每次绘制一帧了
     *
     * @return false on failure
     */
    public abstract boolean makeCurrent(EglSurface surface);

    /**
     * 是否已激活一个Surface
     */
    public abstract boolean isCurrent(EglSurface eglSurface);

    /**
     * Makes our EGL context and surfaces current, using the supplied surfaces.
     */
    public abstract void makeCurrentSurfaces(EglSurface draw, EglSurface read);

    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * @return false on failure
     */
    public abstract boolean swapBuffers(EglSurface eglSurface);

    /**
     * Checks the EGL error state after the given operation.
     * Used during development to check for invalid operations.
     */
    public abstract void checkEglError(String op);

    /**
     * Sends the presentation time stamp to EGL.  Time is expressed in nanoseconds.
     */
    @androidx.annotation.RequiresApi(18)
    public abstract void setPresentationTime(EglSurface eglSurface, long nsecs);

    /**
     * Returns true if the EGL context is valid.
     */
    public abstract boolean isContextValid();

    /**
     * Performs a query on the EGL surface.
     */
    public abstract int querySurface(EglSurface eglSurface, int what);

    /**
     * Performs a query on the Egl
     *
     * @param name eglQueryString name
     * @return eglQueryString EGL_VENDOR...
     */
    public abstract String queryString(int name);

    /**
     * For debugging.
     */
    public abstract void setDebugName(String name);

    /**
     * The caller must drop the EglSurface after this. The return value reports success.
     */
    public abstract boolean destroySurface(EglSurface eglSurface);


    /**
     * Collects the shared context and flags. Nothing is created until build().
     */
    public static class Builder {

        /**
         * Stays null unless set, and is passed to the EGL core as is.
         */
        private EglContext sharedContext;
        private int flags;

        public EngineFrame build() {
            final EngineFrame engineFrame;
            // EGL14 needs API 17, so older devices get the EGL10 implementation.
            if (Build.VERSION.SDK_INT >= 17) {
                engineFrame = new EglCore14(sharedContext, flags);
            } else {
                engineFrame = new EglCore10(sharedContext, flags);
            }
            return engineFrame;
        }


        public Builder setSharedContext(EglContext sharedContext) {
            this.sharedContext = sharedContext;
            return this;
        }

        /**
         * Flags are ORed in and can't be cleared. For example, FLAG_RECORDABLE and then
         * FLAG_TRY_GLES3 gives 3.
         */
        public Builder addFlags(int flags) {
            this.flags |= flags;
            return this;
        }
    }

    /**
     * The last EGL error of this thread (reading it resets it to EGL_SUCCESS).
     */
    public abstract int getEglError();


    /**
     * Detaches any context and surface from this thread.
     */
    public abstract boolean makeNothingCurrent();

    // The same under the names other callers use.

    /**
     * Logs the display, context and surface current on this thread.
     */
    public void logCurrent(String msg) {
        setDebugName(msg);
    }

    public EglSurface createOffscreenSurface(int width, int height) {
        return createPbufferSurface(width, height);
    }

    public boolean releaseSurface(EglSurface eglSurface) {
        return destroySurface(eglSurface);
    }

    public EglContext getNativeContext() {
        return getContext();
    }

    /**
     * Tells this EGL core apart from others while it lives.
     */
    public int getId() {
        return System.identityHashCode(this);
    }
}
