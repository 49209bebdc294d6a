package com.renvozo.library.renderarch.arch.data.snapshot;

import java.nio.ByteBuffer;

/**
 * One rendered frame handed to the nodes that read it back: its size, orientation, flags, the
 * texture and the pixels as bytes (YUV) or as a buffer (RGBA), each with its own layout.
 */
public class RenderDataResult {

    /**
     * Pixels of one plane set with their layout. format: 1 for the frame's usual format (NV21 for
     * bytes, RGBA for buffers).
     */
    public static class ImageData {
        /**
         * A holder uses data for byte pixels and buffer for buffer pixels, per the class comment.
         */
        public byte[] data;
        public ByteBuffer buffer;
        public int width;
        public int height;
        public int stride;
        public int offset;
        public int format;
        public int orientation;
    }

    /**
     * How the frame was taken.
     */
    public static class FrameInfo {
        public boolean mirrored;
    }

    public boolean valid;
    public boolean dirty;
    public int width;
    public int height;

    public int orientation;
    public int rotation;
    public int deviceOrientation;
    public int faceOrientation;
    public int dataOrientation;
    public boolean flip;
    public boolean hasByteData;

    public final FlagState flag = new FlagState();
    public final ByteState texture = new ByteState();
    public final BufferState buffer = new BufferState();
    /**
     * buffer and bufferState are separate objects of one type, as are texture and byteState.
     */
    public final BufferState bufferState = new BufferState();
    public final ByteState byteState = new ByteState();
    public final FrameInfo frameInfo = new FrameInfo();

    /**
     * Four separate holders; filling one leaves the others as they were.
     */
    public final ImageData byteData = new ImageData();
    public final ImageData bufferData = new ImageData();
    public final ImageData yuvData = new ImageData();
    public final ImageData rgbaData = new ImageData();
}
