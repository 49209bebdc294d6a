/*
 * Holds one render pass's state in public fields filled by callers: a render config, nested byte,
 * buffer and flag states, rects, timestamps, size, tag and source frame info.
 */
package com.renvozo.library.renderarch.arch.data.snapshot.state;

import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.library.camera.engine.FrameInfo;
import com.renvozo.library.renderarch.arch.data.snapshot.BufferState;
import com.renvozo.library.renderarch.arch.data.snapshot.ByteState;
import com.renvozo.library.renderarch.arch.data.snapshot.FlagState;
import com.res.ANRTrace;

public class RenderState {
    public final RenderConfig config = new RenderConfig();
    public final Rect rect = new Rect();
    public final BufferState bufferState = new BufferState();
    public final RectF bounds = new RectF();
    public final RectF clip = new RectF();
    public final ByteState byteState = new ByteState();
    public final FlagState flags = new FlagState();
    public boolean active;
    public boolean dirty;
    public long endTime;
    public boolean locked;
    public boolean ready;
    public long startTime;
    public Object tag;
    public int width;
    public int height;
    public FrameInfo source;

    public void reset() {
        // Resets only the four nested objects; scalars, rects, tag and source keep their values.
        // Because FlagState.reset does nothing but trace, the flag values stay too.
        ANRTrace.begin(45510);
        this.byteState.reset();
        this.bufferState.reset();
        this.config.reset();
        this.flags.reset();
        ANRTrace.end(45510);
    }

    /** Set when only part of the preview is shown (a preview rect smaller than the unit size). */
    public boolean paused;
}
