/*
 * Drives an OpenGL ES 2.0 Android view. It checks ES2 support, builds a GLSurfaceView20 or
 * TextureView20 and installs itself as that view's renderer and touch listener. On the GL thread,
 * onSurfaceCreated builds a textured-quad program, the first onSurfaceChanged calls the listener's
 * create and marks the surface ready, and each onDrawFrame clears the screen, calls the listener's
 * render and draws the offscreen provider's texture over the full viewport. It also tracks frame
 * delta and fps. The flags surfaceReady, paused and destroyed are changed under a lock from
 * lifecycle calls and read by the render thread. releaseResources frees the GL objects.
 */
package com.renvozo.mtmvcore.backend.android;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;

import com.renvozo.debug.Logger;
import com.renvozo.flymedia.glx.utils.GlxRuntimeException;
import com.renvozo.media.mtmvcore.MTMVConfig;
import com.renvozo.mtmvcore.application.EGLContextDelegate;
import com.renvozo.mtmvcore.backend.android.offscreen.OffscreenStateListener;
import com.renvozo.mtmvcore.backend.android.surfaceview.GLSurfaceView20;
import com.renvozo.mtmvcore.backend.android.surfaceview.MTTextureView;
import com.renvozo.mtmvcore.backend.android.surfaceview.RgbaEglConfigChooser;
import com.renvozo.mtmvcore.backend.android.surfaceview.SizeMeasurer;
import com.renvozo.mtmvcore.backend.android.surfaceview.TextureView20;

import glx.core.graphics.api.GraphicsDelegate;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

/**
 * An implementation of {@link GraphicsDelegate} for Android.
 */
public class AndroidGraphics implements GraphicsDelegate, GLSurfaceView.Renderer, OnTouchListener {
    private final static String TAG = "AndroidGraphics";
    protected final AndroidApplicationConfiguration config;
    /**
     * Gates the listener render and quad draw in onDrawFrame; set by the first onSurfaceChanged
     * and by resumeRendering, cleared by detachView and releaseResources.
     */
    volatile boolean surfaceReady;
    /**
     * Set only by requestPause, and only while the surface is ready.
     */
    volatile boolean paused;
    /**
     * Makes the next onDrawFrame report a zero delta, so time spent paused is not handed to the
     * listener as one long frame.
     */
    volatile boolean skipNextDelta;
    volatile boolean destroyed;
    View view;
    private OffscreenStateListener textureProvider;
    /**
     * One-element scratch array reused by every getConfigAttrib call; each query overwrites it.
     */
    int[] configValue = new int[1];
    /**
     * Guards the lifecycle flags, which are written by lifecycle calls and read in onDrawFrame.
     */
    private final Object lock = new Object();
    AndroidApplication application;


    public AndroidGraphics(AndroidApplication application, AndroidApplicationConfiguration config, SizeMeasurer measurer, OffscreenStateListener textureProvider) {
        // Delegates with isMeasure set to true.
        this(application, config, measurer, true, textureProvider);
    }

    /**
     * config and textureProvider are assigned before createView because it reads config.viewType
     * and passes the provider to the new view. createView throws GlxRuntimeException when no ES2
     * config exists, and returns null for an unknown view type, in which case no touch listener is
     * set.
     */
    public AndroidGraphics(AndroidApplication application, AndroidApplicationConfiguration config, SizeMeasurer measurer, boolean isMeasure, OffscreenStateListener textureProvider) {
        this.config = config;
        this.application = application;
        this.textureProvider = textureProvider;

        this.view = createView(application, measurer);
        if (this.view != null) {
            this.view.setOnTouchListener(this);
        }
        // On a null view this only logs an error.
        setPreserveEglContextOnPause();
        MTMVConfig.setContext(application.getContext());
    }

