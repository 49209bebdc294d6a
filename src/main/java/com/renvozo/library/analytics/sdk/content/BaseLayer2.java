package com.renvozo.library.analytics.sdk.content;

/**
 * Told that what it watches has changed.
 */
public interface BaseLayer2 {
    void onChanged();
}
