/*
 * Uploads a still bitmap into a pooled OpenGL texture and pushes it through the render pipeline as
 * a single preview frame. The setters for preview size, crop rectangle, orientation, facing and
 * crop output each wrap their change in a NamedTask handed to post, and that task updates the
 * shared PreviewInfoManager held in renderParams. setPictureInputData stores the frame source and
 * calls prepareBitmap. prepareBitmap uploads the pixels and calls onFrameAvailable, which uses
 * packFrameInfo to pack crop data, matrices and the texture id into a ControllerState and then
 * hands it to dispatchFrame. textureCache is created in onPrepare and must exist before any upload
 * or packing.
 */
package com.renvozo.library.input.image;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.elrovio.util.NamedTask;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.fbo.cache.PooledFboCache;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.media.render.pipeline.BasePipeline;
import com.renvozo.library.preview.info.bitmap.BitmapFrame;
import com.renvozo.library.preview.info.bitmap.FrameSource;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewSnapshot;
import com.renvozo.library.renderarch.arch.data.snapshot.state.RenderConfig;

import java.nio.ByteBuffer;

/**
 * 用于输入图像帧。
 */
public class ImageInputEngine extends BasePipeline {

    private static final String TAG = "ImageInputEngine";

    /**
     * Pool of framebuffers that supplies both the upload texture and each frame's output buffer;
     * it is emptied when the crop size changes.
     */
    private FboCache textureCache;

    /**
     * State shared by the posted tasks, prepareBitmap and packFrameInfo: the uploaded texture, a
     * one-shot config and the manager holding size, crop and orientation.
     */
    private RenderParams renderParams = new RenderParams();
    /**
     * Latest input frame; volatile so a write made inside a posted task is visible to whichever
     * thread later runs prepareBitmap.
     */
    private volatile FrameSource pictureData;

    /**
     * Crop size last used to size pooled buffers; packFrameInfo compares it with the current crop
     * to decide whether the cache must be cleared.
     */
    private int previewWidth;

    private int previewHeight;

    @Override
    protected void onPrepare() {
        // The cache must exist before prepareBitmap runs, because the upload takes its texture
        // from it.
        textureCache = new PooledFboCache();
        // Uploads any frame already set; prepareBitmap returns at once unless the state is
        // STATE_PREPARE_FINISH and the pipeline is not stopped.
        prepareBitmap();
    }

    @Override
    protected void onRelease() {
    }

    @Override
    public String getStateName() {
        return null;
    }


    public class RenderParams {
        private Framebuffer texture;

        /**
         * One-shot config: when enabled, packFrameInfo copies it into the next snapshot and then
         * turns it off, so only one frame carries it.
         */
        private RenderConfig frameConfig = new RenderConfig();
        private PreviewInfoManager engine = new PreviewInfoManager();
        private float[] transformMatrix;
        private float[] displayMatrix;
        private long timestamp;


    }


    /**
     * 切换预览分辨率。
     */
    public void setPreviewTextureSize(final int width, final int height) {
        post(new NamedTask("setPreviewTextureSize") {
            @Override
            public void execute() {
                if (ThrottledCameraLog.isDebug()) {
                    ThrottledCameraLog.debug(TAG, "setPreviewTextureSize w,h:" + width + "," + height);
                }
                renderParams.engine.setPreviewTextureSize(width, height);
            }
        });
    }


    /**
     * 设置画面裁剪区域。
     */
    public void setValidRect(final RectF rect) {
        post(new NamedTask("setValidRect") {
            @Override
            public void execute() {
                if (ThrottledCameraLog.isDebug()) {
                    ThrottledCameraLog.debug(TAG, "handle setValidRect:" + rect);
                }
                renderParams.engine.setCropRect(rect);
            }
        });
    }



    public void setPictureInputData(FrameSource data) {
        final FrameSource frameData = data;
        postSync(new NamedTask("setPictureInputData") {
            @Override
            public void execute() {
                // The frame is stored before prepareBitmap so the upload reads this frame; if the
                // pipeline is not ready yet, it stays here for the upload in onPrepare.
                pictureData = frameData;
                prepareBitmap();
            }
        });
    }

    private void prepareBitmap() {
        // Gate: the upload runs only when the state is STATE_PREPARE_FINISH and stopped is false;
        // anything else logs a warning and leaves pictureData untouched.
        if (!("STATE_PREPARE_FINISH".equals(state) && !stopped)) {
            ThrottledCameraLog.warn(TAG, "prepareBitmap return .state:" + state);
            return;
        }
        if (pictureData == null) {
            if (ThrottledCameraLog.isDebug()) {
                ThrottledCameraLog.warn(TAG, "input data is empty!");
            }
            return;
        }
        // Only BitmapFrame sources expose a Bitmap to upload, so other FrameSource types are
        // ignored.
        if (!(pictureData instanceof BitmapFrame)) {
            if (ThrottledCameraLog.isDebug()) {
                ThrottledCameraLog.warn(TAG, "input data is not instanceof !");
            }
            return;
        }
        final Bitmap bitmap = ((BitmapFrame) pictureData).getBitmap();
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();

        // Four bytes per pixel to match the RGBA unsigned-byte upload below; for example, a 100x50
        // bitmap needs 100*50*4 = 20000 bytes.
        final ByteBuffer byteBuffer = ByteBuffer.allocate(bitmapWidth * bitmapHeight * 4);
        bitmap.copyPixelsToBuffer(byteBuffer);
        // copyPixelsToBuffer advances the buffer position, so it is rewound here; glTexImage2D can
        // then read from the first pixel.
        byteBuffer.position(0);
        // Each upload takes a texture of the bitmap's size from the pool and keeps it in
        // renderParams, where packFrameInfo reads its id.
        renderParams.texture = textureCache.obtain(bitmapWidth, bitmapHeight);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderParams.texture.getTexture().getTextureId());
        // Replaces the bound texture's storage with the bitmap pixels, so this must run on a
        // thread where the GL context is current.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bitmapWidth, bitmapHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer);

