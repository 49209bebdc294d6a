/*
 * Feeds ARCore camera frames into the preview pipeline through one external OES texture. onPrepare
 * creates the texture and posts a task that runs handleFrame on the GL thread, which asks the
 * frame listener to fill that texture. The listener answers through frameCallback: on success the
 * control is asked for a frame and onDrawFrame posts another handleFrame, so each finished frame
 * schedules the next. The loop halts once the state is not STATE_PREPARE_FINISH or isStopping is
 * set, and the listener is told that flag whenever it or the flag changes.
 */
package com.renvozo.library.arcore.input;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.renvozo.library.arcore.ArCoreCamera;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.elrovio.util.NamedTask;
import com.renvozo.library.camera.engine.CropInfo;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.camera.engine.GlConstants;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.egl.queue.EngineHandle;
import com.renvozo.library.preview.pipeline.PreviewPipeline;
import com.renvozo.library.render.util.BufferUtils;
import com.renvozo.library.render.util.TextureUtils;
import com.renvozo.library.renderarch.arch.data.snapshot.state.ControllerState;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewFrame;
import com.renvozo.library.renderarch.arch.data.snapshot.state.PreviewSnapshot;
import com.res.ANRTrace;

import java.nio.FloatBuffer;

public class ArCoreInput extends PreviewPipeline {

    /**
     * Set through setFrameRequestListener; while null, handleFrame reports an error instead of
     * drawing.
     */
    private ArCoreCamera.FrameListener frameRequestListener;
    /**
     * Sized to GlConstants.VERTEX_FULL_SCREEN's length; passed to the listener on each frame and
     * into every snapshot in fillFrameInfo.
     */
    private FloatBuffer vertexBuffer;
    /**
     * Holds one texture name, created in onPrepare and deleted in onRelease; the same array goes
     * to the listener and into snapshots.
     */
    private int[] textureIds;

    public ArCoreInput(EngineHandle baseRenderEngine, int partnerHandleIndex) {
        super(baseRenderEngine, partnerHandleIndex);
        vertexBuffer = BufferUtils.createFloatBuffer(GlConstants.VERTEX_FULL_SCREEN.length, null);
    }

    /**
     * frame回调
     */
    private FrameCallback frameCallback = new FrameCallback() {
        // A non-zero result ends the frame loop with a reported error; zero requests a frame and
        // calls onDrawFrame, which queues the next handleFrame.
        @Override
        public void onFrameResult(int result, String reason) {
            ANRTrace.begin(43266);
            if (result != 0) {
                reportError(result, null, "handle one frame fail when update frame from arCore,reason:" + reason);
            } else {
                getControl().requestFrame();
                onDrawFrame();
            }
            ANRTrace.end(43266);
        }
    };

    @Override
    protected void onPrepare() {
        ANRTrace.begin(43081);
        super.onPrepare();
        textureIds = new int[1];
        // The size starts at 0 by 0 and the texture exists before the prepare task is posted, so
        // the first handleFrame has a texture name to pass on.
        getControl().setSize(0, 0);
        TextureUtils.generateTextures(textureIds);
        postTask(new PrepareFrameTask(this, NamedTask.NAME_PREPARE));
        ANRTrace.end(43081);
    }

