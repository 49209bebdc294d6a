package com.renvozo.library.rendercore.engine.statistics;

import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;

/**
 * Times the stages of the render engine's prepare and of its release, each stage started and
 * ended by name.
 */
public class StageTracer {
    /**
     * Made eagerly as the single instance, so prepare and release timings from every caller gather
     * in the same two collectors.
     */
    private static final StageTracer INSTANCE = new StageTracer();

    private final TimeConsumingCollector prepareTracer = new TimeConsumingCollector();
    private final TimeConsumingCollector releaseTracer = new TimeConsumingCollector();

    public static StageTracer getInstance() {
        return INSTANCE;
    }

    public TimeConsumingCollector prepareTracer() {
        return prepareTracer;
    }

    public TimeConsumingCollector releaseTracer() {
        return releaseTracer;
    }
}