        // A fresh state for each upload; packFrameInfo fills it and attaches an output buffer
        // before it is dispatched.
        ControllerState controllerState = new ControllerState();
        onFrameAvailable(controllerState);
    }

    public boolean setDeviceOrientation(final int deviceOrientation) {
        if (ThrottledCameraLog.isDebug()) ThrottledCameraLog.debug(TAG, "new processOrientation:" + deviceOrientation);
        return post(new NamedTask("setDeviceOrientation") {
            @Override
            public void execute() {
                renderParams.engine.processOrientation(deviceOrientation);
            }
        });
    }

    public boolean setEnableCropOutputTexture(final boolean crop) {
        return post(new NamedTask("setEnableCropOutputTexture") {
            @Override
            public void execute() {
                renderParams.engine.setCropOutputEnabled(crop);
            }
        });
    }

    public void setActivityOrientation(final int facing) {
        post(new NamedTask("setActivityOrientation") {
            @Override
            public void execute() {
                renderParams.engine.setFacing(facing);
            }
        });
    }



    /**
     * 将渲染参数填入帧数据。
     */
    @GlThread
    private void packFrameInfo(ControllerState controllerState) {
        // Any output buffer the state already holds goes back to the pool before the state is
        // reset and refilled.
        if (controllerState != null) {
            textureCache.recycle(controllerState.source);
            controllerState.source = null;
            controllerState.reset();
        }
        // Recomputes the matrices and crop sizes that the steps below read.
        renderParams.engine.updateTransform();

        // detect whether crop width or crop height changed
        // 视图是否发生变化
        boolean isDirty = false;
        if (previewWidth != renderParams.engine.getCropWidth() || previewHeight != renderParams.engine.getCropHeight()) {
            // crop width or crop height changed
            // 需要主动清理缓存
            if (previewHeight != renderParams.engine.getCropWidth() || previewWidth != renderParams.engine.getCropHeight()) {
                isDirty = true;
                previewWidth = renderParams.engine.getCropWidth();
                previewHeight = renderParams.engine.getCropHeight();
            }
        }
        // Pooled buffers were sized for the old crop, so the pool is emptied and the snapshot is
        // flagged dirty.
        if (isDirty) {
            ThrottledCameraLog.debug(TAG, "clear cache");
            // 主动清理缓存
            textureCache.clear();
        }
        PreviewSnapshot snapshot = controllerState.snapshot;
        snapshot.timestamp = renderParams.timestamp;
        snapshot.dirty = isDirty;

        snapshot.flags.enabled = true;
        snapshot.width = renderParams.engine.getCorrectedOrientation();
        snapshot.height = renderParams.engine.getOrientation();
        // 传输裁剪区域。
        snapshot.bounds.set(renderParams.engine.getCropRect());

        PreviewFrame frame = snapshot.frame;

        frame.cropInfo.copyFrom(renderParams.engine.getCropInfo());
        frame.cropOutputTexture = renderParams.engine.isCropOutputEnabled();
        frame.previewMatrix = renderParams.engine.getTransformMatrix();

        frame.layoutSize.copyFrom(renderParams.engine.getLayoutSize());
        frame.transformMatrix = renderParams.transformMatrix;
        frame.displayMatrix = renderParams.displayMatrix;
        // The frame's only texture is the one the bitmap was just uploaded into.
        frame.textureIds = new int[]{renderParams.texture.getTexture().getTextureId()};
        frame.textureTarget = GLES20.GL_TEXTURE_2D;

        // A pending config is copied into this snapshot only, with flipped forced to false, and
        // the enabled flag is then cleared.
        if (renderParams.frameConfig.enabled) {
            snapshot.config.copyFrom(renderParams.frameConfig);
            snapshot.config.flipped = false;
            renderParams.frameConfig.enabled = false;
            // Applies the output size as the preview texture size once for each config change.
            renderParams.engine.applyPreviewTextureSize(renderParams.engine.getOutputSize());
            StringBuilder builder = new StringBuilder();
            builder.append("packRenderParamInfo SurfaceTextureSize w，h:");
            builder.append(renderParams.engine.getTextureSize().width);
            builder.append(" ");
            builder.append(renderParams.engine.getTextureSize().height);
            ThrottledCameraLog.debug(TAG, builder.toString());
        }
        // New output buffer sized to the current crop; it returns to the pool the next time this
        // state is packed.
        controllerState.source = textureCache.obtain(renderParams.engine.getCropWidth(),
                renderParams.engine.getCropHeight());
    }


    /**
     * 触发一帧数据到达的逻辑。
     * 需要在GL线程调用。
     */
    private void onFrameAvailable(ControllerState input) {
        // Packing happens before the state check, so the cache and crop bookkeeping are updated
        // even when no frame is dispatched.
        packFrameInfo(input);
        if (!"STATE_PREPARE_FINISH".equals(state) && !stopped) {
            ThrottledCameraLog.warn(TAG, "frame available but surfaceEngine not prepared");
        } else {
            dispatchFrame(0, input);
        }
    }

}
