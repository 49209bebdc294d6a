package com.renvozo.hubble;

import com.renvozo.hubble.metrics.RequestRecord;

/**
 * Told of each finished request's record (set through {@link Hubble#setCallback}).
 */
public interface NetworkRecordListener {
    /**
     * Called once for each finished request.
     */
    void onRecord(RequestRecord record);
}
