/*
 * Sets up an EGL10 display and one OpenGL ES context, preferring version 3 when FLAG_GLES3 is set
 * and otherwise or on failure using version 2, then creates, binds, swaps, queries and destroys
 * surfaces on that display. The constructor gets and initializes the display, calls chooseConfig
 * (which writes the size fields that findMatchingConfig reads) and creates the context. Each
 * RenderSurface method casts to EglSurface10 and passes the inner EGLSurface to an EGL10 call
 * together with the shared display, config and context. release unbinds, destroys the context,
 * terminates the display and resets the fields.
 */
package com.renvozo.library.egl;

import com.renvozo.library.deviceinfo.gles.exception.MTEglCheckRuntimeException;
import com.renvozo.library.device.egl.EglCore;
import com.renvozo.library.device.egl.RenderContext;
import com.renvozo.library.device.egl.RenderSurface;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Core EGL state (display, context, config).
 * <p>
 * The EGLContext must only be attached to one thread at a time. This class is not thread-safe.
 */
public class EglCore10 extends EglCore {
    private static final String TAG = "EglCore10Impl";
    /**
     * Key used in both context attribute lists and in the final query; the value after it in a
     * list is the requested ES major version.
     */
    private static final int CONTEXT_CLIENT_VERSION = 0x3098;
    // EGL display
    private EGLDisplay display = EGL10.EGL_NO_DISPLAY;
    // EGL config
    private EGLConfig config;
    // EGL context
    private EglContext10 context = new EglContext10();
    /**
     * gles版本，2或者3
     */
    private int glVersion = -1;

    /**
     * Set once in the constructor; every other method calls EGL through it.
     */
    private EGL10 egl;

    public EglCore10(RenderContext context, int flags) {
        // A null RenderContext means no sharing; a non-null one must be an EglContext10 or the
        // cast throws ClassCastException.
        this(context == null ? null : ((EglContext10) context).getEglContext(), flags);
    }

    EglCore10(EGLContext sharedContext, int flags) {
        if (display != EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        }

        // EGL_NO_CONTEXT is the value eglCreateContext expects for "share nothing".
        if (sharedContext == null) {
            sharedContext = EGL10.EGL_NO_CONTEXT;
        }

        egl = (EGL10) EGLContext.getEGL();

        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }

        int[] version = new int[2];
        // The two-element array receives the EGL major and minor version.
        if (!egl.eglInitialize(display, version)) {
            display = null;
            throw new RuntimeException("unable to initialize EGL14");
        }
        // Version 3 is tried only when the FLAG_GLES3 bit is set: flags 1 skips it, flags 2 or 3
        // tries it first.
        if ((flags & FLAG_GLES3) != 0) {
            // Check the EGL error instead of throwing, so that gles2 can still be used
            EGLConfig config = chooseConfig(egl, display, true, 3);
            if (config != null) {
                int[] attrib3_list = {
                        CONTEXT_CLIENT_VERSION, 3,
                        EGL10.EGL_NONE};

                EGLContext context = egl.eglCreateContext(display, config, sharedContext, attrib3_list);

                // The error is read here rather than through checkEglError, so a failed version 3
                // creation throws nothing and leaves the wrapper unset for the version 2 path
                // below.
                int error = egl.eglGetError();
                if (error == EGL10.EGL_SUCCESS) {
                    this.config = config;
                    this.context.setEglContext(context);
                    glVersion = 3;
                }
            }
        }
        // If gles3 not supported, fallback to gles2
        if (this.context.isNull()) {
            EGLConfig config = chooseConfig(egl, display, true, 2);
            if (config == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            int[] attrib2_list = {
                    CONTEXT_CLIENT_VERSION, 2,
                    EGL10.EGL_NONE};
            EGLContext context = egl.eglCreateContext(display, config, sharedContext, attrib2_list);
            // Here a failure throws MTEglCheckRuntimeException, so construction fails when neither
            // version yields a context.
            checkEglError("eglCreateContext");
            this.config = config;
            this.context.setEglContext(context);
            glVersion = 2;
        }

        //Confirm with query.
        int[] values = new int[1];
        egl.eglQueryContext(display, this.context.getEglContext(), CONTEXT_CLIENT_VERSION, values);
    }

