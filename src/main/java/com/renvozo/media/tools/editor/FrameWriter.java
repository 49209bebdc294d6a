/*
 * Owns a private EGL context whose window surface wraps the video encoder's input surface. It also
 * owns an external OES texture, wrapped in a SurfaceTexture and a Surface, for the decoder to
 * render into. The constructor makes the context current on the calling thread, so awaitNewImage,
 * drawFrame and release have to run on that thread. Per frame: the decoder releases a frame onto
 * getSurface, onFrameAvailable sets a flag under frameLock, awaitNewImage waits for that flag and
 * latches the image, and drawFrame draws it and swaps it into the encoder with its timestamp. That
 * flag is the only state shared across threads.
 */
package com.renvozo.media.tools.editor;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The hardware editor's drawing step: the decoder renders each frame into this writer's surface
 * (an external texture), and drawFrame draws it, moved by the editor's transform, with the
 * watermarks that show at that time, into the encoder's input surface (VideoMuxer), stamped with
 * the frame's time.
 */
public class FrameWriter implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * Config attribute key, requested with value 1 in setUpEgl so that the window surface can feed
     * the encoder.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;
    /**
     * The longest time awaitNewImage waits for a frame before throwing.
     */
    private static final long FRAME_WAIT_MS = 2500L;

    /**
     * Shared by both programs: positions pass through uMVPMatrix and texture coordinates through
     * uTexMatrix.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMVPMatrix * aPosition;\n"
                    + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";
    /**
     * Samples the external texture that the SurfaceTexture fills; the extension line is required
     * for samplerExternalOES.
     */
    private static final String FRAGMENT_OES =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";
    /**
     * The same sampling from an ordinary 2D texture, used for watermarks.
     */
    private static final String FRAGMENT_2D =
            "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    /**
     * A full-viewport quad in strip order bottom-left, bottom-right, top-left, top-right, with
     * matching texture corners on the next line.
     */
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] QUAD_TEX = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    /** A bitmap's first row is its top, so watermark texture rows run top to bottom. */
    private static final float[] BITMAP_TEX = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final int width;
    private final int height;
    private final Object frameLock = new Object();
    /**
     * Set by onFrameAvailable and cleared by awaitNewImage, both under frameLock.
     */
    private boolean frameAvailable;

    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    private final int oesTextureId;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;
    private final int oesProgram;
    private final int textureProgram;
    /**
     * Refilled each frame from the SurfaceTexture for the latched image.
     */
    private final float[] texMatrix = new float[16];
    private final float[] identity = new float[16];
    private final FloatBuffer quad = toBuffer(QUAD);
    private final FloatBuffer quadTex = toBuffer(QUAD_TEX);
    private final FloatBuffer bitmapTex = toBuffer(BITMAP_TEX);
    /**
     * Reused for every watermark; its corners are rewritten before each draw.
     */
    private final FloatBuffer markQuad = toBuffer(new float[8]);

    public FrameWriter(int width, int height, HardwareVideoEditor owner) {
        this.width = width;
        this.height = height;
        // EGL has to be current before any GL call below, so this comes first; the window surface
        // wraps the encoder's input surface.
        setUpEgl(owner.muxer.getInputSurface());
        oesProgram = createProgram(VERTEX_SHADER, FRAGMENT_OES);
        textureProgram = createProgram(VERTEX_SHADER, FRAGMENT_2D);
        int[] ids = new int[1];
        // The texture is bound as external OES with linear filtering and edge clamping before the
        // SurfaceTexture takes it over.
        GLES20.glGenTextures(1, ids, 0);
        oesTextureId = ids[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        surfaceTexture = new SurfaceTexture(oesTextureId);
        // Frame callbacks may arrive on another thread, hence frameLock.
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        // Serves as both the MVP and the texture matrix for watermarks.
        Matrix.setIdentityM(identity, 0);
    }

    private void setUpEgl(Surface encoderSurface) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // Writes the major and minor version into the two array slots; failure throws.
        if (eglDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new IllegalStateException("no EGL display");
        }
        int[] configAttributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new IllegalStateException("no recordable EGL config");
        }
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // A GLES 2 context that shares with no other context.
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], encoderSurface, new int[]{EGL14.EGL_NONE}, 0);
        // Any failed step, including making the context current, throws with the EGL error code.
        if (eglContext == EGL14.EGL_NO_CONTEXT || eglSurface == EGL14.EGL_NO_SURFACE
                || !EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new IllegalStateException("EGL setup failed: " + EGL14.eglGetError());
        }
    }

    /**
     * The surface the decoder renders its frames into.
     */
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        // notifyAll wakes awaitNewImage if it is waiting.
        synchronized (frameLock) {
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }

    /**
     * Waits for the frame the decoder just released and latches it into the texture.
     */
    public void awaitNewImage() {
        synchronized (frameLock) {
            // The deadline is fixed once, so each wakeup without a frame waits only the time left:
            // woken after 1000 ms, it waits 1500 ms more.
            long deadline = System.currentTimeMillis() + FRAME_WAIT_MS;
            while (!frameAvailable) {
                long wait = deadline - System.currentTimeMillis();
                if (wait <= 0) {
                    throw new IllegalStateException("frame wait timed out");
                }
                try {
                    frameLock.wait(wait);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Cleared while still holding the lock, so the next frame needs a new callback.
            frameAvailable = false;
        }
        // Latching happens outside the lock, on the GL thread, and fills the texture with the
        // newest image.
        surfaceTexture.updateTexImage();
    }

    /**
     * Draws the latched frame and the watermarks that show at its time into the encoder.
     *
     * @param muxing        whether the muxer already writes (the frame is sent either way: the
     *                      encoder's first output gives the muxer its video track)
     * @param ptsUs         the frame's time in the output (microseconds)
     * @param transform     the editor's crop, scale and rotation
     */
    public void drawFrame(boolean muxing, long ptsUs, float[] transform, Watermark[] watermarks) {
        // Clears to opaque black, so any area the transformed frame does not cover is black.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The SurfaceTexture's matrix maps the quad's coordinates onto the latched image.
        surfaceTexture.getTransformMatrix(texMatrix);
        draw(oesProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId, transform, texMatrix, quad, quadTex);
        if (watermarks != null && watermarks.length > 0) {
            // Watermark time in seconds: ptsUs 2500000 gives 2.5, and a clipStart of 1.0 brings it
            // down to 1.5.
            double seconds = ptsUs / 1000000.0;
            // Applied only when clipStart holds a Number; otherwise time counts from output zero.
            if (Watermark.clipStart instanceof Number) {
                seconds -= ((Number) Watermark.clipStart).doubleValue();
            }
            GLES20.glEnable(GLES20.GL_BLEND);
            // Premultiplied-alpha blending: the source is added, and the frame below is scaled by
            // one minus the source alpha.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            for (Watermark watermark : watermarks) {
                // Null entries, and watermarks not visible at this time, are skipped.
                if (watermark != null && watermark.isVisibleAt(seconds)) {
                    // The corners are x / width and y / height mapped into clip space, with y
                    // flipped because clip space grows upward.
                    float left = watermark.x / width * 2f - 1f;
                    float right = (watermark.x + watermark.width) / width * 2f - 1f;
                    float top = 1f - watermark.y / height * 2f;
                    float bottom = 1f - (watermark.y + watermark.height) / height * 2f;
                    markQuad.clear();
                    // The corner order matches BITMAP_TEX, so the bitmap's top row lands on the
                    // top edge.
                    markQuad.put(new float[]{left, bottom, right, bottom, left, top, right, top}).position(0);
                    // Identity matrices: the corners are already in clip space and the texture
                    // coordinates need no transform.
                    draw(textureProgram, GLES20.GL_TEXTURE_2D, watermark.getTextureId(), identity, identity, markQuad, bitmapTex);
                }
            }
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        // Converts microseconds to nanoseconds, e.g. 40000 µs becomes 40000000 ns; the swap
        // carries this as the encoder input's time.
        EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, ptsUs * 1000L);
        EGL14.eglSwapBuffers(eglDisplay, eglSurface);
    }

    /**
     * Draws one textured quad; uniform and attribute locations are looked up on every call.
     */
    private void draw(int program, int target, int textureId, float[] mvp, float[] tex, FloatBuffer vertices, FloatBuffer coords) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, tex, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        // Two floats per vertex, hence an 8-byte stride.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertices);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 8, coords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
        // Attributes are disabled and the texture unbound, so the next draw, with a different
        // program or target, starts from a clean state.
        GLES20.glBindTexture(target, 0);
    }

    /**
     * Compiles both sources and links them into one program, returning its id.
     */
    private static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer toBuffer(float[] values) {
        // Direct, native-order memory at 4 bytes per float, which glVertexAttribPointer requires
        // for client-side arrays.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewound so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }

    public void release() {
        // Surfaces and GL objects are freed first, while the context is still current; after that
        // the context is unbound and EGL is torn down.
        surface.release();
        surfaceTexture.release();
        GLES20.glDeleteTextures(1, new int[]{oesTextureId}, 0);
        GLES20.glDeleteProgram(oesProgram);
        GLES20.glDeleteProgram(textureProgram);
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        // Reset to the empty sentinels, so the display check afterwards no longer sees a live
        // display.
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