    /**
     * Requires the prepared state and a false isStopping. The buffers are cleared, then the
     * control's size and rotation, mapped by RotationUtils.rotationToIndex (180 becomes 3), go
     * with the texture, vertex buffer and frameCallback to the listener. Any other state is
     * reported as error -1.
     */
    @GlThread
    private void handleFrame() {
        ANRTrace.begin(43085);
        if (state.equals("STATE_PREPARE_FINISH") && !isStopping) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            if (frameRequestListener != null) {
                getControl().prepareCameraInput();
                int width = getControl().getWidth();
                int height = getControl().getHeight();
                int index = RotationUtils.rotationToIndex(getControl().getRotation());
                frameRequestListener.onFrame(textureIds, index, width, height, vertexBuffer, frameCallback);
            } else {
                String msg = "ArCoreInput is prepared but mFrameRequestListener is null,plz check if arCore session is created";
                reportError(-1, null, msg);
            }
        } else {
            String msg = "handleFrameAvailable return " +
                    ".state:" + state


                    + ",mIsStopping:" + isStopping;
            reportError(-1, null, msg);
        }
        ANRTrace.end(43085);
    }

    @Override
    protected void onRelease() {
        ANRTrace.begin(43086);
        GLES20.glDeleteTextures(1, textureIds, 0);
        super.onRelease();
        ANRTrace.end(43086);
    }

    /**
     * Called by frameCallback after each successful frame; outside the prepared state or while
     * stopping it only writes a throttled debug log, so no further handleFrame is queued.
     */
    @Override
    public void onDrawFrame() {
        ANRTrace.begin(43082);
        if (!state.equals("STATE_PREPARE_FINISH")
                || isStopping) {
            if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTCameraARCoreInput", "handleFrameAvailable return " +
                        ".state:" + state
                        + ",mIsStopping:" + isStopping);
            }
            ANRTrace.end(43082);
            return;
        }

        postTask(new RequestFrameTask(this, NamedTask.NAME_DRAW_FRAME));
        ANRTrace.end(43082);
    }

    /**
     * After the base class fills the snapshot, the crop covers the whole frame, e.g. a 1920 by
     * 1080 frame gets crop 0, 0, 1920, 1080.
     */
    @Override
    protected void fillFrameInfo(ControllerState controllerState) {
        ANRTrace.begin(43083);
        super.fillFrameInfo(controllerState);
        PreviewSnapshot snapshot = controllerState.snapshot;
        PreviewFrame frameState = snapshot.frame;
        CropInfo cropInfo = frameState.cropInfo;
        cropInfo.x = 0;
        cropInfo.y = 0;
        FrameSize frameSize = frameState.frameSize;
        cropInfo.width = frameSize.width;
        cropInfo.height = frameSize.height;
        int screenRotation = snapshot.height;
        frameState.defaultTexCoords = RotationUtils.getDefaultTexCoords(screenRotation);
        frameState.rotatedTexCoords = RotationUtils.getTexCoordsForRotation(screenRotation);
        frameState.mirroredTexCoords = RotationUtils.getMirroredTexCoords(screenRotation);
        frameState.vertexBuffer = vertexBuffer;
        frameState.textureMatrix = GlConstants.IDENTITY_4X4;
        frameState.textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        frameState.textureIds = textureIds;
        // Wall-clock milliseconds scaled to nanoseconds, e.g. 1,500 ms gives 1,500,000,000; the
        // next line marks it as not taken from the camera.
        frameState.timestamp = System.currentTimeMillis() * 1000 * 1000;
        frameState.hasCameraTimestamp = false;
        ANRTrace.end(43083);
    }

    /**
     * A non-null listener is told the current stopping flag at once, so one set after setStopping
     * still learns it.
     */
    public void setFrameRequestListener(ArCoreCamera.FrameListener frameRequestListener) {
        ANRTrace.begin(43084);
        this.frameRequestListener = frameRequestListener;
        if (frameRequestListener != null) {
            frameRequestListener.onStateChanged(isStopping);
        }
        ANRTrace.end(43084);
    }

    /**
     * The base class updates isStopping first; the listener, read once into a local, is then told
     * the new value.
     */
    @Override
    public void setStopping(boolean stop) {
        ANRTrace.begin(43087);
        super.setStopping(stop);
        ArCoreCamera.FrameListener frameRequestListener = this.frameRequestListener;
        if (frameRequestListener != null) {
            frameRequestListener.onStateChanged(isStopping);
        }
        ANRTrace.end(43087);
    }

    @Override
    public String getName() {
        ANRTrace.begin(43088);
        ANRTrace.end(43088);
        return "MTCameraARCoreInput";
    }

    public interface FrameCallback {
        /**
         * result not 0, need report error
         */
        void onFrameResult(int result, String reason);
    }

    /**
     * Both task classes call handleFrame; callers give them different names, NAME_PREPARE from
     * onPrepare and NAME_DRAW_FRAME from onDrawFrame.
     */
    private static class PrepareFrameTask extends NamedTask {
        final ArCoreInput owner;

        PrepareFrameTask(ArCoreInput owner, String tag) {
            super(tag);
            this.owner = owner;
        }

        @Override
        public void execute() {
            ANRTrace.begin(42876);
            owner.handleFrame();
            ANRTrace.end(42876);
        }
    }

    private static class RequestFrameTask extends NamedTask {
        final ArCoreInput owner;

        RequestFrameTask(ArCoreInput owner, String tag) {
            super(tag);
            this.owner = owner;
        }

        @Override
        public void execute() {
            ANRTrace.begin(43112);
            owner.handleFrame();
            ANRTrace.end(43112);
        }
    }
}
