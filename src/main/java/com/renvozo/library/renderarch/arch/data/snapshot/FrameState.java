/*
 * Groups one frame's byte and buffer views with its bounds, size, flags, tag and timing collector;
 * the two nested states are final and are reset in place.
 */
package com.renvozo.library.renderarch.arch.data.snapshot;

import android.graphics.RectF;

import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.res.ANRTrace;

public class FrameState {
    public final ByteState byteState = new ByteState();
    public final BufferState bufferState = new BufferState();
    public final RectF bounds = new RectF();
    public boolean flipped;
    public int height;
    public boolean ready;
    public Object tag;
    public TimeConsumingCollector timing;
    public int width;

    public void reset() {
        ANRTrace.begin(45711);
        // Only the nested states and tag are cleared; width, height, flipped, ready, bounds and
        // timing keep their values.
        this.byteState.reset();
        this.bufferState.reset();
        this.tag = null;
        ANRTrace.end(45711);
    }
}
