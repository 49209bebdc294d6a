package com.renvozo.media.tools.editor;

import java.nio.ByteBuffer;

/**
 * One media sample read from a file: its data, size, flags and time. With a direct replacement
 * mode, {@link #ensureCapacity} allocates a direct buffer; otherwise a heap one.
 */
public class SampleBuffer {
    public static final int BUFFER_REPLACEMENT_MODE_DISABLED = 0;
    public static final int BUFFER_REPLACEMENT_MODE_NORMAL = 1;
    public static final int BUFFER_REPLACEMENT_MODE_DIRECT = 2;

    private final int replacementMode;
    public long timeUs;
    public int size;
    public int flags;
    public ByteBuffer data;

    public SampleBuffer(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    /** Makes {@link #data} hold at least this many bytes, keeping what it already holds. */
    public void ensureCapacity(int capacity) {
        // Already big enough: the buffer, its contents and its position are left as they are.
        if (data != null && data.capacity() >= capacity) {
            return;
        }
        ByteBuffer bigger = replacementMode == BUFFER_REPLACEMENT_MODE_DIRECT
                ? ByteBuffer.allocateDirect(capacity) : ByteBuffer.allocate(capacity);
        if (data != null) {
            // Flip makes the bytes written so far (0 to position) readable, so put copies them and
            // leaves bigger's position right after them, where the next write goes on.
            data.flip();
            bigger.put(data);
        }
        data = bigger;
    }
}
