/*
 * Holds an event name that is fixed at construction, and a parameter map that may be null and can
 * be replaced through setParams. The map is stored and returned by reference, so changes made by a
 * caller show through.
 */
package com.elrovio.statistics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * An event name with optional string parameters.
 */
public final class StatisticEvent {
    @NonNull
    private final String event;
    @Nullable
    private Map<String, String> params;

    public StatisticEvent(@NonNull String event, @Nullable Map<String, String> params) {
        this.event = event;
        this.params = params;
    }

    @NonNull
    public String getEvent() {
        return event;
    }

    @Nullable
    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(@Nullable Map<String, String> params) {
        this.params = params;
    }
}
