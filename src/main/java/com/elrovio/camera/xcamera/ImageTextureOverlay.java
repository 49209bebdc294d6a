/*
 * Draws a still image, decoded from a file path, into the camera pipeline's output framebuffer,
 * scaled and cropped to fill the preview crop region. setImagePath stores a path and flags a
 * reload. Each processed frame then calls loadTexture, which uploads the bitmap as a GL texture
 * once, before the crop is computed and the texture is drawn with a TextureDrawer. initRenderer
 * must run before anything is drawn, and release frees the texture and drawer. The enabled flag,
 * set in onCameraOpened, gates both isEnabledForFrame and processTexture.
 */
package com.elrovio.camera.xcamera;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.camera.mvp.CameraConfigurator;
import com.elrovio.camera.xcamera.listener.NoOpCameraObserver;
import com.elrovio.util.AppTools;
import com.elrovio.util.common.BitmapUtils;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.node.NodeServer;
import com.renvozo.library.camera.node.impl.PreviewListener;
import com.renvozo.library.camera.node.impl.TextureProcessNode;
import com.renvozo.library.camera.engine.CropInfo;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.TextureDrawer;
import com.renvozo.library.render.dispatch.DetectRequest;
import com.renvozo.library.render.dispatch.DetectResult;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.res.ANRTrace;

