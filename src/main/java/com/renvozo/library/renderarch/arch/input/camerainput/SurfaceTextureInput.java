/*
 * Feeds camera frames into the preview pipeline through a SurfaceTexture bound to a GL texture
 * that this class generates. onPrepare creates the texture and onRelease tears it down, and
 * registered SurfaceTextureListeners are told at both points. Each camera frame triggers
 * onFrameAvailable, which queues a render-thread task. When a frame is taken, RenderDataListeners
 * see its state before updateSurfaceTexture latches the next image and refills the shared
 * transform matrix. fillFrameInfo copies the texture id, matrix, timestamp and a mirror flag into
 * each frame's snapshot.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.util.executor.ThreadTask;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.camera.engine.ProducerListener;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.preview.pipeline.PreviewPipeline;
import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.trace.TraceHelper;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera input pipeline backed by an external OES texture inside a SurfaceTexture. Texture create,
 * update and delete all happen on the GL thread, and listeners are told on both sides of the
 * texture's life.
 */
public class SurfaceTextureInput extends PreviewPipeline {
    /**
     * Guarded by synchronizing on the list itself. Listener callbacks run while that lock is held,
     * so a listener that blocks also stalls add, remove, and texture create and release.
     */
    private final List<SurfaceTextureListener> listeners = new ArrayList<>();
    /**
     * Volatile because the camera and frame callbacks read it while the GL thread creates and
     * releases it.
     */
    private volatile SurfaceTexture surfaceTexture;
    /**
     * One 4x4 matrix of 16 floats, refilled in place by updateSurfaceTexture and handed by
     * reference into every frame.
     */
    private float[] transformMatrix = new float[16];
    /**
     * Holds the single generated texture id. A fresh create replaces it, and release passes it to
     * glDeleteTextures.
     */
    private int[] textureIds;

    public SurfaceTextureInput(EngineHandle handle, int dataType) {
        super(handle, dataType);
    }

    /**
     * Package-private static accessor that lets other classes in this package reach an input's
     * PipelineControl.
     */
    static PipelineControl getPipelineControl(SurfaceTextureInput engine) {
        return engine.getControl();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // The parent prepares before the texture is made, so the pipeline is set up when listeners
        // hear about the new texture.
        initSurfaceTexture();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Releases the texture and tells listeners despite the method name; it must run after the
        // parent's release, on the GL thread.
        handleFrameAvailable();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void runOnGlThread(Runnable r) {
        super.runOnGlThread(r);
    }

    @Override
    protected void onFrameTaken(ControllerState state) {
        // Render data listeners see this frame's state before the texture is moved on to the next
        // camera image.
        List list = getListeners();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object listener = list.get(i);
            // Only entries that implement RenderDataListener are called; other listeners in the
            // same list are skipped.
            if (listener instanceof RenderDataListener) {
                ((RenderDataListener) listener).onRenderData(state);
            }
        }
        updateSurfaceTexture();
    }

    @Override
    public void onDrawFrame() {
        // Runs for each camera frame through onFrameAvailable. The texture work is only queued
        // here and runs later as a render-thread task.
        queueTask(new UpdateTextureOnRenderThread(this, ThreadTask.RENDER_THREAD));
    }

    @Override
    protected void fillFrameInfo(ControllerState state) {
        super.fillFrameInfo(state);
        PreviewFrame frameData = state.snapshot.frame;
        // Both fields share one array that updateSurfaceTexture overwrites in place, so readers
        // holding it see later frames' matrices.
        frameData.transformMatrix = frameData.textureMatrix = transformMatrix;
        // The external OES target means consumers must sample this texture as an external image,
        // not as a plain 2D texture.
        frameData.textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        // The array is shared by reference, and a later create assigns a new array, so frames
        // filled earlier keep the old id.
        frameData.textureIds = textureIds;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        if (surfaceTexture != null) {
            frameData.timestamp = surfaceTexture.getTimestamp();
        }

        // 时间戳无效时改用当前时间（纳秒）
        if (frameData.timestamp < 0) {
            // For example, 5,000 ms becomes 5,000,000,000 ns.
            frameData.timestamp = System.currentTimeMillis() * 1000000L;
        }
        PreviewSnapshot snapshot = state.snapshot;
        boolean mirrored;
        FrameSize size = snapshot.frame.size;
        // With snapshot height 0 or 180, mirroring applies to a portrait frame (e.g. 720x1280);
        // otherwise to a landscape one.
        if (snapshot.height == 180 || snapshot.height == 0) {
            // For example, with snapshot height 90 the else branch runs: a 1280x720 frame is
            // mirrored and a 720x1280 one is not.
            mirrored = size.width < size.height;
        } else {
            mirrored = size.width > size.height;
        }
        frameData.mirrored = mirrored;
        // The 2x2 matrix follows the mirror flag just computed.
        snapshot.frame.matrix = getTransformMatrix(frameData.mirrored);
    }

