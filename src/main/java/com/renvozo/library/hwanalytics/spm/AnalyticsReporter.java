/*
 * Declares what SPMManager needs from its host: the code and count lists, and a way to send named
 * events with string parameters.
 */
package com.renvozo.library.hwanalytics.spm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface AnalyticsReporter {
    @Nullable
    List<MeepoCode> getCodes();

    @Nullable
    List<MeepoCode> getCounts();

    void reportEvent(@NonNull String eventName, @NonNull Map<String, String> params);
}
