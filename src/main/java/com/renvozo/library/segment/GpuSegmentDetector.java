/*
 * Runs GPU segmentation from the session's source texture together with its NV21 Y bytes. detect
 * passes the source texture, the target framebuffer's texture and the byte data to a single engine
 * call, then flushes. release drops the engine, after which detect returns at once.
 */
package com.renvozo.library.segment;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLES20;

import com.renvozo.core.realtimesegment.MTRealtimeSegmentGPU;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

/**
 * Segments on the GPU from the frame's texture (with its Y plane), using the prepared shader
 * file; the mask goes into the framebuffer's texture.
 */
public class GpuSegmentDetector extends BaseSegmentDetector {

    private MTRealtimeSegmentGPU segment;

    public GpuSegmentDetector(AssetManager assetManager, String modelPath, String shaderFile, Context context) {
        segment = new MTRealtimeSegmentGPU(modelPath, shaderFile, assetManager, context);
    }

    @Override
    public void detect(SessionState sessionState, Framebuffer framebuffer, boolean reset, boolean cameraChanged, int frameWindow, float flowThreshold, float threshold) {
        Framebuffer source = sessionState.source;
        if (segment == null || source == null || source.getTexture() == null) {
            return;
        }
        // Only the source framebuffer and its texture are checked; the byte data goes to the
        // engine as it is.
        ByteState bytes = sessionState.bytes;
        int width = source.getWidth();
        int height = source.getHeight();
        // The input stride is four bytes per pixel of the source width, so a 720-wide source gives
        // 2880; either a reset or a camera switch restarts the optical flow.
        segment.RunWithGlTextureAndY(source.getTexture().getTextureId(), width, height, width * 4,
                framebuffer.getTexture().getTextureId(), bytes.data, bytes.offset, false, 0, 0, height,
                reset || cameraChanged, frameWindow, threshold, flowThreshold);
        // Flushing pushes the engine's queued GL commands to the driver, so its draws into the
        // mask texture are not left waiting for a later flush or buffer swap.
        GLES20.glFlush();
    }

    @Override
    public void release() {
        if (segment != null) {
            segment.release();
            segment = null;
        }
    }
}
