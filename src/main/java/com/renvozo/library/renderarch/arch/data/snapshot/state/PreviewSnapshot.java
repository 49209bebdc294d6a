package com.renvozo.library.renderarch.arch.data.snapshot.state;

import android.graphics.Rect;
import android.graphics.RectF;

import com.renvozo.library.renderarch.arch.data.snapshot.FlagState;
import com.res.ANRTrace;

/**
 * reset clears only dirty, config, flags, active and wait; bounds, rect, frame, size and timestamp are kept.
 */
public class PreviewSnapshot {
    public final PreviewFrame frame = new PreviewFrame();
    /** The part of the preview shown (the camera's valid rect, 0..1 of each side). */
    public final RectF bounds = new RectF();
    public final FlagState flags = new FlagState();
    public final Rect rect = new Rect();
    public final RenderConfig config = new RenderConfig();
    public boolean dirty;
    public int height;
    public long timestamp;
    public int width;

    public void reset() {
        ANRTrace.begin(47156);
        this.dirty = false;
        this.config.reset();
        this.flags.reset();
        this.active = false;
        this.wait.reset();
        ANRTrace.end(47156);
    }

    /** Set when the frame starts a new scene and the pooled buffers must be flushed. */
    public boolean active;
    /** Enabled when the frame waited for the renderer, which is then recorded. */
    public final FlagState wait = new FlagState();
}
