/*
 * Sets up and owns one EGL14 display, config and context, and serves surface creation, binding,
 * swapping and queries for the renderer's EngineFrame interface. The constructor does all the
 * setup. It initializes the default display and tries a GLES 3 context when FLAG_TRY_GLES3 is set;
 * if that is not requested or fails, it makes a GLES 2 context. It then records the config and
 * version that every later surface uses. Interface methods cast EglSurface and EglContext
 * arguments to this package's wrappers and forward to the EGLSurface overloads. release() unbinds,
 * destroys and terminates, after which isContextValid() is false.
 */
package com.renvozo.library.egl2;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Build.VERSION;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.render.egl.EglContext;
import com.renvozo.library.render.egl.EglSurface;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.deviceinfo.gles.exception.MTEglCheckRuntimeException;
import com.res.ANRTrace;

@RequiresApi(17)
/**
 * Core EGL state (display, context, config).
 * <p>
 * The EGLContext must only be attached to one thread at a time.  This class is not thread-safe.
 */
public class EglCore14 extends EngineFrame {

    /**
     * Bits for the constructor's flags argument: FLAG_RECORDABLE asks for an
     * EGL_RECORDABLE_ANDROID config, and FLAG_TRY_GLES3 tries a GLES 3 context first. The
     * constructor tests the literal bit 2, so changing FLAG_TRY_GLES3's value alone would not
     * change what it checks.
     */
    public static final int FLAG_RECORDABLE = 0x01;
    public static final int FLAG_TRY_GLES3 = 0x02;

    /**
     * EGL_NO_DISPLAY marks the unset or released state; release(), finalize() and isContextValid()
     * all test against it.
     */
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    /**
     * Chosen once in the constructor and used for every pbuffer and window surface created later;
     * null after release().
     */
    private EGLConfig config;
    private EglContextWrapper context = new EglContextWrapper();
    /**
     * A constructor that returns has set this to 3 or 2, because otherwise it throws; -1 is never
     * seen from outside.
     */
    private int glVersion = -1;

