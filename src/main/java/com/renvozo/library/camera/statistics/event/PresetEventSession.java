package com.renvozo.library.camera.statistics.event;

/**
 * The session the APM reporter uses when none was handed in: the plain event statistics, turned
 * on and sampling every event once prepared.
 */
public class PresetEventSession extends EventStatistics {

    @Override
    public void prepare() {
        // Runs first, so enabling and sampling are the last settings applied.
        super.prepare();
        setEnabled(true);
        setSampling(true);
    }
}
