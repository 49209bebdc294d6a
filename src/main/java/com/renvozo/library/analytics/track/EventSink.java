/*
 * Three ways to report an event by name: alone, with a parameter map, or with one key-value pair.
 */
package com.renvozo.library.analytics.track;

import androidx.annotation.NonNull;

import java.util.Map;

public interface EventSink {
    void logEvent(@NonNull String event);

    void logEventWithParams(@NonNull String event, @NonNull Map<String, String> paramMap);

    void logEventWithParam(@NonNull String event, @NonNull String key, @NonNull String value);
}