    /**
     * A null share context becomes EGL_NO_CONTEXT, so the new context shares no objects. Throws
     * RuntimeException if there is no display, if initialization fails or if no usable config is
     * found.
     */
    EglCore14(EGLContext eGLContext, int i) {
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        } else if (eGLContext == null) {
            eGLContext = EGL14.EGL_NO_CONTEXT;
        }
        this.display = EGL14.eglGetDisplay(0);
        if (this.display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        // eglInitialize writes the EGL major version into version[0] and the minor into
        // version[1]; neither value is read afterwards.
        if (EGL14.eglInitialize(this.display, version, 0, version, 1)) {
            EGLConfig chooseConfig;
            // Bit 2 is FLAG_TRY_GLES3. Success is judged by eglGetError right after the create. On
            // any error the fields stay unset and the GLES 2 path below runs.
            if ((i & 2) != 0) {
                chooseConfig = chooseConfig(i, 3);
                if (chooseConfig != null) {
                    EGLContext eglCreateContext3 = EGL14.eglCreateContext(this.display, chooseConfig, eGLContext, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
                    if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
                        this.config = chooseConfig;
                        this.context.setContext(eglCreateContext3);
                        this.glVersion = 3;
                    }
                }
            }
            // Reached when GLES 3 was not requested, when no GLES 3 config matched, or when its
            // context creation reported an error.
            if (this.context.isEmpty()) {
                chooseConfig = chooseConfig(i, 2);
                if (chooseConfig != null) {
                    int[] iArr = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
                    EGLContext eglCreateContext2 = EGL14.eglCreateContext(this.display, chooseConfig, eGLContext, iArr, 0);
                    try {
                        // checkEglError throws only for EGL_BAD_CONFIG; any other code is logged,
                        // and this path goes on to store the returned context.
                        checkEglError("eglCreateContext");
                    } catch (MTEglCheckRuntimeException e) {
                        if (ThrottledCameraLog.isDebugEnabled()) {
                            ThrottledCameraLog.errorWithCause("EglCore14Impl", "eglCreateContext error! " + e.getEglErrorCode(), e);
                        }
                        // Before API 21, retry EGL_BAD_CONFIG with an explicit ES2 renderable type.
                        if (e.getEglErrorCode() != EGL14.EGL_BAD_CONFIG || VERSION.SDK_INT >= 21) {
                            throw e;
                        }
                        // The retry appends an explicit EGL_OPENGL_ES2_BIT renderable-type pair to
                        // the attribute list before choosing again.
                        chooseConfig = chooseConfigInternal(i, 2, true);
                        if (chooseConfig != null) {
                            eglCreateContext2 = EGL14.eglCreateContext(this.display, chooseConfig, eGLContext, iArr, 0);
                        } else {
                            throw new RuntimeException("Unable to find a suitable EGLConfig");
                        }
                    }
                    this.config = chooseConfig;
                    this.context.setContext(eglCreateContext2);
                    this.glVersion = 2;
                } else {
                    throw new RuntimeException("Unable to find a suitable EGLConfig");
                }
            }
            // Reads back the client version actually granted; it is used only for the debug log.
            int[] version2 = new int[1];
            EGL14.eglQueryContext(this.display, this.context.getContext(), EGL14.EGL_CONTEXT_CLIENT_VERSION, version2, 0);
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.info("EglCore14Impl", "EGLContext created, client version " + version2[0]);
            }
            return;
        }
        this.display = null;
        throw new RuntimeException("unable to initialize EGL14");
    }

    /**
     * Unwraps the renderer-level share context. A non-null argument must be an EglContextWrapper,
     * or the cast throws ClassCastException.
     */
    public EglCore14(EglContext context, int i) {
        this(context == null ? null : ((EglContextWrapper) context).getContext(), i);
    }

    /**
     * The normal config lookup, without the forced ES2 renderable-type entry.
     */
    private EGLConfig chooseConfig(int i, int i2) {
        ANRTrace.e(46062);
        EGLConfig chooseConfigInternal = chooseConfigInternal(i, i2, false);
        ANRTrace.a(46062);
        return chooseConfigInternal;
    }

    /**
     * Finds a suitable EGLConfig.
     *
     * @param flags         Bit flags from constructor.
     * @param requestLevel  Request level.
     * @param tryGlesVer2Bit Force try to choose EGL_OPENGL_ES2_BIT config.
     * @return Configuration that matches the specified attributes,
     * or null if no suitable config can be found.
     */
    private EGLConfig chooseConfigInternal(int flags, int
            requestLevel, boolean tryGlesVer2Bit) {
        ANRTrace.e(46063);
        // Level 3 asks for a config that supports both ES3 and ES2; any lower level asks for ES2
        // only.
        int renderableType = EGL14.EGL_OPENGL_ES2_BIT;
        if (requestLevel >= 3) {
            renderableType = EGLExt.EGL_OPENGL_ES3_BIT_KHR | EGL14.EGL_OPENGL_ES2_BIT;
        }
        // Thirteen entries: four colour sizes, the renderable type, a reserved pair at indices 10
        // and 11, and the final EGL_NONE. While the reserved pair is left as EGL_NONE, 0, the list
        // ends there.
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, renderableType,
                EGL14.EGL_NONE, 0,      // placeholder for recordable [@-3]
                EGL14.EGL_NONE
        };
        // Fills the reserved pair: length - 3 is index 10 and length - 2 is index 11, giving
        // EGL_RECORDABLE_ANDROID, 1 just before the terminator.
        if ((flags & FLAG_RECORDABLE) != 0) {
            attribList[attribList.length - 3] = EGLExt.EGL_RECORDABLE_ANDROID;
            attribList[attribList.length - 2] = 1;
        }

        // Only the constructor's EGL_BAD_CONFIG retry passes tryGlesVer2Bit as true.
        int[] configs = tryGlesVer2Bit ? appendRenderableType(attribList, requestLevel) : attribList;
        EGLConfig[] configArray = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGLConfig chosenConfig;
        // Asks for at most one config and does not read numConfigs. When nothing matches, the call
        // still succeeds and configArray[0] stays null, so the caller gets null in both failure
        // cases.
        if (EGL14.eglChooseConfig(this.display, configs, 0, configArray, 0, configArray.length, numConfigs, 0)) {
            chosenConfig = configArray[0];
        } else {
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.warn("EglCore14Impl", "unable to find RGB8888 / " + requestLevel + " EGLConfig");
            }
            chosenConfig = null;
        }

        ANRTrace.a(46063);
        return chosenConfig;
    }

    /**
     * Returns a copy in which EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT replaces the old terminator
     * and a new EGL_NONE follows; for any level other than 2 the list is returned unchanged.
     * Example: a 13-entry list copies its first 12 entries, puts the pair at indices 12 and 13 and
     * EGL_NONE at 14, and ends with 15 entries.
     */
    private int[] appendRenderableType(int[] attribList, int requestLevel) {
        ANRTrace.e(46064);
        if (requestLevel != 2) {
            ANRTrace.a(46064);
            return attribList;
        }
        int length = attribList.length;
        int[] attribList2 = new int[length + 2];
        System.arraycopy(attribList, 0, attribList2, 0, length - 1);
        attribList2[length - 1] = EGL14.EGL_RENDERABLE_TYPE;
        attribList2[length] = EGL14.EGL_OPENGL_ES2_BIT;
        attribList2[length + 1] = EGL14.EGL_NONE;
        ANRTrace.a(46064);
        return attribList2;
    }

    /**
     * Destroys a raw surface on this display and returns EGL's success flag; the EglSurface
     * overload unwraps into this method.
     */
    public boolean destroySurface(EGLSurface eGLSurface) {
        ANRTrace.e(46085);
        boolean eglDestroySurface = EGL14.eglDestroySurface(this.display, eGLSurface);
        ANRTrace.a(46085);
        return eglDestroySurface;
    }

    /**
     * Stamps the next eglSwapBuffers on this surface with a presentation time in nanoseconds,
     * through the EGL_ANDROID_presentation_time extension.
     */
    @RequiresApi(18)
    public void setPresentationTime(EGLSurface eGLSurface, long j) {
        ANRTrace.e(46066);
        EGLExt.eglPresentationTimeANDROID(this.display, eGLSurface, j);
        ANRTrace.a(46066);
    }

    /**
     * Posts the surface's back buffer and returns false on EGL failure rather than throwing.
     */
    public boolean swapBuffers(EGLSurface eGLSurface) {
        ANRTrace.e(46079);
        boolean eglSwapBuffers = EGL14.eglSwapBuffers(this.display, eGLSurface);
        ANRTrace.a(46079);
        return eglSwapBuffers;
    }

    /**
     * Reading the error also clears it. Only EGL_BAD_CONFIG throws, as an
     * MTEglCheckRuntimeException that carries the code so callers such as the constructor can
     * branch on it. Other codes are logged and execution continues.
     */
    @Override
    public void checkEglError(String str) {
        ANRTrace.e(46060);
        int eglGetError = EGL14.eglGetError();
        if (eglGetError != EGL14.EGL_SUCCESS) {
            StringBuilder stringBuilder;
            if (eglGetError == EGL14.EGL_BAD_CONFIG) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(str);
                stringBuilder.append(": EGL error: 0x");
                stringBuilder.append(Integer.toHexString(eglGetError));
                MTEglCheckRuntimeException mTEglCheckRuntimeException = new MTEglCheckRuntimeException(eglGetError, stringBuilder.toString());
                ANRTrace.a(46060);
                throw mTEglCheckRuntimeException;
            }
            stringBuilder = new StringBuilder();
            stringBuilder.append("checkEglError:");
            stringBuilder.append(eglGetError);
            stringBuilder.append(" msg:");
            stringBuilder.append(str);
            stringBuilder.append(": EGL error: 0x");
            stringBuilder.append(Integer.toHexString(eglGetError));
            Log.e("EglCore14Impl", stringBuilder.toString());
        }
        ANRTrace.a(46060);
    }

    /**
     * Wraps a new offscreen surface of width i and height i2 pixels, made with the stored config.
     */
    @Override
    public EglSurface createPbufferSurface(int i, int i2) {
        ANRTrace.e(46076);
        EglSurfaceWrapper eglSurfaceWrapper = new EglSurfaceWrapper(createPbufferSurface3(i, i2));
        ANRTrace.a(46076);
        return eglSurfaceWrapper;
    }

    /**
     * object must be a native window type that eglCreateWindowSurface accepts, such as a Surface
     * or SurfaceTexture.
     */
    @Override
    public EglSurface createWindowSurface(Object object) {
        ANRTrace.e(46074);
        EglSurfaceWrapper eglSurfaceWrapper = new EglSurfaceWrapper(createWindowSurface3(object));
        ANRTrace.a(46074);
        return eglSurfaceWrapper;
    }

    /**
     * Reading the error clears it, so a later check will not see the same code.
     */
    @Override
    public int getEglError() {
        ANRTrace.e(46061);
        int eglGetError = EGL14.eglGetError();
        ANRTrace.a(46061);
        return eglGetError;
    }

    /**
     * Returns the held wrapper itself; after release() it reports isEmpty() true.
     */
    @Override
    public EglContext getContext() {
        ANRTrace.e(46089);
        EglContext eglContextWrapper = this.context;
        ANRTrace.a(46089);
        return eglContextWrapper;
    }

    @Override
    public int getGlVersion() {
        ANRTrace.e(46086);
        int i = this.glVersion;
        ANRTrace.a(46086);
        return i;
    }

    /**
     * Only warns when the display is still open, that is, when release() was never called; it
     * frees nothing itself.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(46088);
        try {
            if (this.display != EGL14.EGL_NO_DISPLAY && ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.warn("EglCore14Impl", "[EGLLifecycle] EglCore WARNING: EglCore was not explicitly released -- state may be leaked:" + this);
            }
        } finally {
            super.finalize();
            ANRTrace.a(46088);
        }
    }

    @Override
    public boolean isCurrent(EglSurface eglSurface) {
        ANRTrace.e(46067);
        boolean w = isCurrent(((EglSurfaceWrapper) eglSurface).getSurface());
        ANRTrace.a(46067);
        return w;
    }

    /**
     * Logs the calling thread's current display, context and draw surface, which may belong to
     * another instance or be EGL_NO_* values.
     */
    @Override
    public void logCurrent(String str) {
        ANRTrace.e(46083);
        EGLDisplay eGLDisplay = EGL14.eglGetCurrentDisplay();
        EGLContext eGLContext = EGL14.eglGetCurrentContext();
        EGLSurface eGLSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.info("EglCore14Impl", "Current EGL (" + str + "): display=" + eGLDisplay + ", context=" + eGLContext + ", surface=" + eGLSurface);
        }
        ANRTrace.a(46083);
    }

    /**
     * Binds the first surface for drawing and the second for reading; throws RuntimeException if
     * binding fails.
     */
    @Override
    public void makeCurrentSurfaces(EglSurface eglSurface, EglSurface eglSurface2) {
        ANRTrace.e(46071);
        makeCurrentWithRead(((EglSurfaceWrapper) eglSurface).getSurface(), ((EglSurfaceWrapper) eglSurface2).getSurface());
        ANRTrace.a(46071);
    }

    /**
     * Binds one surface for both drawing and reading. Unlike makeCurrentSurfaces, it returns false
     * instead of throwing on failure.
     */
    @Override
    public boolean makeCurrent(EglSurface eglSurface) {
        ANRTrace.e(46069);
        boolean y = makeCurrent(((EglSurfaceWrapper) eglSurface).getSurface());
        ANRTrace.a(46069);
        return y;
    }

    /**
     * Unbinds any context and surfaces from the calling thread; the context itself stays alive.
     */
    @Override
    public boolean makeNothingCurrent() {
        ANRTrace.e(46073);
        boolean eglMakeCurrent = EGL14.eglMakeCurrent(this.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        ANRTrace.a(46073);
        return eglMakeCurrent;
    }

    /**
     * i is an EGL string name such as EGL_VENDOR or EGL_EXTENSIONS, queried on this display.
     */
    @Override
    public String queryString(int i) {
        ANRTrace.e(46082);
        String eglQueryString = EGL14.eglQueryString(this.display, i);
        ANRTrace.a(46082);
        return eglQueryString;
    }

    /**
     * Returns a surface attribute such as EGL_WIDTH or EGL_HEIGHT; querySurfaceInt shows what a
     * failed query returns.
     */
    @Override
    public int querySurface(EglSurface eglSurface, int i) {
        ANRTrace.e(46080);
        int z = querySurfaceInt(((EglSurfaceWrapper) eglSurface).getSurface(), i);
        ANRTrace.a(46080);
        return z;
    }

    /**
     * Order matters: the context is unbound from this thread before it is destroyed, and then
     * thread state is released and the display terminated. Fields are reset even when no display
     * is open, so a second call only logs and resets.
     */
    @Override
    public void release() {
        ANRTrace.e(46087);
        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.warn("EglCore14Impl", "[EGLLifecycle] EglCore release:" + this);
        }
        boolean eglDestroyContext;
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(this.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            eglDestroyContext = EGL14.eglDestroyContext(this.display, this.context.getContext());
            if (!eglDestroyContext) {
                // A failed destroy is logged with the calling thread's id, and teardown continues.
                ThrottledCameraLog.error("EglCore14Impl", "display:" + this.display + " context: " + this.context + " tid=" + Long.toString(Thread.currentThread().getId()));
            }
            // eglReleaseThread is skipped on one manufacturer's devices at API 19 and below;
            // everywhere else it runs.
            if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER) || VERSION.SDK_INT > 19) {
                EGL14.eglReleaseThread();
            }
            EGL14.eglTerminate(this.display);
        }
        this.display = EGL14.EGL_NO_DISPLAY;
        this.context.reset();
        this.config = null;
        ANRTrace.a(46087);
    }

    @Override
    public boolean destroySurface(EglSurface eglSurface) {
        ANRTrace.e(46084);
        boolean z = destroySurface(((EglSurfaceWrapper) eglSurface).getSurface());
        ANRTrace.a(46084);
        return z;
    }

    @Override
    @RequiresApi(18)
    public void setPresentationTime(EglSurface eglSurface, long j) {
        ANRTrace.e(46065);
        setPresentationTime(((EglSurfaceWrapper) eglSurface).getSurface(), j);
        ANRTrace.a(46065);
    }

    @Override
    public boolean swapBuffers(EglSurface eglSurface) {
        ANRTrace.e(46078);
        boolean z = swapBuffers(((EglSurfaceWrapper) eglSurface).getSurface());
        ANRTrace.a(46078);
        return z;
    }

    /**
     * Creates an EGL surface associated with an offscreen buffer.
     */
    public EGLSurface createPbufferSurface3(int i, int i2) {
        ANRTrace.e(46077);
        // A creation error other than EGL_BAD_CONFIG is only logged by checkEglError and does not
        // throw here.
        EGLSurface eglCreatePbufferSurface = EGL14.eglCreatePbufferSurface(this.display, this.config, new int[]{EGL14.EGL_WIDTH, i, EGL14.EGL_HEIGHT, i2, EGL14.EGL_NONE}, 0);
        checkEglError("eglCreatePbufferSurface");
        if (eglCreatePbufferSurface == null) {
            RuntimeException runtimeException = new RuntimeException("surface was null");
            ANRTrace.a(46077);
            throw runtimeException;
        }
        ANRTrace.a(46077);
        return eglCreatePbufferSurface;
    }

    /**
     * Creates an EGL window surface for the given native window object.
     */
    public EGLSurface createWindowSurface3(Object obj) {
        ANRTrace.e(46075);
        // Uses the config chosen at construction and no extra attributes.
        EGLSurface eglCreateWindowSurface = EGL14.eglCreateWindowSurface(this.display, this.config, obj, new int[]{EGL14.EGL_NONE}, 0);
        checkEglError("eglCreateWindowSurface");
        if (eglCreateWindowSurface == null) {
            RuntimeException runtimeException = new RuntimeException("surface was null");
            ANRTrace.a(46075);
            throw runtimeException;
        }
        ANRTrace.a(46075);
        return eglCreateWindowSurface;
    }

    public boolean isCurrent(EGLSurface eGLSurface) {
        ANRTrace.e(46068);
        // True only when this object's context is current on the calling thread and the given
        // surface is its draw surface; the read surface is not compared.
        boolean equals = this.context.getContext().equals(EGL14.eglGetCurrentContext()) && eGLSurface.equals(EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW));
        ANRTrace.a(46068);
        return equals;
    }

    public void makeCurrentWithRead(EGLSurface eGLSurface, EGLSurface read) {
        ANRTrace.e(46072);
        // The bind is still attempted without a display. The note is written only when debug
        // logging is on.
        if (this.display == EGL14.EGL_NO_DISPLAY && ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.info("EglCore14Impl", "NOTE: makeCurrent w/o display");
        }
        if (!EGL14.eglMakeCurrent(this.display, eGLSurface, read, this.context.getContext())) {
            RuntimeException runtimeException = new RuntimeException("eglMakeCurrent(draw,read) failed");
            ANRTrace.a(46072);
            throw runtimeException;
        }
        ANRTrace.a(46072);
    }

    public boolean makeCurrent(EGLSurface eGLSurface) {
        ANRTrace.e(46070);
        // As in makeCurrentWithRead, a missing display is only noted, and the result reports the
        // failure.
        if (this.display == EGL14.EGL_NO_DISPLAY && ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.info("EglCore14Impl", "NOTE: makeCurrent w/o display");
        }
        boolean eglMakeCurrent = EGL14.eglMakeCurrent(this.display, eGLSurface, eGLSurface, this.context.getContext());
        ANRTrace.a(46070);
        return eglMakeCurrent;
    }

    /**
     * The query's success flag is ignored; on failure the new array still holds its initial 0,
     * which is returned.
     */
    public int querySurfaceInt(EGLSurface eGLSurface, int i) {
        ANRTrace.e(46081);
        int[] iArr = new int[1];
        EGL14.eglQuerySurface(this.display, eGLSurface, i, iArr, 0);
        int i2 = iArr[0];
        ANRTrace.a(46081);
        return i2;
    }

    /**
     * Only logs the current EGL bindings under this name; no name is attached to any EGL object.
     */
    @Override
    public void setDebugName(String name) {
        logCurrent(name);
    }

    /**
     * Valid while a display is open and a context made on it.
     */
    @Override
    public boolean isContextValid() {
        return this.display != EGL14.EGL_NO_DISPLAY && !this.context.isEmpty();
    }

    /**
     * As in EglCore10: the GLES version the context was created with.
     */
    @Override
    public int getEglVersion() {
        return getGlVersion();
    }
}
