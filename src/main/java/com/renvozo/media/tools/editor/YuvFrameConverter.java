/*
 * Repacks a planar YUV 4:2:0 frame held in inputBuffer into the layout a codec color format needs,
 * either writing into tempBuffer or passing the input through, and exposes the result through
 * getOutputBuffer. setColorFormat chooses which layout convert produces.
 */
package com.renvozo.media.tools.editor;

import android.content.Context;
import android.media.MediaCodecInfo;

import com.renvozo.media.tools.utils.colors.YUVUtils;

import java.nio.ByteBuffer;

public class YuvFrameConverter {
    private final int width;
    private final int height;
    private final String label;
    private int outWidth;
    private int outHeight;
    private int colorFormat;
    private ByteBuffer inputBuffer;
    private ByteBuffer tempBuffer;
    private ByteBuffer outputBuffer;

    /**
     * The output size starts equal to the input size, and the conversion routines are given
     * outWidth and outHeight.
     */
    public YuvFrameConverter(int width, int height, String label, Context context) {
        this.width = width;
        this.outWidth = width;
        this.height = height;
        this.outHeight = height;
        this.label = label;
    }

    public void release() {

    }

    /**
     * Returns 0 when outputBuffer holds a frame and -1 otherwise; outputBuffer is set to null
     * first, so a failed or unknown format never leaves the previous frame visible.
     */
    public int convert(){
        // Clearing sets position to zero and limit to capacity on both buffers before they are
        // read and written.
        inputBuffer.clear();
        tempBuffer.clear();
        outputBuffer = null;
        boolean ret = false;

        switch (colorFormat) {
            // Both packed semi-planar variants are handled alike, converted by the I420-to-NV21
            // routine into tempBuffer.
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
                ret = YUVUtils.I4202NV21(inputBuffer, tempBuffer, outWidth, outHeight);
                outputBuffer = ret ? tempBuffer : null;
                break;
            // Planar input already matches, so the input buffer is handed out unchanged with no
            // copy.
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                outputBuffer = inputBuffer;
                ret = true;
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                throw new IllegalStateException("Has not support color format" + colorFormat);
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                ret = YUVUtils.I4202NV12(inputBuffer, tempBuffer, outWidth, outHeight);
                outputBuffer = ret ? tempBuffer : null;
                break;
            // Any other format yields -1 and a null output buffer.
            default:
                ret = false;
                break;
        }

        return ret ? 0 : -1;
    }

    public int dequeueOutput() {
        return -1;
    }

    public int getFrameCount() {
        return -1;
    }

    public ByteBuffer getOutputBuffer() {
        return outputBuffer;
    }

    public int pushFrame(int index, SampleBuffer sample) {
        return -1;
    }

    public void stop() {

    }

    public boolean seekTo(long position) {
        return false;
    }

    /**
     * Takes one of the MediaCodecInfo.CodecCapabilities color constants, which selects the branch
     * in convert.
     */
    public void setColorFormat(int colorFormat) {
        this.colorFormat = colorFormat;
    }

    public boolean isReady() {
        return false;
    }

    public void close() {

    }
}