    /**
     * Logs the driver's renderer, vendor, version and extension strings; called from
     * onSurfaceCreated.
     */
    private void logGlInfo(GL10 gl) {
        application.log(TAG, "OGL renderer: " + gl.glGetString(GL10.GL_RENDERER));
        application.log(TAG, "OGL vendor: " + gl.glGetString(GL10.GL_VENDOR));
        application.log(TAG, "OGL version: " + gl.glGetString(GL10.GL_VERSION));
        application.log(TAG, "OGL extensions: " + gl.glGetString(GL10.GL_EXTENSIONS));
    }

    /**
     * Compiles the vertex shader, then the fragment shader, then links them. Shader handles are
     * kept in fields so deleteGlResources can free them later. Any failure returns 0, which makes
     * canDraw refuse to draw.
     */
    private int createProgram(String vertexShader, String fragmentShader) {
        this.vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        Logger.info(TAG, "create shader environment, vertexShader:" + this.vertexShader);
        // Returning here leaves pixelShader untouched, so a handle from an earlier context may
        // still be in it.
        if (this.vertexShader == 0) {
            return 0;
        }
        pixelShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        if (pixelShader == 0) {
            return 0;
        }
        Logger.info(TAG, "create shader environment, pixelShader:" + pixelShader);
        int program = GLES20.glCreateProgram();
        Logger.debug(TAG, "create shader environment, program:" + program);
        if (program != 0) {
            GLES20.glAttachShader(program, this.vertexShader);
            GLES20.glAttachShader(program, pixelShader);
            GLES20.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            // A failed link deletes only the program; both shaders stay in their fields until
            // deleteGlResources.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                Logger.error("ES20_ERROR", "Could not link program: ");
                Logger.error("ES20_ERROR", GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        return program;
    }

    /**
     * Returns 0 when the shader cannot be created or fails to compile; a failed shader is deleted
     * after its info log is written.
     */
    private int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);

            if (compiled[0] == 0) {
                Logger.error("ES20_ERROR", "Could not compile shader " + shaderType + ":");
                Logger.error("ES20_ERROR", GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    /**
     * Returns defValue when the EGL query fails, so logEglConfig prints 0 for attributes the
     * driver does not report.
     */
    private int getConfigAttrib(EGL10 egl, EGLDisplay eglDisplay, EGLConfig eglConfig, int attribute, int defValue) {
        if (egl.eglGetConfigAttrib(eglDisplay, eglConfig, attribute, configValue))
            return configValue[0];
        return defValue;
    }

    /**
     * Reads the chosen config's attributes from the default display, for logging only.
     */
    private void logEglConfig(EGLConfig config) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
        int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
        int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
        int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
        int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
        int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
        // 12513 = EGL_COVERAGE_SAMPLES_NV
        int samples = Math.max(getConfigAttrib(egl, display, config, EGL10.EGL_SAMPLES, 0), getConfigAttrib(egl, display, config, 12513, 0));
        // True whenever the coverage attribute is nonzero, even if the plain sample count is
        // larger.
        boolean coverageSample = getConfigAttrib(egl, display, config, 12513, 0) != 0;

        application.log(TAG, "framebuffer: (" + r + ", " + g + ", " + b + ", " + a + ")");
        application.log(TAG, "depthbuffer: (" + d + ")");
        application.log(TAG, "stencilbuffer: (" + s + ")");
        application.log(TAG, "samples: (" + samples + ")");
        application.log(TAG, "coverage sampling: (" + coverageSample + ")");
    }

    /**
     * A pause requested before the surface is ready is dropped, not queued.
     */
    void requestPause() {
        synchronized (lock) {
            if (surfaceReady) {
                paused = true;
            }
        }
    }

    /**
     * Uses reflection to turn on context preservation across pause. Any lookup or invoke failure
     * is only logged, so the view keeps its default behaviour.
     */
    protected void setPreserveEglContextOnPause() {
        if (this.view == null) {
            Logger.error(TAG, "cannot set mPreserveEGLContextOnPause attribute to view, view is null");
            return;
        }

        if ((Build.VERSION.SDK_INT >= 11) && (this.view instanceof GLSurfaceView20 || this.view instanceof MTTextureView)) {
            try {
                Method setPreserveEGLContextOnPauseMethod = this.view.getClass().getMethod("setPreserveEGLContextOnPause", boolean.class);
                setPreserveEGLContextOnPauseMethod.invoke(view, true);
            } catch (Exception e) {
                application.log(TAG, "Method GLSurfaceView or MTTextureView setPreserveEGLContextOnPause not found, e:" + e.toString());
            }
        }
    }


    /**
     * The context current on the GL thread, captured in onSurfaceCreated and returned by
     * getCurrentEglContext.
     */
    EGLContext currentEglContext = null;
    /**
     * When true, onSurfaceCreated creates an extra context sharing with the view's context, and
     * releaseResources destroys it.
     */
    private boolean createOwnContext = false;
    EGLContext createdEglContext = null;
    EGLDisplay eglDisplay = null;

    /**
     * Reset in onSurfaceCreated, so the first delta does not include surface setup time.
     */
    protected long lastFrameNanos = System.nanoTime();
    protected float deltaSeconds = 0;
    protected long fpsWindowStartNanos = System.nanoTime();
    /**
     * Starts at -1 so the first rendered frame gets index 0.
     */
    protected long frameIndex = -1;
    /**
     * Counts every onDrawFrame call, including frames where nothing is rendered.
     */
    protected int framesInWindow = 0;
    protected int fps;
    /**
     * First taken from the display size in onSurfaceCreated, then replaced by the real surface
     * size in onSurfaceChanged.
     */
    int width;
    int height;
    /**
     * Ensures the listener's create runs only on the first onSurfaceChanged.
     */
    volatile boolean initialized = false;
    /**
     * Mirrors the mode last chosen in setContinuousRendering, including for views that are not
     * GLSurfaceViews.
     */
    private boolean renderContinuously = true;
    /**
     * One-shot flag; onTouch clears it after hiding the keyboard once.
     */
    private boolean hideKeyboardOnTouch = false;
    /**
     * When false, only the primary pointer is forwarded to the listener.
     */
    private boolean allPointers = false;
    /**
     * Off by default, so onTouch declines every event until setInputEnabled(true).
     */
    private boolean inputEnabled = false;

    /**
     * Marks the surface ready and zeroes the next frame delta in one locked step.
     */
    void resumeRendering() {
        synchronized (lock) {
            this.surfaceReady = true;
            this.skipNextDelta = true;
        }
    }

    public void setInputEnabled(boolean isInputEnabled) {
        this.inputEnabled = isInputEnabled;
    }

    /**
     * GL handles from initProgram. Zero means there is no program, and canDraw checks for it.
     */
    private int programId;
    private int vertexShader;
    private int pixelShader;
    private int positionLocation;
    private int textureLocation;
    private int texCoordLocation;
    private FloatBuffer vertexBuffer;

    /**
     * Four interleaved vertices, in the order top-left, top-right, bottom-left, bottom-right, so a
     * triangle strip covers the whole clip space. Texture v is 1 at clip y 1 and 0 at clip y -1.
     */
    public static final float[] QUAD_VERTICES = new float[]{
            // x, y, u, v
            -1.0f, 1.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 1.0f, 1.0f,
            -1.0f, -1.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 1.0f, 0.0f,
    };
    /**
     * Passes the position and texture coordinates through unchanged.
     */
    private static final String VERTEX_SHADER =
            "attribute vec2 a_TextureCoordinates;\n" +
                    "attribute vec4 a_Position;\n" +
                    "varying vec2 v_TextureCoordinates;\n" +
                    "void main()\n" +
                    "{\n" +
                    "    v_TextureCoordinates = a_TextureCoordinates;\n" +
                    "    gl_Position = a_Position;\n" +
                    "}";
    /**
     * Outputs the texel sampled from texture unit 0 (see bindTexture).
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
                    "uniform sampler2D u_TextureUnit;\n" +
                    "varying vec2 v_TextureCoordinates;\n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_FragColor = texture2D(u_TextureUnit, v_TextureCoordinates);\n" +
                    "}";
    private static final int POSITION_SIZE = 2;
    private static final int TEXCOORD_SIZE = 2;
    public static final int VERTEX_COUNT = 4;
    /**
     * Two position floats plus two texcoord floats, at 4 bytes each, give 16 bytes per vertex.
     * This matches the literal 16 that drawQuad passes.
     */
    private static final int VERTEX_STRIDE = (POSITION_SIZE + TEXCOORD_SIZE) * 4;
    private static final String POSITION_ATTRIBUTE_NAME = "a_Position";
    private static final String TEXTURE_UNIFORM_NAME = "u_TextureUnit";
    private static final String TEXCOORD_ATTRIBUTE_NAME = "a_TextureCoordinates";

    /**
     * Runs on the GL thread for each new surface. If createProgram returns 0, the location lookups
     * get no usable locations and canDraw blocks drawing.
     */
    private void initProgram() {
        programId = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionLocation = GLES20.glGetAttribLocation(programId, POSITION_ATTRIBUTE_NAME);
        textureLocation = GLES20.glGetUniformLocation(programId, TEXTURE_UNIFORM_NAME);
        texCoordLocation = GLES20.glGetAttribLocation(programId, TEXCOORD_ATTRIBUTE_NAME);
        vertexBuffer = createVertexBuffer();
    }

    private FloatBuffer createVertexBuffer() {
        // The buffer is direct and in native order because GL reads it as client memory: 16 floats
        // take 64 bytes. put leaves the position at 16, so bindVertexAttribute sets the position
        // before each use.
        FloatBuffer buffer = ByteBuffer.allocateDirect(QUAD_VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD_VERTICES);
        return buffer;
    }

    /**
     * Position data starts at float offset 0 and texcoord data at float offset 2, both with a
     * 16-byte stride. So vertex 1's texcoord is read from bytes 24..31.
     */
    private void drawQuad() {
        if (!canDraw()) {
            return;
        }
        GLES20.glUseProgram(programId);
        // canDraw has already required a provider with a nonzero texture id here.
        bindTexture(textureProvider != null ? textureProvider.getTextureId() : 0);
        bindVertexAttribute(vertexBuffer, 0, positionLocation, 2, 16);
        bindVertexAttribute(vertexBuffer, 2, texCoordLocation, 2, 16);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, VERTEX_COUNT);
    }

    /**
     * Drawing needs a linked program, a texture provider with a nonzero texture id, and the vertex
     * buffer. A null provider blocks drawing.
     */
    private boolean canDraw() {
        if (programId == 0) {
            return false;
        }
        if (textureProvider != null) {
            if (textureProvider.getTextureId() == 0) {
                return false;
            }
        } else {
            return false;
        }
        if (vertexBuffer == null) {
            return false;
        }
        return true;
    }

    /**
     * Binds the texture to unit 0 and points the sampler uniform at unit 0. The program must
     * already be in use for glUniform1i to apply.
     */
    public void bindTexture(int textureId) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureLocation, 0);
    }

    /**
     * The offset is counted in floats because the buffer is a FloatBuffer, so an offset of 2 skips
     * 8 bytes. The position is set back to 0 afterwards so later calls start from a known state.
     */
    public void bindVertexAttribute(FloatBuffer buffer, int positon, int index, int size, int stride) {
        vertexBuffer.position(positon);
        GLES20.glVertexAttribPointer(index, size, GLES20.GL_FLOAT, false, stride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(index);
        vertexBuffer.position(0);
    }

    public void onResumeHook() {
    }

    /**
     * 设置渲染模式
     */
    @Override
    public void setContinuousRendering(boolean isContinuous) {
        if (view != null) {
            // forceContinuous overrides an on-demand request: with isContinuous false and
            // forceContinuous true, the mode is still RENDERMODE_CONTINUOUSLY. Only GLSurfaceView
            // views get the mode applied.
            int renderMode = isContinuous || forceContinuous ? GLSurfaceView.RENDERMODE_CONTINUOUSLY : GLSurfaceView.RENDERMODE_WHEN_DIRTY;
            renderContinuously = renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY;
            if (view instanceof GLSurfaceView) {
                ((GLSurfaceView) view).setRenderMode(renderMode);
            }
        }
    }

    /**
     * Static, so it affects every instance in the process.
     */
    volatile static boolean forceContinuous = false;

    @Override
    public void requestRender() {
        // Has no effect unless the view is a GLSurfaceView.
        if (view != null && view instanceof GLSurfaceView) {
            ((GLSurfaceView) view).requestRender();
        }
    }

    @Override
    public boolean isContinuousRendering() {
        return renderContinuously;
    }

    /**
     * Initializes the default display and asks for up to 10 configs with at least 4 bits per
     * colour channel that can render ES2. It then terminates the display and reports whether any
     * config matched.
     */
    protected boolean checkEs2Support() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);
        int EGL_OPENGL_ES2_BIT = 4;
        int[] configAttribs = {EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};

        EGLConfig[] configs = new EGLConfig[10];
        int[] num_config = new int[1];
        egl.eglChooseConfig(display, configAttribs, configs, configs.length, num_config);
        egl.eglTerminate(display);
        return num_config[0] > 0;
    }

    /**
     * Throws when ES2 is unsupported. A null chooser from createConfigChooser falls back to the
     * plain size-based setup from config.
     */
    protected View createView(AndroidApplication application, SizeMeasurer measurer) {
        if (checkEs2Support()) {
            GLSurfaceView.EGLConfigChooser configChooser = createConfigChooser();
            AndroidApplicationConfiguration.GLViewType viewType = config.viewType;
            View view;
            if (viewType == AndroidApplicationConfiguration.GLViewType.GLSurfaceView) {
                GLSurfaceView20 surfaceView = new GLSurfaceView20(application.getContext(), measurer, this, textureProvider);
                if (configChooser != null) {
                    surfaceView.setEGLConfigChooser(configChooser);
                } else {
                    surfaceView.setEGLConfigChooser(config.redSize, config.greenSize, config.blueSize, config.alphaSize, config.depthSize, config.stencilSize);
                }
                surfaceView.setRenderer(this);
                view = surfaceView;
            } else if (viewType == AndroidApplicationConfiguration.GLViewType.TextureView) {
                TextureView20 textureView = new TextureView20(application.getContext(), measurer, this, textureProvider);
                // This path sets the ES client version to 2 on the view before giving it the
                // config and renderer.
                textureView.setEGLContextClientVersion(2);
                if (configChooser != null) {
                    textureView.setEGLConfigChooser(configChooser);
                } else {
                    textureView.setEGLConfigSizes(config.redSize, config.greenSize, config.blueSize, config.alphaSize, config.depthSize, config.stencilSize);
                }
                textureView.setRenderer(this);
                view = textureView;
            } else {
                // Any other view type yields no view, and the constructor then skips the touch
                // listener.
                view = null;
            }
            return view;
        }
        throw new GlxRuntimeException("Libmtmvcore requires OpenGL ES 2.0");
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    /**
     * Clearing view under the lock makes later pauseView, resumeView and requestRender calls do
     * nothing. The listener is asked to reset its offscreen framebuffer after the lock is
     * released.
     */
    void detachView() {
        synchronized (lock) {
            surfaceReady = false;
            destroyed = true;
            if (view != null) {
                view = null;
                Logger.debug(TAG, "set glsurfaceview to null");
            }
        }
        application.getApplicationListener().requestResetFboInOffscreenGlEnv(true);
        Logger.info(TAG, "AndroidGraphics destroyed");
    }

    /**
     * Flags the surface as gone before freeing GL objects, so onDrawFrame stops rendering. The
     * GLES deletes only take effect if a context owning these objects is current on the calling
     * thread.
     */
    public void releaseResources() {
        synchronized (lock) {
            surfaceReady = false;
            destroyed = true;
        }
        deleteGlResources();
        // Only a context that onSurfaceCreated created itself is destroyed; the view's own context
        // is left alone.
        if (createOwnContext && createdEglContext != null) {
            ((EGL10) EGLContext.getEGL()).eglDestroyContext(eglDisplay, createdEglContext);
            createdEglContext = null;
            eglDisplay = null;
        }
        application.log(TAG, "destroyed when AndroidGraphics dispose");
    }

    /**
     * Unbinds the texture, then deletes the shaders and the program and zeroes their handles, so a
     * second call skips them and canDraw returns false.
     */
    private void deleteGlResources() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (vertexShader != 0) {
            GLES20.glDeleteShader(vertexShader);
            vertexShader = 0;
        }
        if (pixelShader != 0) {
            GLES20.glDeleteShader(pixelShader);
            pixelShader = 0;
        }
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
        if(vertexBuffer != null){
            vertexBuffer.clear();
            vertexBuffer = null;
        }
        Logger.debug(TAG, "onDestroyShader complete");
    }

    public EGLContext getCurrentEglContext() {
        return currentEglContext;
    }

    protected GLSurfaceView.EGLConfigChooser createConfigChooser() {
        // Unlike the size-based fallback in createView, this chooser also receives
        // config.numSamples.
        return new RgbaEglConfigChooser(config.redSize, config.greenSize, config.blueSize, config.alphaSize, config.depthSize, config.stencilSize, config.numSamples);
    }

    public int getFps() {
        return fps;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // calculate delta time
        long time = System.nanoTime();
        // Converts nanoseconds to seconds: two frames 16,666,667 ns apart give a delta of about
        // 0.0167.
        this.deltaSeconds = (time - this.lastFrameNanos) / 1000000000.0f;
        this.lastFrameNanos = time;
        // Consumes the one-shot flag that resumeRendering set.
        if (skipNextDelta) {
            this.deltaSeconds = 0f;
            this.skipNextDelta = false;
        }
        boolean rendering;
        synchronized (lock) {
            rendering = surfaceReady;
        }
        // 清屏
        gl.glViewport(0, 0, this.width, this.height);
        // The clear runs even when rendering is off, so the view shows black before create and
        // after release.
        gl.glClearColor(0, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        if (rendering) {
            // While the listener reports background saving, neither render nor the quad draw runs,
            // but frameIndex still advances.
            if (!application.getApplicationListener().isBackgroundSaving()) {
                application.getApplicationListener().render();    //渲染回调
                drawQuad();
            }
            this.frameIndex++;
        }

        // MT FPS 统计方式：每一个Timing是一秒：fps表示这一秒内渲染了fps帧
        if ((time - this.fpsWindowStartNanos) > 1000000000L) {
            // The frame that closes a window is counted in the next one. With calls every 16.7 ms,
            // about 60 calls land in a window, so fps reads about 60.
            this.fps = this.framesInWindow;
            this.framesInWindow = 0;
            this.fpsWindowStartNanos = time;
        }

        // 累加每秒渲染帧数
        this.framesInWindow++;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The first call runs create and only then marks the surface ready, so onDrawFrame never
        // renders before create. resize runs on every call, including right after create.
        Logger.debug(TAG, "onSurfaceChanged, width:" + width + ", height:" + height);
        this.width = width;
        this.height = height;
        gl.glViewport(0, 0, width, height);
        if (!initialized) {
            this.application.getApplicationListener().create(width, height);
            initialized = true;
            synchronized (this) {
                surfaceReady = true;
            }
        }
        this.application.getApplicationListener().resize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Logger.debug(TAG, "onSurfaceCreated");
        EGL10 egl = (EGL10) EGLContext.getEGL();
        currentEglContext = egl.eglGetCurrentContext();
        eglDisplay = egl.eglGetCurrentDisplay();
        if (createOwnContext) {
            // The new context shares objects with the view's context, so the listener can use the
            // same textures from it.
            int[] attribList = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
            createdEglContext = egl.eglCreateContext(eglDisplay, config, currentEglContext, attribList);
            EGLContextDelegate eglContextHelper = new EGLContextDelegate(egl, createdEglContext, config);
            this.application.getApplicationListener().setEGLDelegate(eglContextHelper);
        }
        logGlInfo(gl);    //log output
        logEglConfig(config);    //log output
        // init default gl object，get display property
        Display display = this.application.getWindowManager().getDefaultDisplay();
        this.width = display.getWidth();
        this.height = display.getHeight();
        this.lastFrameNanos = System.nanoTime();
        gl.glViewport(0, 0, this.width, this.height);
        initProgram();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!inputEnabled)
            return false;
        int pointerCount = event.getPointerCount();
        int[] pointerIds = new int[pointerCount];
        float[] x = new float[pointerCount];
        float[] y = new float[pointerCount];
        // hide keyboard
        if (hideKeyboardOnTouch) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.requestFocus();
            hideKeyboardOnTouch = false;
        }

        for (int i = 0; i < pointerCount; i++) {
            pointerIds[i] = event.getPointerId(i);
            x[i] = event.getX(i);
            y[i] = event.getY(i);
        }

        // ACTION_MASK strips the pointer index, leaving only the action kind.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 单点
                application.getApplicationListener().touchDown(event.getPointerId(0), event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 多点
                int pointerDownIndex = event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // Without allPointers, only a pointer at index 0 is forwarded; other indices are
                // ignored.
                if (allPointers || pointerDownIndex == 0) {
                    application.getApplicationListener().touchDown(event.getPointerId(pointerDownIndex), event.getX(pointerDownIndex), event.getY(pointerDownIndex));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Without allPointers, only the pointer with id 0 is sent, as one-element arrays.
                // The method returns right after sending it, and sends nothing if no pointer has
                // id 0.
                if (allPointers)
                    application.getApplicationListener().touchMove(pointerIds, x, y);
                else {
                    for (int i = 0; i < pointerCount; i++) {
                        if (pointerIds[i] == 0) {
                            application.getApplicationListener().touchMove(new int[]{0}, new float[]{x[i]}, new float[]{y[i]});
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Uses the same filtering as the move case.
                if (allPointers)
                    application.getApplicationListener().touchCancel(pointerIds, x, y);
                else {
                    for (int i = 0; i < pointerCount; i++) {
                        if (pointerIds[i] == 0) {
                            application.getApplicationListener().touchCancel(new int[]{0}, new float[]{x[i]}, new float[]{y[i]});
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //单点
                application.getApplicationListener().touchUp(event.getPointerId(0), event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //多点
                int pointerUpIndex = event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // Uses the same index extraction and filtering as the pointer-down case.
                if (allPointers || pointerUpIndex == 0) {
                    application.getApplicationListener().touchUp(event.getPointerId(pointerUpIndex), event.getX(pointerUpIndex), event.getY(pointerUpIndex));
                }
                break;
        }

        return true;
    }

    public View getView() {
        return this.view;
    }

    /**
     * Does nothing after detachView has cleared view.
     */
    public void pauseView() {
        if (null != view) {
            if (view instanceof GLSurfaceView) {
                ((GLSurfaceView20) view).onPause();
            }
            if (view instanceof TextureView20) {
                ((TextureView20) view).pauseRender();
            }
        }
    }

    public void resumeView() {
        // Resuming is skipped while the listener reports background saving, so the view stays
        // paused.
        if (null != view && !application.getApplicationListener().isBackgroundSaving()) {
            if (view instanceof GLSurfaceView) {
                ((GLSurfaceView20) view).onResume();
            }
            if (view instanceof TextureView20) {
                ((TextureView20) view).resumeRender();
            }
        }
    }

}