    /**
     * Reads and clears the pending EGL error; a value of 255 would appear in the message as
     * "0xff".
     */
    private void checkEglError(String msg) {
        int error = egl.eglGetError();
        if (error != EGL10.EGL_SUCCESS) {
            throw new MTEglCheckRuntimeException(error, msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }

    /**
     * Returns the first config, in the order EGL listed them, whose depth and stencil are at least
     * the requested sizes and whose red, green, blue and alpha are exactly equal to them; with the
     * sizes chooseConfig sets, an 8/8/8/8 config is skipped because alpha must be 0.
     */
    private EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        for (EGLConfig config : configs) {
            // An attribute that cannot be read counts as 0, so a config with unreadable depth
            // fails the 16-bit minimum.
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == redSize) && (g == greenSize)
                        && (b == blueSize) && (a == alphaSize)) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Only version 2 gets an extra attribute pair; any other version gets the array back
     * unchanged. For the 13-entry spec from chooseConfig, the result has 15 entries: indexes 0–11
     * copied, 12 and 13 the new pair, 14 EGL_NONE.
     */
    private int[] withRenderableType(int[] configAttributes, int openglApiVersion) {
        if (openglApiVersion != 2) {
            return configAttributes;
        }

        int len = configAttributes.length;
        int[] attripLList = new int[len + 2];
        // Copying len - 1 entries drops the old EGL_NONE, whose slot the new key then takes.
        System.arraycopy(configAttributes, 0, attripLList, 0, len - 1);
        attripLList[len - 1] = EGL10.EGL_RENDERABLE_TYPE;
        attripLList[len] = 0x0004;
        attripLList[len + 1] = EGL10.EGL_NONE;

        return attripLList;
    }

    /**
     * One-element out buffer reused by every getConfigAttrib call; its value is valid only until
     * the next call.
     */
    private int[] attribBuffer = new int[1];

    private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
        if (egl.eglGetConfigAttrib(display, config, attribute, attribBuffer)) {
            return attribBuffer[0];
        }
        return defaultValue;
    }

    /**
     * Requested channel sizes, written by chooseConfig before each search and read by
     * findMatchingConfig.
     */
    private int redSize;
    private int greenSize;
    private int blueSize;
    private int alphaSize;
    private int depthSize;
    private int stencilSize;

