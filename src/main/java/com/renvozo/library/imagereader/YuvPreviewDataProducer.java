/*
 * Turns camera NV21 preview frames into processed results by handing data from a producer thread
 * to the GL thread. onPreviewFrame copies each frame into one of two equal-sized buffers under a
 * shared lock and signals it. produceFrame waits for that signal, swaps the buffers, crops the
 * frame when its aspect ratio differs from the preview's, builds a downscaled RGBA image, and
 * passes both to the FrameProcessor, reporting through the ProcessListener. start must run before
 * frames are produced, and stop wakes a waiting produceFrame so it reports a null result.
 */
package com.renvozo.library.imagereader;

import android.graphics.RectF;

import com.renvozo.library.camera.node.NodeFlags;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.RotationUtils;
import com.renvozo.library.camera.yuvutil.YuvUtils;
import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.render.core.annotation.GlThread;
import com.renvozo.library.engine.core.annotation.ProducerCallback;
import com.renvozo.library.render.core.listener.ProcessListener;
import com.renvozo.library.trace.Nv21Converter;
import com.renvozo.library.trace.TraceHelper;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.snapshot.BufferState;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;

import java.nio.ByteBuffer;

public class YuvPreviewDataProducer implements PreviewSource {
    private static final String TAG = "YUVPreviewDataProducer";

    private FrameProcessor processor = null;
    private FrameState frameData = null;
    private boolean mirrored = false;
    private int rotation = 90;
    private int displayRotation = 90;
    private final RectF cropRect = new RectF();
    private ProcessListener listener = null;
    private volatile boolean hasSize = false;
    @GlThread
    private FrameSize frameSize = null;
    /**
     * Size the NV21 buffers were built for, replaced as a whole new object so the other thread
     * sees width and height together; an empty size forces a resize on the next frame.
     */
    private volatile FrameSize cachedSize = new FrameSize();
    private final FrameSize previewSize = new FrameSize();
    /**
     * Double buffer: the producer writes into inputBuffer while the GL thread reads spareBuffer,
     * and produceFrame swaps them under the lock.
     */
    private volatile byte[] inputBuffer;
    private volatile byte[] spareBuffer;
    /**
     * Set when inputBuffer holds a frame not yet taken by produceFrame; a newer frame overwrites
     * one that was never taken.
     */
    private volatile boolean frameReady;
    private volatile boolean stopped;
    private volatile FrameInfo lastResult;
    private final BufferState outputFrame = new BufferState();
    private byte[] scratchBuffer;
    private byte[] rgbaBuffer;
    private byte[] nv21Buffer;
    private int alignedWidth;
    private int alignedHeight;
    private final Object lock = new Object();
    /**
     * Input size the conversion buffers were last built for; any change rebuilds them.
     */
    private final FrameSize convertSize = new FrameSize();
    private final RectF fullRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    private TimeConsumingCollector timeCollector;

    /**
     * The crop's vertical extent is applied along offset and its horizontal extent along length,
     * measured from the right edge. Example: offset 1280, length 720, crop top 0.1, height 0.8,
     * full width gives top 128, h 1024, left 0, rw 720 and a 1105920-byte buffer.
     */
    private ByteState cropFrame(ByteState frame, RectF crop) {
        int top = Math.round(crop.top * frame.offset);
        int left = Math.round((1f - crop.right) * frame.length);
        int h = Math.round(frame.offset * crop.height());
        int rw = Math.round(frame.length * crop.width());
        // NV21 chroma covers 2x2 pixel blocks, so both crop dimensions are rounded down to even
        // values.
        if (h % 2 != 0) {
            h -= 1;
        }
        if (rw % 2 != 0) {
            rw -= 1;
        }
        int size = h * rw * 3 / 2;
        // The scratch buffer is reused across frames and replaced only when the cropped size
        // changes; the returned state points into it, not into the swapped buffers.
        if (scratchBuffer == null || scratchBuffer.length != size) {
            scratchBuffer = new byte[size];
            CameraLog.debug("YUVPreviewDataProducer", "detectFace allocate y w:h " + h + ":" + rw + " len:" + size);
        }
        YuvUtils.cropNv21(frame.data, frame.offset, frame.length, scratchBuffer, top, left, h, rw);
        frame.data = scratchBuffer;
        frame.offset = h;
        frame.length = rw;
        return frame;
    }

