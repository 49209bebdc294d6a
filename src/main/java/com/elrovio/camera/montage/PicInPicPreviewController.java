/*
 * Puts the texture that PicInPicRenderer fills onto a TextureView as a second, picture-in-picture
 * view of the camera feed. TextureView callbacks set surfaceAvailable, and onEglCreated stores the
 * shared EngineFrame and creates a Handler. updateSurface builds a WindowSurface once both have
 * happened and records success in surfaceCreated. Each drawFrame makes that window surface
 * current, draws the renderer's texture with a rotation chosen from the session state, swaps
 * buffers and then restores the caller's EGL state. onDestroy and onSurfaceTextureDestroyed clear
 * the flags so drawing stops, and a SurfaceListener hears when the view's surface appears or goes
 * away.
 */
package com.elrovio.camera.montage;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.elrovio.camera.ui2.RoundRectOutline;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.FocusEventListener;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.render.core.GlEnvironment;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.render.core.output.BaseRenderOutput;
import com.renvozo.library.render.egl.EngineFrame;
import com.renvozo.library.render.egl.WindowSurface;
import com.renvozo.library.render.util.RotationUtils;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Drawing is gated by three flags: attached (EGL side), surfaceAvailable (view side) and
 * surfaceCreated (window surface built). All three must be true before drawFrame or isRenderReady
 * report success.
 */
public class PicInPicPreviewController extends BaseRenderOutput implements FocusEventListener, TextureView.SurfaceTextureListener {
    /**
     * Volatile, so a write made on one thread is seen by the other threads that read it in
     * drawFrame, updateSurface and isRenderReady.
     */
    private volatile boolean attached = false;
    private EngineFrame eglCore;
    private WindowSurface eglSurface;
    /**
     * This Handler is created by the no-argument constructor, so it is bound to the looper of the
     * thread that first calls onEglCreated. It stays null until then, so a surface that becomes
     * available earlier posts nothing. In that case onEglCreated calls updateSurface itself.
     */
    private Handler handler;
    private PicInPicRenderer picInPicRenderer;
    private SurfaceListener surfaceListener;
    private TextureView textureView;
    /**
     * A single-element array reused on every frame, so drawFrame does not allocate one per draw.
     */
    private int[] textureIds;
    private boolean surfaceAvailable = false;
    /**
     * Set only after a valid WindowSurface exists. onEglCreated, onDestroy and
     * onSurfaceTextureDestroyed reset it, which makes the next updateSurface rebuild the window
     * surface.
     */
    private boolean surfaceCreated;

    public interface SurfaceListener {
        void onSurfaceReady();

        void onSurfaceLost();
    }

    public PicInPicPreviewController() {
    }