import app.settings.AppSettings;
import app.core.context.AppContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class ImageTextureOverlay extends NoOpCameraObserver implements TextureProcessNode, PreviewListener, com.renvozo.library.camera.node.Node {

    public static final Companion Companion;

    static {
        ANRTrace.e(16725);
        Companion = new Companion(null);
        ANRTrace.a(16725);
    }

    private NodeServer nodesServer;

    @Nullable
    @Override
    public NodeServer getNodesServer() {
        ANRTrace.e(16715);
        NodeServer nodesServer = this.nodesServer;
        ANRTrace.a(16715);
        return nodesServer;
    }

    @Override
    public void setNodesServer(@Nullable NodeServer nodesServer) {
        ANRTrace.e(16716);
        this.nodesServer = nodesServer;
        ANRTrace.a(16716);
    }

    /**
     * The value -1 means no texture is uploaded, and processTexture returns false while it stays
     * negative.
     */
    private int textureId = -1;

    private TextureDrawer renderer;

    /**
     * Marked volatile because setImagePath may write it on a different thread from the one that
     * runs loadTexture and isEnabledForFrame.
     */
    private volatile String imagePath;

    /**
     * These hold the pixel size of the last decoded bitmap, which processTexture uses for its
     * aspect-ratio crop.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Starts true so the first loadTexture uploads the image. setImagePath and release set it
     * again, and loadTexture clears it.
     */
    private volatile boolean needsReload = true;

    /**
     * Stays false until onCameraOpened computes it, so nothing is drawn before a camera has
     * opened.
     */
    private boolean enabled;

    @Override
    public void onCameraOpened(@Nullable MTCamera camera, @Nullable MTCamera.CameraInfo info) {
        ANRTrace.e(16717);
        super.onCameraOpened(camera, info);
        // Recomputed on every camera open, and both conditions must hold.
        enabled = AppTools.isTestFeatureDisabled() && AppSettings.isCameraEffectCheck(AppContext.getContext());
        ANRTrace.a(16717);
    }

    @Override
    public boolean processTexture(@NonNull DetectRequest inputTextureProcessSrcData, @NonNull DetectResult inputTextureProcessResultData) {
        ANRTrace.e(16718);
        Intrinsics.checkNotNullParameter(inputTextureProcessSrcData, "inputTextureProcessSrcData");
        Intrinsics.checkNotNullParameter(inputTextureProcessResultData, "inputTextureProcessResultData");
        // Returning false tells the caller this node produced no output for the frame.
        if (!enabled || !inputTextureProcessSrcData.shouldProcess) {
            ANRTrace.a(16718);
            return false;
        }
        // The texture is created lazily here, on the same thread that draws it below, and only
        // when a reload is pending.
        this.loadTexture();
        // Still negative when no path is set or the bitmap failed to decode.
        if (textureId < 0) {
            ANRTrace.a(16718);
            return false;
        }
        CropInfo cropRegionInPreviewSize = inputTextureProcessSrcData.cropRegion;
        // A positive value means the image is wider than the crop region, so it is cropped left
        // and right. Otherwise it is cropped top and bottom.
        float camRatio = (imageWidth * 1.0F) / imageHeight - (cropRegionInPreviewSize.width * 1.0F) / cropRegionInPreviewSize.height;
        float left;
        float right;
        float top;
        float bottom;
        // Crop the image's texture coordinates so it fills the preview with the same aspect ratio
        if (camRatio > 0) {
            // Example: a 1000x500 image into a 720x1280 region gives left = (1 - 720/(1280*2))/2 =
            // 0.359375 and right = 0.640625. That samples 281.25x500 image pixels, which is the
            // region's 0.5625 ratio.
            left = (1 - (cropRegionInPreviewSize.width / (cropRegionInPreviewSize.height * 1.0F * imageWidth / imageHeight))) / 2;
            right = 1 - left;
            top = 0;
            bottom = 1;
        } else {
            // Example: a 500x1000 image into a 1080x1080 region gives top = (1 - 1080/(2*1080))/2
            // = 0.25 and bottom = 0.75, which keeps the middle half of the height.
            top = (1 - (cropRegionInPreviewSize.height / (imageHeight * 1.0F / imageWidth
                    * cropRegionInPreviewSize.width))) / 2;
            bottom = 1 - top;
            left = 0;
            right = 1;
        }
        // The four texture corners are given as top-left, top-right, bottom-left, bottom-right,
        // and are paired with GlConstants.VERTEX_BUFFER corner by corner.
        FloatBuffer textureBuffer = Companion.toFloatBuffer(new float[]{
                left, top,
                right, top,
                left, bottom,
                right, bottom
        });
        cropRegionInPreviewSize.apply();
        if (renderer != null) {
            // Drawing is skipped when initRenderer has not run, but the method still returns true.
            renderer.draw(GlConstants.VERTEX_BUFFER, textureBuffer, new int[]{this.textureId}, GLES20.GL_TEXTURE_2D,
                    inputTextureProcessResultData.outputFbo.getFboId(), GlConstants.IDENTITY_2X2, GlConstants.IDENTITY_4X4);
        }
        ANRTrace.a(16718);
        return true;
    }

    @Override
    public void onEffectFrameData(@NonNull RenderDataResult effectFrameData) {
        ANRTrace.e(16723);
        Intrinsics.checkNotNullParameter(effectFrameData, "effectFrameData");
        ANRTrace.a(16723);
    }

    private final void loadTexture() {
        ANRTrace.e(16721);
        // Does nothing unless a reload is pending and the path is non-empty.
        if (needsReload && imagePath != null && imagePath.length() != 0) {
            Bitmap bitmap;
            // The previous texture is deleted before a new one replaces it, so the old GL texture
            // is not leaked.
            if (textureId > 0) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = -1;
            }

            // A null result leaves textureId at -1, so processTexture skips frames.
            bitmap = BitmapUtils.loadBitmapFromFile(imagePath, CameraConfigurator.getPreferredWidth(false), true, false);
            if (bitmap != null) {
                textureId = TextureHelper.loadTexture(bitmap, false);
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                // The bitmap is recycled once its size is recorded, and only the GL texture is
                // kept.
                bitmap.recycle();
            }

            // Cleared even when decoding failed, so the load is retried only after setImagePath or
            // release.
            needsReload = false;
        }
        ANRTrace.a(16721);
    }

    @Override
    public void initRenderer() {
        ANRTrace.e(16720);
        // Must run before processTexture, whose draw call is otherwise skipped.
        renderer = new TextureDrawer(1);
        ANRTrace.a(16720);
    }

    @Override
    public void release() {
        ANRTrace.e(16722);
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
        if (renderer != null) {
            renderer.release();
        }
        renderer = null;
        // Set so the next loadTexture uploads the same path again after the GL objects are freed.
        needsReload = true;
        ANRTrace.a(16722);
    }

    @Override
    public boolean isEnabledForFrame(boolean isPreviewFrame) {
        ANRTrace.e(16719);
        boolean result;
        // Only preview frames with a non-empty path qualify.
        if (enabled && isPreviewFrame && imagePath != null && imagePath.length() != 0) {
            result = true;
        } else {
            result = false;
        }

        ANRTrace.a(16719);
        return result;
    }

    public final void setImagePath(@NonNull String imagePath) {
        ANRTrace.e(16724);
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        // The condition holds for every input, so each call stores the path and flags a reload. An
        // empty path then leaves loadTexture and isEnabledForFrame idle.
        if (imagePath.length() <= 0 || true) {
            this.imagePath = imagePath;
            needsReload = true;
        }
        ANRTrace.a(16724);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final FloatBuffer toFloatBuffer(@NonNull float[] floatArray) {
            ANRTrace.e(27227);
            Intrinsics.checkNotNullParameter(floatArray, "floatArray");
            // Each float takes 4 bytes, so the 8 corner coordinates need 32 bytes. The buffer is
            // direct and in native order so GL can read it.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(floatArray.length * 4);
            byteBuffer.order(ByteOrder.nativeOrder());
            FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
            floatBuffer.put(floatArray);
            // Rewound to 0 so readers start at the first coordinate, not after the last one
            // written.
            floatBuffer.position(0);
            Intrinsics.checkNotNullExpressionValue(floatBuffer, "floatBuffer");
            ANRTrace.a(27227);
            return floatBuffer;
        }
    }
}
