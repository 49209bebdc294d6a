/*
 * Holds a ByteBuffer together with its width, height, stride, offset and rotation. One snapshot
 * can be filled from another or cleared for reuse, and set simply delegates to copyFrom.
 */
package com.renvozo.library.renderarch.arch.data.snapshot;

import com.res.ANRTrace;

import java.nio.ByteBuffer;

public class BufferState {
    public ByteBuffer buffer;
    public int height;
    public int offset;
    public int rotation;
    public int stride;
    public int width;

    public void copyFrom(BufferState bufferState) {
        ANRTrace.begin(46284);
        // Copies the reference, so both states then share the same ByteBuffer object.
        this.buffer = bufferState.buffer;
        this.width = bufferState.width;
        this.height = bufferState.height;
        this.stride = bufferState.stride;
        this.offset = bufferState.offset;
        this.rotation = bufferState.rotation;
        ANRTrace.end(46284);
    }

    public void reset() {
        ANRTrace.begin(46285);
        this.buffer = null;
        this.width = 0;
        this.height = 0;
        this.stride = 0;
        this.offset = 0;
        // Rotation resets to 1 while every other number resets to 0.
        this.rotation = 1;
        ANRTrace.end(46285);
    }

    public void set(BufferState other) {
        copyFrom(other);
    }
}
