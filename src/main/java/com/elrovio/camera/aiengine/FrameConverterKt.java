/*
 * Turns camera frame snapshots into the color image and flags that an AI engine frame reads. Each
 * fill method checks for null inputs first, then picks a source: the buffer snapshot when the
 * state reports it is ready or active, otherwise the byte snapshot. A buffer source goes to the
 * ByteBuffer factory when it is direct and to the byte-array factory when it is not.
 * toExifOrientation turns a rotation in degrees into the orientation code those factories take.
 * Every method opens an ANRTrace section and closes it on each return path.
 */
package com.elrovio.camera.aiengine;

import com.renvozo.library.renderarch.arch.data.snapshot.BufferState;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;
import com.renvozo.library.renderarch.arch.data.snapshot.FrameState;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

/**
 * 将不同视频帧数据源转换成ai识别需要的数据结果。
 */
public class FrameConverterKt {

    /**
     * 通过buffer状态来设置一帧的颜色图片。
     *
     * @param frameState FrameState。
     * @param frame      AI识别的帧。
     */
    public static void fillColorImage(FrameState frameState, MTAiEngineFrame frame) {
        ANRTrace.begin(10352);
        // A null state or frame leaves the frame unchanged; the trace section is still closed
        // before returning.
        if (frameState == null || frame == null) {
            ANRTrace.end(10352);
            return;
        }
        if (frameState.ready) {
            // A direct buffer may have no backing array, so it is handed over as a ByteBuffer; a
            // heap buffer is unwrapped with array().
            if (frameState.bufferState.buffer.isDirect()) {
                frame.colorImage = MTAiEngineImage.createImageFromFormatByteBuffer(
                        frameState.bufferState.width, frameState.bufferState.height,
                        frameState.bufferState.buffer, 1,
                        toExifOrientation(frameState.bufferState.offset), frameState.bufferState.stride);
            } else {
                frame.colorImage = MTAiEngineImage.createImageFromFormatByteArray(
                        frameState.bufferState.width, frameState.bufferState.height,
                        frameState.bufferState.buffer.array(), 1,
                        toExifOrientation(frameState.bufferState.offset), frameState.bufferState.stride);
            }
        } else {
            // When the buffer snapshot is not ready, the image comes from the byte snapshot with
            // format code 4 instead of 1.
            ByteState byteState = frameState.byteState;
            frame.colorImage = MTAiEngineImage.createImageFromFormatByteArray(byteState.offset, byteState.length,
                    byteState.data, 4,
                    toExifOrientation(byteState.width), byteState.offset);
        }
        // This is set on both paths, after colorImage.
        frame.captureFrame = frameState.flipped;
        ANRTrace.end(10352);
    }

    /**
     * 使用纹理识别。
     */
    public static void fillFrameWithTexture(SessionState sessionState, MTAiEngineFrame frame) {
        ANRTrace.begin(10353);
        if (sessionState == null || frame == null) {
            ANRTrace.end(10353);
            return;
        }
        // Chooses the source the same way as fillColorImage, using active in place of ready.
        if (sessionState.active) {
            if (sessionState.buffer.buffer.isDirect()) {
                frame.colorImage = MTAiEngineImage.createImageFromFormatByteBuffer(
                        sessionState.buffer.width, sessionState.buffer.height,
                        sessionState.buffer.buffer, 1,
                        toExifOrientation(sessionState.buffer.offset), sessionState.buffer.stride);
            } else {
                frame.colorImage = MTAiEngineImage.createImageFromFormatByteArray(
                        sessionState.buffer.width, sessionState.buffer.height,
                        sessionState.buffer.buffer.array(), 1,
                        toExifOrientation(sessionState.buffer.offset), sessionState.buffer.stride);
            }
        } else {
            frame.colorImage = MTAiEngineImage.createImageFromFormatByteArray(sessionState.bytes.offset,
                    sessionState.bytes.length, sessionState.bytes.data,
                    4,
                    FrameConverterKt.toExifOrientation(sessionState.bytes.width),
                    sessionState.bytes.offset);
        }
        // Besides the image, this sets captureFrame from dirty and passes the source texture id,
        // so the engine gets both pixel data and the GPU texture.
        frame.captureFrame = sessionState.dirty;
        frame.frameTextureID = sessionState.source.getTexture().getTextureId();
        ANRTrace.end(10353);
    }

    /**
     * 屏幕旋转角度转图片框架需要的旋转角度。
     *
     * @param rotation 0/90/180/270。
     * @return 1/6/3/8，其他角度返回1。
     */
    public static int toExifOrientation(int rotation) {
        ANRTrace.begin(10354);
        switch (rotation) {
            case 0:
                ANRTrace.end(10354);
                return 1;
            case 90:
                ANRTrace.end(10354);
                return 6;
            case 180:
                ANRTrace.end(10354);
                return 3;
            case 270:
                ANRTrace.end(10354);
                return 8;
            default:
                ANRTrace.end(10354);
                return 1;
        }
    }
}