    /**
     * Asks for 8-bit red, green and blue, no alpha, no stencil, and 16-bit depth when depth is
     * true (0 otherwise); both constructor calls pass true. Failures throw
     * IllegalArgumentException instead of returning null.
     */
    private EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, boolean depth, int openglApiVersion) {
        redSize = 8;
        greenSize = 8;
        blueSize = 8;
        alphaSize = 0;
        depthSize = (depth ? 16 : 0);
        stencilSize = 0;

        //configSpecInit
        int[] configSpec = {
                EGL10.EGL_RED_SIZE, redSize,
                EGL10.EGL_GREEN_SIZE, greenSize,
                EGL10.EGL_BLUE_SIZE, blueSize,
                EGL10.EGL_ALPHA_SIZE, alphaSize,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_STENCIL_SIZE, stencilSize,
                EGL10.EGL_NONE
        };
        configSpec = withRenderableType(configSpec, openglApiVersion);

        int[] numConfig = new int[1];
        // A null array with size 0 only counts the matches into numConfig, so the second call can
        // use an array of exactly that length.
        if (!egl.eglChooseConfig(display, configSpec, null, 0, numConfig)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }
        int numConfigs = numConfig[0];
        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];
        if (!egl.eglChooseConfig(display, configSpec, configs, numConfigs, numConfig)) {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }
        // eglChooseConfig treats sizes as minimums, so the exact colour match is applied
        // afterwards.
        EGLConfig config = findMatchingConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

    /**
     * Bit flags for the constructor's flags argument, combinable with OR.
     */
    public static final int FLAG_GLES2 = 1;
    public static final int FLAG_GLES3 = 2;

    public boolean destroyEglSurface(EGLSurface surface) {
        return egl.eglDestroySurface(display, surface);
    }

    @Override
    public boolean destroySurface(RenderSurface surface) {
        // Every RenderSurface overload casts to EglSurface10; any other subtype throws
        // ClassCastException.
        return destroyEglSurface(((EglSurface10) surface).getSurface());
    }

    @Override
    public boolean swapBuffers(RenderSurface surface) {
        return swapEglBuffers(((EglSurface10) surface).getSurface());
    }

    /**
     * Swaps buffers.
     */
    public boolean swapEglBuffers(EGLSurface surface) {
        return egl.eglSwapBuffers(display, surface);
    }

    @Override
    public void setPresentationTime(RenderSurface surface, long nsecs) {
    }

    @Override
    public RenderSurface createOffscreenSurface(int width, int height) {
        // The pbuffer uses the config chosen at construction, so it has the same colour and depth
        // layout as the context.
        return new EglSurface10(createPbufferSurface(width, height));
    }

    @Override
    public RenderSurface createWindowSurface(Object surface) {
        return new EglSurface10(createEglWindowSurface(surface));
    }

    public EGLSurface createPbufferSurface(int width, int height) {
        int[] surfaceAttribs = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };
        EGLSurface eglSurface = egl.eglCreatePbufferSurface(display, config, surfaceAttribs);
        // Error check comes first so an EGL failure reports its code; a null surface without an
        // error still throws below.
        checkEglError("eglCreatePbufferSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    public EGLSurface createEglWindowSurface(Object surface) {
        // Create a window surface, and attach it to the Surface we received.
        EGLSurface eglSurface = egl.eglCreateWindowSurface(display, config, surface, null);
        // A creation failure throws MTEglCheckRuntimeException with the EGL error code rather than
        // returning an empty surface.
        checkEglError("eglCreateWindowSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }


    @Override
    public RenderContext getContext() {
        return context;
    }

    @Override
    public int getGlVersion() {
        return glVersion;
    }

    @Override
    public boolean isCurrent(RenderSurface surface) {
        EGLSurface eglSurface = ((EglSurface10) surface).getSurface();
        return isCurrentSurface(eglSurface);
    }

    public boolean isCurrentSurface(EGLSurface surface) {
        // True only when both the current context and the current draw surface match; the read
        // surface is not checked.
        return (this.context.equals(egl.eglGetCurrentContext()) && surface.equals(egl.eglGetCurrentSurface(EGL10.EGL_DRAW)));
    }

    @Override
    public boolean makeCurrentSingle(RenderSurface surface) {
        EGLSurface eglSurface = ((EglSurface10) surface).getSurface();
        return makeCurrentSurface(eglSurface);
    }

    @Override
    public void makeCurrent(RenderSurface drawSurface, RenderSurface readSurface) {
        EGLSurface eglDrawurface = ((EglSurface10) drawSurface).getSurface();
        EGLSurface eglReadSurface = ((EglSurface10) readSurface).getSurface();

        makeCurrentPair(eglDrawurface, eglReadSurface);
    }

    public void makeCurrentPair(EGLSurface drawSurface, EGLSurface readSurface) {
        // Throws on failure, while makeCurrentSurface and makeCurrentSingle report failure by
        // returning false.
        if (!egl.eglMakeCurrent(display, drawSurface, readSurface, context.getEglContext())) {
            throw new RuntimeException("eglMakeCurrent(draw,read) failed");
        }
    }

    @Override
    public boolean releaseCurrent() {
        // Detaches the context and surfaces from the calling thread without destroying them.
        return egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
    }

    public boolean makeCurrentSurface(EGLSurface surface) {
        return egl.eglMakeCurrent(display, surface, surface, context.getEglContext());
    }

    @Override
    public String queryString(int name) {
        return egl.eglQueryString(display, name);
    }

    @Override
    public int querySurface(RenderSurface surface, int attribute) {
        EGLSurface eglSurface = ((EglSurface10) surface).getSurface();
        return querySurfaceAttrib(eglSurface, attribute);
    }

    public int querySurfaceAttrib(EGLSurface surface, int attribute) {
        int[] value = new int[1];
        // If the query fails, the array keeps its initial 0, which is then returned.
        egl.eglQuerySurface(display, surface, attribute, value);
        return value[0];
    }

    @Override
    public void logCurrentState(String tag) {
        egl.eglGetCurrentDisplay();
        egl.eglGetCurrentContext();
        egl.eglGetCurrentSurface(EGL10.EGL_DRAW);
    }

    @Override
    public void release() {
        // Unbind first so the context is not current when destroyed, and terminate the display
        // last; a second release skips these calls but still resets the fields.
        if (display != EGL10.EGL_NO_DISPLAY) {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroyContext(display, context.getEglContext());
            egl.eglTerminate(display);
        }

        // Resetting display makes a later release skip the EGL calls; glVersion keeps its last
        // value.
        display = EGL10.EGL_NO_DISPLAY;
        context.clear();
        config = null;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

}
