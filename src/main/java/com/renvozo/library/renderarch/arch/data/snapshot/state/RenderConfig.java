/*
 * Carries two capture listeners, an index and on/off flags for a render step; a config is copied
 * from another config or reset to an empty state.
 */
package com.renvozo.library.renderarch.arch.data.snapshot.state;

import androidx.annotation.NonNull;

import com.renvozo.library.preview.pipeline.CaptureListener;
import com.res.ANRTrace;

public class RenderConfig {
    /**
     * Copies six fields and leaves statisticsEnabled out. The source must be non-null, since each
     * field is read from it.
     */
    public void copyFrom(@NonNull RenderConfig renderConfig) {
        ANRTrace.begin(46321);
        this.first = renderConfig.first;
        this.second = renderConfig.second;
        this.index = renderConfig.index;
        this.enabled = renderConfig.enabled;
        this.flipped = renderConfig.flipped;
        this.locked = renderConfig.locked;
        ANRTrace.end(46321);
    }

    public boolean enabled;
    public boolean flipped;
    public CaptureListener first;
    public int index;
    public boolean locked;
    public CaptureListener second;

    public void reset() {
        ANRTrace.begin(46322);
        this.enabled = false;
        this.first = null;
        this.second = null;
        // index becomes -1, while flipped, locked and statisticsEnabled keep their values.
        this.index = -1;
        ANRTrace.end(46322);
    }

    /** The frame's render steps are timed for the camera statistics (the producer marks them). */
    public boolean statisticsEnabled;
}