    @ProducerCallback
    private void resizeBuffers(int width, int height) {
        cachedSize = new FrameSize(width, height);
        hasSize = true;
        // NV21 holds a full luma plane plus half as many chroma bytes, so 640x480 gives 460800
        // bytes.
        int len = width * height * 3 / 2;
        if (inputBuffer == null || inputBuffer.length != len) {
            inputBuffer = new byte[len];
        }
        if (spareBuffer == null || spareBuffer.length != len) {
            spareBuffer = new byte[len];
        }
    }

    private BufferState convertToRgba(byte[] data, int width, int height) {
        // When the processor lacks flag 2, no RGBA image is built and an empty state is returned.
        if (!NodeFlags.hasFlag(processor.getFlags(), 2)) {
            outputFrame.reset();
            return outputFrame;
        }
        boolean flipH = mirrored;
        boolean flipV = false;
        int targetRot = displayRotation;
        // When sensor and display rotation differ, a 90 or 270 sensor rotation keeps the display
        // rotation but flips vertically and toggles the mirror; otherwise the sensor rotation is
        // used.
        if (rotation != displayRotation) {
            if (rotation == 90 || rotation == 270) {
                flipV = true;
                flipH = !flipH;
            } else {
                targetRot = rotation;
            }
        }
        // Example: 1920x960 input scales by 0.5 to 960x480, giving a 1843200-byte RGBA buffer and
        // a 691200-byte NV21 buffer.
        if (convertSize.width != width || convertSize.height != height) {
            int[] aligned = computeScaledSize(width, height);
            updateConvertBuffers(aligned[0], aligned[1]);
            convertSize.set(width, height);
        }
        byte[] tempNv21 = nv21Buffer;
        byte[] rgba = rgbaBuffer;
        TraceHelper.beginTrace("MTNv21ToRGBA");
        Nv21Converter.nv21ToRgba(data, rgba, width, height, alignedWidth, alignedHeight, targetRot, flipH, flipV, tempNv21);
        TraceHelper.endTrace();
        int outW;
        int outH;
        // Quarter-turn rotations swap the output width and height.
        if (targetRot == 0 || targetRot == 180) {
            outW = alignedWidth;
            outH = alignedHeight;
        } else {
            outW = alignedHeight;
            outH = alignedWidth;
        }
        outputFrame.buffer = ByteBuffer.wrap(rgba);
        outputFrame.stride = outW * 4;
        outputFrame.width = outW;
        outputFrame.height = outH;
        outputFrame.rotation = 1;
        outputFrame.offset = rotation;
        return outputFrame;
    }

    @CallbackTarget
    private void updateConvertBuffers(int width, int height) {
        int rw = width;
        int rh = height;
        if (rw % 2 != 0) {
            rw -= 1;
        }
        if (rh % 2 != 0) {
            rh -= 1;
        }
        alignedWidth = rw;
        alignedHeight = rh;
        int rgbaSize = rw * rh * 4;
        if (rgbaBuffer == null || rgbaBuffer.length != rgbaSize) {
            rgbaBuffer = new byte[rgbaSize];
        }
        int nv21Size = rw * rh * 3 / 2;
        if (nv21Buffer == null || nv21Buffer.length != nv21Size) {
            nv21Buffer = new byte[nv21Size];
        }
    }

    // Scales the size down so that its shorter side is at most 480.
    private int[] computeScaledSize(int width, int height) {
        int shortSide = Math.min(width, height);
        if (shortSide <= 480) {
            return new int[]{width, height};
        }
        // Example: 1920x960 has short side 960, so the scale is exactly 0.5 and the result is
        // 960x480.
        float scale = 480f / shortSide;
        return new int[]{(int) (width * scale), (int) (height * scale)};
    }

    private void wakeWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void stop() {
        // Clearing cachedSize makes the first frame after a restart rebuild the buffers; the
        // notify wakes a produceFrame blocked in its wait loop.
        hasSize = false;
        cachedSize = new FrameSize();
        stopped = true;
        wakeWaiters();
    }

    @Override
    public void start(FrameProcessor processor, FrameState frameData, FrameSize frameSize, FrameSize previewSize, boolean mirrored, int rotation, int displayRotation, RectF cropRect, boolean isBlur, boolean showWaterMark) {
        this.processor = processor;
        this.frameData = frameData;
        this.frameSize = frameSize;
        this.previewSize.copyFrom(previewSize);
        stopped = false;
        this.mirrored = mirrored;
        this.rotation = rotation;
        this.displayRotation = displayRotation;
        // The frame state's height and width fields carry the display and sensor rotations;
        // produceFrame writes the same values again before processing.
        this.frameData.height = displayRotation;
        this.frameData.width = rotation;
        this.frameData.flipped = isBlur;
        this.cropRect.set(cropRect);
    }

