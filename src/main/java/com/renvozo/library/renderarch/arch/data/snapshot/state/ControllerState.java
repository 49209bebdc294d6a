/*
 * Bundles the timing collector, preview snapshot, render state, record key and framebuffer source
 * used by a controller; reset clears the first three in place.
 */
package com.renvozo.library.renderarch.arch.data.snapshot.state;

import com.renvozo.library.fbo.Framebuffer;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;
import com.renvozo.library.renderarch.arch.data.snapshot.RecordKey;
import com.res.ANRTrace;

public class ControllerState {
    public final TimeConsumingCollector timing = new TimeConsumingCollector();
    public final PreviewSnapshot snapshot = new PreviewSnapshot();
    public final RenderState key = new RenderState();
    /**
     * reset touches neither info nor source, and info is not final, so callers may replace the
     * whole key.
     */
    public RecordKey info = new RecordKey();
    public Framebuffer source;

    public void reset() {
        ANRTrace.begin(46493);
        this.timing.clearAll();
        this.snapshot.reset();
        this.key.reset();
        ANRTrace.end(46493);
    }
}
