/*
 * Runs CPU segmentation on the session's NV21 frame bytes. The constructor builds the engine from
 * the model path and assets. detect binds the target framebuffer around a single engine call, so
 * the mask is drawn into that framebuffer. release drops the engine, after which detect returns at
 * once.
 */
package com.renvozo.library.segment;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLES20;

import com.renvozo.core.realtimesegment.MTRealtimeSegmentCPU;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

/**
 * Segments on the CPU from the frame's NV21 bytes; the mask is drawn into the bound framebuffer.
 */
public class CpuSegmentDetector extends BaseSegmentDetector {

    private MTRealtimeSegmentCPU segment;

    public CpuSegmentDetector(AssetManager assetManager, String modelPath, Context context) {
        segment = new MTRealtimeSegmentCPU(modelPath, assetManager, context);
    }

    @Override
    public void detect(SessionState sessionState, Framebuffer framebuffer, boolean reset, boolean cameraChanged, int frameWindow, float flowThreshold, float threshold) {
        ByteState bytes = sessionState.bytes;
        if (segment == null || bytes.data == null || bytes.width <= 0) {
            return;
        }
        // NV21 stores a full-size luma plane followed by a half-size interleaved chroma plane, so
        // the length is width*height*3/2; for example, 640 wide with 460800 bytes gives
        // 460800*2/3/640 = 480 rows.
        int height = bytes.length * 2 / 3 / bytes.width;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.getFboId());
        // The input row stride is the frame width, and the output stride is four bytes per pixel
        // of the framebuffer width; either a reset or a camera switch restarts the optical flow in
        // the same way.
        segment.RunWithNV21(bytes.data, bytes.offset, bytes.width, height, bytes.width, framebuffer.getWidth() * 4,
                false, 0, 0, height, reset || cameraChanged, frameWindow, threshold, flowThreshold);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void release() {
        if (segment != null) {
            segment.release();
            segment = null;
        }
    }
}