    @GlThread
    private void initSurfaceTexture() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraInputEngine", "[LifeCycle] initSurfaceTexture");
        }
        PipelineControl renderState = getControl();
        // The size is zeroed on every prepare, including one that keeps an existing texture.
        renderState.setSize(0, 0);
        // Creates texture and SurfaceTexture only once; a second prepare before release keeps the
        // old ones and only resets the size.
        if (surfaceTexture == null) {
            textureIds = new int[1];
            // TraceHelper.genTextures fills textureIds[0], and the new SurfaceTexture is bound to
            // that id, so this needs the GL thread's current context.
            TraceHelper.genTextures(textureIds);
            surfaceTexture = new SurfaceTexture(textureIds[0]);
            // Each SurfaceTexture gets a new listener, so first-frame timing starts over for every
            // new texture.
            surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener());
            synchronized (listeners) {
                if (!listeners.isEmpty()) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.debug("MTCameraInputEngine", "surfaceTextureCreated");
                    }
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        SurfaceTextureListener listener = listeners.get(i);
                        // Listeners that are already registered learn of the new texture here;
                        // listeners added later get it when they are added.
                        listener.onSurfaceTextureAvailable(surfaceTexture);
                    }
                }
            }
        }
    }

    @GlThread
    public void updateSurfaceTexture() {
        if (surfaceTexture != null) {
            try {
                // A failed update is logged and swallowed, and the matrix is still read from the
                // last texture that was latched.
                surfaceTexture.updateTexImage();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            surfaceTexture.getTransformMatrix(transformMatrix);
        }
    }

    @GlThread
    private void handleFrameAvailable() {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraInputEngine", "deleteSurfaceTexture");
        }
        if (surfaceTexture != null) {
            // Listeners are told before release so they can stop using the texture while it still
            // exists.
            synchronized (listeners) {
                if (!listeners.isEmpty()) {
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        SurfaceTextureListener listener = listeners.get(i);
                        listener.onSurfaceTextureRelease();
                    }
                }
            }
            surfaceTexture.release();
            // The field is cleared before the id is deleted, so fillFrameInfo's read of the
            // volatile field no longer sees a released texture.
            surfaceTexture = null;
            // The texture id goes after the SurfaceTexture that wraps it is released.
            GLES20.glDeleteTextures(1, textureIds, 0);
        }
    }

    public void recordFrameDrawn() {
        // Posts a camera-thread UpdateTextureTask through the inherited taskHandler; nothing runs
        // inline on the caller.
        taskHandler.post(new UpdateTextureTask(this, ThreadTask.CAMERA_THREAD));
    }

    public void addSurfaceTextureListener(SurfaceTextureListener listener) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraInputEngine", "addSurfaceTextureListener");
        }
        synchronized (listeners) {
            // A duplicate add is ignored. A new listener gets the current texture at once, so
            // adding after creation still delivers it.
            if (listeners.contains(listener)) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTCameraInputEngine", "stListener is exist, ignore.");
                }
                return;
            }
            listeners.add(listener);
            if (surfaceTexture != null) {
                listener.onSurfaceTextureAvailable(surfaceTexture);
            }
        }
    }

    public interface SurfaceTextureListener {

        /**
         * 当surfaceTexture创建完成
         */
        @GlThread
        void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);

        /**
         * 当surfaceTexture被释放之前
         */
        @GlThread
        void onSurfaceTextureRelease();

    }

    public float[] getTransformMatrix(boolean needFlipVertical) {
        // Flipping returns the 270-degree 2x2 constant; otherwise identity. Both are shared
        // constants, not copies.
        return needFlipVertical ? GlConstants.ROTATE_270_2X2 : GlConstants.IDENTITY_2X2;
    }

    public void removeSurfaceTextureListener(SurfaceTextureListener listener) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTCameraInputEngine", "removeSurfaceTextureListener");
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.debug("MTCameraInputEngine", "stListener is not exist, ignore.");
                }
                return;
            }
            // The leaving listener is sent its release only while a texture exists, matching the
            // available call it would have had.
            if (surfaceTexture != null) {
                listener.onSurfaceTextureRelease();
            }
            // Removal happens after the release call, so the listener gets its callback while it
            // is still in the list.
            listeners.remove(listener);
        }
    }

    public interface RenderDataListener extends ProducerListener {
        @GlThread
        void onRenderData(ControllerState state);
    }

    @Override
    public String getProducerName() {
        // The same string is used as the log tag throughout this class.
        return "MTCameraInputEngine";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void runOnMainThread(Runnable r) {
        super.runOnMainThread(r);
    }

    private final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

        /**
         * Set after the first frame so the preview-start timing stops and first-frame timing
         * starts exactly once per SurfaceTexture.
         */
        private boolean firstFrameHandled;

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            if (!firstFrameHandled) {
                CameraStatistics.getStatistics().getTimeTracker().end("start_preview");
                CameraStatistics.getStatistics().getTimeTracker().start("handle_first_frame");
                firstFrameHandled = true;
            }
            // Every frame, including the first, queues a texture update.
            onDrawFrame();
        }
    }
}
