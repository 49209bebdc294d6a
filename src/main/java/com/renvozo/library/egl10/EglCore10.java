/*
 * Owns one EGL10 display, config and rendering context, and serves them through the engine-neutral
 * EngineFrame API by unwrapping EglSurfaceHolder and EglContextHolder arguments to raw EGL10
 * handles. The constructor initializes the default display, tries a GLES3 context when
 * FLAG_TRY_GLES32 is set, and otherwise or on failure creates a GLES2 one. The config chosen there
 * is reused by the pbuffer and window surface factories. The colour, depth and stencil size fields
 * are written by chooseConfig and read by findMatchingConfig, so that order is required. release()
 * unbinds and destroys the context and terminates the display, after which isContextValid()
 * returns false.
 */
package com.renvozo.library.egl10;

import android.opengl.EGL14;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.render.egl.EglContext;
import com.renvozo.library.render.egl.EglSurface;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.deviceinfo.gles.exception.MTEglCheckRuntimeException;
import com.res.ANRTrace;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The wrapper of EGL {@link EGL10}.
 */
public class EglCore10 extends EngineFrame {
    private static final String TAG = "EglCore10Impl";
    /**
     * 只使用 GLES2
     */
    public static final int FLAG_BASE = 0x1;
    /**
     * 尝试使用 GLES3
     */
    public static final int FLAG_TRY_GLES32 = 0x2;

    /**
     * Starts empty, is filled by the constructor and is cleared by release(). Its emptiness drives
     * both the GLES2 fallback decision and isContextValid().
     */
    private EglContextHolder mEglContextHolder  = new EglContextHolder();
    private EGL10            egl;
    private EGLDisplay       eglDisplay         = EGL10.EGL_NO_DISPLAY;
    private EGLConfig        eglConfig;
    /**
     * Stays -1 until a context is created, then becomes 3 or 2 depending on which attempt
     * succeeded.
     */
    private int              glVersion          = -1;
    /**
     * Target channel sizes for the current config search. chooseConfig writes them and
     * findMatchingConfig compares against them, so they always hold the values from the most
     * recent chooseConfig call.
     */
    private int              redSize;
    private int              greenSize;
    private int              blueSize;
    private int              alphaSize;
    private int              depthSize;
    private int              stencilSize;

    // 用于缓存 int queryBuffer
    private int[]            queryBuffer        = new int[1];

    /**
     * Creates EGL10 context sharing the given context.
     *
     * @param sharedContext The context to share, may be null.
     * @param flags         Configurations flags, can be ORed.
     */
    public EglCore10(EglContext sharedContext, int flags) {
        // Unwraps the holder to its raw EGLContext. A non-null argument must be an
        // EglContextHolder, or the cast throws ClassCastException.
        this(sharedContext == null ? null : ((EglContextHolder) sharedContext).getContext(), flags);
    }

