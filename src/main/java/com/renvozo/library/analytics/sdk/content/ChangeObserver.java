/*
 * Callback interface with one no-argument method, called when whatever it watches has changed.
 */
package com.renvozo.library.analytics.sdk.content;

/**
 * Told that what it watches has changed.
 */
public interface ChangeObserver {
    void onChanged();
}