    @Override
    public void update(boolean force) {
    }

    @Override
    public void release() {
    }

    @Override
    public void setTimeConsumingCollector(TimeConsumingCollector timing) {
        this.timeCollector = timing;
    }

    @Override
    public void setProcessListener(ProcessListener listener) {
        this.listener = listener;
    }

    @ProducerCallback
    public void onPreviewFrame(byte[] data, int width, int height) {
        // Checked before taking the lock so frames arriving after stop are dropped cheaply.
        if (stopped) {
            if (CameraLog.isEnabled()) {
                CameraLog.warn(TAG, "receiver ignore, is stopped!");
            }
            return;
        }
        synchronized (lock) {
            FrameSize cached = cachedSize;
            if (cached.width != width || cached.height != height) {
                CameraLog.debug(TAG, "receive size changed");
                resizeBuffers(width, height);
            }
            // Copies as many bytes as the buffer holds for the current size, so data must be at
            // least width*height*3/2 bytes long.
            System.arraycopy(data, 0, inputBuffer, 0, inputBuffer.length);
            frameReady = true;
            // Wakes the GL thread waiting in produceFrame.
            lock.notify();
        }
    }

    @GlThread
    public void produceFrame() {
        byte[] work;
        synchronized (lock) {
            while (true) {
                if (frameReady) {
                    // Swap the buffers so the producer can keep writing while this frame is processed.
                    byte[] tmp = inputBuffer;
                    inputBuffer = spareBuffer;
                    spareBuffer = tmp;
                    // After the swap, spareBuffer holds the frame just filled, and the next frame
                    // is written into the other array.
                    work = spareBuffer;
                    frameReady = false;
                    break;
                }
                // With no pending frame, a stop or a missing size reports a null result at once
                // instead of waiting.
                if (stopped || !hasSize) {
                    listener.onProcessed(null, fullRect);
                    return;
                }
                FrameSize cached = cachedSize;
                // A mismatch between the size given to start and the incoming frame size also
                // reports null, since the buffers would not match frameSize.
                if (frameSize.width != cached.width || frameSize.height != cached.height) {
                    CameraLog.warn(TAG, "camera yuv preview data size does not equal to cached frame");
                    listener.onProcessed(null, fullRect);
                    return;
                }
                TraceHelper.beginTrace("MTFrameLock");
                try {
                    // Waits at most 50 ms per pass, so the stop and size checks run again even
                    // without a notify.
                    lock.wait(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                TraceHelper.endTrace();
            }
        }
        ByteState state = frameData.byteState;
        state.data = work;
        FrameSize fs = frameSize;
        // offset and length hold the frame width and height here; cropFrame, the conversion and
        // the size check below read them that way.
        state.offset = fs.width;
        state.length = fs.height;
        state.width = rotation;
        state.ready = false;
        state.rotation = RotationUtils.computeRotation(!mirrored, rotation);
        // Example: a 3:4 preview (0.75) with 1280x720 data at display rotation 90 gives 720/1280 =
        // 0.5625, so the frame is cropped. The ratios are compared exactly as floats.
        float ratio = (float) previewSize.width / previewSize.height;
        float dataRatio;
        if (displayRotation == 90 || displayRotation == 270) {
            dataRatio = (float) state.length / state.offset;
        } else {
            dataRatio = (float) state.offset / state.length;
        }
        if (ratio != dataRatio) {
            cropFrame(state, cropRect);
        }

        FrameInfo info = null;
        if (processor != null) {
            BufferState rgba = convertToRgba(state.data, state.offset, state.length);
            frameData.bufferState.copyFrom(rgba);
            frameData.ready = false;
            frameData.timing = timeCollector;
            frameData.height = displayRotation;
            frameData.width = rotation;
            frameData.bounds.set(fullRect);
            // Skips processing when the buffer is shorter than the NV21 size implied by the
            // current width and height, leaving the result null.
            if (state.data != null && state.data.length < state.offset * state.length * 3 / 2) {
                CameraLog.warn(TAG, "yuvData is width height illegal");
            } else {
                info = processor.process(frameData);
                if (info != null) {
                    // The result is stamped with the sensor rotation.
                    info.rotation = rotation;
                }
            }
        }
        // Every call of produceFrame ends in exactly one listener callback, with a null result
        // when nothing was processed.
        lastResult = info;
        listener.onProcessed(lastResult, fullRect);
    }
}