    /**
     * Creates EGL10 context and corresponds display.
     *
     * @param sharedContext The context to share, may be null.
     * @param flags         Configurations flags, can be ORed.
     */
    EglCore10(EGLContext sharedContext, int flags) {
        if (eglDisplay != EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        }

        // A null share context becomes EGL_NO_CONTEXT, which EGL treats as creating an unshared
        // context.
        if (sharedContext == null) {
            sharedContext = EGL10.EGL_NO_CONTEXT;
        }

        // Obtains the EGL10 entry point. Every later EGL call on this instance goes through it.
        egl = (EGL10) EGLContext.getEGL();

        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        // eglInitialize writes the EGL major and minor version into these two slots; the values
        // are not used afterwards.
        int[] version = new int[2];
        if (!egl.eglInitialize(eglDisplay, version)) {
            eglDisplay = null;
            throw new RuntimeException("unable to initialize EGL14");
        }

        EGLConfig eglConfig = null;
        // FLAG_TRY_GLES3.
        if ((flags & FLAG_TRY_GLES32) != 0) {
            final int glesVersion = 3;
            // chooseConfig throws IllegalArgumentException when no config matches rather than
            // returning null. This path therefore reaches the GLES2 fallback only when
            // eglCreateContext itself reports an error.
            eglConfig = chooseConfig(egl, eglDisplay, true, glesVersion);
            if (eglConfig != null) {
                int[] attr3List = {
                        EGL14.EGL_CONTEXT_CLIENT_VERSION, glesVersion,
                        EGL10.EGL_NONE
                };
                EGLContext egl14Context = egl.eglCreateContext(
                        eglDisplay, eglConfig, sharedContext, attr3List);
                // The error is read directly rather than through checkEglError. Any failure then
                // just leaves the holder empty so the GLES2 block below runs, instead of throwing
                // on EGL_BAD_CONFIG.
                final int error = egl.eglGetError();
                if (error == EGL10.EGL_SUCCESS) {
                    // Great! We've got a EGLContext that supports GLES3.
                    this.eglConfig = eglConfig;
                    this.mEglContextHolder.setContext(egl14Context);
                    this.glVersion = glesVersion;
                }
            }
        }

        // FLAG_BASE of GLES2.
        if (mEglContextHolder.isEmpty()) {
            // Runs when the GLES3 flag was not set or the GLES3 context creation reported an
            // error.
            final int glesVersion = 2;
            eglConfig = chooseConfig(egl, eglDisplay, true, glesVersion);
            if (eglConfig != null) {
                int[] attr2List = {
                        EGL14.EGL_CONTEXT_CLIENT_VERSION, glesVersion,
                        EGL10.EGL_NONE
                };
                EGLContext egl14Context = egl.eglCreateContext(
                        eglDisplay, eglConfig, sharedContext, attr2List);
                // checkEglError throws only on EGL_BAD_CONFIG. Any other error is logged, and the
                // returned handle is stored anyway.
                checkEglError("eglCreateContext");
                this.eglConfig = eglConfig;
                this.mEglContextHolder.setContext(egl14Context);
                this.glVersion = 2;
            } else {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
        }

        // Reads back the client version the driver actually assigned; it is used only for the
        // debug log line.
        int[] values = new int[1];
        egl.eglQueryContext(
                eglDisplay, mEglContextHolder.getContext(),
                EGL14.EGL_CONTEXT_CLIENT_VERSION, values);
        if (ThrottledCameraLog.isDebugEnabled()) {
            StringBuilder builder = new StringBuilder();
            builder.append("EGLContext created, client version ");
            builder.append(values[0]);
            ThrottledCameraLog.info(TAG, builder.toString());
        }
    }

    /**
     * Queries one config attribute into the shared one-slot queryBuffer and returns defaultValue
     * when the query fails. The buffer is reused by every call, so the result must be read before
     * the next query.
     */
    private int getConfigAttrib(EGL10 egl, EGLDisplay eglDisplay, EGLConfig eglConfig, int attribute, int defaultValue) {
        ANRTrace.enter(45246);
        try {
            if (egl.eglGetConfigAttrib(eglDisplay, eglConfig, attribute, queryBuffer)) {
                return queryBuffer[0];
            }
            return defaultValue;
        } finally {
            ANRTrace.exit(45246);
        }
    }

    /**
     * Chooses an EGLConfig with the most suitable attributions.
     *
     * @param checkFrameBuffer Whether a 16-bit depth buffer is required.
     * @param glesVersion      GLES version.
     * @return the most suitable EGLConfig.
     */
    private EGLConfig chooseConfig(EGL10 egl, EGLDisplay eglDisplay, boolean checkFrameBuffer, int glesVersion) {
        ANRTrace.enter(45245);
        try {
            // Requests RGB888 with no alpha and no stencil, plus a 16-bit depth buffer when
            // checkFrameBuffer is true. Both constructor calls pass true.
            redSize = 8;
            greenSize = 8;
            blueSize = 8;
            alphaSize = 0;
            depthSize = checkFrameBuffer ? 16 : 0;
            stencilSize = 0;
            int[] attrList = {
                    EGL10.EGL_RED_SIZE, redSize,
                    EGL10.EGL_GREEN_SIZE, greenSize,
                    EGL10.EGL_BLUE_SIZE, blueSize,
                    EGL10.EGL_ALPHA_SIZE, alphaSize,
                    EGL10.EGL_DEPTH_SIZE, depthSize,
                    EGL10.EGL_STENCIL_SIZE, stencilSize,
                    EGL10.EGL_NONE
            };
            // For GLES2 this inserts EGL_RENDERABLE_TYPE = EGL_OPENGL_ES2_BIT before the
            // terminator; for version 3 the list is left unchanged.
            attrList = addRenderableType(attrList, glesVersion);
            int[] numConfig = new int[1];
            // The first call passes a null array only to count the matching configs. The second
            // call can then fetch them into an array of exactly that size.
            if (!egl.eglChooseConfig(eglDisplay, attrList, null, 0, numConfig)) {
                throw new IllegalArgumentException("eglChooseConfig failed");
            }
            int configSize = numConfig[0];
            if (configSize <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            EGLConfig[] configs = new EGLConfig[configSize];
            if (!egl.eglChooseConfig(eglDisplay, attrList, configs, configSize, numConfig)) {
                throw new IllegalArgumentException("eglChooseConfig#2 failed");
            }
            // eglChooseConfig treats colour sizes as minimums, so the list can include, for
            // example, RGBA8888 configs. findMatchingConfig narrows it to exact colour sizes.
            EGLConfig config = findMatchingConfig(egl, eglDisplay, configs);
            if (config == null) {
                throw new IllegalArgumentException("No config chosen");
            }
            return config;
        } finally {
            ANRTrace.exit(45245);
        }
    }

    /**
     * Returns the first config, in EGL's order, whose depth and stencil are at least the requested
     * sizes and whose RGBA sizes equal them exactly. For example, with depth 16 requested, an
     * RGB888 config with 24-bit depth and alpha 0 matches, while one with alpha 8 is skipped.
     */
    private EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay eglDisplay, EGLConfig[] configs) {
        ANRTrace.enter(45246);
        try {
            for (EGLConfig config : configs) {
                int d = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_DEPTH_SIZE, 0);
                int s = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_STENCIL_SIZE, 0);
                if ((d >= depthSize) && (s >= stencilSize)) {
                    int r = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_RED_SIZE, 0);
                    int g = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_GREEN_SIZE, 0);
                    int b = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_BLUE_SIZE, 0);
                    int a = getConfigAttrib(egl, eglDisplay, config, EGL10.EGL_ALPHA_SIZE, 0);
                    if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) {
                        return config;
                    }
                }
            }
            // Returned only when no candidate matches exactly; chooseConfig turns this into an
            // exception.
            return null;
        } finally {
            ANRTrace.exit(45246);
        }
    }

    /**
     * Precondition: attrList ends with EGL_NONE. The method copies everything except the
     * terminator and appends the pair plus a new terminator. For example, a 13-int list (six pairs
     * and EGL_NONE) becomes 15 ints, with EGL_RENDERABLE_TYPE at index 12, EGL_OPENGL_ES2_BIT at
     * 13 and EGL_NONE at 14.
     */
    private int[] addRenderableType(int[] attrList, int glesVersion) {
        ANRTrace.enter(45246);
        try {
            if (2 != glesVersion) {
                return attrList;
            }
            final int len = attrList.length;
            int[] newAttrList = new int[len + 2];
            System.arraycopy(attrList, 0, newAttrList, 0, len - 1);
            newAttrList[len - 1] = EGL14.EGL_RENDERABLE_TYPE;
            newAttrList[len] = EGL14.EGL_OPENGL_ES2_BIT;
            newAttrList[len + 1] = EGL10.EGL_NONE;
            return newAttrList;
        } finally {
            ANRTrace.exit(45246);
        }
    }

    /**
     * Get attributions of EGLSurface.
     *
     * @param eglSurface The EGLSurface {@link EGLSurface}.
     * @param attribute Attribution, which reads EGL10.*.
     */
    public int querySurface(EGLSurface eglSurface, int attribute) {
        ANRTrace.enter(45261);
        try {
            int[] values = new int[1];
            // The boolean result is ignored, so a failed query returns 0 from the freshly
            // allocated array.
            egl.eglQuerySurface(eglDisplay, eglSurface, attribute, values);
            return values[0];
        } finally {
            ANRTrace.exit(45261);
        }
    }

    /**
     * @param surface The EGLSurface {@link EGLSurface} want to destroy.
     * @return true or false.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean destroySurface(EGLSurface surface) {
        ANRTrace.enter(45265);
        try {
            return egl.eglDestroySurface(eglDisplay, surface);
        } finally {
            ANRTrace.exit(45265);
        }
    }

    /**
     *
     * @param surface The EGLSurface {@link EGLSurface} whose buffers are swapped.
     * @return true or false.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean swapBuffers(EGLSurface surface) {
        ANRTrace.enter(45259);
        try {
            return egl.eglSwapBuffers(eglDisplay, surface);
        } finally {
            ANRTrace.exit(45259);
        }
    }

    /**
     * EGL_BAD_CONFIG 时抛出异常，其它错误只打印日志
     */
    @Override
    public void checkEglError(String msg) {
        ANRTrace.enter(45243);
        try {
            // eglGetError also resets EGL's per-thread error state. This therefore reports only
            // the error raised since the last read, and a later read will not see it again.
            final int error = egl.eglGetError();
            if (error != EGL10.EGL_SUCCESS) {
                if (error == EGL10.EGL_BAD_CONFIG) {
                    throw new MTEglCheckRuntimeException(error, msg + ": EGL error: 0x" + Integer.toHexString(error));
                } else {
                    Log.e(TAG, "checkEglError:" + error + " msg:" + msg + ": EGL error: 0x" + Integer.toHexString(error));
                }
            }
        } finally {
            ANRTrace.exit(45243);
        }
    }

    @Override
    public int getGlVersion() {
        ANRTrace.enter(45244);
        try {
            return glVersion;
        } finally {
            ANRTrace.exit(45244);
        }
    }

    /**
     * Destroys an EGLSurface.
     *
     * @param surface The target surface.
     */
    @Override
    public boolean destroySurface(EglSurface surface) {
        ANRTrace.enter(45258);
        try {
            // The surface must be an EglSurfaceHolder, such as those returned by
            // createPbufferSurface or createWindowSurface, or the cast throws.
            return destroySurface(((EglSurfaceHolder)surface).getSurface());
        } finally {
            ANRTrace.exit(45258);
        }
    }

    /**
     * Creates an PBuffer surface.
     *
     * @param width The width of surface.
     * @param height The height of surface.
     */
    @SuppressWarnings("WeakerAccess")
    public EGLSurface createPbufferSurface2(int width, int height) {
        ANRTrace.enter(45257);
        try {
            int[] attrList = new int[] {
                    EGL10.EGL_WIDTH, width,
                    EGL10.EGL_HEIGHT, height,
                    EGL10.EGL_NONE
            };
            // Uses the config chosen in the constructor, so the pbuffer shares the context's
            // colour and depth layout. After release() that config is null.
            EGLSurface surface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, attrList);
            checkEglError("eglCreatePbufferSurface");
            // checkEglError throws only for EGL_BAD_CONFIG. Other errors are logged, and only a
            // null return is turned into an exception here.
            if (surface == null) {
                throw new RuntimeException("surface was null");
            }
            return surface;
        } finally {
            ANRTrace.exit(45257);
        }
    }

    @Override
    public EglSurface createPbufferSurface(int width, int height) {
        ANRTrace.enter(45256);
        try {
            return new EglSurfaceHolder(createPbufferSurface2(width, height));
        } finally {
            ANRTrace.exit(45256);
        }
    }

    /**
     * Creates an Window surface.
     *
     * @param nativeWindow The target window.
     */
    @SuppressWarnings("WeakerAccess")
    public EGLSurface createWindowSurface2(Object nativeWindow) {
        // nativeWindow is passed to eglCreateWindowSurface unchanged, with a null attribute list
        // and the constructor's config. Errors other than EGL_BAD_CONFIG are only logged, and a
        // null surface becomes a RuntimeException.
        ANRTrace.enter(45255);
        try {
            // Create a window surface, and attach it to the Surface we received.
            EGLSurface surface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, nativeWindow, null);
            checkEglError("eglCreateWindowSurface");
            if (surface == null) {
                throw new RuntimeException("surface was null");
            }
            return surface;
        } finally {
            ANRTrace.exit(45255);
        }
    }

    @Override
    public EglSurface createWindowSurface(Object nativeWindow) {
        ANRTrace.enter(45254);
        try {
            return new EglSurfaceHolder(createWindowSurface2(nativeWindow));
        } finally {
            ANRTrace.exit(45254);
        }
    }

    /**
     * Returns true while the display and the context are held, that is, until release().
     */
    @Override
    public boolean isContextValid() {
        ANRTrace.enter(45253);
        try {
            // release() resets both the display and the holder, so this returns false from then
            // on.
            return eglDisplay != EGL10.EGL_NO_DISPLAY && !mEglContextHolder.isEmpty();
        } finally {
            ANRTrace.exit(45253);
        }
    }

    /**
     * @param surface The target surface.
     * @return true of false.
     */
    public boolean isCurrent(EGLSurface surface) {
        ANRTrace.enter(45249);
        try {
            // eglGetCurrentContext and eglGetCurrentSurface report the calling thread's bindings.
            // The result is therefore true only on a thread where this context and the given
            // surface are bound as the draw pair; the read surface is not compared.
            return mEglContextHolder.getContext().equals(egl.eglGetCurrentContext()) &&
                    surface.equals(egl.eglGetCurrentSurface(EGL10.EGL_DRAW));
        } finally {
            ANRTrace.exit(45249);
        }
    }

    @Override
    public boolean isCurrent(EglSurface surface) {
        ANRTrace.enter(45250);
        try {
            return isCurrent(((EglSurfaceHolder)surface).getSurface());
        } finally {
            ANRTrace.exit(45250);
        }
    }

    /**
     * Makes our EGL context and surface current.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean makeCurrentSingle(EGLSurface surf) {
        ANRTrace.enter(45251);
        try {
            // Without a display the call is still attempted and only a debug note is logged.
            if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
                if (ThrottledCameraLog.isDebugEnabled()) {
                    ThrottledCameraLog.info(TAG, "NOTE: makeCurrent w/o display");
                }
            }
            // Binds surf as both the draw and the read surface. It returns EGL's result instead of
            // throwing, unlike makeCurrent(draw, read).
            return egl.eglMakeCurrent(eglDisplay, surf, surf, mEglContextHolder.getContext());
        } finally {
            ANRTrace.exit(45251);
        }
    }

    /**
     * @param drawSurface The destination (draw) surface.
     * @param readSurface The source (read) surface.
     */
    @SuppressWarnings("WeakerAccess")
    public void makeCurrent(EGLSurface drawSurface, EGLSurface readSurface) {
        ANRTrace.enter(45252);
        try {
            if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
                if (ThrottledCameraLog.isDebugEnabled()) {
                    ThrottledCameraLog.info(TAG, "NOTE: makeCurrent w/o display");
                }
            }
            // A failure throws here, whereas makeCurrentSingle reports it through its return
            // value.
            if (!egl.eglMakeCurrent(eglDisplay, drawSurface, readSurface, mEglContextHolder.getContext())) {
                throw new RuntimeException("eglMakeCurrent(draw,read) failed");
            }
        } finally {
            ANRTrace.exit(45252);
        }
    }

    @Override
    public void makeCurrentSurfaces(EglSurface drawSurface, EglSurface readSurface) {
        ANRTrace.enter(45252);
        try {
            // Both arguments must be EglSurfaceHolder instances, or the casts throw.
            makeCurrent(((EglSurfaceHolder)drawSurface).getSurface(),
                    ((EglSurfaceHolder)readSurface).getSurface());
        } finally {
            ANRTrace.exit(45252);
        }
    }

    /**
     * Makes our EGL context and the surface current.
     */
    @Override
    public boolean makeCurrent(EglSurface eglSurface) {
        ANRTrace.enter(45248);
        try {
            return makeCurrentSingle(((EglSurfaceHolder)eglSurface).getSurface());
        } finally {
            ANRTrace.exit(45248);
        }
    }

    /**
     * Does nothing for EGL10.
     */
    @Override
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void setPresentationTime(EglSurface eglSurface, long nsecs) {
        ANRTrace.enter(45247);
        ANRTrace.exit(45247);
    }

    @Override
    public void setDebugName(String debugName) {
        ANRTrace.enter(45263);
        try {
            // Reads the calling thread's current display, context and draw surface rather than
            // this instance's fields. The log therefore shows whatever is bound on this thread,
            // and nothing is changed.
            EGLDisplay eglDisplay = egl.eglGetCurrentDisplay();
            EGLContext eglContext = egl.eglGetCurrentContext();
            EGLSurface eglSurface = egl.eglGetCurrentSurface(EGL10.EGL_DRAW);
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.info(TAG, "Current EGL ("
                    + debugName + "): "
                    + "display=" + eglDisplay
                    + ", context=" + eglContext
                    + ", surface=" + eglSurface);
            }
        } finally {
            ANRTrace.exit(45263);
        }
    }

    /**
     * Returns an EGL string of the display. Intended for debugging.
     * @param item {@link EGL10#EGL_VENDOR},{@link EGL10#EGL_VERSION},{@link EGL10#EGL_EXTENSIONS}
     */
    @Override
    public String queryString(int item) {
        ANRTrace.enter(45262);
        try {
            // Uses this instance's display, which is EGL_NO_DISPLAY after release().
            return egl.eglQueryString(eglDisplay, item);
        } finally {
            ANRTrace.exit(45262);
        }
    }

    /**
     * Returns the GLES version this context is configured for.
     */
    @Override
    public int getEglVersion() {
        // Returns the same value as getGlVersion, the GLES client version 2 or 3, not the EGL
        // version read by eglInitialize.
        ANRTrace.enter(45266);
        try {
            return glVersion;
        } finally {
            ANRTrace.exit(45266);
        }
    }

    /**
     * Get attributions of EGLSurface.
     *
     * @param surface Ths target surface.
     * @param attribute The query param of {@link EGL10}
     */
    @Override
    public int querySurface(EglSurface surface, int attribute) {
        ANRTrace.enter(45260);
        try {
            return querySurface(((EglSurfaceHolder)surface).getSurface(), attribute);
        } finally {
            ANRTrace.exit(45260);
        }
    }

    /**
     * Swaps the buffers of a surface.
     *
     * @param eglSurface The target surface.
     */
    @Override
    public boolean swapBuffers(EglSurface eglSurface) {
        ANRTrace.enter(45264);
        try {
            return swapBuffers(((EglSurfaceHolder)eglSurface).getSurface());
        } finally {
            ANRTrace.exit(45264);
        }
    }

    /**
     * Discards all resources held by this class, notably the EGLContext.
     */
    @Override
    public void release() {
        ANRTrace.enter(45267);
        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.warn(TAG, "[EGLLifecycle] EglCore release:" + this);
        }
        // The context is unbound from this thread before it is destroyed. The block is skipped
        // once the display is EGL_NO_DISPLAY, so a second release() only resets the fields.
        if (eglDisplay != EGL10.EGL_NO_DISPLAY) {
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT);
            // A false result is only logged when debug logging is on, and teardown continues to
            // eglTerminate.
            boolean releaseRet = egl.eglDestroyContext(eglDisplay, mEglContextHolder.getContext());
            if (!releaseRet && ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.debug(TAG, "display:" + eglDisplay +
                    " context: " + mEglContextHolder + " tid=" + Long.toString(Thread.currentThread().getId()));
            }
            egl.eglTerminate(eglDisplay);
        }

        // The fields are reset whether or not the block above ran, so isContextValid() returns
        // false afterwards.
        eglDisplay = EGL10.EGL_NO_DISPLAY;
        mEglContextHolder.clear();
        eglConfig = null;
        ANRTrace.exit(45267);
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(45268);
        try {
            // finalize only logs and never frees EGL resources, so release() has to be called
            // explicitly.
            if (eglDisplay != EGL10.EGL_NO_DISPLAY) {
                // release() was not called; only complain in the log.
                if (ThrottledCameraLog.isDebugEnabled()) {
                    ThrottledCameraLog.warn(TAG, "[EGLLifecycle] EglCore WARNING: EglCore was not explicitly released" +
                        " -- state may be leaked:" + this);
                }
            }
        } finally {
            super.finalize();
            ANRTrace.exit(45268);
        }
    }

    @Override
    public EglContext getContext() {
        ANRTrace.enter(45269);
        try {
            // Returns the live holder, not a copy. release() clears it in place, so a caller
            // keeping it will see isEmpty() become true.
            return mEglContextHolder;
        } finally {
            ANRTrace.exit(45269);
        }
    }

    @Override
    public int getEglError() {
        // Like checkEglError, this reads and resets EGL's error state, so whichever of the two
        // runs second will not see the error.
        return egl.eglGetError();
    }

    @Override
    public boolean makeNothingCurrent() {
        // Unbinds any context and surfaces from the calling thread; unlike release(), nothing is
        // destroyed or terminated.
        return egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
    }
}
