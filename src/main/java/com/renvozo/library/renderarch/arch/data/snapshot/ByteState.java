/*
 * Holds a byte array window (offset and length) with width, rotation and a ready flag. It is
 * filled field by field from another ByteState or cleared for reuse, and set delegates to
 * copyFrom.
 */
package com.renvozo.library.renderarch.arch.data.snapshot;

import com.res.ANRTrace;

public class ByteState {
    public byte[] data;
    public int length;
    public int offset;
    public boolean ready;
    public int rotation;
    public int width;

    public void copyFrom(ByteState byteState) {
        ANRTrace.begin(44646);
        // Shares the source array rather than copying its bytes.
        this.data = byteState.data;
        this.offset = byteState.offset;
        this.length = byteState.length;
        this.ready = byteState.ready;
        this.width = byteState.width;
        this.rotation = byteState.rotation;
        ANRTrace.end(44646);
    }

    public void reset() {
        ANRTrace.begin(44647);
        this.data = null;
        this.offset = 0;
        this.length = 0;
        this.ready = false;
        this.width = 0;
        this.rotation = 1;
        ANRTrace.end(44647);
    }

    public void set(ByteState other) {
        copyFrom(other);
    }
}
