/*
 * Picks once, at construction, between the Google provider and one that always fails. get and
 * isEnabled delegate to that choice, and the key is always "adid".
 */
package app.identifier.advertising;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;

import app.analytics.AnalyticsSettings;
import app.identifier.EventSource;

/**
 * 广告位标识符
 */
public class LegacyEventSink implements EventSource {

    private final EventSource provider;

    public LegacyEventSink(Context context, ExecutorService executor) {
        // The setting is read only here, so a later change has no effect on an existing instance.
        if (AnalyticsSettings.isAdIdEnabled()) {
            provider = new GoogleAdIdProvider(context, executor);
        } else {
            provider = new UnsupportedAdIdProvider();
        }
    }

    @NonNull
    @Override
    public Task<GidResult> get() {
        return provider.get();
    }

    @NonNull
    @Override
    public String getKey() {
        return "adid";
    }

    @Override
    public boolean isEnabled() {
        return provider.isEnabled();
    }
}
