package com.renvozo.library.preview.pipeline;

public abstract class AdsorbentScrollListener {

    /**
     * Empty hooks, so a pipeline overrides only the ones it needs.
     */
    protected void onPrepare() {
    }

    protected void onRelease() {
    }

    /**
     * The log tag of this pipeline: its class's simple name.
     */
    public String tag() {
        return getClass().getSimpleName();
    }
}
