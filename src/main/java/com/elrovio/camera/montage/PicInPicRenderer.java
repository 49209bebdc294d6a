/*
 * Copies each camera frame into an offscreen texture that PicInPicPreviewController then shows.
 * getRenderer hands out the inner BeautyRenderer, which the rendering chain calls once per frame.
 * When enabled, it draws the incoming texture into this object's framebuffer-backed texture and
 * passes the incoming texture on unchanged. The texture, framebuffer and drawer are created on the
 * first frame and recreated when the frame size changes or requestRebind was called.
 * releaseResources deletes them, so getTextureId returns 0 until the next render rebuilds them.
 */
package com.elrovio.camera.montage;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.elrovio.camera.render.BaseCameraRenderer;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.render.util.TextureUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public class PicInPicRenderer extends BaseCameraRenderer {
    private static final String TAG = "PicInPicRenderer";

    private final BeautyRenderer beautyRenderer;
    private TextureDrawer drawer;
    /**
     * GL framebuffer and texture names. The value 0 means nothing is allocated, which is what the
     * fast-path test in render checks.
     */
    private int framebuffer;
    private int texture;
    /**
     * The size of the allocated texture. releaseResources resets it to 0, so any frame size no
     * longer matches and render recreates the objects.
     */
    private int width;
    private int height;
    /**
     * Volatile because requestRebind may be called from a different thread than render, which
     * reads it and clears it.
     */
    private volatile boolean rebindRequested;
    private volatile boolean hasListener;
    private OnBitmapListener listener;

    public PicInPicRenderer(Context context, PreviewEngine engine, boolean enable) {
        super(context, engine, enable);
        this.beautyRenderer = new BeautyRenderer();
        this.framebuffer = 0;
        this.texture = 0;
        this.width = 0;
        this.height = 0;
        this.rebindRequested = false;
        this.hasListener = false;
    }

    public void setListener(OnBitmapListener bitmapListener) {
        ANRTrace.e(22804);
        this.hasListener = true;
        this.listener = bitmapListener;
        ANRTrace.a(22804);
    }

    @Override
    public void onRelease() {
        ANRTrace.e(22807);
        super.onRelease();
        this.releaseResources();
        ANRTrace.a(22807);
    }

    public int getTextureId() {
        ANRTrace.e(22802);
        int textureId = this.texture;
        ANRTrace.a(22802);
        return textureId;
    }

    /**
     * Deletes the texture and framebuffer through GLES20, so it needs a current GL context on the
     * calling thread. Zeroing the names and the size makes getTextureId return 0 and forces render
     * to recreate everything.
     */
    public void releaseResources() {
        ANRTrace.e(22805);
        int[] ids;
        if (this.texture != 0) {
            ids = new int[]{this.texture};
            GLES20.glDeleteTextures(1, ids, 0);
            this.texture = 0;
        }

        if (this.framebuffer != 0) {
            ids = new int[]{this.framebuffer};
            GLES20.glDeleteFramebuffers(1, ids, 0);
            this.framebuffer = 0;
        }

        if (this.drawer != null) {
            this.drawer.release();
        }

        this.width = this.height = 0;
        ANRTrace.a(22805);
    }

    /**
     * Only raises a flag. The rebuild happens inside the next render call on the GL thread.
     */
    public void requestRebind() {
        ANRTrace.e(22803);
        this.rebindRequested = true;
        ANRTrace.a(22803);
    }

    @Override
    public RendererManager.Renderer getRenderer() {
        ANRTrace.e(22806);
        BeautyRenderer renderer = this.beautyRenderer;
        ANRTrace.a(22806);
        return renderer;
    }

    public final class BeautyRenderer implements RendererManager.Renderer {
        final PicInPicRenderer outer;

        public BeautyRenderer() {
            this.outer = PicInPicRenderer.this;
        }

        @Override
        public String getName() {
            ANRTrace.e(2905);
            ANRTrace.a(2905);
            return "MTBeautyRenderer";
        }

        @Override
        public int render(int sourceFramebuffer, int targetFramebuffer, int sourceTexture, int targetTexture, int frameWidth, int frameHeight) {
            ANRTrace.e(2902);
            // When disabled, the frame passes through and no GL objects are created or drawn to.
            if (!this.outer.isEnabled2()) {
                ANRTrace.a(2902);
                return sourceTexture;
            } else {
                int[] textureHolder = new int[1];
                // The fast path needs an existing texture and framebuffer, a size equal to this
                // frame's and no pending rebind. For example, moving from 720x960 frames to
                // 1080x1440 fails the size test and takes the rebuild branch.
                if (this.outer.texture != 0 && this.outer.framebuffer != 0 && this.outer.width == frameWidth && this.outer.height == frameHeight && !this.outer.rebindRequested) {
                    textureHolder[0] = sourceTexture;
                    if (this.outer.drawer == null) {
                        ANRTrace.a(2902);
                        return sourceTexture;
                    } else {
                        this.outer.drawer.draw(GlConstants.VERTEX_BUFFER, GlConstants.TEXTURE_UPRIGHT_BUFFER, textureHolder, 3553, this.outer.framebuffer, GlConstants.IDENTITY_2X2, GlConstants.IDENTITY_4X4);
                        ANRTrace.a(2902);
                        return sourceTexture;
                    }
                } else {
                    // Size changed or rebind requested: recreate the offscreen texture and framebuffer
                    this.outer.rebindRequested = false;
                    this.outer.releaseResources();
                    this.outer.width = frameWidth;
                    this.outer.height = frameHeight;
                    // The new texture is sized to the current frame, so the copy is made at full
                    // frame resolution.
                    TextureUtils.createTexture(textureHolder, this.outer.width, this.outer.height);
                    this.outer.texture = textureHolder[0];
                    // The holder is cleared and reused to receive the framebuffer name.
                    textureHolder[0] = 0;
                    GLES20.glGenFramebuffers(1, textureHolder, 0);
                    this.outer.framebuffer = textureHolder[0];
                    textureHolder[0] = 0;
                    GLES20.glBindFramebuffer(36160, this.outer.framebuffer);
                    // Attaches the new texture to the new framebuffer, so drawing into the
                    // framebuffer fills the texture.
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.outer.texture, 0);
                    // If the framebuffer status check fails, the error is logged and the frame
                    // passes through without a copy.
                    if (GLES20.glCheckFramebufferStatus(36160) != 36053) {
                        Debug.debug("PicInPicRenderer", "PicInPicRenderer bind fbo error");
                        ANRTrace.a(2902);
                        return sourceTexture;
                    } else {
                        this.outer.drawer = new TextureDrawer(1);
                        textureHolder[0] = sourceTexture;
                        if (this.outer.drawer == null) {
                            ANRTrace.a(2902);
                            return sourceTexture;
                        } else {
                            // Copies the source texture into this object's framebuffer with
                            // identity matrices, so the copy keeps the source orientation.
                            this.outer.drawer.draw(GlConstants.VERTEX_BUFFER, GlConstants.TEXTURE_UPRIGHT_BUFFER, textureHolder, 3553, this.outer.framebuffer, GlConstants.IDENTITY_2X2, GlConstants.IDENTITY_4X4);
                            ANRTrace.a(2902);
                            return sourceTexture;
                        }
                    }
                }
            }
        }

        @Override
        public String getCurrentTag() {
            ANRTrace.e(2906);
            ANRTrace.a(2906);
            return "MTBeautyRenderer";
        }

        /**
         * Always reports true. Whether a frame is copied is decided inside render by the outer
         * isEnabled2.
         */
        @Override
        public boolean isEnabled() {
            ANRTrace.e(2903);
            ANRTrace.a(2903);
            return true;
        }

        @Override
        public String toString() {
            ANRTrace.e(2904);
            ANRTrace.a(2904);
            return "MTBeautyRenderer";
        }
    }

    public interface OnBitmapListener {
        void onBitmap(Bitmap bitmap);
    }

}
