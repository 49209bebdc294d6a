/*
 * Gathers one session's per-frame data in public fields that callers fill directly: nested buffer,
 * byte and flag states, geometry rects, timestamps, a framebuffer source, frame info, a cache and
 * timing.
 */
package com.renvozo.library.renderarch.arch.data.snapshot;

import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.res.ANRTrace;

public class SessionState {
    public boolean active;
    public final BufferState buffer = new BufferState();
    public final RectF bounds = new RectF();
    public final FlagState flags = new FlagState();
    public int height;
    public FboCache listener;
    public boolean locked;
    public long startTime;
    public boolean paused;
    public long endTime;
    public final Rect rect = new Rect();
    public final RectF clip = new RectF();
    public Framebuffer source;
    public final ByteState bytes = new ByteState();
    public boolean ready;
    public FrameInfo config;
    public boolean dirty;
    public TimeConsumingCollector timing;
    public int width;
    /** The frame's rotation in degrees, taken from its frame info. */
    public int rotation;

    public void reset() {
        ANRTrace.begin(45522);
        // Clears only the source, the nested states and the dirty and ready flags; sizes, rects,
        // times, rotation, config, listener and timing keep their values.
        this.source = null;
        this.bytes.reset();
        this.buffer.reset();
        // FlagState.reset does nothing but trace, so enabled and backFacing keep their values.
        this.flags.reset();
        this.dirty = false;
        this.ready = false;
        ANRTrace.end(45522);
    }
}