    /**
     * Takes the TextureView from the layout and registers this object for its surface callbacks.
     * On API 21 and above it also clips the view to a RoundRectOutline(6.0f) outline.
     */
    public PicInPicPreviewController(FrameLayout previewLayout, PicInPicRenderer renderer) {
        this.textureView = (TextureView) previewLayout.findViewById(ResID.preview_surface);
        this.picInPicRenderer = renderer;
        this.textureView.setSurfaceTextureListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.textureView.setOutlineProvider(new RoundRectOutline(6.0f));
            this.textureView.setClipToOutline(true);
        }
    }

    public void setRenderer(PicInPicRenderer renderer) {
        ANRTrace.e(24886);
        this.picInPicRenderer = renderer;
        ANRTrace.a(24886);
    }

    /**
     * Repeats the constructor's view setup for a view supplied later. surfaceAvailable is left as
     * it was, so a view whose texture already exists counts as available only after its next
     * available callback.
     */
    public void setTextureView(TextureView textureView) {
        ANRTrace.e(24885);
        this.textureView = textureView;
        this.textureView.setSurfaceTextureListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            this.textureView.setOutlineProvider(new RoundRectOutline(6.0f));
            this.textureView.setClipToOutline(true);
        }
        ANRTrace.a(24885);
    }

    @Override
    public void onEglCreated(EngineFrame eglFrame) {
        ANRTrace.e(24887);
        this.eglCore = eglFrame;
        this.surfaceCreated = false;
        if (this.handler == null) {
            this.handler = new Handler();
        }
        this.attached = true;
        updateSurface();
        ANRTrace.a(24887);
    }

    private void updateSurface() {
        ANRTrace.e(24894);
        // Does nothing until there is a view and an EGL frame, the controller is attached and no
        // surface has been built yet, so repeated calls after success are no-ops.
        if (this.textureView != null && this.eglCore != null && !this.surfaceCreated && this.attached) {
            // Any earlier window surface is released before a replacement is made, even if the
            // view's texture is not currently available.
            if (this.eglSurface != null) {
                this.eglSurface.release();
                this.eglSurface = null;
            }
            if (this.surfaceAvailable) {
                this.eglSurface = new WindowSurface(this.eglCore, this.textureView.getSurfaceTexture(), false);
                // If the new surface is not valid, surfaceCreated stays false, so a later call to
                // updateSurface tries again.
                if (this.eglSurface.isValid()) {
                    this.surfaceCreated = true;
                    Debug.d("PicInPicWindowSurfaceCreated");
                }
            }
        }
        ANRTrace.a(24894);
    }

    @Override
    public void onDestroy() {
        // The flags are cleared before anything is released, so drawFrame and isRenderReady report
        // false from this point on. The method then frees the renderer's GL objects and the window
        // surface, and drops any updateSurface call still queued on the handler.
        ANRTrace.e(24888);
        this.surfaceCreated = false;
        this.attached = false;
        if (this.picInPicRenderer != null) {
            this.picInPicRenderer.releaseResources();
        }
        if (this.eglSurface != null) {
            this.eglSurface.release();
            this.eglSurface = null;
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        ANRTrace.a(24888);
    }

    @Override
    public boolean isAvailable() {
        ANRTrace.e(24889);
        ANRTrace.a(24889);
        return true;
    }

    @Override
    public boolean isRequired() {
        ANRTrace.e(24890);
        ANRTrace.a(24890);
        return true;
    }

    @Override
    public boolean drawFrame(GlEnvironment eglEnv, SessionState sessionState, int previewFrameIndex) {
        ANRTrace.e(24891);
        // Returns false unless the EGL side, the view's texture and the window surface are all
        // ready.
        if (this.attached && this.surfaceCreated && this.surfaceAvailable) {
            if (this.picInPicRenderer != null) {
                int picInPicTextureId = this.picInPicRenderer.getTextureId();
                // A texture id of 0 means PicInPicRenderer has not yet created its texture, or has
                // released it. In that case the frame is skipped and false is returned.
                if (picInPicTextureId == 0 || this.eglSurface == null) {
                    ANRTrace.a(24891);
                    return false;
                }
                if (this.textureIds == null) {
                    this.textureIds = new int[1];
                }
                this.textureIds[0] = picInPicTextureId;
                // The EGL display, surfaces and context that are current now are saved here and
                // restored after the swap. This way drawing into the picture-in-picture window
                // leaves the caller's rendering target unchanged.
                EGLDisplay previousDisplay = EGL14.eglGetCurrentDisplay();
                EGLSurface previousDraw = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
                EGLSurface previousRead = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
                EGLContext previousContext = EGL14.eglGetCurrentContext();
                this.eglSurface.makeCurrent();
                // The viewport is set to the window surface's own size, so the texture fills the
                // whole small view whatever the camera frame size is.
                GLES20.glViewport(0, 0, this.eglSurface.getWidth(), this.eglSurface.getHeight());
                TextureDrawer originalDrawer = eglEnv.getDrawer();
                // The session rotation is used unless shouldRotate180 approves for the mirror
                // flag, in which case 180 degrees are added modulo 360. For example, 270 becomes
                // (270 + 180) % 360 = 90.
                int mirrored = sessionState.rotation;
                if (RotationUtils.shouldRotate180(isMirrored(sessionState))) {
                    mirrored = (sessionState.rotation + 180) % 360;
                }
                // Draws the renderer's texture with the environment's shared drawer into target
                // framebuffer 0, the window surface just made current, using the rotation matrix
                // for the chosen angle.
                originalDrawer.draw(GlConstants.VERTEX_BUFFER, GlConstants.TEXTURE_UPRIGHT_BUFFER, this.textureIds, 3553, 0, GlConstants.IDENTITY_2X2, getRotationMatrix(mirrored));
                this.eglSurface.swapBuffers();
                // Puts the saved EGL state back so that the caller's rendering carries on against
                // its own surface.
                EGL14.eglMakeCurrent(previousDisplay, previousDraw, previousRead, previousContext);
                ANRTrace.a(24891);
                return true;
            }
        }
        ANRTrace.a(24891);
        return false;
    }

    private boolean isMirrored(SessionState sessionState) {
        ANRTrace.e(24892);
        // A missing state or flag counts as not mirrored. Otherwise the result is the negation of
        // flags.enabled.
        boolean mirror = sessionState != null && sessionState.flags != null && !sessionState.flags.enabled;
        ANRTrace.a(24892);
        return mirror;
    }

    /**
     * Maps the rotation angle to a preset matrix: 0 gives ROTATE_NEG_90_4X4, 90 gives FLIP_Y_4X4,
     * 180 gives SWAP_XY_4X4 and 270 gives FLIP_X_4X4. Any other angle returns null.
     */
    private float[] getRotationMatrix(int degree) {
        ANRTrace.e(24893);
        float[] result = null;
        switch (degree) {
            case 0:
                result = GlConstants.ROTATE_NEG_90_4X4;
                break;
            case 90:
                result = GlConstants.FLIP_Y_4X4;
                break;
            case 180:
                result = GlConstants.SWAP_XY_4X4;
                break;
            case 270:
                result = GlConstants.FLIP_X_4X4;
                break;
        }
        ANRTrace.a(24893);
        return result;
    }

    @Override
    public String getName() {
        ANRTrace.e(24896);
        ANRTrace.a(24896);
        return null;
    }

    @Override
    public void onCameraCreate(CameraContainer camera, Bundle savedInstanceState) {
        ANRTrace.e(24898);
        ANRTrace.a(24898);
    }

    @Override
    public void onCameraStart(CameraContainer camera, Bundle savedInstanceState) {
        ANRTrace.e(24904);
        ANRTrace.a(24904);
    }

    @Override
    public void onCameraResume(CameraContainer camera) {
        ANRTrace.e(24903);
        ANRTrace.a(24903);
    }

    @Override
    public void onCameraPause(CameraContainer camera) {
        ANRTrace.e(24900);
        ANRTrace.a(24900);
    }

    @Override
    public void onCameraStop(CameraContainer camera) {
        ANRTrace.e(24899);
        ANRTrace.a(24899);
    }

    @Override
    public void onCameraClose(CameraContainer camera) {
        ANRTrace.e(24902);
        ANRTrace.a(24902);
    }

    @Override
    public void onCameraOpen(CameraContainer camera) {
        ANRTrace.e(24901);
        ANRTrace.a(24901);
    }

    @Override
    public void onCameraDetach(CameraContainer camera, Bundle outState) {
        ANRTrace.e(24897);
        ANRTrace.a(24897);
    }

    @Override
    public NodeServer getNodesServer() {
        ANRTrace.e(24905);
        ANRTrace.a(24905);
        return null;
    }

    @Override
    public void onNodesReady(NodeServer nodesServer) {
        ANRTrace.e(24906);
        ANRTrace.a(24906);
    }

    @Override
    public boolean isRenderReady() {
        ANRTrace.e(24895);
        // Applies the same three flags as drawFrame, then also requires the window surface to
        // exist and still be valid.
        boolean z = this.attached && this.surfaceAvailable && this.surfaceCreated;
        z = z && this.eglSurface != null && this.eglSurface.isValid();
        ANRTrace.a(24895);
        return z;
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        ANRTrace.e(24907);
        this.surfaceAvailable = true;
        if (this.handler != null) {
            // Builds the window surface by posting updateSurface to the handler's thread instead
            // of calling it here. The listener below is therefore notified before that surface
            // necessarily exists.
            this.handler.post(this::updateSurface);
        }
        if (this.surfaceListener != null) {
            this.surfaceListener.onSurfaceReady();
        }
        ANRTrace.a(24907);
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        ANRTrace.e(24908);
        ANRTrace.a(24908);
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        ANRTrace.e(24909);
        // Clearing both flags stops drawFrame at once. The old window surface is released on the
        // next updateSurface or on onDestroy. Returning true tells the TextureView to release the
        // SurfaceTexture itself.
        this.surfaceAvailable = false;
        this.surfaceCreated = false;
        if (this.surfaceListener != null) {
            this.surfaceListener.onSurfaceLost();
        }
        ANRTrace.a(24909);
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        ANRTrace.e(24910);
        ANRTrace.a(24910);
    }

    public void setSurfaceListener(SurfaceListener surfaceListener) {
        ANRTrace.e(24911);
        this.surfaceListener = surfaceListener;
        ANRTrace.a(24911);
    }

}
